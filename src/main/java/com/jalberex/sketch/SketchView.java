package com.jalberex.sketch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 画板：用当前选中的 {@link SketchFactory} 为每次触摸创建一个 {@link SketchElement} 并绘制。
 * 保存到历史的元素绘制在一张按 canvasScale 缩放的离屏位图上，可撤销、清空；
 * 不保存的元素（如激光笔）抬起后淡出消失。
 */
public class SketchView extends View {
    /** How long an element that is not kept in history takes to fade out after the finger lifts. */
    private static final long FADE_DURATION = 600;

    private final Map<String, SketchFactory> mFactories = new HashMap<>();
    private SketchFactory mCurrentFactory;

    /** Finished elements kept for undo, oldest first; all of them are painted on mBitmap. */
    private final List<SketchElement> mHistory = new ArrayList<>();
    /** Finished elements not kept in history, with the time their fade started. */
    private final List<SketchElement> mFading = new ArrayList<>();
    private final List<Long> mFadeStart = new ArrayList<>();
    /** The element under the finger, drawn live at full resolution. */
    private SketchElement mCurrentElement;

    private float mCanvasScale = 1f;
    private Bitmap mBitmap;
    private Canvas mBitmapCanvas;
    private final Matrix mBitmapMatrix = new Matrix();
    private final Paint mBitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public SketchView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Registers a tool under its {@link SketchFactory#getFactoryId()}; a later one with the same
     * id replaces it.
     */
    public void registerFactory(SketchFactory factory) {
        mFactories.put(factory.getFactoryId(), factory);
    }

    /**
     * Selects the tool for the next touches. An unknown id leaves no tool selected, so touches
     * draw nothing.
     */
    public void setCurrentFactory(String factoryId) {
        mCurrentFactory = mFactories.get(factoryId);
    }

    /**
     * Resolution of the layer that holds finished drawings, as a fraction of the view size, e.g.
     * 0.5 keeps a quarter of the pixels. Lower values save memory on large screens.
     */
    public void setCanvasScale(float scale) {
        if (scale == mCanvasScale) {
            return;
        }
        mCanvasScale = scale;
        createBitmap(getWidth(), getHeight());
        redrawHistory();
        invalidate();
    }

    /**
     * Removes the newest kept element.
     */
    public void undo() {
        if (mHistory.isEmpty()) {
            return;
        }
        mHistory.remove(mHistory.size() - 1);
        redrawHistory();
        invalidate();
    }

    /**
     * Removes everything drawn, including a stroke in progress.
     */
    public void clean() {
        mHistory.clear();
        mFading.clear();
        mFadeStart.clear();
        mCurrentElement = null;
        redrawHistory();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        createBitmap(w, h);
        redrawHistory();
    }

    private void createBitmap(int width, int height) {
        if (mBitmap != null) {
            mBitmap.recycle();
            mBitmap = null;
            mBitmapCanvas = null;
        }
        int bw = Math.round(width * mCanvasScale);
        int bh = Math.round(height * mCanvasScale);
        if (bw <= 0 || bh <= 0) {
            return;
        }
        mBitmap = Bitmap.createBitmap(bw, bh, Bitmap.Config.ARGB_8888);
        mBitmapCanvas = new Canvas(mBitmap);
        // Elements work in view coordinates; the layer shrinks them, and onDraw enlarges it back.
        mBitmapCanvas.scale(mCanvasScale, mCanvasScale);
        mBitmapMatrix.setScale(1f / mCanvasScale, 1f / mCanvasScale);
    }

    private void redrawHistory() {
        if (mBitmapCanvas == null) {
            return;
        }
        mBitmapCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
        for (SketchElement element : mHistory) {
            element.draw(mBitmapCanvas);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap != null) {
            canvas.drawBitmap(mBitmap, mBitmapMatrix, mBitmapPaint);
        }

        boolean animating = false;
        long now = SystemClock.uptimeMillis();
        Iterator<SketchElement> elements = mFading.iterator();
        Iterator<Long> starts = mFadeStart.iterator();
        while (elements.hasNext()) {
            SketchElement element = elements.next();
            long elapsed = now - starts.next();
            if (elapsed >= FADE_DURATION) {
                elements.remove();
                starts.remove();
                continue;
            }
            int alpha = (int) (255 * (1f - (float) elapsed / FADE_DURATION));
            int save = canvas.saveLayerAlpha(0, 0, getWidth(), getHeight(), alpha);
            element.draw(canvas);
            canvas.restoreToCount(save);
            animating = true;
        }

        if (mCurrentElement != null) {
            mCurrentElement.draw(canvas);
            // Elements that are not kept (the laser) change with time even while the finger rests.
            if (!mCurrentElement.storeInHistory()) {
                animating = true;
            }
        }

        if (animating) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (mCurrentFactory == null) {
                    return false;
                }
                // Drawing must not be taken over by a parent that drags or scrolls.
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                mCurrentElement = mCurrentFactory.createElement();
                mCurrentElement.motionDown(x, y);
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mCurrentElement == null) {
                    return false;
                }
                // Points batched since the last event keep fast strokes smooth.
                for (int i = 0; i < event.getHistorySize(); i++) {
                    mCurrentElement.motionMove(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                mCurrentElement.motionMove(x, y);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mCurrentElement == null) {
                    return false;
                }
                SketchElement element = mCurrentElement;
                mCurrentElement = null;
                element.motionUp(x, y);
                if (element.storeInHistory()) {
                    mHistory.add(element);
                    if (mBitmapCanvas != null) {
                        element.draw(mBitmapCanvas);
                    }
                } else {
                    mFading.add(element);
                    mFadeStart.add(SystemClock.uptimeMillis());
                }
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }
}
