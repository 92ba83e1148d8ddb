/*
 * Checks DefaultVisibleOrder, which keeps a full list of elements and a visible sub-list.
 * Iterating the order and calling get, indexOf, next and previous use the visible elements;
 * iterableAll, getAll and sizeAll use the full list. Each test builds its order through the
 * helper, which logs every listener callback as text, so a whole run of changes is checked as one
 * string.
 */
package com.daltevex.order;

import com.daltevex.utils.Iterables;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class DefaultVisibleOrderTest {

    /**
     * Holds entries such as "changed", or "added", "removed" or "visibility" followed by the
     * elements the event names.
     */
    private final List<String> events = new ArrayList<String>();

    private DefaultVisibleOrder<String> order(String... elements) {
        DefaultVisibleOrder<String> order = new DefaultVisibleOrder<String>(elements);
        order.addOrderListener(new OrderListener() {
            @Override
            public void orderChanged(OrderEvent event) {
                events.add("changed");
            }

            @Override
            public void orderAdded(OrderEvent event) {
                events.add("added " + Iterables.makeList(event.getElements()));
            }

            @Override
            public void orderRemoved(OrderEvent event) {
                events.add("removed " + Iterables.makeList(event.getElements()));
            }

            @Override
            public void orderVisibilityChanged(OrderEvent event) {
                events.add("visibility " + Iterables.makeList(event.getElements()));
            }
        });
        return order;
    }

    /**
     * Includes hidden elements, each in its place in the full list.
     */
    private static String all(MutableVisibleOrder<String> order) {
        return Iterables.makeList(order.iterableAll()).toString();
    }

    @Test
    void changesAreKeptAndReported() {
        DefaultVisibleOrder<String> order = order("A", "B", "C");
        // A, B, C becomes B, A, C, and then C, B, A after C moves to the front.
        order.moveToNext("A", false);
        order.moveToFirst("C");
        assertEquals("[C, B, A]", Iterables.makeList(order).toString());
        // Moving A back gives C, A, B; D is appended; hiding B and removing C leave D and A
        // visible with B hidden between them.
        order.moveToPrevious("A", false);
        order.add("D");
        order.setVisible("B", false);
        order.remove("C");
        // setOrder rearranges only the visible elements, so hidden B keeps the middle slot of the
        // full list D, B, A.
        order.setOrder(Arrays.asList("D", "A"));
        assertEquals("[D, A]", Iterables.makeList(order).toString());
        assertEquals("[D, B, A]", all(order));
        assertEquals(2, order.size());
        assertEquals(3, order.sizeAll());
        // getAll counts in the full list D, B, A, while get counts only visible elements.
        assertEquals("A", order.getAll(2));
        assertEquals("D", order.get(0));
        assertEquals(1, order.indexOf("A"));
        assertEquals("D", order.previous("A"));
        assertEquals("A", order.next("D"));
        // A is the last visible element, so it has no next.
        assertNull(order.next("A"));
        assertFalse(order.isVisible("B"));
        assertEquals("[changed, changed, changed, changed, added [D], visibility [B], removed [C], changed]", events.toString());
    }

    @Test
    void sortOrdersVisibleElementsAndKeepsHiddenPlaces() {
        DefaultVisibleOrder<String> order = order("A", "B", "C", "D");
        order.hide("B");
        // Only the visible A, C and D are sorted, to D, C, A, and they fill the visible slots
        // around hidden B, which keeps index 1; the first log entry is the hiding.
        order.sort(Collections.<String>reverseOrder());
        assertEquals("[D, C, A]", Iterables.makeList(order).toString());
        assertEquals("[D, B, C, A]", all(order));
        assertEquals("changed", events.get(1));
    }

    @Test
    void setReplacesBothLists() {
        DefaultVisibleOrder<String> order = order("A");
        // The first list becomes the full order and the second the visible one, and the change is
        // reported once.
        order.set(Arrays.asList("X", "Y", "Z"), Arrays.asList("Z", "X"));
        assertEquals("[Z, X]", Iterables.makeList(order).toString());
        assertEquals("[X, Y, Z]", all(order));
        assertEquals(1, events.size());
    }

    @Test
    void movesThatCannotHappenDoNothing() {
        DefaultVisibleOrder<String> order = order("A", "B", "C");
        // A is already first, C is already last and B is hidden, so none of these moves changes
        // anything or logs an event.
        order.moveToPrevious("A", false);
        order.moveToNext("C", false);
        order.setVisible("B", false);
        order.moveToNext("B", false);
        order.moveToPrevious("B", false);
        assertEquals("[A, B, C]", all(order));
        assertEquals("[visibility [B]]", events.toString());
    }

    @Test
    void movingPastAHiddenNeighbourKeepsBothListsInStep() {
        DefaultVisibleOrder<String> order = order("A", "B", "C", "D");
        order.hide("B");
        // C trades places with hidden B in the full list, so the visible order stays A, C, D;
        // moving it back restores A, B, C, D.
        order.moveToPrevious("C", false);
        assertEquals("[A, C, D]", Iterables.makeList(order).toString());
        assertEquals("[A, C, B, D]", all(order));
        order.moveToNext("C", false);
        assertEquals("[A, C, D]", Iterables.makeList(order).toString());
        assertEquals("[A, B, C, D]", all(order));
    }

    @Test
    void showingPutsElementsAfterTheirVisiblePredecessor() {
        DefaultVisibleOrder<String> order = order("A", "B", "C", "D");
        order.hide("A", "B", "D");
        // C is already visible, so only D and B are reported. With A hidden, B has no visible
        // predecessor and goes first, and D follows C.
        order.show(Arrays.asList("D", "C", "B"));
        assertEquals("[B, C, D]", Iterables.makeList(order).toString());
        // Only A changes and is reported, and it goes first.
        order.show("A", "B");
        assertEquals("[A, B, C, D]", Iterables.makeList(order).toString());
        // The unknown X is ignored, hiding C a second time reports nothing, and showing C again
        // puts it back after B at index 2.
        order.hide(Arrays.asList("C", "X"));
        order.hide("C");
        order.setVisible("C", true);
        assertTrue(order.isVisible("C"));
        assertEquals(2, order.indexOf("C"));
        assertEquals("[visibility [A, B, D], visibility [D, B], visibility [A], visibility [C], visibility [C]]", events.toString());
    }

    @Test
    void demoPrintsFiveLines() {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // Standard output is swapped for a buffer and restored in finally, so the console comes
        // back even if main throws; \R splits on any line break.
        System.setOut(new PrintStream(buffer));
        try {
            DefaultVisibleOrder.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        String[] lines = buffer.toString().split("\\R");
        assertEquals(5, lines.length);
        assertEquals("DefaultVisibleOrder{visible=C,A,B,D,all=C,A,B,D}: Making A visible", lines[4]);
    }
}
