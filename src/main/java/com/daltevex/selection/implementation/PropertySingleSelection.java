/*
 * Adapts a MutableProperty to a single selection: the property's value is the selected element,
 * and null means nothing is selected. Reads go straight to the property, and the listener added in
 * the constructor turns each property event, whether caused here or elsewhere, into a
 * SingleSelectionEvent. The bulk setters throw UnsupportedOperationException.
 */
package com.daltevex.selection.implementation;

import com.daltevex.properties.MutableProperty;
import com.daltevex.properties.PropertyEvent;
import com.daltevex.properties.PropertyListener;
import com.daltevex.selection.MutableSingleSelection;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public class PropertySingleSelection<E> extends AbstractMutableSingleSelection<E> implements MutableSingleSelection<E> {

    private final MutableProperty<E> property;

    public PropertySingleSelection(MutableProperty<E> property) {
        this.property = property;
        property.addPropertyListener(new PropertyListener<E>() {
            public void propertyChanged(PropertyEvent<E> event) {
                // The has-selected flags come from nullness, so a change from x to null reports
                // true then false.
                notifySingleSelectedChanged(new SingleSelectionEvent<E>(PropertySingleSelection.this, event.getOldValue() != null, event.getNewValue() != null, event.getOldValue(), event.getNewValue()));
            }
        });
    }

    public boolean clearSelection() {
        if (isEnabled() && isActive()) {
            setSelected(null);
            return true;
        } else {
            return false;
        }
    }

    public boolean isActive() {
        // Needs a non-null value and the enabled state; getSelectedCount, getSelectedSet and the
        // iterator all follow this test.
        return getSelected() != null && isEnabled();
    }

    public boolean isSelected(E element) {
        E value = property.getValue();
        // Null is never counted as selected; other values match by equals.
        return value != null && value.equals(element);
    }

    public void setSelected(E element, boolean selected) {
        if (isEnabled()) {
            if (selected) {
                setSelected(element);
            } else if (isSelected(element)) {
                // Deselecting writes null, and only when the element is the current value.
                setSelected(null);
            }
        }
    }

    public boolean setSelected(Iterable<E> elements, boolean selected) {
        throw new UnsupportedOperationException();
    }

    public boolean setSelected(boolean selected, E... elements) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setSelectedElements(E... elements) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setSelectedElements(Iterable<E> elements) {
        throw new UnsupportedOperationException();
    }

    public E getSelected() {
        return property.getValue();
    }

    public void setSelected(E element) {
        // Compares references, so an equal but distinct value is still written to the property.
        if (isEnabled() && getSelected() != element) {
            // The property notifies the listener added in the constructor, which tells this
            // selection's listeners once.
            property.setValue(element);
        }
    }

    public int getSelectedCount() {
        if (isActive()) {
            return 1;
        } else {
            return 0;
        }
    }

    public Set<E> getSelectedSet() {
        if (isActive()) {
            return Collections.singleton(getSelected());
        } else {
            return Collections.emptySet();
        }
    }

    public Iterator<E> iterator() {
        return new Iterator<E>() {
            // Whether the element is offered is fixed when the iterator is made; next() returns
            // the property value read at the moment it is called.
            private boolean consumed = !isActive();

            public boolean hasNext() {
                return !consumed;
            }

            public E next() {
                consumed = true;
                return getSelected();
            }

            public void remove() {
                throw new UnsupportedOperationException();
            }
        };
    }


}
