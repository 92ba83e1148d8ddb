/*
 * Stores order listeners in a copy-on-write list, and each protected notify method hands the event
 * unchanged to the one matching callback of every listener.
 */
package com.daltevex.order;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the listeners of an order and tells each of them, in the order they were added, of a
 * change.
 */
public abstract class AbstractOrder<E> {
    /**
     * Iteration runs over a snapshot, so a listener added or removed during a notification does
     * not change the loop in progress.
     */
    private final List<OrderListener> listeners = new CopyOnWriteArrayList<OrderListener>();

    public void addOrderListener(OrderListener listener) {
        listeners.add(listener);
    }

    /**
     * Removes only the first equal entry; a listener added twice stays registered once.
     */
    public void removeOrderListener(OrderListener listener) {
        listeners.remove(listener);
    }

    protected void notifyOrderChanged(OrderEvent event) {
        for (OrderListener listener : listeners) {
            listener.orderChanged(event);
        }
    }

    protected void notifyOrderAdded(OrderEvent event) {
        for (OrderListener listener : listeners) {
            listener.orderAdded(event);
        }
    }

    protected void notifyOrderRemoved(OrderEvent event) {
        for (OrderListener listener : listeners) {
            listener.orderRemoved(event);
        }
    }

    protected void notifyOrderVisibility(OrderEvent event) {
        for (OrderListener listener : listeners) {
            listener.orderVisibilityChanged(event);
        }
    }
}
