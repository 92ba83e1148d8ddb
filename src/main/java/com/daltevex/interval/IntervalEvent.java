/*
 * Records an interval's start, end and extent before a change, fixed at construction. It also
 * holds the values after the change, which code in this package fills in later through
 * setNewValues.
 */
package com.daltevex.interval;

/**
 * Carries the start, end and extent of an interval before and after a change.
 */
public class IntervalEvent {
    private final double oldStart;
    private final double oldEnd;
    private final double oldExtent;
    /**
     * Not final: these stay 0.0, the default for a double field, until setNewValues is called.
     */
    private double newStart;
    private double newEnd;
    private double newExtent;

    /**
     * Takes only the old values; an event read before setNewValues reports zeros as its new
     * values.
     */
    public IntervalEvent(double oldStart, double oldEnd, double oldExtent) {
        this.oldStart = oldStart;
        this.oldEnd = oldEnd;
        this.oldExtent = oldExtent;
    }

    /**
     * Sets the values after the change.
     */
    void setNewValues(double newStart, double newEnd, double newExtent) {
        this.newStart = newStart;
        this.newEnd = newEnd;
        this.newExtent = newExtent;
    }

    public double getOldStart() {
        return oldStart;
    }

    public double getOldEnd() {
        return oldEnd;
    }

    public double getOldExtent() {
        return oldExtent;
    }

    public double getNewStart() {
        return newStart;
    }

    public double getNewEnd() {
        return newEnd;
    }

    public double getNewExtent() {
        return newExtent;
    }
}
