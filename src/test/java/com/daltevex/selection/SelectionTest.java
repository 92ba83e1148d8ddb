/*
 * Checks the multi and single selection classes, the single selections backed by a property or a
 * bean, and the coordinator that keeps two selections in step. The shared recorder writes each
 * event into heard. A single selection event is logged as its old and new state and element; any
 * other event is logged as the sorted set of changed elements. The change scripts run against more
 * than one class, so their expectations must hold for each.
 */
package com.daltevex.selection;

import com.daltevex.properties.MutableProperty;
import com.daltevex.properties.implementation.SimpleProperty;
import com.daltevex.selection.implementation.BeanSingleSelection;
import com.daltevex.selection.implementation.NullSelection;
import com.daltevex.selection.implementation.NullSingleSelection;
import com.daltevex.selection.implementation.PropertySingleSelection;
import com.daltevex.selection.implementation.SimpleSelection;
import com.daltevex.selection.implementation.SimpleSelectionEvent;
import com.daltevex.selection.implementation.SimpleSingleSelection;
import com.daltevex.selection.implementation.SingleSelectionEvent;
import com.daltevex.utils.Iterables;
import com.daltevex.utils.PropertyChange;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class SelectionTest {

    private final List<String> heard = new ArrayList<String>();

    private final SelectionListener recorder = new SelectionListener() {
        @Override
        public void selectionChanged(SelectionEvent e) {
            // Any event that is not a SingleSelectionEvent is cast to SimpleSelectionEvent; the
            // TreeSet sorts the changed elements so the log does not depend on set order.
            if (e instanceof SingleSelectionEvent) {
                SingleSelectionEvent event = (SingleSelectionEvent) e;
                heard.add(event.wasSelected() + " " + event.getOldElement() + " -> " + event.isSelected() + " " + event.getNewElement());
            } else {
                heard.add(new TreeSet<Object>(((SimpleSelectionEvent) e).getChangedElements()).toString());
            }
        }
    };

    /**
     * Each step below adds one entry to the log checked at the end. Selecting a logs [a] and
     * adding b logs [b]. Then only c is logged, since b is already selected, and only a, since x
     * was never selected.
     */
    private void changeMultiSelection(MutableSelection<String> selection) {
        selection.addSelectionListener(recorder);
        selection.setSelected("a");
        selection.setSelected("b", true);
        selection.setSelected(true, "c", "b");
        selection.setSelected(Arrays.asList("a", "x"), false);
        // Reselecting the only selected element fires nothing.
        selection.setSelected("b");
        selection.setSelected("b");
        // Only d is new; deselecting it logs [d] again. Replacing b with e and f reports all
        // three.
        selection.setSelectedElements("b", "d");
        selection.setSelected(false, "d");
        selection.setSelectedElements(Arrays.asList("e", "f"));
        // g is selected and then deselected, and each change is reported.
        selection.setSelected(Arrays.asList("g"), true);
        selection.setSelected("g", false);
        // Iteration follows the order in which the elements were selected.
        assertEquals(Arrays.asList("e", "f"), Iterables.makeList(selection));
        assertEquals(2, selection.getSelectedCount());
        assertTrue(selection.isSelected("e"));
        // A new element given twice is still reported as changed.
        selection.setSelectedElements(Arrays.asList("e", "f", "h", "h"));
        // k replaces e, f and h, so all four are reported.
        selection.setSelectedElements("k", "k");

        // While disabled, selecting is ignored, clearSelection returns false, and the selection is
        // not active although k is still selected.
        selection.setEnabled(false);
        selection.setSelected("z");
        assertFalse(selection.clearSelection());
        assertFalse(selection.isActive());
        assertFalse(selection.isSelected("z"));
        selection.setEnabled(true);
        // Once enabled again, clearing reports [k] and leaves the selection empty and therefore
        // not active.
        assertTrue(selection.clearSelection());
        assertFalse(selection.isActive());
        assertEquals("[[a], [b], [c], [a], [c], [d], [d], [b, e, f], [g], [g], [h], [e, f, h, k], [k]]", heard.toString());
    }

    @Test
    void simpleSelectionReportsEachChange() {
        changeMultiSelection(new SimpleSelection<String>());
    }

    @Test
    void nullSelectionReportsEachChange() {
        changeMultiSelection(new NullSelection<String>());
    }

    /**
     * Five events per run: selecting a, replacing it with b, deselecting b, selecting c and
     * clearing. Reselecting a and deselecting the unselected a add no events.
     */
    private void changeSingleSelection(MutableSingleSelection<String> selection) {
        selection.addSelectionListener(recorder);
        selection.setSelected("a");
        selection.setSelected("a");
        selection.setSelected("b", true);
        selection.setSelected("a", false);
        assertEquals("b", selection.getSelected());
        assertTrue(selection.isSelected("b"));
        assertEquals(1, selection.getSelectedCount());
        assertEquals(Arrays.asList("b"), Iterables.makeList(selection));
        selection.setSelected("b", false);
        assertFalse(selection.isActive());
        selection.setSelected("c");
        assertTrue(selection.clearSelection());
        assertFalse(selection.clearSelection());

        // A disabled single selection ignores setSelected and reports a count of 0.
        selection.setEnabled(false);
        selection.setSelected("d");
        assertFalse(selection.isSelected("d"));
        assertEquals(0, selection.getSelectedCount());
    }

    /**
     * Each call that takes several elements as an array or a collection must throw
     * UnsupportedOperationException, even when given only one element.
     */
    private void assertBulkCallsThrow(final MutableSingleSelection<String> selection) {
        for (Executable call : Arrays.<Executable>asList(new Executable() {
            @Override
            public void execute() {
                selection.setSelectedElements("a", "b");
            }
        }, new Executable() {
            @Override
            public void execute() {
                selection.setSelectedElements(Arrays.asList("a"));
            }
        }, new Executable() {
            @Override
            public void execute() {
                selection.setSelected(true, "a");
            }
        }, new Executable() {
            @Override
            public void execute() {
                selection.setSelected(Arrays.asList("a"), true);
            }
        })) {
            assertThrows(UnsupportedOperationException.class, call);
        }
    }

    @Test
    void simpleAndNullSingleSelectionsReportOldAndNewElement() {
        changeSingleSelection(new SimpleSingleSelection<String>());
        changeSingleSelection(new NullSingleSelection<String>());
        assertEquals(2 * 5, heard.size());
        // Both classes run the same script and must log the same entries, five each; the first
        // entry is false null -> true a.
        assertEquals(heard.subList(0, 5), heard.subList(5, 10));
        assertEquals("[true a -> true b, true b -> false null, false null -> true c, true c -> false null]",
                heard.subList(1, 5).toString());
        assertBulkCallsThrow(new SimpleSingleSelection<String>());
        assertBulkCallsThrow(new NullSingleSelection<String>());
    }

    @Test
    void propertySingleSelectionFollowsItsProperty() {
        MutableProperty<String> property = SimpleProperty.newInstance(null);
        // The selection listens to the property. A change to the property is reported as a
        // selection event, and clearing the selection writes null back to the property.
        PropertySingleSelection<String> selection = new PropertySingleSelection<String>(property);
        selection.addSelectionListener(recorder);
        property.setValue("a");
        assertEquals("a", selection.getSelected());
        assertEquals("[false null -> true a]", heard.toString());
        selection.clearSelection();
        assertNull(property.getValue());
        assertBulkCallsThrow(selection);
    }

    /**
     * PropertyChangeSupport skips the event when the old and new item are equal and not null, and
     * it registers listeners per property name.
     */
    public static class Bean implements PropertyChange {
        private final PropertyChangeSupport support = new PropertyChangeSupport(this);
        private String item;

        public String getItem() {
            return item;
        }

        public void setItem(String item) {
            String old = this.item;
            this.item = item;
            support.firePropertyChange("item", old, item);
        }

        @Override
        public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
            support.addPropertyChangeListener(propertyName, listener);
        }
    }

    @Test
    void beanSingleSelectionFollowsTheBeanProperty() {
        Bean bean = new Bean();
        // The selection follows the bean's item property: setItem is reported as a selection, and
        // deselecting writes null back to the bean. Each change is heard once, giving two entries.
        BeanSingleSelection<String> selection = new BeanSingleSelection<String>(bean, "item");
        selection.addSelectionListener(recorder);
        bean.setItem("a");
        assertEquals("a", selection.getSelected());
        assertTrue(selection.isSelected("a"));
        selection.setSelected("a", false);
        assertNull(bean.getItem());
        assertEquals(2, heard.size());
        assertEquals("false null -> true a", heard.get(0));
        assertEquals("true a -> false null", heard.get(heard.size() - 1));
        assertBulkCallsThrow(selection);
    }

    @Test
    void coordinatorKeepsTwoSelectionsInStep() {
        SimpleSelection<Integer> numbers = new SimpleSelection<Integer>();
        SimpleSelection<String> strings = new SimpleSelection<String>();
        // The coordinator is never stored; the test checks only how the two selections change
        // after it is built.
        new AbstractSelectionCoordinator<Integer, String>(numbers, strings) {
            @Override
            protected String mapFirstToSecond(Integer element) {
                return element.toString();
            }

            @Override
            protected Integer mapSecondToFirst(String element) {
                // Strings starting with n map to null, so they have no number counterpart.
                return element.startsWith("n") ? null : Integer.valueOf(element);
            }
        };
        // Selecting 1 and 2 in numbers selects "1" and "2" in strings.
        numbers.setSelected(true, 1, 2);
        assertEquals(Arrays.asList("1", "2"), Iterables.makeList(strings));
        // Replacing the strings' selection with "3" replaces the numbers' selection with 3.
        strings.setSelected("3");
        assertEquals(Arrays.asList(3), Iterables.makeList(numbers));
        // none maps to null, so only 4 reaches numbers, while strings keep both none and 4.
        strings.setSelectedElements("none", "4");
        assertEquals(Arrays.asList(4), Iterables.makeList(numbers));
        assertEquals(Arrays.asList("none", "4"), Iterables.makeList(strings));
    }
}
