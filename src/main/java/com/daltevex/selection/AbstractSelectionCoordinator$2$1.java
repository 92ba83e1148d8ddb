package com.daltevex.selection;

import com.daltevex.utils.Iterables;

import java.util.Iterator;

/**
 * The selected elements of the second coordinated selection, mapped to the first.
 */
final class AbstractSelectionCoordinator$2$1 implements Iterable {
    final AbstractSelectionCoordinator$2 this$1;
    final SelectionEvent val$e;

    AbstractSelectionCoordinator$2$1(final AbstractSelectionCoordinator$2 listener, final SelectionEvent e) {
        this$1 = listener;
        val$e = e;
    }

    @Override
    public final Iterator iterator() {
        return Iterables.convert(val$e.getSelection(), new Iterables.Converter() {
            @Override
            public final Object convert(final Object input) {
                return this$1.this$0.mapSecondToFirst(input);
            }
        }).iterator();
    }
}
