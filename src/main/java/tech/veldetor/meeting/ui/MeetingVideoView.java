/*
 * A TextureView whose measured size follows the video's width-to-height ratio instead of the size
 * its parent offers. With no ratio set, or a ratio within 0.015 of the view's own, it measures
 * normally. Otherwise, depending on ScaleMode, it shrinks one side so the whole frame fits, or
 * grows one side so the frame covers the view. Changing the ratio or the mode requests a new
 * layout pass.
 */
package tech.veldetor.meeting.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;

import tech.veldetor.meeting.kit.LogKit;

public class MeetingVideoView extends TextureView {
    private float mVideoAspectRatio;
    private ScaleMode mScaleMode = ScaleMode.AUTO;
    private boolean mShareMode;


    public MeetingVideoView(Context context) {
        super(context);
    }

    public MeetingVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // This is float division, so a zero height gives an infinite ratio rather than an
        // exception.
        float viewWidthAspectRatio = (float) widthSize / heightSize;
        if (mVideoAspectRatio == 0 || !(Math.abs(viewWidthAspectRatio - mVideoAspectRatio) > 0.015f)) {
            // 跟默认值近似就不处理了
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            // Every mode except CENTER_CROP fits the whole frame inside, but AUTO crops when the
            // view is exactly square. Example: a 1200x900 view with 16:9 video gets
            // height 1200 / 1.778 = 675.
            if (mScaleMode == ScaleMode.FIT_CENTER
                    || (mScaleMode != ScaleMode.CENTER_CROP && viewWidthAspectRatio != 1f)) {
                if (viewWidthAspectRatio < mVideoAspectRatio) {
                    heightSize = (int) (widthSize / mVideoAspectRatio);
                } else {
                    widthSize = (int) (heightSize * mVideoAspectRatio);
                }
            } else {
                // Cover branch. Example: CENTER_CROP with a 1200x900 view (1.333) and 16:9 video
                // (1.778). The view ratio is not larger, so the width becomes 900 × 1.778 = 1600
                // while the height stays 900, which is wider than the space offered.
                if (viewWidthAspectRatio > mVideoAspectRatio) {
                    heightSize = (int) (widthSize / mVideoAspectRatio);
                } else {
                    widthSize = (int) (heightSize * mVideoAspectRatio);
                }
            }
            setMeasuredDimension(MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY));
        }
    }

    public enum ScaleMode {
        AUTO, // 按比例完整显示, 容器为正方形时裁剪填满
        FIT_CENTER, // 按比例完整显示, 可能出现黑边
        CENTER_CROP, // 填满容器, 超出部分会被裁剪
    }

    public void setShareMode(boolean shareMode) {
        mShareMode = shareMode;
    }

    public void setScaleMode(ScaleMode scaleMode) {
        mScaleMode = scaleMode;
        // Requesting layout makes onMeasure run again with the new mode.
        requestLayout();
    }

    public ScaleMode getScaleMode() {
        return mScaleMode;
    }

    public void setVideoAspectRatio(float videoAspectRatio) {
        // Zero is ignored, so a ratio once set stays until another nonzero value replaces it. An
        // unchanged value skips the extra layout pass.
        if (videoAspectRatio == 0 || videoAspectRatio == mVideoAspectRatio) {
            return;
        }
        LogKit.i("videoAspectRatio:" + videoAspectRatio);
        mVideoAspectRatio = videoAspectRatio;
        requestLayout();
    }
}
