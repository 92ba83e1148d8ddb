/*
 * Maps positions on a normalized 0 to 1 axis through a one-dimensional fisheye lens and back. A
 * lens centred at position with width size is stretched by zoom into a wider output interval. The
 * regions before and after it are squeezed by a power curve, so 0 and 1 stay fixed. computeLens
 * derives both intervals from the current state on each call, and warp applies the piecewise map;
 * the inverse swaps the intervals and uses 1/zoom. Each setter notifies the listeners.
 */
package com.daltevex.transform.zoom;

import com.daltevex.interval.BoundedInterval;

import java.util.ArrayList;
import java.util.List;

/**
 * Fisheye zoom implementation which provides contraction of the out region.
 * The zoomed and normalized axes are all from 0 to 1 in one dimension.
 */
public class CartesianFisheyeZoom implements ZoomStrategy {
    /**
     * Lens centre and width on the normalized axis; a size of zero or less makes both mappings the
     * identity.
     */
    private double position = 0.5;
    private double size = 0.0;
    private double zoom = 1.0;

    private BoundedInterval zoomInterval;
    private final List<ZoomListener> listeners;
    private boolean debug;

    public CartesianFisheyeZoom(final BoundedInterval zoomInterval, final boolean debug) {
        this.zoomInterval = zoomInterval;
        listeners = new ArrayList<ZoomListener>();
        this.debug = debug;
    }

    public boolean isDebug() {
        return debug;
    }

    public void setZoomFactor(final double factor) {
        // Caps zoom so the magnified lens fits the axis: size 0.2 and factor 8 give 1.6, so zoom
        // becomes 5 and the lens fills 0 to 1.
        if (((size * factor) > 1.0)) {
            this.zoom = 1.0 / size;
        } else {
            this.zoom = factor;
        }

        notifyListeners(new ZoomEvent(this, this));
    }

    public void setLensNormalized(final double normalized, final double size) {
        position = normalized;
        this.size = size;
        notifyListeners(new ZoomEvent(this, this));
    }

    public double normalizedToZoomed(final double original) {
        if (size <= 0) {
            return original;
        }
        final double[] lens = computeLens(position, size, zoom);
        return warp(original, false, lens[0], lens[1], lens[2], lens[3]);
    }

    public double zoomedToNormalized(final double zoomed) {
        if (size <= 0) {
            return zoomed;
        }

        final double[] lens = computeLens(position, size, zoom);
        return warp(zoomed, true, lens[2], lens[3], lens[0], lens[1]);
    }

    private static double[] computeLens(final double position, final double size, final double zoom) {
        final double[] p = new double[4];

        // Example: position 0.5, size 0.2 and zoom 2 give input 0.4 to 0.6. delta 0.5 is the share
        // of the outside space that lies before the lens, so the output lens of length 0.4 starts
        // at 0.5 * 0.6 = 0.3 and ends at 0.7.
        final double iIn = position - size / 2;
        final double iOut = position + size / 2;
        final double delta = iIn / (1.0 - size);

        final double oIntervalLength = size * zoom;
        final double oIn = delta * (1.0 - oIntervalLength);
        final double oOut = oIn + oIntervalLength;

        p[0] = iIn;
        p[1] = iOut;

        p[2] = oIn;
        p[3] = oOut;
        return p;
    }

    private double warp(final double val, final boolean invert, final double iIn, final double iOut, final double oIn, final double oOut) {
        double result = val;
        final double zoomFactor = invert ? (1.0 / zoom) : zoom;

        // With that lens, 0.2 maps to 0.3 * 0.5^2 = 0.075 and 0.8 maps to 0.75 * 0.3 + 0.7 =
        // 0.925. The inverse, with exponent 0.5, maps 0.075 back to 0.2.
        if (val < iIn) {  // MAGNIFY START //
            final double k = val / iIn;
            result = oIn * Math.pow(k, zoomFactor);
        } else if (val > iOut) { // MAGNIFY END //
            final double k = 1 - (val - iOut) / (1 - iOut);
            result = (1 - Math.pow(k, zoomFactor)) * (1 - oOut) + oOut;
        } else {
            // Inside the lens the map is linear: 0.5 goes to 0.3 + 0.4 * 0.5 = 0.5.
            final double k = (val - iIn) / (iOut - iIn);
            result = oIn + (oOut - oIn) * k;
        }
        return result;
    }


    public void addZoomListener(final ZoomListener listener) {
        listeners.add(listener);
    }

    public void removeZoomListener(final ZoomListener listener) {
        listeners.remove(listener);
    }

    private void notifyListeners(final ZoomEvent zoomEvent) {
        for (ZoomListener listener : listeners) {
            listener.zoomChanged(zoomEvent);
        }
    }

    public String toString() {
        return "CartesianFisheyeZoom " +
                "(position world, size world, zoomfactor): " + position + ", " + size + ", " + zoom;
    }
}
