package com.daltevex.selection;

/**
 * Selection of at most one element.
 */
public interface MutableSingleSelection<E> extends MutableSelection<E> {
    /**
     * @return the selected element, or null
     */
    E getSelected();
}
