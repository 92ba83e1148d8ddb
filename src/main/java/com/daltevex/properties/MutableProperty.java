package com.daltevex.properties;

/**
 * A property whose value can be set.
 *
 * @param <T> The type of the value.
 */
public interface MutableProperty<T> extends Property<T> {
    /**
     * In SimpleProperty an equal value fires no event.
     */
    void setValue(T value);

    /**
     * Takes the value of the source and follows its changes.
     */
    void bind(Property<T> source);

    /**
     * Makes this property and the other follow each other's changes.
     */
    void bindBidirectional(MutableProperty<T> other);
}
