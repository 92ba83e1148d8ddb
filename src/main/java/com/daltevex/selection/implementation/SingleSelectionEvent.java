/*
 * A selection event that also records whether an element was and is selected, and the old and new
 * element. All five values are fixed at construction.
 */
package com.daltevex.selection.implementation;

import com.daltevex.selection.Selection;
import com.daltevex.selection.SelectionEvent;

/**
 * A change of a single selection: whether an element was and is selected, and which.
 */
public class SingleSelectionEvent<E> extends SelectionEvent {
    private final boolean wasSelected;
    private final boolean isSelected;
    private final E oldElement;
    private final E newElement;

    public SingleSelectionEvent(Selection<E> source, boolean wasSelected, boolean isSelected, E oldElement, E newElement) {
        super(source);
        this.wasSelected = wasSelected;
        this.isSelected = isSelected;
        this.oldElement = oldElement;
        this.newElement = newElement;
    }

    public boolean wasSelected() {
        return wasSelected;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public E getOldElement() {
        return oldElement;
    }

    public E getNewElement() {
        return newElement;
    }
}
