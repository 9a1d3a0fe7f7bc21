/*
 * View that spins itself around its centre without end while it is visible and stops when it is
 * not. onVisibilityChanged, which also fires for changes to an ancestor's visibility, switches
 * between startLoading and stopLoading.
 */
package tech.veldetor.meeting.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SimpleLoadingImageView extends View {

    /**
     * One full turn takes 1500 ms.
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

        // Any value other than VISIBLE, whether INVISIBLE or GONE, stops the spin.
        if(visibility == VISIBLE)
            startLoading();
        else
            stopLoading();
    }

    public void startLoading() {
        // The pivot sits at half the view's width and height. Ending at 359 degrees means the
        // restart at 0 does not draw the same angle twice.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(mDuration);
        rotateAnimation.setInterpolator(getContext(), android.R.anim.linear_interpolator);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setRepeatMode(Animation.RESTART);

        // Each call builds a new animation and replaces the one running.
        startAnimation(rotateAnimation);
    }

    public void stopLoading() {
        // clearAnimation cancels the rotation and leaves the view drawn at its unrotated position.
        clearAnimation();
    }
}
