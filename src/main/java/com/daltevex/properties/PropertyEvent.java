package com.daltevex.properties;

/**
 * The old and the new value of a changed property.
 *
 * @param <T> The type of the value.
 */
public class PropertyEvent<T> {
    private final T oldValue;
    private final T newValue;

    /**
     * Either value may be null, e.g. when a property changes from null to a value.
     */
    public PropertyEvent(T oldValue, T newValue) {
        this.oldValue = oldValue;
        this.newValue = newValue;
    }

    public T getOldValue() {
        return oldValue;
    }

    public T getNewValue() {
        return newValue;
    }
}
