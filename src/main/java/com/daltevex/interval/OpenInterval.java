/*
 * A ClosedInterval whose single-value containment excludes both endpoints, which also changes the
 * pair, interval and overlap tests built on it.
 */
package com.daltevex.interval;

public class OpenInterval extends ClosedInterval {
    public OpenInterval(double start, double extent) {
        super(start, extent);
    }

    @Override
    public boolean contains(double value) {
        if (getStart() < value && getEnd() > value) {
            return true;
        }

        return false;
    }
}
