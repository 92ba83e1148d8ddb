package com.daltevex.order;

/**
 * Is told of the changes of an order.
 */
public interface OrderListener {
    /**
     * @param event the event, or null when the order gives none
     */
    void orderChanged(OrderEvent event);

    void orderAdded(OrderEvent event);

    void orderRemoved(OrderEvent event);

    /**
     * Delivered through AbstractOrder.notifyOrderVisibility; the event names the elements
     * concerned.
     */
    void orderVisibilityChanged(OrderEvent event);
}
