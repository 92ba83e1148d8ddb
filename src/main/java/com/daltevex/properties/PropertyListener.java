package com.daltevex.properties;

/**
 * Is told each time a property changes.
 *
 * @param <T> The type of the value.
 */
public interface PropertyListener<T> {
    /**
     * Called synchronously by SimpleProperty after the new value is stored.
     */
    void propertyChanged(PropertyEvent<T> event);
}
