package com.daltevex.selection;

import com.daltevex.utils.Iterables;

import java.util.Iterator;

/**
 * Keeps two selections in step: a change of either one sets the mapped elements in the other.
 *
 * @param <A> element type of the first selection
 * @param <B> element type of the second selection
 */
public abstract class AbstractSelectionCoordinator<A, B> {
    private final MutableSelection<A> firstSelection;
    private final MutableSelection<B> secondSelection;
    /**
     * Set while one selection is being updated from the other.
     */
    private boolean updating;

    /**
     * Both listeners are added here and never removed, so each selection keeps the coordinator
     * reachable.
     */
    protected AbstractSelectionCoordinator(final MutableSelection<A> first, final MutableSelection<B> second) {
        firstSelection = first;
        secondSelection = second;
        // Copies each change of the first coordinated selection onto the second.
        firstSelection.addSelectionListener(new SelectionListener() {
            @Override
            public final void selectionChanged(final SelectionEvent e) {
                // The flag prevents the two coordinated selections from updating each other endlessly
                if (!updating) {
                    // Set before the second selection changes, so that selection's own event
                    // returns at once in the other listener. Example: selecting a1 sets the second
                    // to mapFirstToSecond(a1), and the event that follows finds updating true.
                    updating = true;
                    // Null results of the mapping are dropped before they become the new selection.
                    secondSelection.setSelectedElements(Iterables.nonNull(new Iterable<B>() {
                        @Override
                        public final Iterator<B> iterator() {
                            // The selected elements of the first selection, mapped to the second.
                            return Iterables.convert(e.getSelection(), new Iterables.Converter<A, B>() {
                                @Override
                                public final B convert(final A input) {
                                    // The mapping runs only when the new selection iterates this
                                    // Iterable, not when it is built.
                                    return mapFirstToSecond(input);
                                }
                            }).iterator();
                        }
                    }));
                    // Reset after the update, so the next change of either selection is copied
                    // again.
                    updating = false;
                }
            }
        });
        // Copies each change of the second coordinated selection back onto the first.
        secondSelection.addSelectionListener(new SelectionListener() {
            @Override
            public final void selectionChanged(final SelectionEvent e) {
                // The flag prevents the two coordinated selections from updating each other endlessly
                if (!updating) {
                    // Same guard in the other direction: the first selection's event finds
                    // updating true and stops.
                    updating = true;
                    // The flag set just above stops the selection changed here from echoing back through
                    // the other listener.
                    firstSelection.setSelectedElements(Iterables.nonNull(new Iterable<A>() {
                        @Override
                        public final Iterator<A> iterator() {
                            // The selected elements of the second selection, mapped to the first.
                            return Iterables.convert(e.getSelection(), new Iterables.Converter<B, A>() {
                                @Override
                                public final A convert(final B input) {
                                    // Runs only when the first selection iterates the Iterable it
                                    // is given.
                                    return mapSecondToFirst(input);
                                }
                            }).iterator();
                        }
                    }));
                    // Reset so the next change of either selection is copied again.
                    updating = false;
                }
            }
        });
    }

    /**
     * @return the element of the second selection that stands for the given one, or null
     */
    protected abstract B mapFirstToSecond(A element);

    /**
     * @return the element of the first selection that stands for the given one, or null
     */
    protected abstract A mapSecondToFirst(B element);
}
