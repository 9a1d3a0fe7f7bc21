package tech.veldetor.meeting.ac.meeting.view;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * Root layout of the meeting screen. It reports a confirmed single tap (one that did not become a
 * double tap) that lands outside every clickable descendant, and passes every touch on to its
 * children unchanged.
 */
public class MeetingRelativeLayout extends RelativeLayout {

    private GestureDetector mGestureDetector;
    private GestureListener mGestureListener;
    /**
     * Whether the current gesture started outside every clickable descendant.
     */
    private boolean mTracking;
    private final Rect mRect = new Rect();
    private final Point mOffset = new Point();

    public MeetingRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mGestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mGestureListener != null) {
                    mGestureListener.onSingleTapConfirmed();
                }
                return true;
            }
        });
    }

    public void setGestureListener(GestureListener listener) {
        mGestureListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // Decided at touch-down: a gesture that starts on a clickable view belongs to it.
            mTracking = !hitsClickableChild(ev);
            if (!mTracking) {
                // Drops any tap still waiting for the double-tap timeout.
                MotionEvent cancel = MotionEvent.obtain(ev);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                mGestureDetector.onTouchEvent(cancel);
                cancel.recycle();
            }
        }
        if (mTracking) {
            mGestureDetector.onTouchEvent(ev);
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mTracking = false;
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean hitsClickableChild(MotionEvent ev) {
        // Child rects are in window coordinates, so the touch point is moved there too.
        if (!getGlobalVisibleRect(mRect, mOffset)) {
            return false;
        }
        int x = (int) ev.getX() + mOffset.x;
        int y = (int) ev.getY() + mOffset.y;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            if (findClickView(getChildAt(i), x, y) != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Depth-first search for a visible clickable view whose visible rect holds the point.
     */
    private View findClickView(View view, int x, int y) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.isClickable() || view.isLongClickable()) {
            if (view.getGlobalVisibleRect(mRect) && mRect.contains(x, y)) {
                return view;
            }
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View clickable = findClickView(group.getChildAt(i), x, y);
                if (clickable != null) {
                    return clickable;
                }
            }
        }
        return null;
    }

    public interface GestureListener {
        void onSingleTapConfirmed();
    }
}
