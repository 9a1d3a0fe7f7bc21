/*
 * Creates a new BrushElement for each stroke, passing a line width converted once from dp to
 * pixels and the colour given here, and reports FactoryIDs.DRAW as its id.
 */
package com.jalberex.sketch.brush;

import android.content.res.Resources;

import com.jalberex.sketch.FactoryIDs;
import com.jalberex.sketch.SketchFactory;

/**
 * 画笔：自由手绘线条，可撤销。
 */
public class BrushFactory implements SketchFactory<BrushElement> {
    private final float mStrokeWidthPx;
    private final int mColor;

    /**
     * @param strokeWidth line width in dp
     * @param color       ARGB colour
     */
    public BrushFactory(float strokeWidth, int color) {
        // The system display density is read once, at construction; for example, 3 dp at density
        // 2.0 gives 6 px.
        mStrokeWidthPx = strokeWidth * Resources.getSystem().getDisplayMetrics().density;
        mColor = color;
    }

    @Override
    public BrushElement createElement() {
        return new BrushElement(mStrokeWidthPx, mColor);
    }

    @Override
    public String getFactoryId() {
        return FactoryIDs.DRAW;
    }
}
