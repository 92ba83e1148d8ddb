package com.daltevex.selection;

import com.daltevex.utils.Iterables;

import java.util.Iterator;

/**
 * The selected elements of the first coordinated selection, mapped to the second.
 */
final class AbstractSelectionCoordinator$1$1 implements Iterable {
    final AbstractSelectionCoordinator$1 this$1;
    final SelectionEvent val$e;

    AbstractSelectionCoordinator$1$1(final AbstractSelectionCoordinator$1 listener, final SelectionEvent e) {
        this$1 = listener;
        val$e = e;
    }

    @Override
    public final Iterator iterator() {
        return Iterables.convert(val$e.getSelection(), new Iterables.Converter() {
            @Override
            public final Object convert(final Object input) {
                return this$1.this$0.mapFirstToSecond(input);
            }
        }).iterator();
    }
}
