/*
 * A frame layout that moves zoomable content into an inner GestureFrameLayout and turns quick
 * single-finger swipes into direction callbacks. After inflation it finds the inner layout by id,
 * and addView and removeView then send every child except that layout into it. On each size change
 * the inner controller is reset, and gestures are switched on (rotation off) only when this view
 * is exactly as wide as its parent. onInterceptTouchEvent and onTouchEvent share mMotionX,
 * mMotionY, mDragging and one VelocityTracker: a horizontal move past the touch slop takes over
 * the touch stream, and on ACTION_UP the stronger velocity axis is reported if it passes the fling
 * threshold.
 */
package tech.veldetor.meeting.ac.meeting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.IntDef;

import com.alexvasilkov.gestures.views.GestureFrameLayout;

import tech.veldetor.meeting.app.R;

public class ShareContainerLayout extends FrameLayout {

    private static final String TAG = MeetingRelativeLayout.class.getSimpleName();

    /**
     * Must be set before any swipe ends, because onTouchEvent calls it without a null check.
     */
    private GestureListener mGestureListener;
    private GestureFrameLayout mGestureFrameLayout;

    public void setGestureListener(GestureListener gestureListener) {
        mGestureListener = gestureListener;
    }

    public interface GestureListener {
        void onGestureSlideControl(int gesture);
    }

    /**
     * Only LEFT, UP, RIGHT and DOWN are ever sent from onTouchEvent; IDLE is never passed here.
     */
    @IntDef({GestureDirection.IDLE, GestureDirection.LEFT, GestureDirection.UP, GestureDirection.RIGHT, GestureDirection.DOWN})
    public @interface GestureDirection {
        int IDLE = 0;
        int LEFT = 1;
        int UP = 2;
        int RIGHT = 3;
        int DOWN = 4;
    }

    public ShareContainerLayout(Context context) {
        super(context, null);
    }

    /**
     * The constructor used by layout inflation; it reads the swipe thresholds through init.
     */
    public ShareContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();

    }

    private int mFlingVelocity;
    private int mTouchSlop;

    private void init() {
        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        // Minimum fling speed in pixels per second, scaled for the screen density; the factor of 1
        // leaves it unchanged.
        mFlingVelocity = (int) (configuration.getScaledMinimumFlingVelocity() * 1.F);
        mTouchSlop = configuration.getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Every child added after this point relies on this lookup, since addView forwards to it.
        mGestureFrameLayout = findViewById(R.id.flShareGestureLayout);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        ViewParent pp = getParent();
        if (pp != null) {
            // If the parent is 1080 px wide and w is 1080, zoom and pan are enabled; at w = 360
            // they are disabled. Either way resetState runs first, so no earlier zoom carries
            // over.
            boolean big = ((View) pp).getWidth() == w;
            if (big) {
                mGestureFrameLayout.getController().resetState();
                mGestureFrameLayout.getController().getSettings().enableGestures().setRotationEnabled(false);
            } else {
                mGestureFrameLayout.getController().resetState();
                mGestureFrameLayout.getController().getSettings()
                        .disableGestures();
            }
        }
    }

    @Override
    public int getChildCount() {
        // Callers see the number of content views inside the inner layout, not the single wrapper
        // held here.
        return mGestureFrameLayout.getChildCount();
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child instanceof GestureFrameLayout) {
            super.addView(child, index, params);
        } else {
            mGestureFrameLayout.addView(child, index, params);
        }
    }

    @Override
    public void removeView(View view) {
        if (view instanceof GestureFrameLayout) {
            super.removeView(view);
        } else {
            mGestureFrameLayout.removeView(view);
        }
    }

    private boolean mDragging;
    private int mMotionX, mMotionY;
    private VelocityTracker mVelocityTracker;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                // Only one pointer moving more than the slop along x counts. Pinches and vertical
                // moves stay with the children. With a slop of 24 px, DOWN at x=100 and MOVE at
                // x=130 gives 30 > 24, so the stream is intercepted.
                if (ev.getPointerCount() == 1) {
                    if (Math.abs(x - mMotionX) > mTouchSlop) {
                        //滑动位移过小不作处理
                        mDragging = true;
                    }
                }
                if (mDragging) {
                    mMotionX = x;
                    mMotionY = y;
                }
                break;

            case MotionEvent.ACTION_DOWN:
                mMotionX = x;
                mMotionY = y;
                mDragging = false;
                break;

            case MotionEvent.ACTION_UP:
                recycleVelocityTracker();
                mDragging = false;
                break;
        }

        // Returning true sends the rest of the gesture to onTouchEvent and cancels the child's
        // touch.
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The tracker is created lazily for each gesture and released on ACTION_UP.
        obtainVelocityTracker();
        mVelocityTracker.addMovement(ev);

        int x = (int) ev.getX();
        int y = (int) ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Unlike interception, a move past the slop on either axis counts as a drag here.
                if (Math.abs(x - mMotionX) > mTouchSlop || Math.abs(y - mMotionY) > mTouchSlop) {
                    //滑动位移过小不作处理
                    mDragging = true;
                }
                if (mDragging) {
                    mMotionX = x;
                    mMotionY = y;
                }
                break;

            case MotionEvent.ACTION_DOWN:
                mMotionX = x;
                mMotionY = y;
                mDragging = false;
                break;

            case MotionEvent.ACTION_UP:
                final VelocityTracker velocityTracker = mVelocityTracker;
                // Units of 1000 give pixels per second, matching mFlingVelocity.
                velocityTracker.computeCurrentVelocity(1000);
                final float vX = velocityTracker.getXVelocity();
                final float vY = velocityTracker.getYVelocity();
                // The stronger axis wins; ties go vertical. With vX = -1500, vY = 400 and a
                // threshold of 150, LEFT is reported.
                if (Math.abs(vX) > Math.abs(vY)) {
                    if (vX > mFlingVelocity) {
                        mGestureListener.onGestureSlideControl(GestureDirection.RIGHT);
                    } else if (-vX > mFlingVelocity) {
                        mGestureListener.onGestureSlideControl(GestureDirection.LEFT);
                    }
                } else {
                    if (vY > mFlingVelocity) {
                        mGestureListener.onGestureSlideControl(GestureDirection.DOWN);
                    } else if (-vY > mFlingVelocity) {
                        mGestureListener.onGestureSlideControl(GestureDirection.UP);
                    }
                }
                recycleVelocityTracker();
                mDragging = false;
                break;
        }
        // Consuming every event keeps the stream flowing here until ACTION_UP.
        return true;
    }

    private void obtainVelocityTracker() {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
    }

    private void recycleVelocityTracker() {
        if (mVelocityTracker != null) {
            // Recycling returns the tracker to the shared pool. Nulling the field makes the next
            // gesture get a fresh one.
            mVelocityTracker.recycle();
        }
        mVelocityTracker = null;
    }

}
