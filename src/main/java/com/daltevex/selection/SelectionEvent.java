/*
 * Carries only the selection that changed; listeners read its new state from it.
 */
package com.daltevex.selection;

/**
 * Names the selection that changed.
 */
public class SelectionEvent {
    private final Selection selection;

    public SelectionEvent(final Selection selection) {
        this.selection = selection;
    }

    public Selection getSelection() {
        return selection;
    }
}
