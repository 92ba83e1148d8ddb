package com.daltevex.selection;

import com.daltevex.utils.Iterables;

/**
 * Copies each change of the second coordinated selection back onto the first.
 */
final class AbstractSelectionCoordinator$2 implements SelectionListener {
    final AbstractSelectionCoordinator this$0;

    AbstractSelectionCoordinator$2(final AbstractSelectionCoordinator coordinator) {
        this$0 = coordinator;
    }

    @Override
	public final void selectionChanged(final SelectionEvent e) {
        // The flag prevents the two coordinated selections from updating each other endlessly
        if (!this$0.c) {
            this$0.c = true;
            // The flag set just above stops the selection changed here from echoing back through
            // the other listener.
            this$0.a.setSelectedElements(Iterables.nonNull(new AbstractSelectionCoordinator$2$1(this, e)));
            this$0.c = false;
        }
    }
}
