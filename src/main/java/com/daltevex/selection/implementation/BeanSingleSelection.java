/*
 * Exposes one readable and writable bean property as a single selection. The selected element is
 * whatever the property's getter returns, and selecting writes through its setter, using a
 * descriptor found by introspection in the constructor. Null means nothing is selected, and a
 * selection counts as active only while it is enabled. Events come from the bean's own property
 * change listener when the bean implements PropertyChange, and otherwise are fired directly after
 * a write. The multi-element setters throw UnsupportedOperationException.
 */
package com.daltevex.selection.implementation;

import com.daltevex.selection.MutableSingleSelection;
import com.daltevex.utils.PropertyChange;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

/**
 * A single selection that follows one property of a bean.
 */
public class BeanSingleSelection<E> extends AbstractMutableSingleSelection<E> implements MutableSingleSelection<E> {

    /**
     * Target object; every read and write of the selection goes through its getter or setter, so
     * no selected value is cached here.
     */
    private final Object bean;
    /**
     * Descriptor of the named property; it stays null when no property has that name or
     * introspection fails, and then getSelected returns null and isSelected returns false.
     */
    private PropertyDescriptor descriptor;

    public BeanSingleSelection(Object bean, String propertyName) {
        this.bean = bean;

        // Only beans implementing PropertyChange report changes made outside this selection; the
        // listener is registered for propertyName alone and derives the has-selected flags from
        // nullness, so a change from null to x reports false then true.
        if (bean instanceof PropertyChange) {
            PropertyChange propertyChange = (PropertyChange) bean;
            propertyChange.addPropertyChangeListener(propertyName, new PropertyChangeListener() {
                public void propertyChange(PropertyChangeEvent evt) {
                    notifySingleSelectedChanged(new SingleSelectionEvent<E>(BeanSingleSelection.this, evt.getOldValue() != null, evt.getNewValue() != null, (E) evt.getOldValue(), (E) evt.getNewValue()));
                }
            });
        }

        BeanInfo beanInfo;
        try {
            beanInfo = Introspector.getBeanInfo(bean.getClass());
            descriptor = null;
            // The loop does not stop at a match; if no descriptor's name equals propertyName,
            // descriptor remains null.
            for (PropertyDescriptor property : beanInfo.getPropertyDescriptors()) {
                if (property.getName().equals(propertyName)) {
                    descriptor = property;
                }
            }
        } catch (IntrospectionException e) {
            e.printStackTrace();
        }

    }

    public boolean clearSelection() {
        // Returns true whenever the selection was enabled and held a non-null value; the write
        // itself is delegated to setSelected(null).
        if (isEnabled() && getSelected() != null) {
            setSelected(null);
            return true;
        } else {
            return false;
        }
    }

    public boolean isActive() {
        return getSelected() != null && isEnabled();
    }

    public boolean isSelected(E element) {
        try {
            assert descriptor != null;
            if (descriptor != null) {
                // Calls the getter on every query; null is never counted as selected, and a match
                // uses the bean value's equals.
                Object value = descriptor.getReadMethod().invoke(bean);
                return value != null && value.equals(element);
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return false;
    }

    public void setSelected(E element, boolean selected) {
        if (isEnabled()) {
            // Deselecting writes null, and only when the element is the current value, so
            // deselecting some other element changes nothing.
            if (selected) {
                setSelected(element);
            } else if (isSelected(element)) {
                setSelected(null);
            }
        }
    }

    /**
     * A single value has no bulk form, so all four multi-element setters throw.
     */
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
        if (descriptor != null) {
            try {
                return (E) descriptor.getReadMethod().invoke(bean);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public void setSelected(E element) {
        // The guard compares references, so an equal but distinct object is still written and
        // produces an event.
        if (isEnabled() && getSelected() != element) {
            E oldElement = getSelected();
            try {
                // A failure of the setter is only printed and then no event fires; a missing
                // setter or descriptor throws NullPointerException. A PropertyChange bean fires
                // the listener added in the constructor, which notifies in place of this call.
                descriptor.getWriteMethod().invoke(bean, element);
                if (!(bean instanceof PropertyChange)) {
                    notifySingleSelectedChanged(new SingleSelectionEvent<E>(this, oldElement != null, element != null, oldElement, element));
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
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
            // Whether the single element is offered is fixed when the iterator is made; next()
            // does not check it and returns the value read at that moment.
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
