package com.daltevex.properties.implementation;

import com.daltevex.properties.Properties;
import com.daltevex.properties.PropertiesListener;
import com.daltevex.properties.PropertyEvent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Abstract base class for properties.
 *
 * @param <K> Key type of this property collection.
 */
public abstract class AbstractProperties<K> implements Properties<K> {
    /**
     * Holds plain listeners and WeakListener wrappers side by side; the same listener added twice
     * is stored, and notified, twice.
     */
    private final List<PropertiesListener> listeners = new ArrayList<PropertiesListener>();

    @Override
    public void addPropertiesListener(PropertiesListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    @Override
    public void addWeakPropertiesListener(PropertiesListener listener) {
        synchronized (listeners) {
            // The list keeps the wrapper strongly, but the wrapper keeps the listener only weakly,
            // so registering does not keep the listener alive.
            listeners.add(new WeakListener(listener));
        }
    }

    @Override
    public void removePropertiesListener(PropertiesListener listener) {
        synchronized(listeners) {
            // Only a wrapper passes this check, and wrappers never override equals, so this branch
            // removes by identity.
            if (listener instanceof WeakListener) {
                //this is a redundant call. In this case call needs have same object reference as listener
                //a successful removal is only possible if listener is actually registered
                boolean removed = listeners.remove(listener);
                assert removed: listener;
            } else {
                //The clients can be unaware of the wrapping used in the implementation,
                //thus making sure the match search is done at the unwrapped objects
                PropertiesListener match = null;
                // The whole list is scanned and the last matching entry wins. Only that one entry
                // is removed here, even if the listener was added several times.
                for (PropertiesListener aListener : listeners) {
                    PropertiesListener unwrapped;
                    if (aListener instanceof WeakListener) {
                        unwrapped = ((WeakListener) aListener).getListener();
                    } else {
                        unwrapped = aListener;
                    }
                    // A collected wrapper yields null here and never matches.
                    if (listener.equals(unwrapped)) {
                        match = aListener;
                    }
                }
                //A successful operation only when a match was found
                if (match != null) {
                    boolean removed = listeners.remove(match);
                    assert removed: listener;
                }

            }
        }
    }

    protected void notifyPropertyChanged(K name, PropertyEvent event) {
        // Iterate over a copy: a weak listener whose target was collected removes itself while notified.
        final List<PropertiesListener> copy;
        synchronized (listeners) {
            copy = new ArrayList<PropertiesListener>(listeners);
        }
        for (PropertiesListener listener : copy) {
            // Listeners run in registration order; one that throws stops the rest from being
            // notified.
            listener.propertyChanged(name, event);
        }
    }

    /**
     * Wrapper for PropertiesListener.
     */
    final class WeakListener<E> implements PropertiesListener<K> {
        // The listener is held weakly so that it can be garbage collected;
        // the dead reference is removed on the next notification.
        private final WeakReference<PropertiesListener<K>> listenerRef;

        /**
         * Wrap a listener in a weak reference.
         *
         * @param listener the listener to wrap.
         */
        public WeakListener(PropertiesListener<K> listener) {
            listenerRef = new WeakReference<PropertiesListener<K>>(listener);
        }

        @Override
        public final void propertyChanged(final K name, final PropertyEvent event) {
            PropertiesListener<K> listener = getListener();

            if (listener != null) {
                listener.propertyChanged(name, event);
            } else {
                // Passing the wrapper itself takes the identity branch, because the unwrapped
                // search cannot match a collected reference.
                removePropertiesListener(this);
            }
        }

        /**
         * Returns the listener.
         *
         * @return the listener.
         */
        private PropertiesListener getListener() {
            return listenerRef.get();
        }

        @Override
        public final String toString() {
            PropertiesListener listener = getListener();

            if (listener != null) {
                return "Weak[" + listener + "]";
            }

            // Once the target is collected, the identity-based string is all that is left to show.
            return super.toString();
        }
    }
}
