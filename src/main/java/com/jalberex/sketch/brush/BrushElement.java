/*
 * Builds a single Path from one touch sequence: down starts it, each move adds a quadratic curve,
 * and up ends it with a straight line. In edit mode, draw also outlines the padded bounds that
 * accept hit-tests against.
 */
package com.jalberex.sketch.brush;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.jalberex.sketch.SketchElement;

/**
 * A free-hand stroke, smoothed with quadratic curves through the midpoints of the touch points.
 */
public class BrushElement implements SketchElement {
    private final Path mPath = new Path();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mEditPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBounds = new RectF();
    private float mLastX, mLastY;
    private boolean mMoved;
    private boolean mEditMode;

    BrushElement(float strokeWidthPx, int color) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeWidth(strokeWidthPx);
        mPaint.setColor(color);

        mEditPaint.setStyle(Paint.Style.STROKE);
        mEditPaint.setStrokeWidth(1);
        mEditPaint.setColor(color);
        mEditPaint.setPathEffect(new DashPathEffect(new float[]{8, 8}, 0));
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawPath(mPath, mPaint);
        if (mEditMode) {
            canvas.drawRect(getBounds(), mEditPaint);
        }
    }

    @Override
    public boolean accept(float x, float y) {
        return getBounds().contains(x, y);
    }

    /** The stroke's extent, widened by the stroke width so thin lines can still be hit. */
    private RectF getBounds() {
        mPath.computeBounds(mBounds, true);
        // A negative inset enlarges the box by at least 8 px per side, e.g. a 3 px stroke with x
        // bounds 10..50 becomes 2..58.
        float inset = -Math.max(mPaint.getStrokeWidth(), 8);
        mBounds.inset(inset, inset);
        return mBounds;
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
        mPath.reset();
        mPath.moveTo(x, y);
        mLastX = x;
        mLastY = y;
        mMoved = false;
    }

    @Override
    public void motionMove(float x, float y) {
        // Repeated identical points are dropped, so a touch that never changes position still ends
        // as a dot.
        if (x == mLastX && y == mLastY) {
            return;
        }
        // Example: last (0,0) and new (10,4) give a curve controlled by (0,0) that ends at (5,2);
        // then (10,4) becomes the next control point.
        mPath.quadTo(mLastX, mLastY, (x + mLastX) / 2, (y + mLastY) / 2);
        mLastX = x;
        mLastY = y;
        mMoved = true;
    }

    @Override
    public void motionUp(float x, float y) {
        if (mMoved) {
            // Joins the last midpoint to the lift point so the stroke ends where the finger left.
            mPath.lineTo(x, y);
        } else {
            // A tap leaves a dot: a tiny segment drawn with the round cap.
            mPath.lineTo(x + 0.1f, y);
        }
    }

    @Override
    public boolean storeInHistory() {
        // Brush strokes are kept for undo and painted onto the history layer.
        return true;
    }
}
