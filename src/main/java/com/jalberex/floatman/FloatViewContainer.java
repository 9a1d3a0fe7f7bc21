/*
 * Holds the floating view inside a FrameLayout and moves it on screen. On its first time becoming
 * visible it measures the screen and places the view at the builder's offset. A drag is detected
 * in onInterceptTouchEvent and then applied step by step in onTouchEvent. Each placement ends in
 * updateCorrectXY, which clamps the view to the screen and records its position as screen
 * fractions, so a configuration change can re-place it proportionally. On release, moveType 3
 * slides it to the nearer side and moveType 4 animates it to the builder offset, reporting frames,
 * start and end to the builder's listener. setBuilder and setFloatView must be called before the
 * container is laid out or shown, since those callbacks read both.
 */
package com.jalberex.floatman;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * 悬浮窗容器，内含 FloatView ，继承自FrameLayout。
 */

public class FloatViewContainer extends FrameLayout {

    /**
     * Reused bounds for the view's top-left corner, reset on every updateCorrectXY call.
     */
    private Rect mDragLoosenRect = new Rect();
    /**
     * Makes the initial placement happen only the first time the container becomes visible.
     */
    private boolean mOnce = true;
    /**
     * Running move-end animation, or null; it is nulled in its end listener and cancelled when a
     * new press begins.
     */
    private ValueAnimator mAnimator;
    /**
     * Distance in pixels a finger must travel before a gesture counts as a drag.
     */
    private int mTouchSlop;
    private TimeInterpolator mDecelerateInterpolator;   // 默认插值器
    private FloatBuilder mBuilder;

    private int mScreenWidth, mScreenHeight;

    /**
     * Raw screen point of the press, moved forward once the slop is exceeded so the drag starts
     * from that point.
     */
    private int mDownX, mDownY;
    /**
     * Last raw point already applied to the view; onTouchEvent moves the view by the difference
     * from it.
     */
    private int mDragX, mDragY;
    private boolean mDragging;
    private FloatView mFloatView;

    @SizeType
    int mXOffsetType;
    /**
     * View x as a fraction of screen width, e.g. 270 / 1080 = 0.25, used to restore the position
     * after a rotation.
     */
    private float mXOffsetPercent;
    @SizeType
    int mYOffsetType;
    private float mYOffsetPercent;

    public FloatViewContainer(Context context) {
        super(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        LogUtil.d("onVisibilityChanged->visibility:" + visibility);
        super.onVisibilityChanged(changedView, visibility);
        // The screen is measured here rather than in the constructor so the first offset uses the
        // size at first show; mOnce stops later visibility changes from resetting the position.
        if (visibility == VISIBLE && mOnce) {
            mOnce = false;
            updateScreenSize();
            // 初始位置
            setupXYOnFirstShow();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mBuilder.resizeOnWindowChanged) {
            // Fixed pixels for PIXEL, otherwise a fraction of the current screen, e.g. widthRatio
            // 0.5 on a 1080 px wide screen gives 540.
            int width = mBuilder.widthType == SizeType.PIXEL ? mBuilder.width : (int) (mBuilder.widthRatio * Util.getScreenWidth(mBuilder.applicationContext));
            int height = mBuilder.widthType == SizeType.PIXEL ? mBuilder.height : (int) (mBuilder.heightRatio * Util.getScreenHeight(mBuilder.applicationContext));
            mFloatView.setSize(width, height);
        }
        // A new container size changes the allowed area, so the position is clamped again.
        updateCorrectXY();
    }

    /**
     * show后确定悬浮窗显示位置
     */
    private void setupXYOnFirstShow() {
        // PIXEL is an absolute pixel offset, any other type a fraction of the screen, e.g. 0.25 ×
        // 1080 = 270.
        int xOffset = (int) (mBuilder.xOffsetType == SizeType.PIXEL ? mBuilder.xOffset : mScreenWidth * mBuilder.xOffset);
        int yOffset = (int) (mBuilder.yOffsetType == SizeType.PIXEL ? mBuilder.yOffset : mScreenHeight * mBuilder.yOffset);
        setXY(xOffset, yOffset);
    }

    /**
     * 更新屏幕信息
     */
    private void updateScreenSize() {
        boolean landscape = Util.isLandscape(getContext());
        mScreenWidth = Util.getScreenWidth(getContext());
        mScreenHeight = Util.getScreenHeight(getContext());
        LogUtil.d("updateScreenSize->landscape:" + landscape + ", width:" + mScreenWidth + ", height:" + mScreenHeight);
    }

    public void setBuilder(FloatBuilder builder) {
        mBuilder = builder;
    }

    public void setFloatView(FloatView floatView) {
        mFloatView = floatView;
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogUtil.d("onConfigurationChanged->orientation:" + newConfig.orientation);
        // 更新屏幕信息
        updateScreenSize();
        // 更新位置,利用百分比
        updateXYWithXYPercent();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are used because the view itself moves during the drag, which
                // would shift view-relative ones.
                mDownX = (int) ev.getRawX();
                mDownY = (int) ev.getRawY();
                mDragging = false;
                cancelAnimator();
                break;
            case MotionEvent.ACTION_MOVE:
                mDragX = (int) ev.getRawX();
                mDragY = (int) ev.getRawY();
                //mDownX和mDragX直接的差值高于mTouchSlop被视为拖动事件
                if (Math.abs(mDragX - mDownX) > mTouchSlop || Math.abs(mDragY - mDownY) > mTouchSlop) {
                    mDownX = mDragX;
                    mDownY = mDragY;
                    mDragging = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A tap that never passed the slop ends here without reaching onTouchEvent, so the
                // position is still corrected.
                mDragging = false;
                updateCorrectXY();
                break;
        }

        // Returning true takes the rest of the gesture from the child, so later moves arrive in
        // onTouchEvent; below the slop, children keep receiving taps.
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                int rawX = (int) event.getRawX();
                int rawY = (int) event.getRawY();
                // Moves by the change since the last event, e.g. raw x going from 500 to 512
                // shifts the view 12 px right.
                updateXYOffset(rawX - mDragX, rawY - mDragY);
                mDragX = rawX;
                mDragY = rawY;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                updateCorrectXY();
                // Clamping first makes the move-end animation start from an on-screen position.
                startMoveEndAnimation();
                break;
        }
        // Always consumes the event so the rest of the drag keeps arriving here.
        return true;
    }

    /**
     * 根据实时的x,y更新百分比
     */
    private void updateXYPercentWithXY() {
        // For example x 270 on a 1080 px wide screen gives 0.25.
        mXOffsetPercent = (float) mFloatView.getX() / mScreenWidth;
        mYOffsetPercent = (float) mFloatView.getY() / mScreenHeight;
    }

    /**
     * 根据百分比更新位置
     */
    private void updateXYWithXYPercent() {
        // After a rotation to a 1920 px width, 0.25 gives x 480; setXY then clamps it.
        setXY((int) (mScreenWidth * mXOffsetPercent), (int) (mScreenHeight * mYOffsetPercent));
    }

    /**
     * 更新位置偏移量
     *
     * @param offsetX :x偏移量
     * @param offsetY :y偏移量
     */
    void updateXYOffset(int offsetX, int offsetY) {
        LogUtil.d("updateXYOffset->offsetx:" + offsetX + ", offsetY:" + offsetY);
        mFloatView.offsetXY(offsetX, offsetY);
        LogUtil.d("updateXYOffset->x:" + mFloatView.getX() + ", y:" + mFloatView.getY());
    }

    /**
     * 设置位置
     *
     * @param x :X坐标
     * @param y ：Y
     */
    void setXY(int x, int y) {
        // Each placement made through here is followed by clamping, which also refreshes the
        // stored fractions.
        updateXY(x, y);
        updateCorrectXY();
    }

    void updateXY(int x, int y) {
        mFloatView.updateXY(x, y);
    }

    /**
     * 更新矫正位置
     * 超出屏幕范围时拉回屏幕内
     */
    void updateCorrectXY() {
        int width = getWidth();
        int height = getHeight();
        // The corner may range from 0 to screen size minus container size, e.g. 1080 − 200 = 880
        // on x.
        mDragLoosenRect.set(0, 0, mScreenWidth - width, mScreenHeight - height);

        LogUtil.d("onDragLoosen->width:" + width + ", height:" + height);

        int x = mFloatView.getX();
        int y = mFloatView.getY();

        if (!mDragLoosenRect.contains(x, y)) {
            // Clamps each axis into the rect: x 950 becomes 880, x −30 becomes 0.
            int finalX = Math.min(mDragLoosenRect.right, Math.max(x, mDragLoosenRect.left));
            int finalY = Math.min(mDragLoosenRect.bottom, Math.max(y, mDragLoosenRect.top));
            LogUtil.d("onDragLoosen->update X:" + finalX + ", Y:" + finalY);
            updateXY(finalX, finalY);
        }
        // 根据实时x，y更新百分比
        updateXYPercentWithXY();
    }

    void startMoveEndAnimation() {
        switch (mBuilder.moveType) {
            case 3:
                // 侧边滑动动画
                int x = mFloatView.getX();
                // True when the view's center lies past mid-screen: x 500 and width 200 on 1080
                // gives 1200 > 1080, so the target is 1080 − 200 − slideRightMargin; otherwise it
                // is slideLeftMargin.
                boolean rightSlide = x * 2 + getWidth() > mScreenWidth;
                mAnimator = ObjectAnimator.ofInt(x, rightSlide ? mScreenWidth - getWidth() - mBuilder.slideRightMargin : mBuilder.slideLeftMargin);
                mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int value = (int) animation.getAnimatedValue();
                        // Only x is animated; y stays where the drag left it.
                        updateXY(value, mFloatView.getY());
                        if (mBuilder.viewStateListener != null) {
                            mBuilder.viewStateListener.onPositionUpdate(value, mFloatView.getY());
                        }
                    }
                });
                startAnimator();
                break;
            case 4:
                // 属性动画
                PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat("x", mFloatView.getX(), mBuilder.xOffset);
                PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("y", mFloatView.getY(), mBuilder.yOffset);
                mAnimator = ObjectAnimator.ofPropertyValuesHolder(pvhX, pvhY);
                mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // The property values are boxed floats, unboxed before being truncated to
                        // int.
                        int valueX = (int) (float) animation.getAnimatedValue("x");
                        int valueY = (int) (float) animation.getAnimatedValue("y");
                        updateXY(valueX, valueY);
                        if (mBuilder.viewStateListener != null) {
                            mBuilder.viewStateListener.onPositionUpdate(valueX, valueY);
                        }
                    }
                });
                startAnimator();
                break;
        }
    }

    private void startAnimator() {
        // With no interpolator configured, one DecelerateInterpolator is created and stored back
        // in the builder, so later animations reuse it.
        if (mBuilder.interpolator == null) {
            if (mDecelerateInterpolator == null) {
                mDecelerateInterpolator = new DecelerateInterpolator();
            }
            mBuilder.interpolator = mDecelerateInterpolator;

        }
        mAnimator.setInterpolator(mBuilder.interpolator);

        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Animation frames call updateXY directly, bypassing updateCorrectXY, so the
                // fractions are refreshed here.
                updateXYPercentWithXY();

                // The animator is discarded after each run; startMoveEndAnimation builds a new one
                // every time.
                if (mAnimator != null) {
                    mAnimator.removeAllUpdateListeners();
                    mAnimator.removeAllListeners();
                    mAnimator = null;
                }

                if (mBuilder.viewStateListener != null) {
                    mBuilder.viewStateListener.onMoveAnimEnd();
                }
            }
        });
        mAnimator.setDuration(mBuilder.animatorDuration).start();
        if (mBuilder.viewStateListener != null) {
            mBuilder.viewStateListener.onMoveAnimStart();
        }
    }

    private void cancelAnimator() {
        // Cancelling on a new press lets the finger take over mid-animation; ValueAnimator.cancel
        // also fires onAnimationEnd, which drops mAnimator.
        if (mAnimator != null && mAnimator.isRunning()) {
            mAnimator.cancel();
        }
    }
}
