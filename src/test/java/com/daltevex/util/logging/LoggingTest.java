/*
 * Checks that Logging sends errors to whatever output was last set on its shared instance, and
 * that it names a commons-logging factory through a system property.
 */
package com.daltevex.util.logging;

import org.junit.jupiter.api.Test;

import java.awt.Component;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

class LoggingTest {

    @Test
    void processGoesToTheOutputThatIsSet() {
        // The default output reports false.
        assertFalse(Logging.getInstance().process(new IllegalStateException("printed to standard error")));

        // A one-element array lets the anonymous output record the throwable it receives.
        final Throwable[] seen = new Throwable[1];
        Logging.getInstance().setOutput(new LoggingOutput() {
            @Override
            public boolean process(Throwable t) {
                seen[0] = t;
                return true;
            }

            @Override
            public boolean process(Component parentComponent, Throwable t) {
                return process(t);
            }
        });
        try {
            Throwable t = new RuntimeException();
            // The two-argument form is passed a null parent component. It still reaches the custom
            // output, and that output returns true.
            assertTrue(Logging.getInstance().process(null, t));
            assertSame(t, seen[0]);
        } finally {
            // getInstance returns state that outlives this call, so the stderr output is put back
            // even when an assert fails.
            Logging.getInstance().setOutput(new StderrLoggingOutput());
        }
    }

    @Test
    void commonsLogFactoryIsSetAsASystemProperty() {
        Logging.setCommonsLogFactory(LoggingTest.class);
        try {
            assertEquals(LoggingTest.class.getName(), System.getProperty("org.apache.commons.logging.LogFactory"));
        } finally {
            // System properties are global to the JVM, so the property is cleared for any later
            // tests.
            System.clearProperty("org.apache.commons.logging.LogFactory");
        }
    }
}
