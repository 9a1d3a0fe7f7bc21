package com.jalberex.sketch;

/**
 * Carries the same two notifications as SketchModel.Callback, plus the factory selection.
 */
public interface SketchCallback {
    void onElementCountChange(int count);

    void onElementTransition(@TransitionType int type, SketchElement element);

    /**
     * 告知所选工厂的factoryId
     * @param factoryId factoryId
     * @param factory factory
     */
    void onElementFactorySelect(String factoryId, SketchFactory factory);
}
