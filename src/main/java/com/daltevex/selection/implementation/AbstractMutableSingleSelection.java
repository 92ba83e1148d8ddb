package com.daltevex.selection.implementation;

import com.daltevex.selection.MutableSingleSelection;

/**
 * Base of the selections that hold at most one element.
 */
public abstract class AbstractMutableSingleSelection<E> extends AbstractMutableSelection<E> implements MutableSingleSelection<E> {

    protected void notifySingleSelectedChanged(SingleSelectionEvent<E> event) {
        notifySelectedChanged(event);
    }
}
