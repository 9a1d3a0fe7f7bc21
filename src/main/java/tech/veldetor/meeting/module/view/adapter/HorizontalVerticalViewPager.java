/*
 * A ViewPager that pages either sideways or up and down. Vertical mode is simulated: single-finger
 * touch events have x and y swapped and scaled by the view's aspect ratio before the normal
 * horizontal logic sees them. A page transformer then cancels the horizontal slide, moves pages
 * along y instead and fades them as they leave. setVertical reruns init, which installs the
 * matching transformer and writes touch-slop, minimum-fling-velocity and fling-distance thresholds
 * into ViewPager's private fields by reflection.
 */
package tech.veldetor.meeting.module.view.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import tech.veldetor.meeting.kit.ReflectKit;

public class HorizontalVerticalViewPager extends ViewPager {

    /**
     * Names of private ViewPager fields written through ReflectKit, so they must match the field
     * names inside the ViewPager library in use.
     */
    private static final String FIELD_FLING_DISTANCE = "mFlingDistance";
    private static final String FIELD_MINIMUM_VELOCITY = "mMinimumVelocity";
    private static final String FIELD_TOUCH_SLOP = "mTouchSlop";

    private boolean isVertical = false;
    /**
     * Width divided by height, refreshed on every size change. For example, a 1080x1920 pager
     * gives 0.5625.
     */
    private float mViewRatio;

    public HorizontalVerticalViewPager(Context context) {
        super(context);
        init();
    }

    public HorizontalVerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewRatio = w / (float) h;
    }

    private void init() {
        if (isVertical) {
            resetForVerticalMode();
        } else {
            resetForHorizontalMode();
        }
        // Over-scroll glow is turned off in both modes.
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    private void resetForVerticalMode() {
        // Vertical mode asks for reverse drawing order; horizontal mode asks for normal order.
        setPageTransformer(true, new VerticalPageTransformer());
        final ViewConfiguration configuration = ViewConfiguration.get(getContext());
        final float density = getContext().getResources().getDisplayMetrics().density;

        // Vertical mode cuts the paging slop to a fifth, so a 40 px slop becomes 8 px. It also
        // lowers velocity and distance to 10 px, so short swipes already change page.
        ReflectKit.setField(
                ViewPager.class, FIELD_TOUCH_SLOP, this, configuration.getScaledPagingTouchSlop() / 5);
        ReflectKit.setField(ViewPager.class, FIELD_MINIMUM_VELOCITY, this, 10);
        ReflectKit.setField(ViewPager.class, FIELD_FLING_DISTANCE, this, 10);
    }

    private void resetForHorizontalMode() {
        setPageTransformer(false, new HorizontalPageTransformer());
        final ViewConfiguration configuration = ViewConfiguration.get(getContext());
        final float density = getContext().getResources().getDisplayMetrics().density;

        ReflectKit.setField(
                ViewPager.class, FIELD_TOUCH_SLOP, this, configuration.getScaledPagingTouchSlop());
        // Horizontal mode writes 400 and 25 scaled by the screen density.
        ReflectKit.setField(ViewPager.class, FIELD_MINIMUM_VELOCITY, this, (int) (400 * density));
        // At density 2.0 the minimum fling velocity becomes 800 and the fling distance becomes 50.
        ReflectKit.setField(ViewPager.class, FIELD_FLING_DISTANCE, this, (int) (25 * density));
    }

    public boolean isVertical() {
        return isVertical;
    }

    public void setVertical(boolean isVertical) {
        this.isVertical = isVertical;
        // Rerunning init is what applies the new mode; changing the field alone would leave the
        // old transformer and thresholds in place.
        init();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            // Only single-pointer events are swapped; multi-touch events reach ViewPager
            // unchanged, even in vertical mode.
            if (isVertical && ev.getPointerCount() == 1) {
                final MotionEvent swappedEvent = swapMotion(ev);
                // The swapped copy is a new obtained event, so it is recycled once dispatch
                // returns; the caller's original event is left untouched.
                boolean intercepted = super.dispatchTouchEvent(swappedEvent);
                recycleMotion(swappedEvent);
                return intercepted;
            } else {
                return super.dispatchTouchEvent(ev);
            }
        } catch (Exception e) {
        }
        // Any exception during dispatch is swallowed, and the event is reported as not handled.
        return false;

    }

    private float swapX(MotionEvent ev) {
        // Maps the vertical touch axis onto the horizontal one. With ratio 0.5625, a touch at y
        // 960 becomes x 540, so a full-height drag reads as a full-width drag.
        return ev.getY() * mViewRatio;
    }

    private float swapY(MotionEvent ev) {
        // The inverse scaling for the other axis: x 540 divided by 0.5625 gives y 960.
        return ev.getX() / mViewRatio;
    }

    private MotionEvent swapMotion(MotionEvent ev) {
        final float newX = swapX(ev);
        final float newY = swapY(ev);

        // The copy carries a single pointer with the original times and action and meta state 0;
        // other pointer data is not carried over.
        ev = MotionEvent.obtain(
                ev.getDownTime(), ev.getEventTime(), ev.getAction(), newX, newY, 0
        );

        return ev;
    }

    private MotionEvent swapEvent(MotionEvent event) {
        event.setLocation(swapX(event), swapY(event));
        return event;
    }

    private void recycleMotion(MotionEvent motion) {
        motion.recycle();
    }

    private class HorizontalPageTransformer implements PageTransformer {

        @Override
        public void transformPage(@NonNull View view, float position) {
            // Horizontal pages are reset to no offset and full opacity, which undoes any
            // vertical-mode values left on reused pages.
            view.setTranslationX(0);
            view.setTranslationY(0);
            view.setAlpha(1);
        }
    }

    public class VerticalPageTransformer implements PageTransformer {

        @Override
        public void transformPage(@NonNull View view, float position) {

            // Opacity falls linearly with distance from the centre. Position 0.25 or -0.25 gives
            // 0.75, and anything at or beyond one page away gives 0.
            float alpha = 0;
            if (0 <= position && position <= 1) {
                alpha = 1 - position;
            } else if (-1 < position && position < 0) {
                alpha = position + 1;
            }
            view.setAlpha(alpha);
            // ViewPager places a page position times its width to the side. This cancels that
            // shift and moves the page by position times its height instead. At position 0.5 on a
            // 1080x1920 page, translationX is -540 and translationY is 960.
            view.setTranslationX(view.getWidth() * -position);
            float yPosition = position * view.getHeight();
            view.setTranslationY(yPosition);

        }

    }

}
