/*
 * Keeps string-named mutable properties in a HashMap and relays every property change to the
 * collection's listeners together with the property's name. A second HashMap records the listener
 * attached to each property, which lets replaceProperty unhook the old property, install the new
 * one under the same name and announce the swap as one change event. Lookups by name go straight
 * to the map.
 */
package com.daltevex.properties.implementation;

import com.daltevex.properties.MutableProperties;
import com.daltevex.properties.MutableProperty;
import com.daltevex.properties.PropertyEvent;
import com.daltevex.properties.PropertyListener;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A simple implementation of Properties suitable for most use cases. It is backed by a HashMap.
 * <p/>
 * All keys of this properties collection have a common defined type.
 */
public class SimpleProperties extends AbstractProperties<String> implements MutableProperties<String> {
    private final Map<String, MutableProperty> properties = new HashMap<String, MutableProperty>();
    /**
     * Parallel to properties; each entry is the SimplePropertyListener registered on that name's
     * current property.
     */
    private final Map<String, PropertyListener> listeners = new HashMap<String, PropertyListener>();

    @Override
    public Iterator<String> iterator() {
        return properties.keySet().iterator();
    }

    @Override
    public <T> MutableProperty<T> createProperty(String name, T value) {
        return addProperty(name, SimpleProperty.newInstance(value));
    }

    @Override
    public <T> MutableProperty<T> addProperty(String name, MutableProperty<T> property) {
        // With assertions disabled a duplicate name is not rejected and the earlier entries are
        // overwritten.
        assert !properties.containsKey(name) : "Property " + name + " already exists";

        properties.put(name, property);

        PropertyListener listener = new SimplePropertyListener(name);
        property.addPropertyListener(listener);
        listeners.put(name, listener);

        return property;
    }

    @Override
    public <T> MutableProperty<T> replaceProperty(String name, MutableProperty<T> property) {
        assert properties.containsKey(name);

        MutableProperty<T> oldProperty = properties.get(name);
        // Read before the swap so the event can report the value the name had under the old
        // property.
        T oldValue = oldProperty.getValue();

        // Without this the old property would keep forwarding its changes under this name.
        oldProperty.removePropertyListener(listeners.get(name));

        properties.put(name, property);

        PropertyListener listener = new SimplePropertyListener(name);
        property.addPropertyListener(listener);
        listeners.put(name, listener);

        // The replacement itself counts as a change, so listeners hear it even if the new property
        // never changes.
        notifyPropertyChanged(name, new PropertyEvent(oldValue, property.getValue()));

        return property;
    }

    @Override
    public Object getValue(String name) {
        // Unknown names yield null from HashMap.get, so this call throws NullPointerException.
        return properties.get(name).getValue();
    }

    @Override
    public void setValue(String name, Object value) {
        properties.get(name).setValue(value);
    }

    @Override
    public MutableProperty getProperty(String name) {
        return properties.get(name);
    }

    final class SimplePropertyListener implements PropertyListener {
        private final String name;

        private SimplePropertyListener(String name) {
            this.name = name;
        }

        /**
         * Adds this listener's stored name to the event before handing it on.
         */
        public final void propertyChanged(final PropertyEvent event) {
            notifyPropertyChanged(name, event);
        }
    }
}
