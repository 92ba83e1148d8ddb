package com.daltevex.utils;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A thread-safe set that keeps the order in which its elements were added. Iteration runs over a
 * copy, so the set may change meanwhile.
 */
public class ConcurrentLinkedHashSet<E> extends AbstractSet<E> {
    /**
     * Guarded by this object's lock; every access goes through a synchronized method.
     */
    private final Set<E> set = new LinkedHashSet<E>();

    @Override
    public synchronized boolean add(E e) {
        return set.add(e);
    }

    @Override
    public synchronized boolean remove(Object o) {
        return set.remove(o);
    }

    @Override
    public synchronized boolean contains(Object o) {
        return set.contains(o);
    }

    @Override
    public synchronized int size() {
        return set.size();
    }

    @Override
    public synchronized void clear() {
        set.clear();
    }

    @Override
    public synchronized Iterator<E> iterator() {
        // Copies under the lock, so the iterator never sees later changes and its remove throws.
        return Collections.unmodifiableList(new ArrayList<E>(set)).iterator();
    }
}
