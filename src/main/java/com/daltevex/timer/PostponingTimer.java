/*
 * Runs a worker loop that fires every listener once a delay has passed without another restart, so
 * a burst of restart calls yields one firing after the last of them. run blocks on lockMonitor
 * until restart or stop releases the lock, then waits delay milliseconds on delayMonitor. A
 * restart during that wait sets aborted and wakes the waiter, which then starts the full wait
 * again. The boolean flags are shared between the thread in run and the callers of restart and
 * stop.
 */
package com.daltevex.timer;

import java.util.ArrayList;
import java.util.List;

public class PostponingTimer implements Timer {

    /**
     * Passed to Object.wait, so it is in milliseconds.
     */
    private final int delay;
    private boolean locked;
    private boolean aborted;
    private boolean scheduled;
    private boolean pending;

    private final Object timerLock;
    private final Object lockMonitor;

    private final Object delayMonitor;

    private boolean stopped = true;

    private final List<TimerListener> listeners;

    public PostponingTimer(final int delay) {
        this.delay = delay;

        // Starts locked, so run idles until the first restart.
        this.locked = true;
        this.scheduled = false;
        this.aborted = false;
        this.pending = false;

        this.timerLock = new Object();
        this.lockMonitor = new Object();

        this.delayMonitor = new Object();
        this.listeners = new ArrayList<TimerListener>();
    }

    public PostponingTimer(final int delay, final TimerListener timerListener) {
        this(delay);
        addActionListener(timerListener);
    }

    public void run() {
        stopped = false;
        while (!stopped) {
            synchronized (lockMonitor) {
                // Waits until restart or stop clears locked; relocking right away means each
                // release starts exactly one cycle.
                while (locked) {
                    try {
                        lockMonitor.wait();
                    } catch (InterruptedException e) {
                        // An interrupt ends the run loop.
                        stopped = true;
                        return;
                    }
                }
                locked = true;
                // Set under lockMonitor, so a restart from now on postpones this cycle instead of
                // releasing the lock for another one.
                scheduled = true;
            }

            try {
                synchronized (delayMonitor) {
                    scheduled = true;
                    // Each pass waits up to delay, and a restart that sets aborted makes the loop
                    // repeat with a fresh full delay. Example: with delay 500, restarts at 0 and
                    // at 300 fire at about 800.
                    while (scheduled) {
                        delayMonitor.wait(delay);
                        // stop() ends the delay at once instead of postponing it, and the
                        // abort flag that it set is cleared.
                        if (!aborted || stopped) {
                            synchronized (timerLock) {
                                pending = false;
                                timerLock.notifyAll();
                                scheduled = false;
                                aborted = false;
                            }
                        } else {
                            aborted = false;
                        }
                    }
                }
            } catch (InterruptedException ex) {
                // An interrupt during the delay ends the run loop without firing.
                stopped = true;
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                synchronized (timerLock) {
                }

                // A stop during the delay ends the cycle without firing.
                if (!stopped) {
                    for (final TimerListener listener : listeners) {
                        listener.timerTriggered();
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * While a delay is running this postpones it; otherwise it releases the lock to start a new
     * cycle.
     */
    public void restart() {
        synchronized (lockMonitor) {
            if (scheduled) {
                abortDelay();
            } else {
                releaseLock();
            }
        }
    }

    private void abortDelay() {
        synchronized (delayMonitor) {
            aborted = true;
            delayMonitor.notify();
        }
    }

    private void releaseLock() {
        synchronized (lockMonitor) {
            locked = false;
            lockMonitor.notifyAll();
        }
    }

    public void addActionListener(final TimerListener timerListener) {
        listeners.add(timerListener);
    }

    public void removeActionListener(final TimerListener timerListener) {
        listeners.remove(timerListener);
    }

    /**
     * True from the start of a cycle until its delay ends without being postponed.
     */
    public boolean isScheduled() {
        return scheduled;
    }

    /**
     * During a delay, stop wakes the waiter, which exits at once. When idle, stop releases the
     * lock, so run goes through one more full delay before it sees stopped and exits without
     * firing.
     */
    public void stop() {
        stopped = true;
        synchronized (lockMonitor) {
            if (scheduled) {
                abortDelay();
            } else {
                releaseLock();
            }
        }
    }

    public String toString() {
        return "PostponingTimer{" +
                "delay=" + delay +
                ", isLocked=" + locked +
                ", isAborted=" + aborted +
                ", isScheduled=" + scheduled +
                ", isMutexed=" + false +
                ", stopped=" + stopped +
                '}';
    }
}
