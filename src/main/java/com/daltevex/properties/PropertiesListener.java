package com.daltevex.properties;

/**
 * Is told each time a property of a collection changes, under the key of that property.
 *
 * @param <K> Key type of the property collection.
 */
public interface PropertiesListener<K> {
    /**
     * The event is raw, since properties of one collection may hold different types.
     */
    void propertyChanged(K name, PropertyEvent event);
}
