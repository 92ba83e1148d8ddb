package com.daltevex.properties;

/**
 * A property collection whose properties and values can be changed.
 *
 * @param <K> Key type of this property collection.
 */
public interface MutableProperties<K> extends Properties<K> {
    /**
     * Adds a new property with the given value.
     */
    <T> MutableProperty<T> createProperty(K name, T value);

    <T> MutableProperty<T> addProperty(K name, MutableProperty<T> property);

    /**
     * Puts a property in place of the existing one of that name.
     */
    <T> MutableProperty<T> replaceProperty(K name, MutableProperty<T> property);

    /**
     * Takes Object, so the compiler does not match the value to the property's type.
     */
    void setValue(K key, Object value);

    /**
     * Narrows the return type so callers can set the property directly.
     */
    @Override
    MutableProperty getProperty(K key);
}
