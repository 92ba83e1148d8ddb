package com.daltevex.properties.implementation;

import com.daltevex.properties.MutableProperties;
import com.daltevex.properties.MutableProperty;
import com.daltevex.properties.PropertyEvent;
import com.daltevex.properties.PropertyListener;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A new property collection that defers to the defaults property collection. This property collection
 * only contains properties, that have been overridden. It can be reset to have no properties overridden.
 *
 * <p>
 * When this property collection is modified, only the overriding properties change. This shields default
 * properties from being modified incorrectly.</p>
 */
public class OverrideProperties extends AbstractProperties<String> implements MutableProperties<String> {

    /**
     * Fixes the key set. Overrides exist only for keys already requested through getProperty.
     */
    private MutableProperties<String> defaults;
    /**
     * The same flag property is handed to every OverrideProperty created, so one toggle affects
     * all of them.
     */
    private MutableProperty<Boolean> overrideDefaults;
    private final Map<String, OverrideProperty> overrideProperties = new HashMap<String, OverrideProperty>();
    private final Map<String, PropertyListener> listeners = new HashMap<String, PropertyListener>();

    public OverrideProperties(MutableProperties<String> defaults, MutableProperty<Boolean> overrideDefaults) {

        this.defaults = defaults;
        this.overrideDefaults = overrideDefaults;
    }

    @Override
    public Iterator<String> iterator() {
        return defaults.iterator();
    }

    public boolean isOverrideDefaults() {
        // Unboxing throws NullPointerException if the flag holds null.
        return overrideDefaults.getValue();
    }

    /**
     * Sets the flag for whether the defaults are overridden.
     *
     * @param overrideDefaults  if true overridden properties are used, otherwise
     * only default properties are used.
     */
    public void setOverrideDefaults(boolean overrideDefaults) {
        this.overrideDefaults.setValue(overrideDefaults);
    }

    @Override
    public <T> MutableProperty<T> createProperty(String name, T value) {
        // Entries are created only by getProperty from the defaults' keys, so structural changes
        // are refused.
        throw new UnsupportedOperationException();
    }

    @Override
    public <T> MutableProperty<T> addProperty(String name, MutableProperty<T> property) {
        throw new UnsupportedOperationException();
    }

    @Override
    public <T> MutableProperty<T> replaceProperty(String name, MutableProperty<T> property) {
        throw new UnsupportedOperationException();
    }

    /**
     * Gets the value of a property based on the value of overrideDefaults. If it
     * is TRUE and there is an overriding property it is used, otherwise the
     * defaults are used.
     * @param key name of the property
     * @return  property value according to overrideDefaults
     */
    @Override
    public Object getValue(String key) {
        // With the flag false, existing overrides are ignored and the default value is returned.
        if (overrideDefaults.getValue() && overrideProperties.containsKey(key)) {
            return overrideProperties.get(key).getValue();
        } else {
            return defaults.getValue(key);
        }
    }

    /**
     * Sets the value of an overriding property.
     * @param key name of the property
     * @param value new value
     */
    @Override
    public void setValue(String key, Object value) {
        // Works only for keys already fetched through getProperty; any other key throws
        // NullPointerException.
        overrideProperties.get(key).setValue(value);
    }

    /**
     * Gets an overriding property.
     * @param key name of property
     * @return overriding property
     */
    @Override
    public OverrideProperty getProperty(String key) {
        // The first lookup creates and stores the override, so later calls return the same
        // instance with a single listener.
        if (overrideProperties.containsKey(key)) {
            return overrideProperties.get(key);
        } else {
            OverrideProperty<?> property = createProperty(key, overrideDefaults, defaults.getProperty(key));
            registerPropertyListener(key, property);
            overrideProperties.put(key, property);
            return property;
        }
    }

    protected void registerPropertyListener(final String key, final MutableProperty property) {
        property.addPropertyListener(new PropertyListener() {
            @Override
            public final void propertyChanged(PropertyEvent event) {
                // Re-emits the change under this collection's key, with the same old and new
                // values.
                notifyPropertyChanged(key, new PropertyEvent(event.getOldValue(), event.getNewValue()));
            }
        });
    }

    /**
     * Creates new Override-Property. Subclasses can override this method to
     * create property that have additional semantics.
     *
     * @param key key of property
     * @param overrideDefaults overrideDefaults property
     * @param defaultsProperty defaults property
     * @return a new OverrideProperty.
     */
    protected OverrideProperty createProperty(final String key, MutableProperty<Boolean> overrideDefaults,
                                              MutableProperty defaultsProperty) {
        return new OverrideProperty(overrideDefaults, defaultsProperty);
    }

    /**
     * Resets this property collection by resetting all overriding properties.
     */
    public void reset() {
        // Only overrides created so far are reset. They stay in the map, so getProperty keeps
        // returning the same instances.
        for (OverrideProperty property : overrideProperties.values()) {
            property.reset();
        }
    }
}
