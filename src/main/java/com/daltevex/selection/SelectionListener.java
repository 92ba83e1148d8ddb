package com.daltevex.selection;

/**
 * Is told each time a selection changes.
 */
public interface SelectionListener {
    /**
     * Called synchronously by AbstractMutableSelection, once per listener in the order they were
     * added.
     */
    void selectionChanged(SelectionEvent e);
}
