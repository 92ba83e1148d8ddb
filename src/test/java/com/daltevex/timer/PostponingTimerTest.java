/*
 * Checks that a PostponingTimer running on its own thread fires once after a burst of restarts
 * ends, and that stop ends the thread without firing again.
 */
package com.daltevex.timer;

import org.junit.jupiter.api.Test;

import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

class PostponingTimerTest {

    private static final int DELAY = 200;

    @Test
    void restartsPostponeFiringUntilTheyStop() throws InterruptedException {
        final AtomicInteger fired = new AtomicInteger();
        PostponingTimer timer = new PostponingTimer(DELAY, new TimerListener() {
            @Override
            public void timerTriggered() {
                fired.incrementAndGet();
            }
        });
        Thread thread = new Thread(timer);
        thread.start();

        timer.restart();
        // Polls up to 100 times at 2 ms each until the first restart is scheduled, so thread
        // start-up is not counted in the timed steps below.
        for (int i = 0; i < 100 && !timer.isScheduled(); i++) {
            Thread.sleep(DELAY / 100);
        }
        // Each restart comes 50 ms after the last, a quarter of the 200 ms delay, so nothing
        // should fire yet.
        for (int i = 0; i < 4; i++) {
            Thread.sleep(DELAY / 4);
            timer.restart();
        }
        Thread.sleep(DELAY / 2);
        assertEquals(0, fired.get());
        // This point is 500 ms after the last restart, so exactly one firing covers the whole
        // burst.
        Thread.sleep(DELAY * 2);
        assertEquals(1, fired.get());

        // A restart followed at once by stop must let the thread end within 2000 ms and add no
        // firing.
        timer.restart();
        timer.stop();
        thread.join(DELAY * 10);
        assertFalse(thread.isAlive());
        assertEquals(1, fired.get());
    }
}
