/*
 * Holds an enabled flag and a copy-on-write list of selection listeners that subclasses notify
 * through notifySelectedChanged.
 */
package com.daltevex.selection.implementation;

import com.daltevex.selection.MutableSelection;
import com.daltevex.selection.SelectionEvent;
import com.daltevex.selection.SelectionListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the enabled flag and the listeners of a selection.
 */
public abstract class AbstractMutableSelection<E> implements MutableSelection<E> {
    /**
     * Selections start enabled.
     */
    private boolean enabled = true;
    private final List<SelectionListener> listeners = new CopyOnWriteArrayList<SelectionListener>();

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only the flag is stored; no listener hears of the change.
        this.enabled = enabled;
    }

    @Override
    public void addSelectionListener(SelectionListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeSelectionListener(SelectionListener listener) {
        // Removes only the first equal entry.
        listeners.remove(listener);
    }

    protected void notifySelectedChanged(SelectionEvent event) {
        // Runs over a snapshot, so listeners may add or remove listeners while being told.
        for (SelectionListener listener : listeners) {
            listener.selectionChanged(event);
        }
    }
}
