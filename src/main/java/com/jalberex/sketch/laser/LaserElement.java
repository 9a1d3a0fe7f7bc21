/*
 * Draws a laser pointer at the latest touch point as a translucent glow circle with a solid core,
 * plus a trail of segments whose alpha and width shrink with age. Each motion call appends the
 * point and its uptime timestamp to two parallel lists. draw drops entries older than the trail
 * duration and paints the rest, so the trail fades only while draw keeps being called. A new
 * touch-down clears the trail, and storeInHistory returns false.
 */
package com.jalberex.sketch.laser;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;

import com.jalberex.sketch.SketchElement;

import java.util.ArrayList;
import java.util.List;

/**
 * A laser pointer: a glowing dot at the finger with a short trail that fades within
 * {@link #TRAIL_DURATION}. It is never kept; the view fades it out after the finger lifts.
 */
public class LaserElement implements SketchElement {
    static final int COLOR = 0xFFFF2D2D;
    /**
     * Trail lifetime in milliseconds, compared against SystemClock.uptimeMillis timestamps.
     */
    private static final long TRAIL_DURATION = 400;

    private final float mSizePx;
    private final Paint mTrailPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mGlowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCorePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Trail points as x, y and time, oldest first. */
    private final List<float[]> mPoints = new ArrayList<>();
    /**
     * Timestamp of the point at the same index in mPoints; both lists grow and shrink together, so
     * their indices stay aligned.
     */
    private final List<Long> mTimes = new ArrayList<>();
    private float mX, mY;
    private boolean mEditMode;

    LaserElement(float sizePx) {
        mSizePx = sizePx;
        mTrailPaint.setStyle(Paint.Style.STROKE);
        mTrailPaint.setStrokeCap(Paint.Cap.ROUND);
        mTrailPaint.setColor(COLOR);
        mGlowPaint.setColor(COLOR);
        mGlowPaint.setAlpha(0x55);
        mCorePaint.setColor(COLOR);
    }

    @Override
    public void draw(Canvas canvas) {
        long now = SystemClock.uptimeMillis();
        // Drops the part of the trail that has faded completely.
        while (!mTimes.isEmpty() && now - mTimes.get(0) > TRAIL_DURATION) {
            mTimes.remove(0);
            mPoints.remove(0);
        }
        for (int i = 1; i < mPoints.size(); i++) {
            // Freshness runs from 1 for a point added now down to 0 at TRAIL_DURATION; for
            // example, a point 100 ms old gives 0.75, so alpha 191 and a width of 0.375 of the
            // size plus 1 px.
            float fresh = 1f - (float) (now - mTimes.get(i)) / TRAIL_DURATION;
            float[] a = mPoints.get(i - 1);
            float[] b = mPoints.get(i);
            mTrailPaint.setAlpha((int) (255 * fresh));
            // The +1 keeps even the oldest segment at least one pixel wide.
            mTrailPaint.setStrokeWidth(mSizePx * 0.5f * fresh + 1);
            canvas.drawLine(a[0], a[1], b[0], b[1], mTrailPaint);
        }
        canvas.drawCircle(mX, mY, mSizePx, mGlowPaint);
        canvas.drawCircle(mX, mY, mSizePx * 0.4f, mCorePaint);
    }

    @Override
    public boolean accept(float x, float y) {
        float dx = x - mX;
        float dy = y - mY;
        // The hit test is a circle with the glow radius around the current point, comparing
        // squared distances so no square root is needed.
        return dx * dx + dy * dy <= mSizePx * mSizePx;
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
        mPoints.clear();
        mTimes.clear();
        addPoint(x, y);
    }

    @Override
    public void motionMove(float x, float y) {
        addPoint(x, y);
    }

    @Override
    public void motionUp(float x, float y) {
        addPoint(x, y);
    }

    private void addPoint(float x, float y) {
        mX = x;
        mY = y;
        mPoints.add(new float[]{x, y});
        mTimes.add(SystemClock.uptimeMillis());
    }

    @Override
    public boolean storeInHistory() {
        return false;
    }
}
