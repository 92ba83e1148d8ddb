/*
 * Checks the property maps SimpleProperties, EnumProperties and OverrideProperties, binding
 * between single properties, a wrapper that can detach its listeners, and a spinner model backed
 * by a property. The listeners from recorder and propertyRecorder append each event as text to
 * heard. Each test then compares the events seen, in order, with one expected string.
 */
package com.daltevex.properties;

import com.daltevex.properties.implementation.EnumProperties;
import com.daltevex.properties.implementation.OverrideProperties;
import com.daltevex.properties.implementation.SimpleProperties;
import com.daltevex.properties.implementation.SimpleProperty;
import com.daltevex.properties.implementation.WrappedMutableProperty;
import com.daltevex.properties.swing.PropertyNumberSpinnerModel;
import com.daltevex.utils.Iterables;
import org.junit.jupiter.api.Test;

import javax.swing.JSpinner;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

class PropertiesTest {

    /**
     * WIDTH is declared first, so an EnumProperties' iteration order can be told apart from the
     * order in which properties are added.
     */
    private enum Key {WIDTH, HEIGHT}

    private final List<String> heard = new ArrayList<String>();

    private <K> PropertiesListener<K> recorder() {
        return new PropertiesListener<K>() {
            @Override
            public void propertyChanged(K name, PropertyEvent event) {
                // Logs the key with the old and new value, for example width: 1 -> 2.
                heard.add(name + ": " + event.getOldValue() + " -> " + event.getNewValue());
            }
        };
    }

    private <T> PropertyListener<T> propertyRecorder() {
        return new PropertyListener<T>() {
            @Override
            public void propertyChanged(PropertyEvent<T> event) {
                heard.add(event.getOldValue() + " -> " + event.getNewValue());
            }
        };
    }

    @Test
    void simplePropertiesReportChangesUnderTheirKey() {
        SimpleProperties properties = new SimpleProperties();
        MutableProperty<Integer> width = properties.createProperty("width", 1);
        PropertiesListener<String> listener = recorder();
        properties.addPropertiesListener(listener);

        // The map's setValue and the property it returned act on the same value; the second call
        // sets the value already held and adds no entry.
        properties.setValue("width", 2);
        width.setValue(2);
        assertEquals(2, properties.getValue("width"));
        assertEquals("[width: 1 -> 2]", heard.toString());

        MutableProperty<Integer> old = properties.getProperty("width");
        // Replacing reports the change from the old property's 2 to the new one's 5. The old
        // property is then detached, so setting it to 9 is not heard.
        properties.replaceProperty("width", SimpleProperty.newInstance(5));
        old.setValue(9);
        assertEquals("[width: 1 -> 2, width: 2 -> 5]", heard.toString());

        properties.removePropertiesListener(listener);
        properties.setValue("width", 6);
        assertEquals(2, heard.size());
        // Iterating the map yields its keys.
        assertEquals("[width]", Iterables.makeList(properties).toString());
    }

    @Test
    void enumPropertiesKeepDeclarationOrderAndHoldWeakListenersWeakly() throws InterruptedException {
        EnumProperties<Key> properties = new EnumProperties<Key>(Key.class);
        properties.addProperty(Key.HEIGHT, SimpleProperty.newInstance("tall"));
        properties.createProperty(Key.WIDTH, "wide");
        // HEIGHT was added first, yet iteration follows the enum's declaration order.
        assertEquals("[WIDTH, HEIGHT]", Iterables.makeList(properties).toString());

        PropertiesListener<Key> listener = recorder();
        // The local variable keeps the weakly held listener reachable while the first changes are
        // checked.
        properties.addWeakPropertiesListener(listener);
        properties.setValue(Key.HEIGHT, "short");
        properties.replaceProperty(Key.WIDTH, SimpleProperty.newInstance("narrow"));
        assertEquals("[HEIGHT: tall -> short, WIDTH: wide -> narrow]", heard.toString());

        // Once the only strong reference is dropped and collection is requested, the change to
        // tiny is no longer heard, though the value is still stored.
        WeakReference<PropertiesListener<Key>> reference = new WeakReference<PropertiesListener<Key>>(listener);
        listener = null;
        for (int i = 0; i < 100 && reference.get() != null; i++) {
            System.gc();
            Thread.sleep(10);
        }
        properties.setValue(Key.HEIGHT, "tiny");
        assertEquals(2, heard.size());
        assertEquals("tiny", properties.getProperty(Key.HEIGHT).getValue());
    }

    @Test
    void overridesAreUsedWhileTheFlagIsSetUntilReset() {
        SimpleProperties defaults = new SimpleProperties();
        defaults.createProperty("color", "red");
        defaults.createProperty("size", 10);
        MutableProperty<Boolean> flag = SimpleProperty.newInstance(true);
        OverrideProperties overrides = new OverrideProperties(defaults, flag);
        overrides.addPropertiesListener(this.<String>recorder());

        // No override exists yet, so the value comes from the defaults.
        assertEquals("red", overrides.getProperty("color").getValue());
        // The override is stored by the overriding map; size has no override and falls back to the
        // default 10.
        overrides.setValue("color", "blue");
        assertEquals("blue", overrides.getValue("color"));
        assertEquals(10, overrides.getValue("size"));

        // Turning overrides off is heard as blue -> red, because the value seen changes.
        overrides.setOverrideDefaults(false);
        assertEquals("red", overrides.getValue("color"));
        assertEquals("red", overrides.getProperty("color").getValue());
        // With overrides off, a change to the defaults is heard through the overriding map as red
        // -> green; turning overrides back on gives green -> blue.
        defaults.setValue("color", "green");
        overrides.setOverrideDefaults(true);
        assertEquals("blue", overrides.getValue("color"));

        // reset drops the overrides, so color falls back to the defaults' green and is heard as
        // blue -> green.
        overrides.reset();
        assertEquals("green", overrides.getValue("color"));
        assertEquals("[color: red -> blue, color: blue -> red, color: red -> green, color: green -> blue, color: blue -> green]", heard.toString());
    }

    @Test
    void boundPropertiesFollowTheirSource() {
        MutableProperty<String> source = SimpleProperty.newInstance("a");
        MutableProperty<String> follower = SimpleProperty.newInstance(null);
        // bind copies the source's value at once and then follows each later change.
        follower.bind(source);
        assertEquals("a", follower.getValue());
        source.setValue("b");
        assertEquals("b", follower.getValue());

        MutableProperty<String> other = SimpleProperty.newInstance("x");
        // The argument's value b wins when binding, and afterwards a change on either side reaches
        // the other.
        other.bindBidirectional(follower);
        assertEquals("b", other.getValue());
        other.setValue("c");
        assertEquals("c", follower.getValue());
        follower.setValue("d");
        assertEquals("d", other.getValue());
    }

    @Test
    void disposeDetachesEveryListenerAddedThroughTheWrapper() {
        MutableProperty<Integer> property = SimpleProperty.newInstance(1);
        WrappedMutableProperty<Integer> wrapper = new WrappedMutableProperty<Integer>(property);
        PropertyListener<Integer> listener = propertyRecorder();
        wrapper.addPropertyListener(listener);
        wrapper.addWeakPropertyListener(this.<Integer>propertyRecorder());
        wrapper.setValue(2);
        // Both the strong and the weak listener hear the single change, giving two entries.
        assertEquals("[1 -> 2, 1 -> 2]", heard.toString());

        // dispose removes both listeners from the wrapped property, so a change made on that
        // property directly is not heard.
        wrapper.dispose();
        property.setValue(3);
        assertEquals(2, heard.size());
    }

    @Test
    void spinnerModelReadsAndWritesTheProperty() {
        MutableProperty<Integer> property = SimpleProperty.newInstance(7);
        PropertyNumberSpinnerModel<Integer> model = new PropertyNumberSpinnerModel<Integer>(property);
        JSpinner spinner = new JSpinner(model);
        // For an Integer of 7 the step is 1, so the next value is 8 and the previous is 6.
        assertEquals(8, model.getNextValue());
        assertEquals(6, model.getPreviousValue());

        // The spinner writes through the model to the property.
        spinner.setValue(model.getNextValue());
        assertEquals(8, property.getValue());
        final int[] changes = new int[1];
        spinner.addChangeListener(new ChangeListener() {
            @Override
            public void stateChanged(ChangeEvent e) {
                changes[0]++;
            }
        });
        // A change made on the property reaches the spinner and fires exactly one ChangeEvent.
        property.setValue(3);
        assertEquals(3, spinner.getValue());
        assertEquals(1, changes[0]);
        // 1.5 plus a step of 1 gives 2.5 as a Double.
        assertEquals(2.5, new PropertyNumberSpinnerModel<Double>(SimpleProperty.newInstance(1.5)).getNextValue());
        // Long and Float values step in their own type.
        MutableProperty<Long> longs = SimpleProperty.newInstance(5L);
        PropertyNumberSpinnerModel<Long> longModel = new PropertyNumberSpinnerModel<Long>(longs);
        longModel.setValue(longModel.getNextValue());
        // Comparing with Long.valueOf(6) also checks the type, since an Integer 6 would not equal
        // it.
        assertEquals(Long.valueOf(6), longs.getValue());
        // 1.5f minus 1 gives 0.5f as a Float.
        assertEquals(0.5f, new PropertyNumberSpinnerModel<Float>(SimpleProperty.newInstance(1.5f)).getPreviousValue());
        // A property holding null gives no next value.
        assertNull(new PropertyNumberSpinnerModel<Integer>(SimpleProperty.<Integer>newInstance(null)).getNextValue());
    }
}
