package com.daltevex.properties;

/**
 * A value that tells its listeners when it changes.
 *
 * @param <T> The type of the value.
 */
public interface Property<T> {
    T getValue();

    void addPropertyListener(PropertyListener<T> listener);

    /**
     * Adds a listener that is held weakly, so registering does not keep it alive.
     */
    void addWeakPropertyListener(PropertyListener<T> listener);

    /**
     * In SimpleProperty this also removes a listener that was added weakly.
     */
    void removePropertyListener(PropertyListener<T> listener);
}
