/*
 * Checks how CartesianFisheyeZoom maps positions on one axis. The tests cover magnification around
 * a lens centre, listener events, round trips through the inverse, the identity when no lens is
 * set, and the cap on the factor.
 */
package com.daltevex.transform.zoom;

import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

class CartesianFisheyeZoomTest {

    @Test
    void lensMagnifiesAndListenersHearEachChange() {
        final List<ZoomEvent> events = new ArrayList<ZoomEvent>();
        CartesianFisheyeZoom zoom = new CartesianFisheyeZoom(null, false);
        zoom.addZoomListener(new ZoomListener() {
            @Override
            public void zoomChanged(ZoomEvent event) {
                events.add(event);
            }
        });
        // Two setters are called, so the listener should receive exactly two events, and each
        // event carries the zoom that raised it.
        zoom.setLensNormalized(0.5, 0.2);
        zoom.setZoomFactor(2);
        assertEquals(2, events.size());
        assertSame(zoom, events.get(1).getStrategy());

        // With the lens at 0.5 and size 0.2, the point 0.4 lies 0.1 from the centre. Factor 2
        // moves it 0.2 away, to 0.3. The centre and both ends of the axis stay fixed.
        assertEquals(0.3, zoom.normalizedToZoomed(0.4), 1e-9);
        assertEquals(0.7, zoom.normalizedToZoomed(0.6), 1e-9);
        assertEquals(0.5, zoom.normalizedToZoomed(0.5), 1e-9);
        assertEquals(0.0, zoom.normalizedToZoomed(0.0), 1e-9);
        assertEquals(1.0, zoom.normalizedToZoomed(1.0), 1e-9);
    }

    @Test
    void inverseUndoesTheMappingInsideAndOutsideTheLens() {
        CartesianFisheyeZoom zoom = new CartesianFisheyeZoom(null, false);
        zoom.setLensNormalized(0.3, 0.2);
        zoom.setZoomFactor(3);
        // The values lie outside the lens on both sides, on its edge at 0.2, at its centre and
        // inside it, so every branch of the inverse is checked.
        for (double value : new double[]{0.05, 0.2, 0.3, 0.35, 0.8, 0.95}) {
            assertEquals(value, zoom.zoomedToNormalized(zoom.normalizedToZoomed(value)), 1e-9);
        }
    }

    @Test
    void factorIsCappedAndEmptyLensIsTheIdentity() {
        CartesianFisheyeZoom zoom = new CartesianFisheyeZoom(null, false);
        zoom.setZoomFactor(5);
        // No lens has been set on this fresh zoom, so even factor 5 leaves the value exactly
        // unchanged. This is why these asserts use no tolerance.
        assertEquals(0.37, zoom.normalizedToZoomed(0.37));
        assertEquals(0.37, zoom.zoomedToNormalized(0.37));

        // Size 0.4 and factor 5 give zoom 2.5: the lens fills the whole axis.
        zoom.setLensNormalized(0.5, 0.4);
        zoom.setZoomFactor(5);
        assertEquals(0.0, zoom.normalizedToZoomed(0.3), 1e-9);
        assertEquals(1.0, zoom.normalizedToZoomed(0.7), 1e-9);
    }
}
