package com.daltevex.properties.swing;

import com.daltevex.properties.MutableProperty;
import com.daltevex.properties.PropertyEvent;
import com.daltevex.properties.PropertyListener;

import javax.swing.SpinnerNumberModel;

/**
 * Spinner model that reads and writes a MutableProperty instead of its own stored value; the
 * bounds and step size of SpinnerNumberModel are not used.
 */
public class PropertyNumberSpinnerModel<V extends Number> extends SpinnerNumberModel {
    private MutableProperty<V> property;

    public PropertyNumberSpinnerModel(MutableProperty<V> property) {
        this.property = property;
        // Changes made to the property from elsewhere reach the spinner through this listener.
        property.addPropertyListener(new PropertyListener<V>() {
            public void propertyChanged(PropertyEvent<V> event) {
                fireStateChanged();
            }
        });
    }

    @Override
    public V getValue() {
        if (property != null) {
            return property.getValue();
        } else {
            return null;
        }
    }

    @Override
    public void setValue(Object value) {
        // Reference comparison: a new boxed Number that is equal to the current value still gets
        // written. The change reaches the spinner through the property listener alone.
        Object oldValue = getValue();
        if (oldValue != value) {
            ((MutableProperty) property).setValue((Number) value);
        }
    }

    @Override
    public Object getNextValue() {
        if (getValue() instanceof Integer) {
            // Integers step as int, so 2147483647 + 1 wraps to -2147483648; no minimum or maximum
            // is applied.
            return ((Integer) getValue()).intValue()+1;
        } else if (getValue() instanceof Long) {
            // Long and Float step in their own type, so the property keeps its Number type.
            return ((Long) getValue()).longValue()+1;
        } else if (getValue() instanceof Float) {
            return ((Float) getValue()).floatValue()+1;
        } else if (getValue() instanceof Number) {
            // Any other Number steps as a double.
            return ((Number) getValue()).doubleValue()+1;
        } else {
            return null;
        }
    }

    @Override
    public Object getPreviousValue() {
        if (getValue() instanceof Integer) {
            return ((Integer) getValue()).intValue()-1;
        } else if (getValue() instanceof Long) {
            return ((Long) getValue()).longValue()-1;
        } else if (getValue() instanceof Float) {
            return ((Float) getValue()).floatValue()-1;
        } else if (getValue() instanceof Number) {
            return ((Number) getValue()).doubleValue()-1;
        } else {
            return null;
        }
    }

}
