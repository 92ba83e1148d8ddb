/*
 * Builds lazy Iterable views over arrays and other iterables: filtering, mapping and chaining wrap
 * a source and pull from it only as their iterators advance, while makeList and makeCollection
 * copy it eagerly. Both exclude and nonNull filter through conditional, which drops null items in
 * every case. Condition and Converter are the callbacks these views call for each element. Each
 * view's iterator keeps its own position, except in concatenate, where one cursor over the sources
 * is shared by all iterators of the same Iterable.
 */
package com.daltevex.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class Iterables {

    /**
     * Each call to iterator() starts a fresh cursor at index 0 over the same array, which is held
     * rather than copied, so later writes to it show through; each next() boxes one int.
     */
    public static Iterable<Integer> forIntArray(final int... values) {
        return new Iterable<Integer>() {
            @Override
            public Iterator<Integer> iterator() {
                return new Iterator<Integer>() {
                    private int index = 0;

                    @Override
                    public boolean hasNext() {
                        return index != values.length;
                    }

                    @Override
                    public Integer next() {
                        return values[index++];
                    }

                    @Override
                    public void remove() {
                        throw new NoSuchMethodError();
                    }
                };
            }
        };
    }

    /**
     * Walks the array the same way as forIntArray but without boxing; reading past the end throws
     * ArrayIndexOutOfBoundsException from the array access.
     */
    public static <T> Iterable<T> forArray(final T... values) {
        return new Iterable<T>() {
            @Override
            public Iterator<T> iterator() {
                return new Iterator<T>() {
                    private int index = 0;

                    @Override
                    public boolean hasNext() {
                        return index != values.length;
                    }

                    @Override
                    public T next() {
                        return values[index++];
                    }

                    @Override
                    public void remove() {
                        throw new NoSuchMethodError();
                    }
                };
            }
        };
    }

    /**
     * Keeps items not equal to value; null items are dropped, as conditional skips them.
     */
    public static <T> Iterable<T> exclude(final Iterable<T> original, final T value) {
        return conditional(original, new Condition<T>() {
            @Override
            public final boolean apply(final T item) {
                if (item == null) {
                    return item != value;
                } else {
                    return !item.equals(value);
                }
            }
        });
    }

    public static <T> Iterable<T> nonNull(final Iterable<T> original) {
        return conditional(original, new Condition<T>() {
            @Override
            public final boolean apply(final T item) {
                return item != null;
            }
        });
    }

    public static <T> Iterable<T> conditional(final Iterable<T> original, final Condition<? super T> condition) {
        return new Iterable<T>() {
            @Override
            public final Iterator<T> iterator() {
                return new Iterator<T>() {
                    final Iterator<T> it = original.iterator();
                    // Holds the next accepted item already pulled from the source; null means none
                    // is waiting, which is why a null item can never be delivered.
                    T cache;

                    protected T getInitialValue() { return null; }

                    @Override
                    public final boolean hasNext() {
                        if (cache == null) {
                            cache = getInitialValue();

                            if (cache == null) {
                                // Pulls until an item passes the condition and is non-null; the
                                // condition sees every item, nulls included, so it must accept a
                                // null argument. For source [null, 3, 4] under an is-even test,
                                // null and 3 are dropped and 4 stays cached.
                                while ((it.hasNext()) && (!condition.apply(cache = it.next()) || cache == null)) {
                                    cache = null;
                                }
                            }
                        }

                        return (cache != null);
                    }

                    @Override
                    public final T next() {
                        // Looks ahead first, for a caller that did not call hasNext. When nothing
                        // is waiting this returns null instead of throwing NoSuchElementException.
                        hasNext();
                        final T next = cache;
                        cache = null;
                        // Refills the cache at once, so the source runs one accepted item ahead of
                        // the caller and the condition is evaluated before that item is asked for.
                        hasNext();

                        return next;
                    }

                    @Override
                    public final void remove() {
                        throw new UnsupportedOperationException();
                    }
                };
            }
        };
    }

    public static <T, C> Iterable<C> convert(final Iterable<T> original, final Converter<? super T, C> converter) {
        return new Iterable<C>() {
            @Override
            public final Iterator<C> iterator() {
                return new Iterator<C>() {
                    final Iterator<T> it = original.iterator();

                    @Override
                    public final boolean hasNext() {
                        return it.hasNext();
                    }

                    @Override
                    public final C next() {
                        // The converter runs on each next() call rather than ahead of time, so
                        // iterating twice converts twice, and null items reach the converter
                        // unchanged.
                        return converter.convert(it.next());
                    }

                    @Override
                    public final void remove() {
                        throw new UnsupportedOperationException();
                    }
                };
            }
        };
    }

    public static interface Condition<T> {
        boolean apply(final T item);
    }

    public static interface Converter<T, C> {
        C convert(final T input);
    }

    public static class ToStringConverter implements Converter<Object, String> {

        @Override
        public String convert(Object value) {
            // Passes null through rather than producing the string "null".
            if (value != null) {
                return value.toString();
            } else {
                return null;
            }
        }

    }

    @SafeVarargs
    public static <E> Iterable<E> concatenate(final Iterable<? extends E>... iterables) {
        // Arrays.asList wraps the varargs array so that the list-based overload does the work.
        return concatenate(Arrays.asList(iterables));
    }

    public static <E> Iterable<E> concatenate(final Iterable<Iterable<? extends E>> iterables) {
        return new Iterable<E>() {
            // Created once per Iterable, so every iterator() call continues from wherever earlier
            // iterators left the list of sources; once that list is used up, iterator() returns an
            // empty iterator.
            final Iterator<Iterable<? extends E>> iterators = iterables.iterator();

            @Override
            public final Iterator<E> iterator() {
                return iterators.hasNext() ? new Iterator<E>() {
                    private Iterator<? extends E> current = nextIterator();

                    @Override
                    public final void remove() {
                        throw new UnsupportedOperationException();
                    }

                    @Override
                    public final boolean hasNext() {
                        // Holds because advance runs after construction and after every next,
                        // leaving current non-empty unless every remaining source is empty.
                        return current.hasNext();
                    }

                    @Override
                    public final E next() {
                        final E next = current.next();

                        advance();

                        return next;
                    }

                    private Iterator<? extends E> nextIterator() {
                        return iterators.next().iterator();
                    }

                    final Iterator<E> advance() {
                        // Skips empty sources. For sources [], [a], []: construction moves past
                        // the first to [a]; next returns a, then advance moves on to the last,
                        // empty source, and hasNext turns false.
                        while(!current.hasNext() && iterators.hasNext()) {
                            current = nextIterator();
                        }

                        return this;
                    }
                }.advance() : Collections.<E>emptyIterator();
            }
        };
    }

    /**
     * Drains the iterable eagerly into a new ArrayList in iteration order; for an endless iterable
     * this never returns.
     */
    public static <E> List<E> makeList(final Iterable<E> iter) {
        List<E> list = new ArrayList<E>();
        for (E item : iter) {
            list.add(item);
        }
        return list;
    }

    public static <E> Collection<E> makeCollection(final Iterable<E> iter) {
        // Returns the same ArrayList that makeList builds, typed as a Collection.
        return makeList(iter);
    }
}
