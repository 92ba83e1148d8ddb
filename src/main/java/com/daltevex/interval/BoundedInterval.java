package com.daltevex.interval;

/**
 * A mutable interval that stays within bounds.
 */
public interface BoundedInterval extends MutableInterval {
}
