package tech.veldetor.meeting.module.view.gesture;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Scroll gestures for ScrollGestureBinder: once a drag passes the touch slop, its direction from
 * the down point is fixed for the rest of the touch and reported once to MeetingGestureListener.
 * Horizontal wins over vertical, and an upward drag reports OnGestureBottomMove, as in
 * MeetingGesture.
 */
public class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
    private final MeetingGestureListener mListener;
    private final int mTouchSlop;
    private int mScrollMode = GestureEvent.NONE;

    public ScrollGestureListener(Context context, MeetingGestureListener listener) {
        mListener = listener;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onDown(MotionEvent e) {
        mScrollMode = GestureEvent.NONE;
        if (mListener != null) {
            mListener.OnGestureDown();
        }
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (mListener == null || e1 == null || mScrollMode != GestureEvent.NONE) {
            return true;
        }
        float deltaX = e2.getX() - e1.getX();
        float deltaY = e2.getY() - e1.getY();
        if (Math.abs(deltaX) > mTouchSlop) {
            mScrollMode = deltaX > 0 ? GestureEvent.RIGHT : GestureEvent.LEFT;
        } else if (Math.abs(deltaY) > mTouchSlop) {
            mScrollMode = deltaY > 0 ? GestureEvent.TOP : GestureEvent.BOTTOM;
        } else {
            return true;
        }
        switch (mScrollMode) {
            case GestureEvent.RIGHT:
                mListener.OnGestureRightMove();
                break;
            case GestureEvent.LEFT:
                mListener.OnGestureLeftMove();
                break;
            case GestureEvent.TOP:
                mListener.OnGestureTopMove();
                break;
            default:
                mListener.OnGestureBottomMove();
                break;
        }
        return true;
    }
}
