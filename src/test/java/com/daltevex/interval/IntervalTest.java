/*
 * Checks ClosedInterval and OpenInterval: the events fired after each change, listener order and
 * removal, weak listeners, and containment and overlap. An interval is built from a start and an
 * extent, and its end is start plus extent. Each changing setter fires one event holding the old
 * and new start, end and extent.
 */
package com.daltevex.interval;

import org.junit.jupiter.api.Test;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class IntervalTest {

    /**
     * Filled by recorder in call order, so events.get(n) is the n-th change.
     */
    private final List<IntervalEvent> events = new ArrayList<IntervalEvent>();
    private final IntervalListener recorder = new IntervalListener() {
        @Override
        public void intervalChanged(IntervalEvent event) {
            events.add(event);
        }
    };

    @Test
    void changesReachListenersWithOldAndNewValues() {
        ClosedInterval interval = new ClosedInterval(2, 3);
        interval.addIntervalListener(recorder);

        // From start 2 and extent 3 (end 5), moving the start to 4 keeps the end at 5 and shrinks
        // the extent to 1.
        interval.setStart(4);
        assertEquals(5, interval.getEnd());
        assertEquals(1, interval.getExtent());
        IntervalEvent event = events.get(0);
        assertEquals(2, event.getOldStart());
        assertEquals(5, event.getOldEnd());
        assertEquals(3, event.getOldExtent());
        assertEquals(4, event.getNewStart());
        assertEquals(5, event.getNewEnd());
        assertEquals(1, event.getNewExtent());

        // setEnd(8) gives start 4 and end 8; setExtent(2) keeps the start and gives end 6;
        // setValue(0, 10) sets start and extent together, giving end 10 and the fourth event.
        interval.setEnd(8);
        interval.setExtent(2);
        assertEquals(6, interval.getEnd());
        interval.setValue(0, 10);
        assertEquals(4, events.size());
        assertEquals(10, events.get(3).getNewEnd());

        // Equal values fire nothing.
        interval.setStart(0);
        interval.setValue(0, 10);
        assertEquals(4, events.size());

        interval.removeIntervalListener(recorder);
        interval.setStart(1);
        assertEquals(4, events.size());
    }

    @Test
    void listenersAreToldInOrderAndRemovedAllAtOnce() {
        final List<String> order = new ArrayList<String>();
        ClosedInterval interval = new ClosedInterval(0, 1);
        // Each listener captures its own name, so the log shows that listeners are told in the
        // order they were added.
        for (final String name : new String[]{"first", "second"}) {
            interval.addIntervalListener(new IntervalListener() {
                @Override
                public void intervalChanged(IntervalEvent event) {
                    order.add(name);
                }
            });
        }
        interval.setStart(0.5);
        assertEquals("[first, second]", order.toString());

        interval.removeIntervalListeners();
        interval.setStart(0.2);
        assertEquals(2, order.size());
    }

    @Test
    void weakListenerIsDroppedOnceCollected() throws InterruptedException {
        ClosedInterval interval = new ClosedInterval(0, 1);
        // The recorder stays reachable through the test's field, so the weak listener is still
        // called; removeIntervalListener also removes a listener that was added weakly.
        interval.addWeakIntervalListener(recorder);
        interval.setStart(0.5);
        assertEquals(1, events.size());
        interval.removeIntervalListener(recorder);
        interval.setStart(0.1);
        assertEquals(1, events.size());

        final int[] calls = new int[1];
        IntervalListener listener = new IntervalListener() {
            @Override
            public void intervalChanged(IntervalEvent event) {
                calls[0]++;
            }
        };
        interval.addWeakIntervalListener(listener);
        // The local variable is cleared and collection is requested up to 100 times, ten
        // milliseconds apart, until the weak reference is empty; assertNull makes sure the
        // listener is gone before the interval changes.
        WeakReference<IntervalListener> reference = new WeakReference<IntervalListener>(listener);
        listener = null;
        for (int i = 0; i < 100 && reference.get() != null; i++) {
            System.gc();
            Thread.sleep(10);
        }
        assertNull(reference.get());
        interval.setStart(0.3);
        assertEquals(0, calls[0]);
    }

    @Test
    void closedAndOpenIntervalsTestContainment() {
        // Start 0 and extent 1; both ends, 0 and 1, count as inside.
        ClosedInterval closed = new ClosedInterval(0, 1);
        assertTrue(closed.contains(0));
        assertTrue(closed.contains(1));
        // Start 0.2 and extent 0.5 span 0.2 to 0.7, within 0 to 1.
        assertTrue(closed.contains(new ClosedInterval(0.2, 0.5)));
        assertTrue(closed.overlaps(0.5, 2));
        // Start 2 and extent 1 span 2 to 3, which misses 0 to 1.
        assertFalse(closed.overlaps(new ClosedInterval(2, 1)));
        // An enclosing range overlaps although neither of its end points lies inside.
        assertTrue(closed.overlaps(-1, 2));
        // Start -1 and extent 3 span -1 to 2, which encloses 0 to 1.
        assertTrue(closed.overlaps(new ClosedInterval(-1, 3)));
        assertFalse(closed.isDegenerate());
        // A zero extent makes the interval degenerate.
        assertTrue(new ClosedInterval(3, 0).isDegenerate());

        // A negative extent makes the interval inverted, and 0.5, which lies between its ends, is
        // then not contained.
        ClosedInterval inverted = new ClosedInterval(1, -1);
        assertTrue(inverted.isInverted());
        assertFalse(inverted.contains(0.5));

        OpenInterval open = new OpenInterval(0, 1);
        assertFalse(open.contains(0));
        assertFalse(open.contains(1));
        assertTrue(open.contains(0.5));
        // An open interval excludes its start 0, so a range beginning there is not contained.
        assertFalse(open.contains(0, 0.5));
    }
}
