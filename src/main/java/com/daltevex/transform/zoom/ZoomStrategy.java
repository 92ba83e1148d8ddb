package com.daltevex.transform.zoom;

/**
 * Maps positions on an axis from 0 to 1 through a lens, and back.
 */
public interface ZoomStrategy {
    void setZoomFactor(double factor);

    /**
     * @param normalized the centre of the lens
     * @param size       the width of the lens
     */
    void setLensNormalized(double normalized, double size);

    /**
     * Maps a position in 0 to 1 through the lens; zoomedToNormalized undoes it.
     */
    double normalizedToZoomed(double original);

    double zoomedToNormalized(double zoomed);

    void addZoomListener(ZoomListener listener);

    void removeZoomListener(ZoomListener listener);
}
