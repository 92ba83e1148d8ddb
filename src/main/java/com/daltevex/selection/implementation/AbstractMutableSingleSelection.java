package com.daltevex.selection.implementation;

/**
 * Base of the selections that hold at most one element.
 */
public abstract class AbstractMutableSingleSelection<E> extends AbstractMutableSelection<E> {

    /**
     * A typed entry point only; the event reaches the same listeners as any other.
     */
    protected void notifySingleSelectedChanged(SingleSelectionEvent<E> event) {
        notifySelectedChanged(event);
    }
}
