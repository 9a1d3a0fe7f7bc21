/*
 * String ids for the draw, erase and shape factories, plus a laser id.
 */
package com.jalberex.sketch;

public interface FactoryIDs {
    String DRAW = "draw_factory";
    String ERASE = "erase_factory";
    String SHAPE = "shape_factory";
    String LASER = "laser";
}
