/*
 * Holds sketch elements with a current element and a history list, supports undo and redo, and
 * reports count changes and transitions to a Callback.
 */
package com.jalberex.sketch;

import java.util.List;

public interface SketchModel {
    void addElement(SketchElement element);

    void removeElement(SketchElement element);

    void setCurrentElement(SketchElement element);

    SketchElement getCurrentElement();

    List<SketchElement> getHistoryElements();

    void setCallback(Callback callback);

    int getElementCount();

    boolean canUndo();

    boolean undo();

    boolean canRedo();

    boolean redo();

    void clean();

    /**
     * Listener registered through setCallback; gets the element count and transitions tagged with
     * a TransitionType value.
     */
    interface Callback {
        void onElementCountChange(int count);
        void onElementTransition(@TransitionType int type, SketchElement element);
    }
}
