package com.daltevex.properties.implementation;

import com.daltevex.properties.MutableProperty;
import com.daltevex.properties.PropertyEvent;
import com.daltevex.properties.PropertyListener;

/**
 * A property that overrides a default. Its value is its own while the flag is true and one was
 * set, else the default's; its listeners hear each change of that value, whether it comes from
 * this property, the default or the flag.
 *
 * @param <T> The type of the value.
 */
public class OverrideProperty<T> extends SimpleProperty<T> {
    private final MutableProperty<Boolean> overrideDefaults;
    private final MutableProperty defaults;
    private T override;
    private boolean overridden;

    public OverrideProperty(MutableProperty<Boolean> overrideDefaults, MutableProperty defaults) {
        // Starts at the default's value whatever the flag is, since no override has been set yet.
        super((T) defaults.getValue());
        this.overrideDefaults = overrideDefaults;
        this.defaults = defaults;

        // One listener on both flag and default, so a change of either recomputes the value.
        PropertyListener listener = new PropertyListener() {
            @Override
            public final void propertyChanged(PropertyEvent event) {
                update();
            }
        };
        // Registered strongly, so the flag and the default keep this property reachable while they
        // are.
        overrideDefaults.addPropertyListener(listener);
        defaults.addPropertyListener(listener);
    }

    /**
     * Sets the overriding value; it is given while the flag is true.
     */
    @Override
    public void setValue(T value) {
        // Stored even while the flag is false, and takes effect once the flag turns true.
        override = value;
        overridden = true;
        update();
    }

    /**
     * Drops the overriding value, so the default is given again.
     */
    public void reset() {
        override = null;
        overridden = false;
        update();
    }

    /**
     * While the flag is false the override is kept, so turning the flag on again restores it.
     */
    private void update() {
        // The held value is the one given; SimpleProperty fires only when it changes.
        super.setValue(overrideDefaults.getValue() && overridden ? override : (T) defaults.getValue());
    }
}
