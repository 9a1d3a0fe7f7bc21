/*
 * A GestureFrameLayout that sends display hints to its children: VISIBLE when a child is added and
 * GONE when one is removed. DisplayViewLayout reacts to these hints by starting or stopping
 * playback.
 */
package tech.veldetor.meeting.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alexvasilkov.gestures.views.GestureFrameLayout;

public class DisplayViewContainer extends GestureFrameLayout {

    public DisplayViewContainer(@NonNull Context context) {
        super(context);
    }

    public DisplayViewContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DisplayViewContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.dispatchDisplayHint(View.VISIBLE);
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        child.dispatchDisplayHint(View.GONE);
    }

    /**
     * Single-argument adds get default layout params, so they pass through the path that fires
     * onViewAdded.
     */
    @Override
    public void addView(View child) {
        addView(child, generateDefaultLayoutParams());
    }
}
