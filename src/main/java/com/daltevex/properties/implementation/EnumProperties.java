/*
 * Holds named mutable properties keyed by constants of one enum type and re-publishes each
 * property's change events to this collection's listeners, tagged with the key. Two EnumMaps are
 * kept in step: one maps each key to its property, the other to the listener attached to that
 * property. addProperty attaches a fresh per-key listener, and replaceProperty detaches the stored
 * one from the old property before attaching a new one, then fires a single event carrying the old
 * and new values.
 */
package com.daltevex.properties.implementation;

import com.daltevex.properties.MutableProperties;
import com.daltevex.properties.MutableProperty;
import com.daltevex.properties.PropertyEvent;
import com.daltevex.properties.PropertyListener;

import java.util.EnumMap;
import java.util.Iterator;
import java.util.Map;

/**
 * An implementation of Properties with enumerations as key type.
 */
public class EnumProperties<K extends Enum<K>> extends AbstractProperties<K> implements MutableProperties<K> {
    private final Map<K, MutableProperty> properties;
    /**
     * Keeps the exact listener instance per key so replaceProperty can remove it from the property
     * it was attached to.
     */
    private final Map<K, PropertyListener> listeners;

    public EnumProperties(Class<K> enumClass) {
        properties = new EnumMap<K, MutableProperty>(enumClass);
        listeners = new EnumMap<K, PropertyListener>(enumClass);
    }

    @Override
    public Iterator<K> iterator() {
        return properties.keySet().iterator();
    }

    @Override
    public <T> MutableProperty<T> createProperty(K name, T value) {
        return addProperty(name, SimpleProperty.newInstance(value));
    }

    @Override
    public <T> MutableProperty<T> addProperty(K name, MutableProperty<T> property) {
        // Only checked with assertions enabled; otherwise put silently overwrites both map
        // entries.
        assert !properties.containsKey(name) : "Property " + name + " already exists";

        properties.put(name, property);

        PropertyListener listener = new EnumPropertyListener(name);
        property.addPropertyListener(listener);
        listeners.put(name, listener);

        return property;
    }

    @Override
    public <T> MutableProperty<T> replaceProperty(K name, MutableProperty<T> property) {
        assert properties.containsKey(name);

        MutableProperty oldProperty = properties.get(name);
        T oldValue = (T) oldProperty.getValue();

        oldProperty.removePropertyListener(listeners.get(name));
        
        properties.put(name, property);

        PropertyListener listener = new EnumPropertyListener(name);
        property.addPropertyListener(listener);
        listeners.put(name, listener);

        // Fired unconditionally, even when the old and new values are equal.
        notifyPropertyChanged(name, new PropertyEvent(oldValue, property.getValue()));

        return property;
    }

    @Override
    public Object getValue(K key) {
        // An absent key makes EnumMap.get return null, so this throws NullPointerException.
        return properties.get(key).getValue();
    }

    @Override
    public void setValue(K key, Object value) {
        properties.get(key).setValue(value);
    }

    @Override
    public MutableProperty getProperty(K key) {
        return properties.get(key);
    }

    /**
     * Inner class, so notifyPropertyChanged reaches the enclosing collection's listeners with this
     * key.
     */
    final class EnumPropertyListener implements PropertyListener {
        private final K name;

        private EnumPropertyListener(K name) {
            this.name = name;
        }

        public final void propertyChanged(final PropertyEvent event) {
            notifyPropertyChanged(name, event);
        }
    }
}
