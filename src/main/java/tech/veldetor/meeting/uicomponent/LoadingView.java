/*
 * A FrameLayout that offers every key event it dispatches to one stored listener before normal
 * dispatch. The listener therefore sees keys that reach the container, not only those aimed at a
 * focused view.
 */
package tech.veldetor.meeting.uicomponent;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LoadingView extends FrameLayout {
    private View.OnKeyListener mOnKeyListener;

    public LoadingView(@NonNull Context context) {
        super(context);
    }

    public LoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LoadingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Super is not called, so the base View never holds this listener. It runs only from
     * dispatchKeyEvent below.
     */
    @Override
    public void setOnKeyListener(OnKeyListener onKeyListener) {
        mOnKeyListener = onKeyListener;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // A true result consumes the event. Otherwise the usual child and focus dispatch runs.
        if (mOnKeyListener != null && mOnKeyListener.onKey(this, event.getKeyCode(), event)) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
