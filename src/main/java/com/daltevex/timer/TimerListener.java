package com.daltevex.timer;

/**
 * Is told each time a timer fires.
 */
public interface TimerListener {
    /**
     * Called from the timer's run loop, so on whichever thread the caller runs it on.
     */
    void timerTriggered();
}
