/*
 * Names the object that raised a zoom change and the strategy it concerns. Both are fixed at
 * construction.
 */
package com.daltevex.transform.zoom;

/**
 * Names the zoom strategy that changed.
 */
public class ZoomEvent {
    private final Object source;
    private final ZoomStrategy strategy;

    public ZoomEvent(final Object source, final ZoomStrategy strategy) {
        this.source = source;
        this.strategy = strategy;
    }

    public Object getSource() {
        return source;
    }

    public ZoomStrategy getStrategy() {
        return strategy;
    }
}
