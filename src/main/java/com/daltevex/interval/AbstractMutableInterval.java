package com.daltevex.interval;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the interval listeners and tells them, in the order they were added, of each change.
 */
public abstract class AbstractMutableInterval implements MutableInterval {
    /**
     * Holds plain listeners and WeakListener wrappers side by side.
     */
    private final List<IntervalListener> listeners = new CopyOnWriteArrayList<IntervalListener>();

    @Override
    public void addIntervalListener(IntervalListener l) {
        // Duplicates are kept, so a listener added twice is told twice and needs two removals.
        listeners.add(l);
    }

    @Override
    public void addWeakIntervalListener(IntervalListener l) {
        // The wrapper holds the only reference here, so the listener must be held elsewhere to
        // stay registered.
        listeners.add(new WeakListener(l));
    }

    @Override
    public void removeIntervalListener(final IntervalListener l) {
        // The first entry that is the listener, or wraps it, is removed.
        for (IntervalListener listener : listeners) {
            if (listener == l || (listener instanceof WeakListener && ((WeakListener) listener).listenerRef.get() == l)) {
                // Removing inside the loop is allowed because iteration runs over a snapshot of
                // the copy-on-write list.
                listeners.remove(listener);
                return;
            }
        }
    }

    @Override
    public void removeIntervalListeners() {
        listeners.clear();
    }

    protected void notifyIntervalChanged(IntervalEvent event) {
        // Runs over a snapshot: listeners added or removed during delivery take effect from the
        // next event.
        for (IntervalListener listener : listeners) {
            listener.intervalChanged(event);
        }
    }

    /**
     * Holds its listener weakly and removes itself once that listener is collected.
     */
    private final class WeakListener implements IntervalListener {
        private final WeakReference<IntervalListener> listenerRef;

        private WeakListener(IntervalListener listener) {
            listenerRef = new WeakReference<IntervalListener>(listener);
        }

        @Override
        public void intervalChanged(IntervalEvent event) {
            IntervalListener listener = listenerRef.get();

            if (listener != null) {
                listener.intervalChanged(event);
            } else {
                // A collected listener is dropped on the first event after collection, not when it
                // is collected.
                listeners.remove(this);
            }
        }
    }
}
