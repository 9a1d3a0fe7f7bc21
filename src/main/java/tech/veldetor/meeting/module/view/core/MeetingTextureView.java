/*
 * A TextureView that, once given a video aspect ratio, sizes itself to that ratio and offsets
 * itself with setX/setY so the box is centred in the space the parent offers. In normal mode the
 * box covers that space and overflows on one axis. In share mode it fits inside that space and
 * leaves bars. When no ratio is set, or the ratios differ by at most 0.05, it measures normally at
 * offset 0,0.
 */
package tech.veldetor.meeting.module.view.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;

import tech.veldetor.meeting.kit.LogKit;

public class MeetingTextureView extends TextureView {
    private float mVideoAspectRatio;
    private boolean mShareMode;

    public MeetingTextureView(Context context) {
        super(context);
    }

    public MeetingTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MeetingTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MeetingTextureView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        int viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        // This is float division, so a zero height gives Infinity or NaN rather than an exception.
        // With NaN the comparison below is false and the default branch runs.
        float viewAspectRatio = (float) viewWidth / viewHeight;
        // 0 means no video ratio has been set. A gap of 0.05 or less counts as a match and keeps
        // the default measuring.
        if (mVideoAspectRatio != 0 && Math.abs(viewAspectRatio - mVideoAspectRatio) > 0.05f) {

            int width;
            int height;

            //按视频比例调整尺寸，并在视图内居中
            if (!mShareMode && viewAspectRatio > mVideoAspectRatio || mShareMode && viewAspectRatio < mVideoAspectRatio) {
                // Normal-mode example: a 1600x900 view with a 4/3 video gives height 1200 and Y =
                // (900 − 1200) >> 1 = −150, cropping 150 px at the top and bottom. The subtraction
                // happens before the shift.
                int viewHeight0 = (int) (viewWidth / mVideoAspectRatio);
                this.setY(viewHeight - viewHeight0 >> 1);
                this.setX(0);
                width = viewWidth;
                height = viewHeight0;
            } else {
                // Share-mode example: a 1600x900 view with a 4/3 video gives width 1200 and X =
                // (1600 − 1200) >> 1 = 200, leaving 200 px bars on each side.
                int width0 = (int) (viewHeight * mVideoAspectRatio);
                this.setX(viewWidth - width0 >> 1);
                this.setY(0);
                width = width0;
                height = viewHeight;
            }
            this.setMeasuredDimension(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        } else {
            // The offsets are reset so a centring offset from an earlier pass does not persist.
            this.setX(0);
            this.setY(0);

            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setShareMode(boolean shareMode) {
        this.mShareMode = shareMode;
        this.requestLayout();
    }

    /**
     * A zero or unchanged ratio is ignored so no relayout is requested. This also means the ratio
     * cannot be set back to 0 through this method.
     */
    public void setVideoAspectRatio(float videoAspectRatio) {
        if (videoAspectRatio == 0 || videoAspectRatio == mVideoAspectRatio) {
            return;
        }
        LogKit.i("videoAspectRatio:" + videoAspectRatio);
        this.mVideoAspectRatio = videoAspectRatio;
        this.requestLayout();
    }
}
