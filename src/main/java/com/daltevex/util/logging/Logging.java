package com.daltevex.util.logging;

import com.daltevex.annotations.GwtIncompatible;

import java.awt.Component;

/**
 * Logging.
 */

public class Logging {
    /**
     * Starts as a standard error printer so that processing works before any output is set.
     */
    private LoggingOutput output = new StderrLoggingOutput();

    /**
     * Singleton.
     */
    private static Logging instance = new Logging();

    /**
     * Gets a singleton.
     *
     * @return A singleton.
     */
    public static Logging getInstance() {
        return instance;
    }

    /**
     * Private constructor.
     */
    private Logging() {
    }

    /**
     * Sets the factory class to be used when creating instances of
     * {@link org.apache.commons.logging.Log}.  This method sets the system property
     * {@link org.apache.commons.logging.LogFactory#FACTORY_PROPERTY}.  If this property is
     * already set it will be overridden.
     *
     * @param logFactory log factory
     */
    @GwtIncompatible
    public static final void setCommonsLogFactory(Class logFactory) {
        // The property name is written out so that commons-logging need not be loaded here; any
        // earlier value is replaced.
        System.setProperty("org.apache.commons.logging.LogFactory", logFactory.getName());
    }

    /**
     * Processes a throwable exception.
     *
     * @param t Throwable
     * @return True is fixed.
     */
    public boolean process(Throwable t) {
        return output.process(t);
    }

    /**
     * Processes a throwable exception.
     *
     * @param parentComponent The parent component.
     * @param t               Throwable
     * @return True is fixed.
     */
    public boolean process(Component parentComponent, Throwable t) {
        return output.process(parentComponent, t);
    }

    /**
     * Replaces the target for all later process calls on the shared instance; a null output makes
     * those calls fail.
     */
    public void setOutput(LoggingOutput output) {
        this.output = output;
    }

}
