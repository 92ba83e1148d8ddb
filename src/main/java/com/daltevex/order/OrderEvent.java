package com.daltevex.order;

import java.util.Collections;

/**
 * Names the order that changed and the elements that the change concerns.
 */
public class OrderEvent {
    private final Object source;
    private final Iterable<?> elements;

    public OrderEvent(final Object source, final Object element) {
        // A single element is wrapped in an immutable one-element list, so getElements always
        // yields an Iterable.
        this(source, Collections.singletonList(element));
    }

    public OrderEvent(final Object source, final Iterable<?> elements) {
        this.source = source;
        // Stored as given, so later changes to the Iterable show through the event.
        this.elements = elements;
    }

    public Object getSource() {
        return source;
    }

    public Iterable<?> getElements() {
        return elements;
    }
}
