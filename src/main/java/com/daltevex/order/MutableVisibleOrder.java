package com.daltevex.order;

import java.util.Comparator;
import java.util.List;

/**
 * An ordered list of elements with a visible subset. The index methods and iteration count the
 * visible elements; the methods ending in All count every element.
 */
public interface MutableVisibleOrder<E> extends Iterable<E> {
    /**
     * index counts visible elements only. Example: with A, B, C, D and B hidden, get(1) is C while
     * getAll(1) is B.
     */
    E get(int index);

    int size();

    int indexOf(E element);

    /**
     * @return the visible element before the given one, or null
     */
    E previous(E element);

    /**
     * @return the visible element after the given one, or null
     */
    E next(E element);

    int sizeAll();

    /**
     * index counts every element, hidden ones included, from 0 to sizeAll() - 1.
     */
    E getAll(int index);

    Iterable<E> iterableAll();

    void moveToFirst(E element);

    void moveToPrevious(E element, boolean skipHiddenElements);

    void moveToNext(E element, boolean skipHiddenElements);

    /**
     * @param elements the visible elements in their new order
     */
    void setOrder(List<E> elements);

    /**
     * Sorts the visible elements; hidden elements keep their places.
     */
    void sort(Comparator<E> comparator);

    void add(E element);

    void remove(E element);

    void setVisible(E element, boolean visible);

    /**
     * The varargs overloads below do the same for elements given inline.
     */
    void show(Iterable<E> elements);

    void hide(Iterable<E> elements);

    void show(E... elements);

    void hide(E... elements);

    boolean isVisible(E element);
}
