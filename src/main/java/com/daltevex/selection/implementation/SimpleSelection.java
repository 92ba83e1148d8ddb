/*
 * Keeps a set of selected elements that can be changed one at a time, in bulk, or replaced whole.
 * Each change is reported through the inherited notifySelectedChanged with a SimpleSelectionEvent
 * that holds only the elements whose state changed. Every mutator does nothing while isEnabled()
 * is false. Most mutators build the change set first and notify only when it is non-empty, so a
 * call that changes nothing sends no event. The live set is the only state; each event gets its
 * own HashSet copy, and getSelectedSet hands out a read-only view of the set.
 */
package com.daltevex.selection.implementation;

import com.daltevex.selection.MutableSelection;
import com.daltevex.utils.ConcurrentLinkedHashSet;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Mutable selection holding any number of elements.
 */
public final class SimpleSelection<E> extends AbstractMutableSelection<E> implements MutableSelection<E> {
    /**
     * Live backing set; mutators change it in place, and both the view from getSelectedSet and the
     * iterator read it directly.
     */
    private final Set<E> selection;

    public SimpleSelection() {
        this.selection = new ConcurrentLinkedHashSet<E>();
    }

    /**
     * Fills the set directly, so construction sends no event.
     */
    public SimpleSelection(final E... selected) {
        this();
        Collections.addAll(selection, selected);
    }

    /**
     * Returns true only when the selection is enabled and non-empty; otherwise it returns false
     * and sends no event.
     */
    public final boolean clearSelection() {
        if (isEnabled() && isActive()) {
            // The removed elements are copied before the clear, because the event must still name
            // them once the set is empty.
            Set<E> selectionChange = new HashSet<E>();
            selectionChange.addAll(selection);
            selection.clear();
            notifySelectedChanged(new SimpleSelectionEvent<E>(this, selectionChange));
            return true;
        }
        return false;
    }

    public final boolean isActive() {
        return !selection.isEmpty() && isEnabled();
    }

    public final boolean isSelected(final E element) {
        // null is never reported as selected.
        return (element != null) && selection.contains(element);
    }

    /**
     * Makes element the only selected one. If element was already selected, the change is the old
     * selection minus element; if not, it is the old selection plus element. With {a,b},
     * setSelected(a) reports {b} and setSelected(c) reports {a,b,c}. A null element clears
     * everything instead.
     */
    public final void setSelected(final E element) {
        if (isEnabled()) {
            if (element != null) {
                Set<E> selectionChange = new HashSet<E>();
                for (E e : selection)
                    selectionChange.add(e);
                if (!isSelected(element)) {
                    selectionChange.add(element);
                    selection.add(element);
                } else
                    selectionChange.remove(element);

                // Empty only when element was already the sole selected one, so the set is left as
                // it is and no event is sent.
                if (selectionChange.size() > 0) {
                    selection.clear();
                    selection.add(element);
                    notifySelectedChanged(new SimpleSelectionEvent<E>(this, selectionChange));
                }
            } else {
                clearSelection();
            }
        }
    }

    /**
     * Adds or removes one element. An event naming just that element is sent only when its state
     * actually flips, and null is ignored.
     */
    public final void setSelected(final E element, final boolean isSelected) {
        if (isEnabled() && (element != null)) {
            if (isSelected) {
                if (!isSelected(element)) {
                    Set<E> selectionChange = new HashSet<E>();
                    selectionChange.add(element);
                    selection.add(element);
                    notifySelectedChanged(new SimpleSelectionEvent<E>(this, selectionChange));
                }
            } else {
                if (isSelected(element)) {
                    Set<E> selectionChange = new HashSet<E>();
                    selectionChange.add(element);
                    selection.remove(element);
                    notifySelectedChanged(new SimpleSelectionEvent<E>(this, selectionChange));
                }
            }
        }
    }

    /**
     * Adds or removes every given element, collects only those whose state flips, and returns true
     * exactly when at least one did. Because the live set is updated inside the loop, a repeated
     * element counts once: with {a}, selecting (a,b,b) reports {b} and returns true.
     */
    public final boolean setSelected(final Iterable<E> elements, final boolean select) {
        if (isEnabled() && (elements != null)) {
            if (select) {
                Set<E> selectionChange = new HashSet<E>();
                for (E element : elements) {
                    if (!isSelected(element)) {
                        selectionChange.add(element);
                        this.selection.add(element);
                    }
                }

                if (selectionChange.size() > 0) {
                    notifySelectedChanged(new SimpleSelectionEvent<E>(this, selectionChange));
                    return true;
                }
            } else {
                Set<E> selectionChange = new HashSet<E>();
                for (E element : elements) {
                    if (isSelected(element)) {
                        selectionChange.add(element);
                        this.selection.remove(element);
                    }
                }

                if (selectionChange.size() > 0) {
                    notifySelectedChanged(new SimpleSelectionEvent<E>(this, selectionChange));
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Works like the Iterable form but takes varargs; a null array returns false.
     */
    public final boolean setSelected(final boolean select, final E... elements) {
        if (isEnabled() && (elements != null)) {
            if (select) {
                Set<E> selectionChange = new HashSet<E>();
                for (E element : elements) {
                    if (!isSelected(element)) {
                        selectionChange.add(element);
                        selection.add(element);
                    }
                }

                if (selectionChange.size() > 0) {
                    notifySelectedChanged(new SimpleSelectionEvent<E>(this, selectionChange));
                    return true;
                }
            } else {
                Set<E> selectionChange = new HashSet<E>();
                for (E element : elements) {
                    if (isSelected(element)) {
                        selectionChange.add(element);
                        selection.remove(element);
                    }
                }

                if (selectionChange.size() > 0) {
                    notifySelectedChanged(new SimpleSelectionEvent<E>(this, selectionChange));
                    return true;
                }
            }
        }
        return false;
    }

    // Replaces the selection; the reported change is the symmetric difference
    public final void setSelectedElements(final E... elements) {
        // Example: the selection {a,b} and the arguments (b,c) give the change {a,c}. The loop
        // leaves the live set alone, so an element given twice is still new the second time; the
        // clear below rebuilds the set from the arguments.
        if (isEnabled() && (elements != null)) {
            Set<E> selectionChange = new HashSet<E>();
            for (E element : selection)
                selectionChange.add(element);
            for (E element : elements) {
                if (!isSelected(element)) {
                    selectionChange.add(element);
                } else
                    selectionChange.remove(element);
            }
            // Empty when the arguments hold exactly the current elements, so the set is not
            // rebuilt and no event is sent.
            if (selectionChange.size() > 0) {
                selection.clear();
                Collections.addAll(selection, elements);

                notifySelectedChanged(new SimpleSelectionEvent<E>(this, selectionChange));
            }
        }
    }

    // Replaces the selection; the reported change is the symmetric difference
    public final void setSelectedElements(final Iterable<E> elements) {
        if (isEnabled()) {
            if (elements != null) {
                Set<E> selectionChange = new HashSet<E>();
                for (E element : selection)
                    selectionChange.add(element);
                // The Iterable is walked twice, here and again to rebuild the set, so it must
                // yield the same elements both times.
                for (E element : elements) {
                    if (!isSelected(element)) {
                        selectionChange.add(element);
                    } else
                        selectionChange.remove(element);
                }
                if (selectionChange.size() > 0) {
                    selection.clear();
                    for (E element : elements)
                        selection.add(element);
                    notifySelectedChanged(new SimpleSelectionEvent<E>(this, selectionChange));
                }
            } else {
                // A null Iterable clears the selection and reports every removed element; if the
                // selection was already empty, nothing is sent.
                if (!selection.isEmpty()) {
                    Set<E> selectionChange = new HashSet<E>();
                    for (E element : selection)
                        selectionChange.add(element);
                    selection.clear();
                    notifySelectedChanged(new SimpleSelectionEvent<E>(this, selectionChange));
                }
            }
        }
    }

    public final int getSelectedCount() {
        return selection.size();
    }

    public final Set<E> getSelectedSet() {
        // Read-only view backed by the live set, so it shows later changes; callers cannot change
        // the selection through it.
        return Collections.unmodifiableSet(selection);
    }

    public final Iterator<E> iterator() {
        return selection.iterator();
    }

    public final String toString() {
        String s = "";
        boolean first = true;
        // Joins the elements with commas in the set's iteration order, so {a,b} prints as
        // SimpleSelection{selected=a,b}.
        for (E e : selection) {
            if (!first) {
                s = s + "," + e.toString();
            } else {
                s = s + e.toString();
            }
            first = false;
        }
        return "SimpleSelection{" +
                "selected=" + s +
                '}';
    }
}
