package com.daltevex.selection;

import jsinterop.annotations.JsIgnore;
import jsinterop.annotations.JsType;

/**
 * Selection that can be changed; every method has no effect, or returns false, while the selection
 * is disabled.
 */
@JsType
public interface MutableSelection<E> extends Selection<E> {


    /**
     * Clears all selected elements.
     * @return <code>true</code> if the selection changed
     */
    public boolean clearSelection();

    /**
     * Selects the specified element.
     * @param element the element to be selected
     */
    @JsIgnore
    public void setSelected(E element);

    /**
     * Sets the selection state of the specified element.
     * @param element the element
     * @param selected one of the following values:
     *   <ul>
     *     <li><code>true</code>: if the specified element should be selected</li>
     *     <li><code>false</code>: if the specified element should be deselected</li>
     *   </ul>
     */
    @JsIgnore
    public void setSelected(E element, boolean selected);

    /**
     * Sets the selection state of the specified elements.
     * @param elements the elements
     * @param selected one of the following values:
     *   <ul>
     *     <li><code>true</code>: if the specified element should be selected</li>
     *     <li><code>false</code>: if the specified element should be deselected</li>
     *   </ul>
     * @return <code>true</code> if the selection changed
     */
    @JsIgnore
    public boolean setSelected(Iterable<E> elements, boolean selected);


    /**
     * Sets the selection state of the specified elements.
     * @param elements the elements
     * @param selected one of the following values:
     *   <ul>
     *     <li><code>true</code>: if the specified element should be selected</li>
     *     <li><code>false</code>: if the specified element should be deselected</li>
     *   </ul>
     * @return <code>true</code> if the selection changed
     */
    @JsIgnore
    public boolean setSelected(boolean selected, E... elements);


    /**
     * Sets the specified elements as selected.
     * @param elements the elements to be selected
     */
    @JsIgnore
    public void setSelectedElements(E... elements);

    /**
     * Sets the specified elements as selected.
     * @param elements the elements to be selected
     */
    @JsIgnore
    public void setSelectedElements(Iterable<E> elements);

    /**
     * While disabled, the implementations shown ignore all changes and report the selection as
     * inactive.
     */
    @JsIgnore
    public void setEnabled(boolean enabled);


}
