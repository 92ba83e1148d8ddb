/*
 * Keeps every element in one ordered list and the shown ones in a second list, which is meant to
 * follow the same relative order. Both lists are copy-on-write, so iteration works on a snapshot.
 * Positional reads use the visible list, while sizeAll, getAll and iterableAll use the full one.
 * Moves swap neighbours in the full list and mirror the swap in the visible list only when the
 * neighbour is shown. Showing an element reinserts it after its nearest shown predecessor in the
 * full list. Each change is reported through the notify methods inherited from AbstractOrder.
 */
package com.daltevex.order;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The default implementation of {@link MutableVisibleOrder}
 */
public class DefaultVisibleOrder<E> extends AbstractOrder<E> implements MutableVisibleOrder<E> {
    private final List<E> all = new CopyOnWriteArrayList<E>();
    private final List<E> visible = new CopyOnWriteArrayList<E>();

    /**
     * Every element starts visible, in argument order; the null check runs only with assertions
     * enabled.
     */
    public DefaultVisibleOrder(E... elements) {
        for (final E element : elements) {
            assert element != null;
            all.add(element);
            visible.add(element);
        }
    }

    @Override
    public E get(int index) {
        return visible.get(index);
    }

    @Override
    public int size() {
        return visible.size();
    }

    @Override
    public int indexOf(E element) {
        return visible.indexOf(element);
    }

    @Override
    public E previous(E element) {
        final int indexOf;
        // Returns null when the element is first or not visible, since indexOf gives -1 for a
        // missing element.
        if ((indexOf = visible.indexOf(element)) > 0) {
            return visible.get(indexOf - 1);
        }

        return null;
    }

    @Override
    public E next(E element) {
        final int indexOf;
        // Returns null when the element is last or hidden; the >= 0 test stops a hidden element
        // from yielding visible.get(0).
        if ((indexOf = visible.indexOf(element)) >= 0 && indexOf < (visible.size() - 1)) {
            return visible.get(indexOf + 1);
        }

        return null;
    }

    @Override
    public Iterator<E> iterator() {
        return visible.iterator();
    }

    @Override
    public int sizeAll() {
        return all.size();
    }

    @Override
    public E getAll(int index) {
        return all.get(index);
    }

    @Override
    public Iterable<E> iterableAll() {
        return all;
    }

    // Modifying methods

    @Override
    public void moveToFirst(E element) {
        // Each step moves the element back one slot in all and fires its own event, so hidden
        // elements in between add steps. A visible element at index 2 needs at least two steps.
        while (indexOf(element) > 0) {
            moveToPrevious(element, false);
        }
    }

    @Override
    public void moveToPrevious(E element, boolean skipHiddenElements) {
        final int indexOf;
        // Only a visible element that is not already first moves; otherwise nothing happens and no
        // event fires. Here indexOf is the element's position in the visible list.
        if (visible.contains(element) && (indexOf = indexOf(element)) > 0) {
            // Skipping hidden elements is not supported, and the exception is thrown only when a
            // move would otherwise happen.
            if (skipHiddenElements) {
                throw new UnsupportedOperationException();
            } else {
                final int indexOfAll = all.indexOf(element);
                // In all, the element trades places with its direct neighbour, which may be
                // hidden. Only a visible neighbour trades places with it in visible too, so both
                // lists keep the same relative order.
                swap(all, indexOfAll - 1, indexOfAll);

                // After the swap, indexOfAll holds the former neighbour. Example: with all A,B,C,
                // B hidden and visible A,C, moving C gives all A,C,B and leaves visible as A,C, so
                // an event fires with nothing shown changed.
                if (isVisible(all.get(indexOfAll))) {
                    swap(visible, indexOf - 1, indexOf);
                }

                // Listeners receive a null event, so they learn that the order changed but not
                // which element moved.
                notifyOrderChanged(null);
            }
        }
    }

    @Override
    public void moveToNext(E element, boolean skipHiddenElements) {
        final int indexOf;
        // Mirrors moveToPrevious: the element must be visible and not last, and it trades places
        // with its next neighbour in all.
        if (visible.contains(element) && (indexOf = indexOf(element)) < visible.size() - 1) {
            if (skipHiddenElements) {
                throw new UnsupportedOperationException();
            } else {
                final int indexOfAll = all.indexOf(element);
                swap(all, indexOfAll + 1, indexOfAll);

                if (isVisible(all.get(indexOfAll))) {
                    swap(visible, indexOf + 1, indexOf);
                }

                notifyOrderChanged(null);
            }
        }
    }

    /**
     * elements must hold exactly the visible elements in their new order. visible is overwritten
     * slot by slot, and all takes one entry from elements for each visible slot.
     */
    @Override
    public void setOrder(List<E> elements) {
        // Set all the elements in the visible list
        for (int i = 0; i < elements.size(); i++) {
            final E element = elements.get(i);
            visible.set(i, element);
        }

        // Copy the new order into the visible slots of the full list; hidden elements keep their positions
        int j = 0;
        for (int i = 0; i < all.size(); i++) {
            // Membership is tested against the already rewritten visible list. Example: all
            // A,x,B,C with x hidden and elements C,A,B gives visible C,A,B and all C,x,A,B.
            if (isVisible(all.get(i))) {
                all.set(i, elements.get(j));
                j++;
            }
        }

        notifyOrderChanged(null);
    }

    // Sorting

    @Override
    public void sort(Comparator<E> comparator) {
        // Sorts a copy of the visible elements and writes it back through setOrder, so hidden
        // elements keep their slots in all. Collections.sort is stable, so equal elements keep
        // their current relative order.
        final List<E> sorted = new ArrayList<E>(visible);
        Collections.sort(sorted, comparator);
        setOrder(sorted);
    }

    /**
     * Replaces both lists wholesale, with no check that the visible elements appear in all or
     * share its order.
     */
    public void set(Iterable<E> elementsAll, Iterable<E> elementsVisible) {
        List<E> newAll = new ArrayList<E>();
        List<E> newVisible = new ArrayList<E>();

        // Both inputs are copied before either list is cleared, so the list returned by
        // iterableAll() can be passed in.
        for (final E element : elementsAll) {
            newAll.add(element);
        }
        for (final E element : elementsVisible) {
            newVisible.add(element);
        }

        all.clear();
        all.addAll(newAll);

        visible.clear();
        visible.addAll(newVisible);

        notifyOrderChanged(new OrderEvent(this, elementsVisible));
    }

    // Order-related operations

    @Override
    public void add(E axisModel) {
        // A new element is appended to the end of both lists and starts visible; these checks run
        // only with assertions enabled.
        assert axisModel != null;

        assert !visible.contains(axisModel) : axisModel + " is already present";

        visible.add(axisModel);
        all.add(axisModel);

        notifyOrderAdded(new OrderEvent(this, axisModel));
    }

    @Override
    public void remove(E axisModel) {
        assert all.contains(axisModel) : axisModel + " is not present";

        // remove(Object) drops the first equal entry; for a hidden element, the call on visible
        // changes nothing.
        visible.remove(axisModel);
        all.remove(axisModel);

        notifyOrderRemoved(new OrderEvent(this, axisModel));
    }

    @Override
    public void setVisible(E axisModel, boolean visible) {
        if (visible) {
            if (!this.visible.contains(axisModel)) {
                // Determine the visible object that comes before the axis model that needs to be made visible
                final E obj;
                // Trace from main: with all C,A,B,D and visible C,B,D, the nearest visible element
                // before A in all is C. A goes back in at index 1, and visible becomes C,A,B,D.
                if ((obj = previousVisible(axisModel)) != null) {
                    this.visible.add(this.visible.indexOf(obj) + 1, axisModel);
                } else {
                    // With no visible predecessor, which includes an element absent from all, the
                    // element goes to the front.
                    this.visible.add(0, axisModel);
                }

                notifyOrderVisibility(new OrderEvent(this, axisModel));
            }
        } else {
            if (this.visible.contains(axisModel)) {
                this.visible.remove(axisModel);

                notifyOrderVisibility(new OrderEvent(this, axisModel));
            }
        }
    }

    @Override
    public void show(Iterable<E> axisModels) {
        // Elements are shown one at a time, so each insertion sees the ones shown before it.
        // Already visible elements are skipped, one event lists only the elements that changed,
        // and no event fires when none did.
        final List<E> affectedAxisModels = new ArrayList<E>();
        for (final E axisModel : axisModels) {
            if (!visible.contains(axisModel)) {
                // Determine the visible object that comes before the axis model that needs to be made visible
                final E obj;
                if ((obj = previousVisible(axisModel)) != null) {
                    visible.add(visible.indexOf(obj) + 1, axisModel);
                } else {
                    visible.add(0, axisModel);
                }

                affectedAxisModels.add(axisModel);
            }
        }

        if (affectedAxisModels.size() > 0) {
            notifyOrderVisibility(new OrderEvent(this, affectedAxisModels));
        }
    }

    @Override
    public void hide(Iterable<E> axisModels) {
        // Removes each visible element and fires one event for those removed; hidden ones are
        // ignored.
        final List<E> affectedAxisModels = new ArrayList<E>();
        for (final E axisModel : axisModels) {
            if (visible.contains(axisModel)) {
                visible.remove(axisModel);

                affectedAxisModels.add(axisModel);
            }
        }

        if (affectedAxisModels.size() > 0) {
            notifyOrderVisibility(new OrderEvent(this, affectedAxisModels));
        }
    }

    @Override
    public void show(E... axisModels) {
        final List<E> affectedAxisModels = new ArrayList<E>();
        for (final E axisModel : axisModels) {
            if (!visible.contains(axisModel)) {
                // Determine the visible object that comes before the axis model that needs to be made visible
                final E obj;
                if ((obj = previousVisible(axisModel)) != null) {
                    visible.add(visible.indexOf(obj) + 1, axisModel);
                } else {
                    visible.add(0, axisModel);
                }

                affectedAxisModels.add(axisModel);
            }
        }

        if (affectedAxisModels.size() > 0) {
            notifyOrderVisibility(new OrderEvent(this, affectedAxisModels));
        }
    }

    @Override
    public void hide(E... axisModels) {
        final List<E> affectedAxisModels = new ArrayList<E>();
        for (final E axisModel : axisModels) {
            if (visible.contains(axisModel)) {
                visible.remove(axisModel);

                affectedAxisModels.add(axisModel);
            }
        }

        if (affectedAxisModels.size() > 0) {
            notifyOrderVisibility(new OrderEvent(this, affectedAxisModels));
        }
    }

    @Override
    public boolean isVisible(E axisModel) {
        return visible.contains(axisModel);
    }

    // Helper methods

    private E previousVisible(E element) {
        // Scans all backwards from the element. If the element is not in all, indexOf is -1 and
        // the loop never runs.
        final int indexOfAll = all.indexOf(element);
        for (int i = indexOfAll - 1; i >= 0; i--) {
            final E candidate = all.get(i);
            if (isVisible(candidate)) {
                return candidate;
            }
        }

        return null;
    }

    private static void swap(List axisModelList, int i, int j) {
        // Exchanges two entries with two set calls, so the list size never changes.
        final Object temp = axisModelList.get(i);
        axisModelList.set(i, axisModelList.get(j));
        axisModelList.set(j, temp);
    }

    @Override
    public String toString() {
        String string = "";
        boolean first = true;
        for (final E e : visible) {
            if (!first) {
                string += ",";
            } else {
                first = false;
            }
            string += e.toString();
        }

        String stringAll = "";
        first = true;
        for (final E e : all) {
            if (!first) {
                stringAll += ",";
            } else {
                first = false;
            }
            stringAll += e.toString();
        }

        return "DefaultVisibleOrder{" +
                "visible=" + string +
                ",all=" + stringAll +
                '}';
    }

    public static void main(String args[]) {
        // Demonstrates moves and visibility on four strings, printing both lists after each step.
        MutableVisibleOrder<String> strings = new DefaultVisibleOrder<String>("A", "B", "C", "D");
        System.out.println(strings);

        strings.moveToNext("B", false);
        System.out.println(strings + ": Moving down B");

        strings.moveToNext("A", false);
        System.out.println(strings + ": Moving down A");

        strings.setVisible("A", false);
        System.out.println(strings + ": Hiding A");

        strings.setVisible("A", true);
        System.out.println(strings + ": Making A visible");
    }
}
