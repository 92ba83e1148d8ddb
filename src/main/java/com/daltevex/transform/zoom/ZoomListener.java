package com.daltevex.transform.zoom;

/**
 * Is told each time a zoom strategy changes its lens or factor.
 */
public interface ZoomListener {
    /**
     * The event names the strategy, so one listener can serve several.
     */
    void zoomChanged(ZoomEvent event);
}
