/*
 * Drives four parts of the library in turn and prints to standard output what each one reports. It
 * builds a property collection whose listener prints each change, and a selection whose listener
 * prints the selection. It moves, partly hides and sorts a visible order, then compares a release
 * candidate with a release.
 */
import com.daltevex.application.SimpleVersionModel;
import com.daltevex.order.DefaultVisibleOrder;
import com.daltevex.properties.PropertiesListener;
import com.daltevex.properties.PropertyEvent;
import com.daltevex.properties.implementation.SimpleProperties;
import com.daltevex.selection.SelectionEvent;
import com.daltevex.selection.SelectionListener;
import com.daltevex.selection.implementation.SimpleSelection;

import java.util.Collections;

/**
 * Uses the library as a caller would and prints what happens.
 */
public class Example {
    public static void main(String[] args) {
        // A property collection with a listener
        SimpleProperties properties = new SimpleProperties();
        properties.createProperty("width", 1);
        // The listener is added after createProperty, so only later changes, such as setting width
        // from 1 to 2 below, can reach it.
        properties.addPropertiesListener(new PropertiesListener<String>() {
            @Override
            public void propertyChanged(String name, PropertyEvent event) {
                System.out.println("property " + name + ": " + event.getOldValue() + " -> " + event.getNewValue());
            }
        });
        properties.setValue("width", 2);

        // A selection with a listener
        final SimpleSelection<String> selection = new SimpleSelection<String>();
        selection.addSelectionListener(new SelectionListener() {
            @Override
            public void selectionChanged(SelectionEvent e) {
                // Reads the captured selection rather than the event, which is why the local
                // variable is final.
                System.out.println("selection: " + selection);
            }
        });
        selection.setSelected("apple");
        selection.setSelected("pear", true);

        // A visible order, moved and sorted
        DefaultVisibleOrder<String> order = new DefaultVisibleOrder<String>("A", "B", "C", "D");
        order.moveToNext("A", false);
        order.setVisible("B", false);
        System.out.println("moved, B hidden: " + order);
        // Per MutableVisibleOrder, only visible elements are sorted, so the hidden B keeps its
        // place while the rest take reverse order.
        order.sort(Collections.<String>reverseOrder());
        System.out.println("sorted: " + order);

        // Two versions compared
        SimpleVersionModel candidate = new SimpleVersionModel("2.1rc3");
        SimpleVersionModel release = new SimpleVersionModel("2.1.0");
        // ApplicationModelTest expects a release candidate to rank below its release, so a
        // negative number is printed here.
        System.out.println(candidate + " compared with " + release + ": " + candidate.compareTo(release));
    }
}
