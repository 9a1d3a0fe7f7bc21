/*
 * TextureView that sizes and offsets itself in onMeasure so its content keeps the width-to-height
 * ratio set through setVideoAspectRatio. setVideoAspectRatio and setRenderMode store state and
 * request a new layout. onMeasure then picks one case: rotated full screen for landscape content,
 * fill or fit by render mode, or the default measure when no ratio is set or it is within 0.05 of
 * the view's.
 */
package tech.veldetor.meeting.somosdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

import tech.veldetor.meeting.config.AppConfig;
import tech.veldetor.meeting.kit.LogKit;

class SomoVideoTexture extends TextureView {
    private float mVideoAspectRatio;
    @SomoVideoView.RENDER_MODE
    private int mRenderMode;
    private boolean isAllScreen;

    public SomoVideoTexture(Context context) {
        super(context);
    }

    public SomoVideoTexture(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        float viewAspectRatio = (float) width / height;
        if (AppConfig.DEBUG) {
            LogKit.i("renderMode=%d,width*height=%d*%d,viewAspectRatio=%.3f,mVideoAspectRatio=%.3f", mRenderMode, width, height, viewAspectRatio, mVideoAspectRatio);
        }
        // full screen with landscape video: rotate the view by 90 degrees and size it to the view's height
        if (isAllScreen && mVideoAspectRatio > 1) {
            // Rotation pivots on the centre, so the view is laid out with the parent's height as
            // its width. For a 1080x1920 parent and a 1.778 ratio, it measures 1920x1080 at x -420
            // and y 420, and once rotated it covers 1080x1920.
            int newHeight = (int) (height / mVideoAspectRatio);
            setX((width - height) >> 1);
            setY((height - newHeight) >> 1);
            setRotation(90);
            setMeasuredDimension(MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(newHeight, MeasureSpec.EXACTLY));
            return;
        }

        setRotation(0);

        if (mVideoAspectRatio != 0 && Math.abs(viewAspectRatio - mVideoAspectRatio) > 0.05F) {
            // Mode 1 overflows one side and centres it; other modes fit inside with bars. For a
            // 1080x1920 view and a 1.778 ratio, mode 1 gives 3413x1920 at x -1167, and other modes
            // give 1080x607 at y 656.
            if (mRenderMode == 1) {
                if (viewAspectRatio < mVideoAspectRatio) {
                    fitHeight(width, height, mVideoAspectRatio);
                } else {
                    fitWidth(width, height, mVideoAspectRatio);
                }
            } else {
                if (viewAspectRatio < mVideoAspectRatio) {
                    fitWidth(width, height, mVideoAspectRatio);
                } else {
                    fitHeight(width, height, mVideoAspectRatio);
                }
            }
        } else {
            // Clears offsets left by an earlier pass that moved the view.
            setX(0);
            setY(0);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    private void fitWidth(int width, int height, float vSizeRatio) {
        int newHeight = (int) (width / vSizeRatio);
        setY((height - newHeight) >> 1);
        setX(0);
        setMeasuredDimension(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(newHeight, MeasureSpec.EXACTLY));
    }

    private void fitHeight(int width, int height, float vSizeRatio) {
        int newWidth = (int) (height * vSizeRatio);
        setX((width - newWidth) >> 1);
        setY(0);
        setMeasuredDimension(MeasureSpec.makeMeasureSpec(newWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    public void setVideoAspectRatio(float aspectRatio, boolean isAllScreen) {
        // A zero ratio returns early only when the full-screen flag is unchanged; otherwise the
        // zero is stored and the default measure is used.
        if ((aspectRatio == 0 || aspectRatio == mVideoAspectRatio) && this.isAllScreen == isAllScreen) {
            return;
        }

        LogKit.i("videoAspectRatio:" + aspectRatio);
        mVideoAspectRatio = aspectRatio;
        this.isAllScreen = isAllScreen;
        // Posting runs requestLayout on the view's UI thread.
        post(new Runnable() {
            @Override
            public void run() {
                requestLayout();
            }
        });
    }

    public void setRenderMode(int renderMode) {
        mRenderMode = renderMode;
        requestLayout();
    }

}
