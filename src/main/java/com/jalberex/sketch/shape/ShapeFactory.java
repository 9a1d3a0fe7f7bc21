/*
 * Creates a ShapeElement for each drag, with the stroke width converted once from dp to pixels by
 * the system display density and the given colour, and reports FactoryIDs.SHAPE as its id.
 */
package com.jalberex.sketch.shape;

import android.content.res.Resources;

import com.jalberex.sketch.FactoryIDs;
import com.jalberex.sketch.SketchFactory;

/**
 * 矩形框：从按下点拖到抬起点，可撤销。
 */
public class ShapeFactory implements SketchFactory<ShapeElement> {
    private final float mStrokeWidthPx;
    private final int mColor;

    /**
     * @param strokeWidth line width in dp
     * @param color       ARGB colour
     */
    public ShapeFactory(float strokeWidth, int color) {
        // For example, 2 dp at density 2.5 gives a 5 px stroke.
        mStrokeWidthPx = strokeWidth * Resources.getSystem().getDisplayMetrics().density;
        mColor = color;
    }

    @Override
    public ShapeElement createElement() {
        return new ShapeElement(mStrokeWidthPx, mColor);
    }

    @Override
    public String getFactoryId() {
        return FactoryIDs.SHAPE;
    }
}
