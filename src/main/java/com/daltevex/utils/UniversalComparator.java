package com.daltevex.utils;

import java.util.Comparator;

/**
 * Compares values of any kind: nulls come first, values comparable with each other compare by
 * compareTo, and all others by their string forms.
 */
public class UniversalComparator implements Comparator<Object> {

    @Override
    public int compare(Object o1, Object o2) {
        // The same reference, including both null, compares equal.
        if (o1 == o2) {
            return 0;
        } else if (o1 == null) {
            return -1;
        } else if (o2 == null) {
            return 1;
        }
        // Checked both ways so a subclass and its superclass still use compareTo. Example: 2 and
        // "10" compare as strings, so "10" sorts before 2.
        if (o1 instanceof Comparable && (o1.getClass().isInstance(o2) || o2.getClass().isInstance(o1))) {
            return ((Comparable) o1).compareTo(o2);
        }
        return o1.toString().compareTo(o2.toString());
    }
}
