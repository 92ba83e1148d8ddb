package com.daltevex.properties;

/**
 * A collection of named properties; iteration gives the keys.
 *
 * @param <K> Key type of this property collection.
 */
public interface Properties<K> extends Iterable<K> {
    Object getValue(K key);

    /**
     * Raw Property, since properties under different keys may hold different types.
     */
    Property getProperty(K key);

    /**
     * Held strongly; it stays registered until it is removed.
     */
    void addPropertiesListener(PropertiesListener<K> listener);

    /**
     * Adds a listener that is held weakly, so registering does not keep it alive.
     */
    void addWeakPropertiesListener(PropertiesListener<K> listener);

    void removePropertiesListener(PropertiesListener<K> listener);
}
