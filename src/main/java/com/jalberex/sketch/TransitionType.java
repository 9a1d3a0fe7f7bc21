package com.jalberex.sketch;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * How an element changed in the model: added, removed, or brought back by undo/redo.
 */
@IntDef({TransitionType.ADD, TransitionType.REMOVE, TransitionType.UNDO, TransitionType.REDO})
@Retention(RetentionPolicy.SOURCE)
public @interface TransitionType {
    int ADD = 0;
    int REMOVE = 1;
    int UNDO = 2;
    int REDO = 3;
}
