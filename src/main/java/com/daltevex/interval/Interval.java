package com.daltevex.interval;

import jsinterop.annotations.JsMethod;

/**
 * Read-only view of a range of doubles that notifies listeners when it changes. Callers cannot
 * assume start <= end; check isInverted. ClosedInterval stores all three values and keeps extent
 * equal to end minus start, so a negative extent means an inverted interval.
 */
public interface Interval {
    /**
     * @return The low value of the interval.
     */
    @JsMethod
    double getStart();

    /**
     * @return The high value of the interval.
     */
    @JsMethod
    double getEnd();

    /**
     * @return The span from the low value to the high value of the interval.
     */
    @JsMethod
    double getExtent();

    /**
     *
     * @param value
     * @return whether the interval contains the given value
     */
    boolean contains(double value);

    /**
     *
     * @param start
     * @param end
     * @return whether the interval contains a given interval
     */
    boolean contains(double start, double end);

    /**
     *
     * @param interval the interval to be tested
     * @return   Whether the interval contains a given interval
     */
    boolean contains(Interval interval);

    /**
     *
     * @param start
     * @param end
     * @return whether the interval overlaps with a given interval
     */
    boolean overlaps(double start, double end);

    /**
     *
     * @param interval the interval to be tested
     * @return   Whether the interval overlaps with a given interval
     */
    boolean overlaps(Interval interval);

    /**
     *
     * @return   Whether the interval has a zero extent.
     */
    boolean isDegenerate();

    /**
     *
     * @return   Whether the interval begin is larger than the end.
     */
    boolean isInverted();

    /**
     * Adds an {@link IntervalListener} that's notified each time the interval changes.
     *
     * @param l the IntervalListener to be added.
     */
    void addIntervalListener(IntervalListener l);

    /**
     * Adds a weak {@link IntervalListener} that's notified each time the interval changes.
     *
     * @param l the IntervalListener to be added.
     */
    void addWeakIntervalListener(IntervalListener l);

    /**
     * Removes an IntervalListener.
     *
     * @param l the IntervalListener to be removed.
     */
    void removeIntervalListener(final IntervalListener l);

    /**
     * Removes all IntervalListeners.
     */
    void removeIntervalListeners();
}
