/*
 * Wraps maps, lists and arrays as RandomAccessIterable views that report a size, fetch by position
 * and iterate, all reading the live source rather than a copy. The static helpers toArrayList,
 * sortToString and sort then copy such a view into a new array or list. The last two read through
 * get, so they need a view whose get works.
 */
package com.daltevex.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import io.github.geniot.indexedtreemap.IndexedNavigableMap;

public class RandomAccessIterables {

    public static <T> RandomAccessIterable<T> forMap(final Map<T, ?> map) {
        return new RandomAccessIterable<T>() {
            @Override
            public final int size() {
                return (map != null) ? map.size() : 0;
            }

            // A plain Map has no positional key lookup, so get throws and only size and key
            // iteration work; sortToString and sort therefore fail on this view.
            @Override
            public final T get(final int index) {
                throw new UnsupportedOperationException();
            }

            @Override
            public final Iterator<T> iterator() {
                return map.keySet().iterator();
            }
        };
    }

    public static <T> RandomAccessIterable<T> forMap(final IndexedNavigableMap<T, ?> map) {
        return new RandomAccessIterable<T>() {
            @Override
            public final int size() {
                return (map != null) ? map.size() : 0;
            }

            @Override
            public final T get(final int index) {
                // Positional lookup is delegated to the indexed map's exactKey.
                return map.exactKey(index);
            }

            @Override
            public final Iterator<T> iterator() {
                return map.keySet().iterator();
            }
        };
    }

    /**
     * Every member delegates to the list, so size, get and iteration reflect its current contents.
     */
    public static <T> RandomAccessIterable<T> forList(final List<T> list) {
        return new RandomAccessIterable<T>() {
            @Override
            public final int size() {
                return (list != null) ? list.size() : 0;
            }

            @Override
            public final T get(final int index) {
                return list.get(index);
            }

            @Override
            public final Iterator<T> iterator() {
                return list.iterator();
            }
        };
    }

    /**
     * Boxes each int on get and on next; the iterator is returned as a raw type, and like get it
     * reads the caller's array directly.
     */
    public static RandomAccessIterable<Integer> forArray(final int... values) {
        return new RandomAccessIterable<Integer>() {
            @Override
            public int size() {
                return values.length;
            }

            @Override
            public Integer get(int index) {
                return values[index];
            }

            @Override
            public Iterator iterator() {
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


    public static <T> RandomAccessIterable<T> forArray(final T... values) {
        return new RandomAccessIterable<T>() {
            @Override
            public int size() {
                return values.length;
            }

            @Override
            public T get(int index) {
                return values[index];
            }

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
     * Presizes the list from size() and then fills it through iteration, so it also works for the
     * plain-Map view whose get throws.
     */
    public static <T>ArrayList<T> toArrayList(final RandomAccessIterable<T> iterable) {
        ArrayList<T> list = new ArrayList<T>(iterable.size());
		for (T t : iterable) {
			list.add(t);
		}
		return list;
	}

	/**
	 * Reads by index and converts each element with toString, then sorts the strings by char
	 * value; for elements "b", 10, "a" the result is "10", "a", "b", because '1' sorts before
	 * letters.
	 */
	public static String[] sortToString(final RandomAccessIterable<Object> values) {
		String[] array = new String[values.size()];
		for (int i = 0; i < values.size(); i++) {
			array[i] = values.get(i).toString();
		}
		Arrays.sort(array);
		return array;
	}

    /**
     * Copies by index into a new list and sorts that copy with a UniversalComparator, leaving the
     * source view unchanged.
     */
    public static <T>Iterable<T> sort(final RandomAccessIterable<T> values) {
        ArrayList<T> list = new ArrayList<T>(values.size());
        for (int i=0; i<values.size(); i++) {
            list.add(values.get(i));
        }
        Collections.sort(list, new UniversalComparator());
        return list;
    }
}
