/*
 * Turns Android gesture detector callbacks into MeetingGestureListener calls: single and double
 * taps pass straight through, and each touch sequence reports at most one directional move. onDown
 * resets scrollMode to NONE. onScroll compares the total displacement since the down event with
 * the system touch slop, fires one direction once it is exceeded, then sets scrollMode so later
 * scroll callbacks in that gesture are ignored. The listener is held weakly, so callbacks stop
 * silently once it has been collected.
 */
package tech.veldetor.meeting.module.view.gesture;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import java.lang.ref.WeakReference;

/**
 * Description: 会议手势监听
 */

public class MeetingGesture extends GestureDetector.SimpleOnGestureListener {
    private WeakReference<MeetingGestureListener> mGestureListenerWeakReference;

    /**
     * NONE means no direction has been reported yet in the current gesture.
     */
    private int scrollMode = GestureEvent.NONE;

    private int mTouchSlop;

    public MeetingGesture(Context context, MeetingGestureListener listener) {
        this.mGestureListenerWeakReference = new WeakReference<>(listener);
        // Slop is in pixels, scaled for screen density.
        this.mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onDown(MotionEvent e) {
        this.scrollMode = GestureEvent.NONE;
        // Returning true marks the down as consumed, which keeps the rest of the sequence flowing
        // to the detector.
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (mGestureListenerWeakReference.get() == null) {
            return true;
        }

        // Measured from the original down event, not the per-step distances, so a slow drag still
        // builds up past the slop.
        float deltX = e2.getX() - e1.getX();
        float deltY = e2.getY() - e1.getY();
        if (scrollMode == GestureEvent.NONE) {
            // Horizontal is checked first, so a diagonal drag wins on X: with deltX 30, deltY -40
            // and slop 16, a right move is reported.
            if (deltX > 0 && (Math.abs(deltX)  > mTouchSlop)) {
                mGestureListenerWeakReference.get().OnGestureRightMove();
                // ~NONE is -5, which only needs to differ from NONE to block further reports until
                // the next onDown.
                scrollMode = ~GestureEvent.NONE;
            } else if ((deltX < 0) && (Math.abs(deltX)  > mTouchSlop)) {
                mGestureListenerWeakReference.get().OnGestureLeftMove();
                scrollMode = ~GestureEvent.NONE;
            } else if ((deltY < 0 ) && (Math.abs(deltY)  > mTouchSlop)) {
                mGestureListenerWeakReference.get().OnGestureBottomMove();
                scrollMode = ~GestureEvent.NONE;
            } else if (deltY > 0 && (Math.abs(deltY)  > mTouchSlop)) {
                mGestureListenerWeakReference.get().OnGestureTopMove();
                scrollMode = ~GestureEvent.NONE;
            }
        }
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (mGestureListenerWeakReference.get() != null) {
            mGestureListenerWeakReference.get().OnGestureDoubleClick();
        }
        // After notifying the listener, the base class's return value is used.
        return super.onDoubleTap(e);
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (mGestureListenerWeakReference.get() != null) {
            mGestureListenerWeakReference.get().OnGestureSingleClick();
        }
        return super.onSingleTapConfirmed(e);
    }
}
