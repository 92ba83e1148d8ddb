/*
 * Holds at most one selected element in a single field. Each change is reported through the
 * inherited notifySingleSelectedChanged with a SingleSelectionEvent carrying the old and new
 * element and whether each was present. Every change goes through setSelected(E): clearing passes
 * null, and the boolean form either selects or clears. The multi-element operations all throw
 * UnsupportedOperationException.
 */
package com.daltevex.selection.implementation;

import com.daltevex.selection.MutableSingleSelection;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

/**
 * Implementation of a single-value selection.
 */
public class SimpleSingleSelection<E> extends AbstractMutableSingleSelection<E> implements MutableSingleSelection<E> {

    /**
     * null means nothing is selected.
     */
    private E selectedElement;

    /**
     * Sets the initial element directly, so no event is sent.
     */
    public SimpleSingleSelection(E selectedElement) {
        this.selectedElement = selectedElement;
    }

    public SimpleSingleSelection() {
    }

    /**
     * Returns true only when enabled and an element was selected; the event itself comes from
     * setSelected.
     */
    public boolean clearSelection() {
        if (isEnabled() && isActive()) {
            setSelected(null);
            return true;
        }
        return false;
    }

    public boolean isActive() {
        return selectedElement != null && isEnabled();
    }

    public boolean isSelected(E element) {
        return selectedElement != null && selectedElement.equals(element);
    }

    public void setSelected(E element, boolean isSelected) {
        if (isEnabled()) {
            if (isSelected) {
                setSelected(element);
            } else {
                // Deselecting acts only when element is the current one; any other element leaves
                // the selection unchanged.
                if (isSelected(element)) {
                    setSelected(null);
                }
            }
        }
    }

    public boolean setSelected(Iterable<E> elements, boolean selected) {
        throw new UnsupportedOperationException();
    }

    public boolean setSelected(Set<E> elements, boolean selected) {
        throw new UnsupportedOperationException();
    }

    public boolean setSelected(boolean isSelected, E... elements) {
        throw new UnsupportedOperationException();
    }

    public void setSelectedElements(E... elements) {
        throw new UnsupportedOperationException();
    }

    public void setSelectedElements(Iterable<E> elements) {
        throw new UnsupportedOperationException();
    }

    public E getSelected() {
        return selectedElement;
    }

    public void setSelected(E element) {
        // Compares by identity and then by equals, so passing the current element, an equal one,
        // or null when nothing is selected sends no event.
        if (isEnabled() && (selectedElement != element) && (selectedElement == null || !selectedElement.equals(element))) {
            E oldSelected = selectedElement;
            boolean wasSelected = selectedElement != null;
            selectedElement = element;
            // Example: going from a to null reports wasSelected true, selected now false, old a,
            // new null.
            notifySingleSelectedChanged(new SingleSelectionEvent<E>(this, wasSelected, element != null, oldSelected, element));
        }
    }

    public int getSelectedCount() {
        // Counts 1 only while active, which also requires isEnabled(), whereas getSelectedSet
        // returns the element whether or not the selection is enabled.
        return isActive() ? 1 : 0;
    }

    public Set<E> getSelectedSet() {
        return (selectedElement != null) ? Collections.singleton(selectedElement) : Collections.<E>emptySet();
    }

    public Iterator<E> iterator() {
        return new Iterator<E>() {

            // Fixed when the iterator is created: an inactive selection yields nothing, otherwise
            // one call to next is allowed before hasNext turns false. next reads the element at
            // the time of the call.
            private boolean consumed = !isActive();

            public final boolean hasNext() {
                return !consumed;
            }

            public final E next() {
                consumed = true;
                return getSelected();
            }

            public final void remove() {
                throw new UnsupportedOperationException();
            }
        };
    }

    public String toString() {
        return "SimpleSingleSelection{" +
                "selected=" + selectedElement +
                '}';
    }
}
