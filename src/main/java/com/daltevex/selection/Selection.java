package com.daltevex.selection;

import java.util.Set;

/**
 * A set of selected elements; iteration gives the selected elements.
 */
public interface Selection<E> extends Iterable<E> {
    /**
     * @return whether the selection is enabled and holds an element
     */
    boolean isActive();

    boolean isSelected(E element);

    int getSelectedCount();

    Set<E> getSelectedSet();

    /**
     * isActive also requires this to be true.
     */
    boolean isEnabled();

    void addSelectionListener(SelectionListener listener);

    void removeSelectionListener(SelectionListener listener);
}
