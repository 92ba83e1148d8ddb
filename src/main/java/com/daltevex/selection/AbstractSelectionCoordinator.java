package com.daltevex.selection;

/**
 * Keeps two selections in step: a change of either one sets the mapped elements in the other.
 *
 * @param <A> element type of the first selection
 * @param <B> element type of the second selection
 */
public abstract class AbstractSelectionCoordinator<A, B> {
    final MutableSelection<A> a;
    final MutableSelection<B> b;
    /**
     * Set while one selection is being updated from the other.
     */
    boolean c;

    protected AbstractSelectionCoordinator(final MutableSelection<A> first, final MutableSelection<B> second) {
        a = first;
        b = second;
        a.addSelectionListener(new AbstractSelectionCoordinator$1(this));
        b.addSelectionListener(new AbstractSelectionCoordinator$2(this));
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
