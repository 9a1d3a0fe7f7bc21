/*
 * Creates a LaserElement for each touch, with the glow radius converted once from dp to pixels by
 * the system display density, and reports FactoryIDs.LASER as its id.
 */
package com.jalberex.sketch.laser;

import android.content.res.Resources;

import com.jalberex.sketch.FactoryIDs;
import com.jalberex.sketch.SketchFactory;

/**
 * 激光笔：跟随手指的红点和渐隐的轨迹，不留在画板上，也不进入撤销历史。
 */
public class LaserFactory implements SketchFactory<LaserElement> {
    private final float mSizePx;

    /**
     * @param size radius of the pointer's glow in dp
     */
    public LaserFactory(float size) {
        // For example, 12 dp at density 3.0 gives a 36 px radius.
        mSizePx = size * Resources.getSystem().getDisplayMetrics().density;
    }

    @Override
    public LaserElement createElement() {
        return new LaserElement(mSizePx);
    }

    @Override
    public String getFactoryId() {
        return FactoryIDs.LASER;
    }
}
