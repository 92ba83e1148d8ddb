/*
 * Keeps a multi-element selection in an insertion-ordered set and reports each change with a
 * SimpleSelectionEvent carrying the elements whose state changed, not the new selection. Every
 * mutator is synchronized, does nothing while disabled, and fires at most one event per call, only
 * when its computed change set is non-empty. The setSelected(E) and setSelectedElements variants
 * replace the selection and report the symmetric difference between old and new. The boolean
 * variants add or remove elements and report just those touched.
 */
package com.daltevex.selection.implementation;

import com.daltevex.selection.MutableSelection;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class NullSelection<E> extends AbstractMutableSelection<E> implements MutableSelection<E> {

    /**
     * LinkedHashSet keeps the order in which elements were added, which the iterator, toString and
     * getSelectedSet follow; duplicates collapse into one entry.
     */
    private final Set<E> selectedElements = new LinkedHashSet<E>();

    public NullSelection() {
    }

    /**
     * Seeds the selection without checking the enabled state and without firing an event; repeated
     * elements are kept once.
     */
    public NullSelection(E... elements) {
        this();

        Collections.addAll(selectedElements, elements);
    }

    @Override
	public synchronized final boolean clearSelection() {
        if (isEnabled() && isActive()) {
            // The removed elements are copied before clear(), because the event still needs them
            // after the live set is emptied.
            Set<E> oldSelectedElements = new HashSet<E>();
            oldSelectedElements.addAll(selectedElements);
            selectedElements.clear();
            notifySelectedChanged(new SimpleSelectionEvent<E>(this, oldSelectedElements));
            return true;
        } else {
            return false;
        }
    }

    @Override
	public synchronized final boolean isActive() {
        // Unlike getSelectedCount, a disabled selection that still holds elements reports
        // inactive.
        if (!selectedElements.isEmpty() && isEnabled()) {
            return true;
        } else {
            return false;
        }
    }


    @Override
	public synchronized final boolean isSelected(final E element) {
        return selectedElements.contains(element);
    }



    @Override
	public synchronized final void setSelected(final E element) {
        if (isEnabled()) {
            // Builds the change set as the symmetric difference of the current selection and the
            // single element: with {a,b} selected, setSelected(b) reports {a} and leaves {b}; with
            // only {b} selected the set ends empty and nothing fires.
            Set<E> oldSelectedElements = new HashSet<E>();
            for (E e : selectedElements) {
                oldSelectedElements.add(e);
            }

            if (!isSelected(element)) {
                oldSelectedElements.add(element);
                selectedElements.add(element);
            } else {
                oldSelectedElements.remove(element);
            }
            if (oldSelectedElements.size() > 0) {
                selectedElements.clear();
                selectedElements.add(element);

                notifySelectedChanged(new SimpleSelectionEvent<E>(this, oldSelectedElements));
            }
        }
    }


    @Override
	public synchronized final void setSelected(final E element, final boolean selected) {
        if (isEnabled()) {
            if (selected) {
                if (!isSelected(element)) {
                    Set<E> oldSelectedElements = new HashSet<E>();
                    oldSelectedElements.add(element);
                    selectedElements.add(element);
                    notifySelectedChanged(new SimpleSelectionEvent<E>(this, oldSelectedElements));
                }
            } else {
                if (isSelected(element)) {
                    Set<E> oldSelectedElements = new HashSet<E>();
                    oldSelectedElements.add(element);
                    selectedElements.remove(element);
                    notifySelectedChanged(new SimpleSelectionEvent<E>(this, oldSelectedElements));
                }
            }
        }
    }

    @Override
	public synchronized final boolean setSelected(final Iterable<E> elements, final boolean selected) {
        if (isEnabled() && elements != null) {
            if (selected) {
                Set<E> oldSelectedElements = new HashSet<E>();
                for (final E element : elements) {
                    if (!isSelected(element)) {
                        oldSelectedElements.add(element);
                        this.selectedElements.add(element);
                    }
                }
                if (oldSelectedElements.size() > 0) {
                    notifySelectedChanged(new SimpleSelectionEvent<E>(this, oldSelectedElements));
                    return true;
                }
            } else {
                Set<E> oldSelectedElements = new HashSet<E>();
                for (final E element : elements) {
                    if (isSelected(element)) {
                        oldSelectedElements.add(element);
                        this.selectedElements.remove(element);
                    }
                }
                if (oldSelectedElements.size() > 0) {
                    notifySelectedChanged(new SimpleSelectionEvent<E>(this, oldSelectedElements));
                    return true;
                }
            }
        }
        return false;
    }

    @Override
	public synchronized final boolean setSelected(final boolean selected, final E... elements) {
        if (isEnabled() && elements != null) {
            if (selected) {
                Set<E> oldSelectedElements = new HashSet<E>();
                for (final E element : elements) {
                    if (!isSelected(element)) {
                        oldSelectedElements.add(element);
                        this.selectedElements.add(element);
                    }
                }
                if (oldSelectedElements.size() > 0) {
                    notifySelectedChanged(new SimpleSelectionEvent<E>(this, oldSelectedElements));
                    return true;
                }
            } else {
                Set<E> oldSelectedElements = new HashSet<E>();
                for (final E element : elements) {
                    if (isSelected(element)) {
                        oldSelectedElements.add(element);
                        this.selectedElements.remove(element);
                    }
                }
                if (oldSelectedElements.size() > 0) {
                    notifySelectedChanged(new SimpleSelectionEvent<E>(this, oldSelectedElements));
                    return true;
                }
            }
        }
        return false;
    }

    @Override
	public synchronized final void setSelectedElements(final E... elements) {
        if (isEnabled() && elements != null) {
            // The change set is the symmetric difference of the current and requested selections:
            // with {a,b} selected, requesting (b,c) reports {a,c} and leaves {b,c}.
            Set<E> oldSelectedElements = new HashSet<E>();
            for (E e : selectedElements) {
                oldSelectedElements.add(e);
            }

            for (E e : elements) {
                if (!isSelected(e)) {
                    oldSelectedElements.add(e);
                } else {
                    oldSelectedElements.remove(e);
                }
            }

            if (oldSelectedElements.size() > 0) {
                selectedElements.clear();
                // The live set is replaced only after the change set is complete, because
                // isSelected in the loop above must still see the old selection.
                Collections.addAll(selectedElements, elements);

                notifySelectedChanged(new SimpleSelectionEvent<E>(this, oldSelectedElements));
            }
        }
    }


    @Override
    @SuppressWarnings({"SuspiciousMethodCalls"})
    public synchronized final void setSelectedElements(Iterable<E> elements) {
        if (isEnabled()) {
            if (elements != null) {
                Set<E> oldSelectedElements = new HashSet<E>();
                for (E e : selectedElements) {
                    oldSelectedElements.add(e);
                }

                // The live set is left alone here, so an element that occurs twice stays in the
                // changed set when it is new.
                for (E element : elements) {
                    if (!isSelected(element)) {
                        oldSelectedElements.add(element);
                    } else {
                        oldSelectedElements.remove(element);
                    }
                }

                if (oldSelectedElements.size() > 0) {
                    selectedElements.clear();
                    for (E element : elements) {
                        selectedElements.add(element);
                    }

                    notifySelectedChanged(new SimpleSelectionEvent<E>(this, oldSelectedElements));
                }
            } else {
                // A null iterable clears the selection, firing only when something was selected;
                // the array overload instead ignores null.
                if (!selectedElements.isEmpty()) {
                    Set<E> oldSelectedElements = new HashSet<E>();
                    for (E e : selectedElements) {
                        oldSelectedElements.add(e);
                    }

                    selectedElements.clear();

                    notifySelectedChanged(new SimpleSelectionEvent<E>(this, oldSelectedElements));
                }
            }
        }
    }



    @Override
	public synchronized final int getSelectedCount() {
        return selectedElements.size();
    }


    @Override
	public synchronized final Set<E> getSelectedSet() {
        // Read-only view backed by the live set, so it reflects later changes rather than being a
        // snapshot.
        return Collections.unmodifiableSet(selectedElements);
    }


    @Override
	public synchronized final Iterator<E> iterator() {
        // The lock covers only creating the iterator; iterating runs over the live set itself.
        return selectedElements.iterator();
    }

    @Override
	public synchronized final String toString() {
        String s = "";
        boolean first = true;
        for (E e : selectedElements) {
            if (!first) {
                s += ",";
            } else {
                first = false;
            }
            // A null element is appended as the text null; elements are joined by commas in
            // insertion order.
            s += e != null ? e.toString() : null;
        }
        return "SimpleSelection{" +
                "selected=" + s  +
                '}';
    }

}
