package com.daltevex.properties.implementation;

import com.daltevex.properties.MutableProperty;
import com.daltevex.properties.Property;
import com.daltevex.properties.PropertyEvent;
import com.daltevex.properties.PropertyListener;

import java.util.HashSet;
import java.util.Set;

/**
 * A wrapper of a MutableProperty.
 *
 * <p>It is intended for the use case where MutableProperty objects have to be removes in bulk. Instead each
 * individual object, the wrapper is removed wholesale. On dispose all property listeners added through the
 * wrapper are removed from the original MutableProperty.</p>
 *
 * @param <T> The type of the wrapped MutableProperty.
 */
public class WrappedMutableProperty<T> implements MutableProperty<T> {

    private MutableProperty<T> wrapped;
    /**
     * Created on the first add. It records listeners added through this wrapper so that dispose
     * can detach them from the wrapped property.
     */
    private Set<PropertyListener<T>> listeners;

    private PropertyListener<T> nullListener = new PropertyListener<T>() {
        @Override
        public final void propertyChanged(PropertyEvent<T> event) {
            // This is a null listener. It does absolutely nothing.
        }
    };

    public WrappedMutableProperty(MutableProperty<T> property) {
        wrapped = property;
    }

    public T getValue() {
        return wrapped.getValue();
    }

    public void addPropertyListener(PropertyListener<T> listener) {
        // The set records a listener once however often it is added, so dispose removes it from
        // the wrapped property only once.
        getListeners().add(listener);
        wrapped.addPropertyListener(listener);
    }

    public void addWeakPropertyListener(PropertyListener<T> listener) {
        // The set holds the listener strongly, so it stays reachable until it is removed or
        // dispose runs.
        getListeners().add(listener);
        wrapped.addWeakPropertyListener(listener);
    }

    public void removePropertyListener(PropertyListener<T> listener) {
        getListeners().remove(listener);
        wrapped.removePropertyListener(listener);
    }

    @Override
    public void bind(Property<T> source) {
        // Binding is not available through the wrapper.
        throw new UnsupportedOperationException();
    }

    @Override
    public void bindBidirectional(MutableProperty<T> source) {
        throw new UnsupportedOperationException();
    }

    public void setValue(T value) {
        wrapped.setValue(value);
    }

    private Set<PropertyListener<T>> getListeners() {
        if (listeners == null) {
            listeners = new HashSet<PropertyListener<T>>();
        }
        return listeners;
    }

    /**
     * Removes this wrapper from the original property by setting the wrapped property to null. Removes all
     * listeners along the way.
     */
    public void dispose() {
        if (listeners != null) {
            for (PropertyListener<T> listener : listeners) {
                wrapped.removePropertyListener(listener);
            }
        }
        listeners = null;
        // After dispose, every delegating call throws NullPointerException.
        wrapped = null;
    }
}
