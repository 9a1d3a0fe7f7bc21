/*
 * Reports a confirmed single tap to a registered GestureListener, but only for taps that land
 * where no clickable descendant is under the finger. At each touch-down, dispatchTouchEvent
 * hit-tests the point through findClickView and stores the result in mClicking. While that flag is
 * set, events are fed to a GestureDetector whose only non-empty callback is onSingleTapConfirmed.
 * Every event is still passed to the normal dispatch afterwards, so children receive touches as
 * usual.
 */
package tech.veldetor.meeting.live.widget.video;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tech.veldetor.meeting.live.widget.LiveObserveInsetLayout;

public class SingleTapInterceptLayout extends LiveObserveInsetLayout implements GestureDetector.OnGestureListener,
        GestureDetector.OnDoubleTapListener {

    private GestureDetector mGestureDetector;

    /**
     * Single receiver of confirmed taps. onSingleTapConfirmed calls it with no null check, so it
     * must be set before the first qualifying tap.
     */
    private GestureListener mGestureListener;

    public SingleTapInterceptLayout(@NonNull Context context) {
        super(context);
        init();
    }

    public SingleTapInterceptLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SingleTapInterceptLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mGestureDetector = new GestureDetector(getContext(), this);
        // Registering a double-tap listener makes the detector hold a tap until the double-tap
        // timeout passes, so a second quick tap keeps onSingleTapConfirmed from firing.
        mGestureDetector.setOnDoubleTapListener(this);
    }

    public void setGestureListener(GestureListener listener) {
        mGestureListener = listener;
    }

    private boolean mClicking;

    /**
     * Scratch rectangle reused by every findClickView call instead of allocating one per visited
     * view.
     */
    private Rect rect = new Rect();

    private final int[] mLocation = new int[2];

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Decides at touch-down whether this gesture is ours: only when no clickable view
                // contains the point. The choice holds until the matching up. The point is moved
                // into window coordinates, the space of getGlobalVisibleRect.
                getLocationInWindow(mLocation);
                mClicking = findClickView(this, (int) ev.getX() + mLocation[0], (int) ev.getY() + mLocation[1]) == null;
                break;
            // The up is handed to the detector here and the flag is cleared, so the shared block
            // below skips it and the detector gets the up exactly once. Other actions, cancel
            // included, fall through to that block with the flag unchanged.
            case MotionEvent.ACTION_UP:
                if (mClicking) {
                    mGestureDetector.onTouchEvent(ev);
                }
                mClicking = false;
                break;
        }

        if (mClicking) {
            mGestureDetector.onTouchEvent(ev);
        }

        // Children always get the event whatever the verdict. Returning true regardless of their
        // result keeps this view receiving the rest of the gesture.
        super.dispatchTouchEvent(ev);
        return true;
    }

    /**
     * Depth-first search, in child index order, for the first clickable view whose visible window
     * rectangle contains (x, y); returns null if there is none. A clickable view ends the descent
     * on its branch whether or not it contains the point, so views nested inside it are never
     * examined. If this layout is itself clickable, it is tested first and can match itself.
     */
    private View findClickView(View view, int x, int y) {
        if (view.isClickable()) {
            view.getGlobalVisibleRect(rect);
            if (rect.contains(x, y)) {
                return view;
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            final int count = group.getChildCount();
            for (int idx = 0; idx < count; idx++) {
                final View child = group.getChildAt(idx);
                final View clickable = findClickView(child, x, y);
                if (clickable != null) {
                    return clickable;
                }
            }
        }

        return null;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        mGestureListener.onSingleTapConfirmed();
        return true;
    }

    public boolean onDoubleTap(MotionEvent e) {
        return false;
    }

    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }

    public boolean onDown(MotionEvent e) {
        return false;
    }

    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    public void onLongPress(MotionEvent e) {
    }

    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    public void onShowPress(MotionEvent e) {
    }

    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    public interface GestureListener {
        void onSingleTapConfirmed();
    }
}
