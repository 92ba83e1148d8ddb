package com.daltevex.utils;

/**
 * An Iterable whose elements can also be read by index.
 */
public interface RandomAccessIterable<T> extends Iterable<T> {
    int size();

    /**
     * index runs from 0 to size() - 1.
     */
    T get(int index);
}
