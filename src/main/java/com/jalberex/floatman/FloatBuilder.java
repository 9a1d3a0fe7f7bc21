package com.jalberex.floatman;

import android.animation.TimeInterpolator;
import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import java.util.ArrayList;
import java.util.List;

/**
 * 悬浮窗配置，由 {@link FloatMan#builder(Context)} 创建，{@link #build()} 生成 {@link FloatWindow}。
 * 字段在包内直接读取（FloatViewContainer、FloatView、FloatWindow）。
 */
public class FloatBuilder {
    final Context applicationContext;
    final FloatLifecycle lifecycle;

    @LayoutRes
    int layoutId;

    /** 0: width/height are pixels (or MATCH_PARENT / WRAP_CONTENT); otherwise the ratios apply. */
    @SizeType
    int widthType = SizeType.PIXEL;
    int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    float widthRatio;
    float heightRatio;
    /** Re-applies the size whenever the window's size changes, e.g. ratios after a rotation. */
    boolean resizeOnWindowChanged;

    @SizeType
    int xOffsetType = SizeType.PIXEL;
    float xOffset;
    @SizeType
    int yOffsetType = SizeType.PIXEL;
    float yOffset;

    /** 3: slide to the nearer side after a drag; 4: move back to the offset after a drag. */
    int moveType;
    int slideLeftMargin;
    int slideRightMargin;
    long animatorDuration = 300;
    TimeInterpolator interpolator;
    ViewStateListener viewStateListener;

    boolean showInsideApp = true;
    boolean showOutsideApp = true;
    /** When not empty, inside the app the window shows only over these activities. */
    final List<Class<? extends Activity>> includeActivities = new ArrayList<>();

    PermissionListener permissionListener;

    FloatBuilder(Context context, FloatLifecycle lifecycle) {
        this.applicationContext = context.getApplicationContext();
        this.lifecycle = lifecycle;
    }

    /**
     * @param type   {@link SizeType}: 0 for a pixel offset, 1 for a fraction of the screen width
     * @param offset x of the left edge; clamped so the window stays on screen
     */
    public FloatBuilder setX(@SizeType int type, float offset) {
        xOffsetType = type;
        xOffset = offset;
        return this;
    }

    /**
     * @param type   {@link SizeType}: 0 for a pixel offset, 1 for a fraction of the screen height
     * @param offset y of the top edge; clamped so the window stays on screen
     */
    public FloatBuilder setY(@SizeType int type, float offset) {
        yOffsetType = type;
        yOffset = offset;
        return this;
    }

    /**
     * @param width pixels, or MATCH_PARENT (-1) / WRAP_CONTENT (-2)
     */
    public FloatBuilder setWidth(int width) {
        this.width = width;
        return this;
    }

    /**
     * @param height pixels, or MATCH_PARENT (-1) / WRAP_CONTENT (-2)
     */
    public FloatBuilder setHeight(int height) {
        this.height = height;
        return this;
    }

    public FloatBuilder setContentView(@LayoutRes int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public FloatBuilder setMoveType(int moveType) {
        this.moveType = moveType;
        return this;
    }

    public FloatBuilder setShowInsideApp(boolean show) {
        this.showInsideApp = show;
        return this;
    }

    public FloatBuilder setShowOutsideApp(boolean show) {
        this.showOutsideApp = show;
        return this;
    }

    public FloatBuilder setIncludeActivity(Class<? extends Activity> activityClass) {
        includeActivities.add(activityClass);
        return this;
    }

    public FloatBuilder setPermissionListener(PermissionListener listener) {
        this.permissionListener = listener;
        return this;
    }

    /**
     * Inflates the content view at once. The window is added when the overlay permission is
     * there, after asking for it if needed, and shows according to the inside/outside-app rules.
     */
    public FloatWindow build() {
        return new FloatWindow(this);
    }
}
