package com.daltevex.util.logging;

import java.awt.Component;

/**
 * Receives throwables passed to Logging; the boolean result reports whether the problem was
 * handled.
 */
public interface LoggingOutput {

    /**
     * Processes a throwable exception.
     *
     * @param t Throwable
     * @return True is fixed.
     */
    boolean process(Throwable t);

    /**
     * Processes a throwable exception.
     *
     * @param parentComponent The parent component.
     * @param t               Throwable
     * @return True is fixed.
     */
    boolean process(Component parentComponent, Throwable t);
}
