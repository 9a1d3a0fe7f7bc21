/*
 * Builds an axis-aligned outline rectangle from touch events. motionDown records the anchor and
 * collapses the rectangle onto it, and each later move or up spans the rectangle between the
 * anchor and the current point. draw strokes it with mitered corners and, in edit mode, adds a
 * thin dashed frame around it. Hit tests use the rectangle grown by a margin, and the element is
 * kept in history.
 */
package com.jalberex.sketch.shape;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;

import com.jalberex.sketch.SketchElement;

/**
 * A rectangle spanned from the touch-down point to the current point.
 */
public class ShapeElement implements SketchElement {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mEditPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private float mStartX, mStartY;
    private boolean mEditMode;

    ShapeElement(float strokeWidthPx, int color) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.MITER);
        mPaint.setStrokeWidth(strokeWidthPx);
        mPaint.setColor(color);

        mEditPaint.setStyle(Paint.Style.STROKE);
        mEditPaint.setStrokeWidth(1);
        mEditPaint.setColor(color);
        // Dashes and gaps are 8 px each, with no phase offset.
        mEditPaint.setPathEffect(new DashPathEffect(new float[]{8, 8}, 0));
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRect(mRect, mPaint);
        if (mEditMode) {
            // The frame sits two stroke widths outside the rectangle; for example, a 4 px stroke
            // puts it 8 px out on every side.
            float d = mPaint.getStrokeWidth() * 2;
            canvas.drawRect(mRect.left - d, mRect.top - d, mRect.right + d, mRect.bottom + d, mEditPaint);
        }
    }

    @Override
    public boolean accept(float x, float y) {
        // The margin is the stroke width but at least 8 px, so a thin or still zero-size rectangle
        // can be hit.
        float d = Math.max(mPaint.getStrokeWidth(), 8);
        return x >= mRect.left - d && x <= mRect.right + d && y >= mRect.top - d && y <= mRect.bottom + d;
    }

    @Override
    public void setEditMode(boolean on) {
        mEditMode = on;
    }

    @Override
    public boolean isEditMode() {
        return mEditMode;
    }

    @Override
    public void motionDown(float x, float y) {
        mStartX = x;
        mStartY = y;
        mRect.set(x, y, x, y);
    }

    @Override
    public void motionMove(float x, float y) {
        // Dragging up or left of the start point works too.
        mRect.set(Math.min(mStartX, x), Math.min(mStartY, y), Math.max(mStartX, x), Math.max(mStartY, y));
    }

    @Override
    public void motionUp(float x, float y) {
        motionMove(x, y);
    }

    @Override
    public boolean storeInHistory() {
        return true;
    }
}
