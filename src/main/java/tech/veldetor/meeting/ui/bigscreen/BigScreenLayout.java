/*
 * A ConstraintLayout around the big-screen container that turns single-finger swipes into one of
 * four directions for a GestureListener. It also has a button that toggles screen orientation,
 * hidden on TV. onInterceptTouchEvent watches moves and takes over the event stream once a
 * single-pointer move passes twice the system touch slop. onTouchEvent then reads the release
 * velocity and, if dragging, reports a direction when the velocity on the dominant axis exceeds
 * the minimum fling velocity. A VelocityTracker is obtained lazily on each event and released at
 * the end of a gesture. An orientation detector is enabled while the layout is attached to a
 * window.
 */
package tech.veldetor.meeting.ui.bigscreen;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import tech.veldetor.meeting.config.AppConfig;
import tech.veldetor.meeting.kit.LogKit;
import tech.veldetor.meeting.kit.ScreenKit;
import tech.veldetor.meeting.kit.ScreenOrientationDetector;
import tech.veldetor.meeting.ui.R;

public class BigScreenLayout extends ConstraintLayout {
    private BigScreenContainer mScreenContainer;
    private ImageView mIvToggleOrientation;
    private int mTouchSlop;

    private int mMotionX;
    private int mMotionY;
    private boolean mDragging;
    private VelocityTracker mVelocityTracker;
    private int mFlingVelocity;
    private GestureListener mGestureListener;
    private ScreenOrientationDetector mOrientationDetector;

    public BigScreenLayout(@NonNull Context context) {
        super(context);
        init();
    }

    public BigScreenLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BigScreenLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        ViewConfiguration vc = ViewConfiguration.get(getContext());
        // 最小滑动速度
        mFlingVelocity = (int) (vc.getScaledMinimumFlingVelocity() * 1f);
        // 最小滑动距离
        mTouchSlop = vc.getScaledTouchSlop() * 2;
    }

    public void setGestureListener(GestureListener gestureListener) {
        mGestureListener = gestureListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        addMovement(ev);
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mMotionX = x;
                mMotionY = y;
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                int deltaX = Math.abs(x - mMotionX);
                int deltaY = Math.abs(y - mMotionY);
                // Only the intercept step checks the pointer count, so multi-finger moves stay
                // with the child views.
                if (ev.getPointerCount() == 1 && (deltaX > mTouchSlop || deltaY > mTouchSlop)) {
                    mDragging = true;
                }
                if (mDragging) {
                    // Once dragging, the reference point follows each move, so later deltas are
                    // measured from the previous move.
                    mMotionX = x;
                    mMotionY = y;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                // The tracker is released here. The next addMovement obtains a new one.
                recycleVelocityTracker();
                mDragging = false;
                break;
        }
        // Returning true takes the rest of the gesture from the child views and routes it to
        // onTouchEvent.
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Adding the event before the switch ensures the tracker exists when the release is
        // handled below.
        addMovement(event);
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mMotionX = x;
                mMotionY = y;
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                int deltaX = Math.abs(x - mMotionX);
                int deltaY = Math.abs(y - mMotionY);
                if (deltaX > mTouchSlop || deltaY > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    mMotionX = x;
                    mMotionY = y;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                // The 1000 units give pixels per second, the same unit as mFlingVelocity.
                mVelocityTracker.computeCurrentVelocity(1000);
                final float xv = mVelocityTracker.getXVelocity();
                final float yv = mVelocityTracker.getYVelocity();
                LogKit.i("xv=%f, yv=%f, dragging=%b, slop=%d, touchSlop=%d", xv, yv, mDragging, mFlingVelocity, mTouchSlop);
                if (mDragging) {
                    // Example: with xv = -1500, yv = 300 and a threshold of 150, the horizontal
                    // axis dominates and -xv > 150, so LEFT is reported. A drag slower than the
                    // threshold reports nothing.
                    if (Math.abs(xv) > Math.abs(yv)) {
                        // 横向滑动
                        if (xv > mFlingVelocity) {
                            invokeGestureEvent(BigScreenLayout.GestureDirection.RIGHT);
                        } else if (-xv > mFlingVelocity) {
                            invokeGestureEvent(BigScreenLayout.GestureDirection.LEFT);
                        }
                    } else {
                        // 纵向滑动
                        if (yv > mFlingVelocity) {
                            invokeGestureEvent(BigScreenLayout.GestureDirection.DOWN);
                        } else if (-yv > mFlingVelocity) {
                            invokeGestureEvent(BigScreenLayout.GestureDirection.UP);
                        }
                    }
                    // The tracker is released and the drag cleared only when a drag was in
                    // progress.
                    recycleVelocityTracker();
                    mDragging = false;
                }
                break;
        }
        // Always returning true consumes every touch that reaches this layout, including DOWN, so
        // later events keep arriving here.
        return true;
    }

    private void invokeGestureEvent(@GestureDirection int direction) {
        LogKit.i("direction=%d", direction);
        // A listener must be set before any swipe can complete, as it is called without a null
        // check.
        mGestureListener.onGestureSlide(direction);
    }

    private void obtainVelocityTracker() {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
            LogKit.i();
        }
    }

    private void recycleVelocityTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            LogKit.i();
        }
        mVelocityTracker = null;
    }

    private void addMovement(MotionEvent event) {
        obtainVelocityTracker();
        mVelocityTracker.addMovement(event);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mScreenContainer = findViewById(R.id.bigScreenContainer);
        mIvToggleOrientation = findViewById(R.id.ivToggleOrientation);
        mIvToggleOrientation.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ScreenKit.toggleScreenOrientation(getContext());
            }
        });
        // The orientation toggle is hidden on TV and shown elsewhere.
        mIvToggleOrientation.setVisibility(AppConfig.isTV() ? View.GONE: View.VISIBLE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mOrientationDetector == null) {
            // The cast requires the context to be an Activity. The detector is created once and
            // reused on later attaches.
            mOrientationDetector = new ScreenOrientationDetector((Activity) getContext());
        }
        mOrientationDetector.enable();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mOrientationDetector != null) {
            // This disable is paired with the enable in onAttachedToWindow.
            mOrientationDetector.disable();
        }
    }

    /**
     * Direction constants passed to GestureListener. This class never sends IDLE.
     */
    public @interface GestureDirection {
        int IDLE = 0;
        int LEFT = 1;
        int UP = 2;
        int RIGHT = 3;
        int DOWN = 4;
    }

    public interface GestureListener {
        void onGestureSlide(@GestureDirection int gestureDirection);
    }
}
