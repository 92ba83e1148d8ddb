/*
 * Prints each throwable's stack trace to standard error and returns false, ignoring any parent
 * component.
 */
package com.daltevex.util.logging;

import java.awt.Component;

public class StderrLoggingOutput implements LoggingOutput {

    @Override
    public boolean process(Component c, Throwable t) {
        return process(t);
    }

    @Override
    public boolean process(Throwable t) {
        t.printStackTrace();
        return false;
    }
}
