/*
 * Draws a toggle switch whose look follows one float, mProgress, which runs from 0 (off) to 1
 * (on). setChecked, which performClick also goes through, flips mChecked, notifies the listener
 * and animates mProgress towards the new end. onDraw reads mProgress to blend the track colour and
 * slide the thumb. mChecked holds the new state at once, while mProgress can lag behind it during
 * the 200ms animation.
 */
package tech.veldetor.meeting.app.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Switch drawn as a rounded track with a round thumb. A click toggles it. The listener hears every
 * change of the checked state, whether from a click or from setChecked.
 */
public class SwitchButton extends View {

    private static final int COLOR_TRACK_ON = 0xFF1E88E5;
    private static final int COLOR_TRACK_OFF = 0xFFE5E5E5;
    private static final int COLOR_THUMB = 0xFFFFFFFF;
    private static final long ANIM_DURATION = 200;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mTrackRect = new RectF();
    private boolean mChecked;
    /**
     * 0 = thumb at the off end, 1 = thumb at the on end.
     */
    private float mProgress;
    private ValueAnimator mAnimator;
    private OnCheckedChangeListener mOnCheckedChangeListener;

    public SwitchButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        mPaint.setStyle(Paint.Style.FILL);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }

    public void setChecked(boolean checked) {
        // Setting the current state again does nothing, so the listener hears only real changes
        // and no animation restarts.
        if (mChecked == checked) {
            return;
        }
        mChecked = checked;
        animateThumb(checked ? 1f : 0f);
        if (mOnCheckedChangeListener != null) {
            // The listener runs right after the animation starts, not when it ends.
            mOnCheckedChangeListener.onCheckedChanged(this, checked);
        }
    }

    @Override
    public boolean performClick() {
        // The toggle comes before super.performClick, so any OnClickListener already sees the new
        // state.
        setChecked(!mChecked);
        return super.performClick();
    }

    private void animateThumb(float target) {
        if (mAnimator != null) {
            // A running animation is stopped first, so two animators never write mProgress at the
            // same time.
            mAnimator.cancel();
        }
        // Not attached yet (e.g. set from XML attributes): jump straight to the end state.
        if (!isAttachedToWindow()) {
            mProgress = target;
            invalidate();
            return;
        }
        // Starts from the current mProgress, so reversing in the middle of a slide carries on from
        // where the thumb is.
        mAnimator = ValueAnimator.ofFloat(mProgress, target);
        mAnimator.setDuration(ANIM_DURATION);
        mAnimator.addUpdateListener(animation -> {
            mProgress = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        // Snapping to the end state lets a view that is attached again draw correctly without the
        // cancelled animation.
        mProgress = mChecked ? 1f : 0f;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The wanted size is 48 × 28 dp plus padding.
        int width = (int) (48 * density) + getPaddingLeft() + getPaddingRight();
        int height = (int) (28 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        float height = bottom - top;
        // Nothing is drawn when padding leaves no room.
        if (right <= left || height <= 0) {
            return;
        }
        float radius = height / 2f;
        mTrackRect.set(left, top, right, bottom);
        mPaint.setColor(blend(COLOR_TRACK_OFF, COLOR_TRACK_ON, mProgress));
        canvas.drawRoundRect(mTrackRect, radius, radius, mPaint);

        // At 96 × 56 px with no padding: radius 28, inset max(1, 4.48) = 4.48, thumb radius 23.52.
        // The thumb centre runs from 28 to 68, so at progress 0.5 it sits at 48.
        float inset = Math.max(1f, height * 0.08f);
        float thumbRadius = radius - inset;
        float startX = left + radius;
        float endX = right - radius;
        float cx = startX + (endX - startX) * mProgress;
        mPaint.setColor(COLOR_THUMB);
        canvas.drawCircle(cx, top + radius, thumbRadius, mPaint);
    }

    /**
     * Blends each ARGB channel linearly and truncates. For red going from 0xE5 (229) towards 0x1E
     * (30) at ratio 0.5 this gives 229 − 99.5 = 129.5, stored as 129. The unsigned shift keeps the
     * alpha byte from sign extension.
     */
    private static int blend(int from, int to, float ratio) {
        int a = (int) (((from >>> 24) & 0xFF) + (((to >>> 24) & 0xFF) - ((from >>> 24) & 0xFF)) * ratio);
        int r = (int) (((from >> 16) & 0xFF) + (((to >> 16) & 0xFF) - ((from >> 16) & 0xFF)) * ratio);
        int g = (int) (((from >> 8) & 0xFF) + (((to >> 8) & 0xFF) - ((from >> 8) & 0xFF)) * ratio);
        int b = (int) ((from & 0xFF) + ((to & 0xFF) - (from & 0xFF)) * ratio);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton buttonView, boolean isChecked);
    }
}
