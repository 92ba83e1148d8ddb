/*
 * Holds one selected element in memory, with a separate flag so that null can be a real selection
 * distinct from having none. Changes fire a SingleSelectionEvent carrying the old and new flags
 * and values, and the bulk setters throw UnsupportedOperationException.
 */
package com.daltevex.selection.implementation;

import com.daltevex.selection.MutableSingleSelection;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public class NullSingleSelection<E> extends AbstractMutableSingleSelection<E> implements MutableSingleSelection<E> {

    private E selected;
    /**
     * Tells a selected null apart from nothing selected; getSelected returns null in both cases,
     * so callers check isSelected or getSelectedSet.
     */
    private boolean hasSelected;

    /**
     * Passing null here selects null: isSelected(null) is true and getSelectedSet is {null}.
     */
    public NullSingleSelection(E defaultElement) {
        this.selected = defaultElement;
        hasSelected = true;
    }

    public NullSingleSelection() {
        hasSelected = false;
    }

    public boolean clearSelection() {
        // Requires an active selection, so clearing while disabled or already empty returns false
        // and fires nothing.
        if (isEnabled() && isActive()) {
            E oldSelected = selected;
            boolean oldHasSelected = hasSelected;
            selected = null;
            hasSelected = false;
            notifySingleSelectedChanged(new SingleSelectionEvent<E>(this, oldHasSelected, hasSelected, oldSelected, null));
            return true;
        } else {
            return false;
        }
    }

    public boolean isActive() {
        return hasSelected && isEnabled();
    }

    public boolean isSelected(E element) {
        // Null matches only when null itself is selected; any other element matches by equals.
        return hasSelected && ((element == null && selected == null  || selected != null && selected.equals(element)));
    }

    public void setSelected(E element, boolean selected) {
        if (isEnabled()) {
            if (selected) {
                setSelected(element);
            } else if (isSelected(element)) {
                // setSelected(null) would mark null as selected, so clearing is what deselects.
                clearSelection();
            }
        }
    }

    public boolean setSelected(Iterable<E> elements, boolean selected) {
        throw new UnsupportedOperationException();
    }

    public boolean setSelected(boolean selected, E... elements) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setSelectedElements(E... elements) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setSelectedElements(Iterable<E> elements) {
        throw new UnsupportedOperationException();
    }

    public E getSelected() {
        return selected;
    }

    public void setSelected(E element) {
        // Skips equal elements, so re-selecting the current value fires nothing; the event's old
        // flag is false when nothing was selected before.
        if (isEnabled() && !isSelected(element)) {
            E oldSelected = this.selected;
            boolean oldHasSelected = hasSelected;
            this.selected = element;
            hasSelected = true;
            notifySingleSelectedChanged(new SingleSelectionEvent<E>(this, oldHasSelected, hasSelected, oldSelected, element));
        }
    }

    public int getSelectedCount() {
        if (isActive()) {
            return 1;
        } else {
            return 0;
        }
    }

    public Set<E> getSelectedSet() {
        // Uses hasSelected alone, so a disabled selection still returns its element here while
        // getSelectedCount and isActive report none.
        if (hasSelected) {
            return Collections.singleton(selected);
        } else {
            return Collections.emptySet();
        }
    }

    public Iterator<E> iterator() {
        return new Iterator<E>() {
            // Whether the element is offered is fixed when the iterator is made; next() does not
            // check it.
            private boolean consumed = !isActive();

            public boolean hasNext() {
                return !consumed;
            }

            public E next() {
                consumed = true;
                return getSelected();
            }

            public void remove() {
                throw new UnsupportedOperationException();
            }
        };
    }


    public String toString() {
        return "SimpleSingleSelection{" +
                "selected=" + selected +
                '}';
    }
}
