/*
 * A mutable interval held as start, end and extent, with end kept equal to start plus extent. Each
 * setter that changes a value builds an IntervalEvent from the old triple, updates the fields, and
 * stores the new triple in the event. It then passes the event to notifyIntervalChanged.
 * Containment includes both endpoints. The pair, Interval and overlap tests all go through
 * contains(double), so a subclass that overrides that single test changes all of them.
 */
package com.daltevex.interval;

import jsinterop.annotations.JsIgnore;
import jsinterop.annotations.JsType;

@JsType
public class ClosedInterval extends AbstractMutableInterval {
    /**
     * The three values are stored separately, and each setter recomputes whichever one it does not
     * take, so end stays equal to start plus extent.
     */
    private double start;
    private double end;
    private double extent;

    public ClosedInterval(double start, double extent) {
        this.start = start;
        this.extent = extent;
        // Example: ClosedInterval(2, 3) gives end 5.
        this.end = this.start + this.extent;
    }

    @Override
    public void setStart(double start) {
        // Moving the start keeps end fixed and recomputes extent. With start 2 and end 5,
        // setStart(4) gives extent 1, and setStart(6) gives extent -1, which is an inverted
        // interval.
        if (this.start != start) {
            // The event is built before any field changes so that it holds the old triple; built
            // afterwards, it would report the new values as the old ones.
            IntervalEvent intervalEvent = new IntervalEvent(this.start, this.end, this.extent);

            this.start = start;
            this.extent = this.end - this.start;

            intervalEvent.setNewValues(this.start, this.end, this.extent);
            notifyIntervalChanged(intervalEvent);
        }
    }

    @Override
    public void setEnd(double end) {
        // Moving the end keeps start fixed, so extent follows it.
        if (this.end != end) {
            IntervalEvent intervalEvent = new IntervalEvent(this.start, this.end, this.extent);

            this.end = end;
            this.extent = this.end - this.start;

            intervalEvent.setNewValues(this.start, this.end, this.extent);
            notifyIntervalChanged(intervalEvent);
        }
    }

    @Override
    public void setExtent(double extent) {
        // Unlike setStart, changing the extent moves end and leaves start in place.
        if (this.extent != extent) {
            IntervalEvent intervalEvent = new IntervalEvent(this.start, this.end, this.extent);

            this.extent = extent;
            this.end = this.start + this.extent;

            intervalEvent.setNewValues(this.start, this.end, this.extent);
            notifyIntervalChanged(intervalEvent);
        }
    }

    @Override
    public void setValue(double start, double extent) {
        // One event covers both changes and fires when either value differs.
        if (this.start != start || this.extent != extent) {
            IntervalEvent intervalEvent = new IntervalEvent(this.start, this.end, this.extent);

            this.start = start;
            this.extent = extent;
            this.end = this.start + this.extent;

            intervalEvent.setNewValues(this.start, this.end, this.extent);
            notifyIntervalChanged(intervalEvent);
        }
    }

    @Override
    public double getStart() {
        return start;
    }

    @Override
    public double getEnd() {
        return end;
    }

    @Override
    public double getExtent() {
        return extent;
    }

    @Override
    @JsIgnore
    public boolean contains(double value) {
        // Both endpoints count as inside. When the interval is inverted, no value passes both
        // tests, so it contains nothing.
        if (start <= value && end >= value) {
            return true;
        }

        return false;
    }

    @Override
    public boolean contains(double start, double end) {
        // Both endpoints are tested through contains(double), so an override of that method
        // changes this test too.
        if (contains(start) && contains(end)) {
            return true;
        }

        return false;
    }

    @Override
    @JsIgnore
    public boolean contains(Interval interval) {
        if (contains(interval.getStart()) && contains(interval.getEnd())) {
            return true;
        }

        return false;
    }

    @Override
    public boolean overlaps(double start, double end) {
        // True when an endpoint of the argument lies inside this interval, or when the argument
        // encloses this interval. An inverted interval holds no value, so it overlaps nothing.
        if (contains(start) || contains(end)
                || (start <= this.start && end >= this.end && !isInverted())) {
            return true;
        }

        return false;
    }

    @Override
    @JsIgnore
    public boolean overlaps(Interval interval) {
        if (overlaps(interval.getStart(), interval.getEnd())) {
            return true;
        }

        return false;
    }

    @Override
    public boolean isInverted() {
        if (this.end < this.start) {
            return true;
        }

        return false;
    }

    @Override
    public boolean isDegenerate() {
        if (this.extent == 0) {
            return true;
        }

        return false;
    }

    @Override
    public String toString() {
        return "ClosedInterval{" +
                "start=" + start +
                ", end=" + end +
                ", extent=" + extent +
                '}';
    }
}
