/*
 * A view that spins around its own centre forever while it is visible and stops when it is hidden,
 * driven from onVisibilityChanged. It overrides no drawing, so what spins is whatever the base
 * View draws, such as its background.
 */
package tech.veldetor.meeting.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SimpleLoadingImageView extends View {

    /**
     * Time for one full turn, in milliseconds.
     */
    private int mDuration = 1500;

    public SimpleLoadingImageView(Context context) {
        super(context);
    }

    public SimpleLoadingImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleLoadingImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SimpleLoadingImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // This can fire for an ancestor's change, and only the new visibility value is checked,
        // not this view's own state.
        if (visibility == View.VISIBLE) {
            startLoading();
        } else {
            stopLoading();
        }
    }

    public void startLoading() {
        RotateAnimation loadingAnimation = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        loadingAnimation.setDuration(mDuration);
        loadingAnimation.setInterpolator(getContext(), android.R.anim.linear_interpolator);
        loadingAnimation.setRepeatCount(Animation.INFINITE);
        loadingAnimation.setRepeatMode(Animation.RESTART);
        // Each call builds a new infinite rotation and replaces any one already running.
        startAnimation(loadingAnimation);
    }

    public void stopLoading() {
        // Removing the animation stops the rotation.
        clearAnimation();
    }
}
