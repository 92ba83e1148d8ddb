package com.daltevex.annotations;

/**
 * Marks a member that is left out when the code is compiled for the browser.
 */
public @interface GwtIncompatible {
}
