/*
 * Wraps one view in a system overlay window whose params are built once in the constructor and
 * then changed in place. add and remove are guarded by mAdded, so repeated calls do nothing. Every
 * size or position change goes through update, which sends the params to the WindowManager only
 * while the window is added.
 */
package com.jalberex.floatman;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

/**
 * 悬浮窗本身：持有 WindowManager 与窗口 LayoutParams，负责添加/移除窗口以及窗口的位置和尺寸。
 */
class FloatView {
    private final WindowManager mWindowManager;
    private final WindowManager.LayoutParams mParams;
    private final View mView;
    private boolean mAdded;

    FloatView(Context applicationContext, View view, FloatBuilder builder) {
        mWindowManager = (WindowManager) applicationContext.getSystemService(Context.WINDOW_SERVICE);
        mView = view;
        mParams = new WindowManager.LayoutParams();
        // Android 8.0 and later require TYPE_APPLICATION_OVERLAY for app overlay windows, and
        // older releases use TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            mParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        mParams.format = PixelFormat.RGBA_8888;
        // Touches outside the window go to what lies below, and the window never takes key focus.
        mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        // With START and TOP gravity, x and y are pixel distances from the left and top edges,
        // which getX, getY and offsetXY rely on.
        mParams.gravity = Gravity.START | Gravity.TOP;
        mParams.width = builder.width;
        mParams.height = builder.height;
    }

    void add() {
        if (!mAdded) {
            mWindowManager.addView(mView, mParams);
            mAdded = true;
        }
    }

    void remove() {
        if (mAdded) {
            // The flag is cleared first, so if the removal throws, the window is already marked as
            // not added.
            mAdded = false;
            mWindowManager.removeViewImmediate(mView);
        }
    }

    boolean isAdded() {
        return mAdded;
    }

    void setSize(int width, int height) {
        // An unchanged size skips a needless layout update.
        if (mParams.width == width && mParams.height == height) {
            return;
        }
        mParams.width = width;
        mParams.height = height;
        update();
    }

    void updateXY(int x, int y) {
        mParams.x = x;
        mParams.y = y;
        update();
    }

    /**
     * Moves relative to the current position, e.g. x 100 with offsetX -30 gives 70.
     */
    void offsetXY(int offsetX, int offsetY) {
        mParams.x += offsetX;
        mParams.y += offsetY;
        update();
    }

    int getX() {
        return mParams.x;
    }

    int getY() {
        return mParams.y;
    }

    private void update() {
        // Before the window is added only the params change; add() applies them.
        if (mAdded) {
            mWindowManager.updateViewLayout(mView, mParams);
        }
    }
}
