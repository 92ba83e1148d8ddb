package com.daltevex.properties.implementation;

import com.daltevex.properties.MutableProperty;
import com.daltevex.properties.Property;
import com.daltevex.properties.PropertyEvent;
import com.daltevex.properties.PropertyListener;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A property that holds its value and tells its listeners each time the value changes.
 *
 * @param <T> The type of the value.
 */
public class SimpleProperty<T> implements MutableProperty<T> {
    private T value;
    /**
     * Holds plain listeners and WeakListener wrappers side by side.
     */
    private final List<PropertyListener<T>> listeners = new CopyOnWriteArrayList<PropertyListener<T>>();

    /**
     * Protected: callers use newInstance or a subclass such as OverrideProperty.
     */
    protected SimpleProperty(T value) {
        this.value = value;
    }

    public static <T> SimpleProperty<T> newInstance(T value) {
        return new SimpleProperty<T>(value);
    }

    @Override
    public T getValue() {
        return value;
    }

    @Override
    public void setValue(T value) {
        // An equal value fires no event.
        if (this.value != null ? !this.value.equals(value) : value != null) {
            // The old value is taken before assignment so the event carries both.
            T oldValue = this.value;
            this.value = value;
            // Listeners run after the value is stored, so getValue inside them already returns the
            // new value.
            notifyPropertyChanged(new PropertyEvent<T>(oldValue, value));
        }
    }

    @Override
    public void bind(Property<T> source) {
        // Takes the source's current value first, then follows its changes. No handle to the
        // listener is kept, so the binding cannot be undone.
        setValue(source.getValue());
        source.addPropertyListener(new PropertyListener<T>() {
            @Override
            public final void propertyChanged(PropertyEvent<T> event) {
                setValue(event.getNewValue());
            }
        });
    }

    @Override
    public void bindBidirectional(MutableProperty<T> other) {
        // The equality check in setValue ends the echo between the two.
        bind(other);
        // Example: a is 1 and b is 2. a takes 2 from b, then b.bind(a) sets 2 on b, which is equal
        // and fires nothing.
        other.bind(this);
    }

    @Override
    public void addPropertyListener(PropertyListener<T> listener) {
        listeners.add(listener);
    }

    @Override
    public void addWeakPropertyListener(PropertyListener<T> listener) {
        // Only the wrapper is held strongly, so a listener with no other reference is dropped once
        // collected.
        listeners.add(new WeakListener(listener));
    }

    @Override
    public void removePropertyListener(PropertyListener<T> listener) {
        // The first entry that is the listener, or wraps it, is removed.
        for (PropertyListener<T> aListener : listeners) {
            // Weak entries are matched by what they wrap, so the reference given to
            // addWeakPropertyListener removes it.
            if (aListener == listener || (aListener instanceof SimpleProperty.WeakListener && ((WeakListener) aListener).listenerRef.get() == listener)) {
                listeners.remove(aListener);
                return;
            }
        }
    }

    protected void notifyPropertyChanged(PropertyEvent<T> event) {
        // Iterates a snapshot, so a WeakListener may remove itself during this loop.
        for (PropertyListener<T> listener : listeners) {
            listener.propertyChanged(event);
        }
    }

    /**
     * Holds its listener weakly and removes itself once that listener is collected.
     */
    private final class WeakListener implements PropertyListener<T> {
        private final WeakReference<PropertyListener<T>> listenerRef;

        private WeakListener(PropertyListener<T> listener) {
            listenerRef = new WeakReference<PropertyListener<T>>(listener);
        }

        @Override
        public final void propertyChanged(PropertyEvent<T> event) {
            PropertyListener<T> listener = listenerRef.get();

            if (listener != null) {
                listener.propertyChanged(event);
            } else {
                listeners.remove(this);
            }
        }
    }
}
