/*
 * Adds setters to Interval so that callers can change an interval's start, end and extent.
 */
package com.daltevex.interval;

import jsinterop.annotations.JsType;

@JsType
public interface MutableInterval extends Interval {
    void setStart(double start);
    void setEnd(double end);
    void setExtent(double extent);
    void setValue(double start, double extent);
}
