/*
 * A selection event that also carries the set of elements whose selected state changed. The set is
 * stored as given, without a copy.
 */
package com.daltevex.selection.implementation;

import com.daltevex.selection.Selection;
import com.daltevex.selection.SelectionEvent;

import java.util.Set;

/**
 * A change of a multi-selection: the elements whose state changed.
 */
public class SimpleSelectionEvent<E> extends SelectionEvent {
    private final Set<E> changedElements;

    public SimpleSelectionEvent(Selection<E> source, Set<E> changedElements) {
        super(source);
        this.changedElements = changedElements;
    }

    public Set<E> getChangedElements() {
        return changedElements;
    }
}
