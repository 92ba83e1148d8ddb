package com.daltevex.utils;

import java.beans.PropertyChangeListener;

/**
 * A bean that tells listeners of the changes of its named properties.
 */
public interface PropertyChange {
    /**
     * Listens to one named property only.
     */
    void addPropertyChangeListener(String propertyName, PropertyChangeListener listener);
}
