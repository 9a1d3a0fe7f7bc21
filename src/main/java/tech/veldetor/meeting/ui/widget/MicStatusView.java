/*
 * A microphone icon whose drawable level follows voice volume. setVolume animates the level from
 * its current value to a boosted target with a bounce. When that animation ends on its own,
 * another one runs back down to zero, so the meter falls after each reading. The level is stored
 * on each frame so that a new reading starts from where the bar is. setMicOpen swaps the icon and
 * resets the stored level.
 */
package tech.veldetor.meeting.ui.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.BounceInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

import tech.veldetor.meeting.kit.LogKit;
import tech.veldetor.meeting.ui.R;

public class MicStatusView extends AppCompatImageView implements ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {

    /**
     * Volumes above 10 are raised by 70, e.g. 40 becomes 110; 10 or less stays unchanged.
     */
    private static final int VOLUME_THRESHOLD = 10;
    private static final int VOLUME_GAIN = 70;

    private ValueAnimator mVolumeAnimator;

    private boolean mMicOpen;
    private int mVolume;
    private int mCurrentLevel;
    /**
     * Set by a cancel, which also fires onAnimationEnd; it keeps a cancelled run from starting the
     * fall to zero.
     */
    private boolean mCanceled;

    public MicStatusView(Context context) {
        super(context);
        init();
    }

    public MicStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MicStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling stops level updates to a detached view.
        stopAnimator();
        super.onDetachedFromWindow();
    }

    private void init() {
        mVolumeAnimator = new ValueAnimator();
        mVolumeAnimator.setInterpolator(new BounceInterpolator());
        mVolumeAnimator.addUpdateListener(this);
        mVolumeAnimator.addListener(this);
    }

    public void setVolume(int volume) {
        if (volume > VOLUME_THRESHOLD) {
            volume += VOLUME_GAIN;
        }
        mVolume = volume;
        startAnimator(mCurrentLevel, volume);

    }

    public void setMicOpen(boolean micOpen) {
        LogKit.i("open=%b", micOpen);
        mMicOpen = micOpen;
        // Reset so that the next animation on the new icon starts from 0.
        mCurrentLevel = 0;
        setImageResource(micOpen ? R.drawable.meeting_ic_mic_open : R.drawable.meeting_ic_mic_close);
    }

    private void startAnimator(int begin, int end) {
        // The cancel callback sets mCanceled, so it is cleared afterwards to let this new run's
        // natural end start the decay.
        mVolumeAnimator.cancel();
        mCanceled = false;
        mVolumeAnimator.setIntValues(begin, end);
        // 2 ms per level step, e.g. 0 to 110 takes 220 ms; when begin equals end the duration is
        // 0.
        mVolumeAnimator.setDuration(Math.abs(end - begin) * 2);
        mVolumeAnimator.start();
    }

    private void stopAnimator() {
        mVolumeAnimator.cancel();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        int level = (int) valueAnimator.getAnimatedValue();
        // Maps the 0..255 range onto the drawable's 0..10000 levels, e.g. 110 gives 0.431 and then
        // level 4313.
        float value = (float) level / 255.f;
        Drawable drawable = getDrawable();
        if (drawable != null) {
            drawable.setLevel((int) (value * 10000));
        }
        mCurrentLevel = level;
    }

    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Only a natural end above zero starts the fall back down; that run ends at 0, so it does
        // not start again.
        if (!mCanceled && mCurrentLevel > 0) {
            startAnimator(mCurrentLevel, 0);
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        mCanceled = true;
    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
