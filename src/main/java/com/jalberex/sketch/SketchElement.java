/*
 * A sketch item that draws on a Canvas, tests whether a point hits it, toggles edit mode and
 * follows down, move and up motions.
 */
package com.jalberex.sketch;

import android.graphics.Canvas;

public interface SketchElement {

    void draw(Canvas canvas);

    boolean accept(float x, float y);

    void setEditMode(boolean on);

    boolean isEditMode();

    void motionDown(float x, float y);

    void motionMove(float x, float y);

    void motionUp(float x, float y);

    boolean storeInHistory();

}
