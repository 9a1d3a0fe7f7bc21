/*
 * Callbacks for position changes and for the start and end of move animations.
 */
package com.jalberex.floatman;

/**
 * 悬浮窗移动动画的状态回调
 */
public interface ViewStateListener {
    void onPositionUpdate(int x, int y);

    void onMoveAnimStart();

    void onMoveAnimEnd();
}
