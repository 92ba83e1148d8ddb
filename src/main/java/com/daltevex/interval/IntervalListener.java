package com.daltevex.interval;

/**
 * Is told each time an interval changes.
 */
public interface IntervalListener {
    /**
     * Called synchronously from the interval's notification loop, so a slow listener delays the
     * ones after it.
     */
    void intervalChanged(IntervalEvent event);
}
