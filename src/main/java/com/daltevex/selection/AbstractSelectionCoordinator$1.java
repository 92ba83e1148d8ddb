package com.daltevex.selection;

import com.daltevex.utils.Iterables;

/**
 * Copies each change of the first coordinated selection onto the second.
 */
final class AbstractSelectionCoordinator$1 implements SelectionListener {
    final AbstractSelectionCoordinator this$0;

    AbstractSelectionCoordinator$1(final AbstractSelectionCoordinator coordinator) {
        this$0 = coordinator;
    }

    @Override
	public final void selectionChanged(final SelectionEvent e) {
        // The flag prevents the two coordinated selections from updating each other endlessly
        if (!this$0.c) {
            this$0.c = true;
            // Null results of the mapping are dropped before they become the new selection.
            this$0.b.setSelectedElements(Iterables.nonNull(new AbstractSelectionCoordinator$1$1(this, e)));
            this$0.c = false;
        }
    }
}
