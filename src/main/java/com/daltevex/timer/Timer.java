package com.daltevex.timer;

/**
 * A timer whose run loop runs on a thread of the caller's; restart starts or postpones the next
 * firing and stop ends the loop.
 */
public interface Timer extends Runnable {
    void restart();

    void stop();

    boolean isScheduled();

    /**
     * Despite its name, this takes a TimerListener.
     */
    void addActionListener(TimerListener timerListener);

    void removeActionListener(TimerListener timerListener);
}
