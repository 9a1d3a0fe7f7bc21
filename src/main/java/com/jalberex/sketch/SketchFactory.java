/*
 * Creates new elements of type E and reports the factory's id string.
 */
package com.jalberex.sketch;

public interface SketchFactory<E extends SketchElement> {
    E createElement();
    String getFactoryId();
}
