/*
 * FrameLayout that tells each child whether it will be displayed: a VISIBLE display hint on attach
 * and GONE on removal. Its single-argument addView ignores the child's own layout params. The
 * attach, detach and removeView overrides only delegate to the superclass.
 */
package tech.veldetor.meeting.dualscreen;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

/**
 * FrameLayout for dual screen presentation.
 */
@TargetApi(Build.VERSION_CODES.KITKAT)
public class PresentationViewContainer extends FrameLayout {

    public PresentationViewContainer(@NonNull Context context) {
        super(context);
    }

    public PresentationViewContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PresentationViewContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public PresentationViewContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void attachViewToParent(View child, int index, ViewGroup.LayoutParams params) {
        super.attachViewToParent(child, index, params);
    }

    @Override
    protected void detachViewFromParent(View child) {
        super.detachViewFromParent(child);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // ViewGroup calls onViewAdded from every add path, including addViewInLayout, so every new
        // child gets this hint.
        child.dispatchDisplayHint(View.VISIBLE);
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        child.dispatchDisplayHint(View.GONE);
    }

    @Override
    public void removeView(View view) {
        super.removeView(view);
    }

    @Override
    public void addView(View child) {
        // always uses default layout params, ignoring the child's own
        addViewInLayout(child, -1, generateDefaultLayoutParams());
        requestLayout();
    }
}
