/*
 * A base tile that plays one user's video into a MeetingVideoView. The view's SurfaceTexture is
 * wrapped in a Surface and passed to SomoMeetingManager.startVideoPlay. Playback needs two
 * conditions, display hint VISIBLE and a live Surface, and a hint change, a visibility change or a
 * new surface texture can each trigger a start attempt. A hint change away from VISIBLE or a
 * destroyed surface stops playback, except in cell mode. Subclasses react through the onStartPlay
 * and onStopPlay hooks.
 */
package tech.veldetor.meeting.ui;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import tech.veldetor.meeting.SomoMeetingManager;
import tech.veldetor.meeting.config.AppConfig;
import tech.veldetor.meeting.kit.LogKit;
import tech.veldetor.meeting.model.LiveMeetingUserInfo;

public abstract class DisplayViewLayout extends FrameLayout implements TextureView.SurfaceTextureListener {

    private static final String TAG = "DisplayViewLayout";
    protected MeetingVideoView mTextureView;
    protected LiveMeetingUserInfo mUserInfo;
    protected boolean mIsShare;
    private boolean mPlayStarted;
    /**
     * Starts as INVISIBLE, so nothing plays until a parent such as DisplayViewContainer dispatches
     * VISIBLE.
     */
    private int mDisplayHint = View.INVISIBLE;
    private Surface mSurface;
    private SurfaceTexture mSurfaceTexture;
    /**
     * While set, stopPlay never stops the stream, and startPlay does not force a restart.
     */
    private boolean isCellMode;

    public DisplayViewLayout(Context context) {
        this(context, null);
    }

    public DisplayViewLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DisplayViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        mTextureView.setSurfaceTextureListener(this);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(
                AppConfig.DEVICE_TYPE == 8 ? R.layout.meeting_item_view_for_tv : R.layout.meeting_item_view_for_app, this, true);
        mTextureView = (MeetingVideoView) findViewById(R.id.videoView);
        setBackgroundResource(R.drawable.meeting_activity_display_video_bg_shape);
    }

    public void setUserInfo(LiveMeetingUserInfo userInfo) {
        mUserInfo = userInfo;
    }

    protected void setCaptureSize(int width, int height) {
        mTextureView.setVideoAspectRatio((float) width / height);
    }

    public MeetingVideoView getVideoView() {
        return mTextureView;
    }

    public final Surface getSurface() {
        return mSurface;
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        // Returns early until user info is set. This path can only start playback, never stop it.
        if (mUserInfo == null) {
            return;
        }
        LogKit.i("uid=%d, displayHint=%d, visibility=%d", mUserInfo.getUserId(), mDisplayHint, visibility);
        if (visibility == View.VISIBLE && mDisplayHint == View.VISIBLE) {
            startPlayDelay();
        }
    }

    @Override
    protected void onDisplayHint(int hint) {
        super.onDisplayHint(hint);
        LogKit.i("uid=%d, hint=%d, displayHint=%d", mUserInfo.getUserId(), hint, mDisplayHint);
        // Acts only when the hint changes. VISIBLE without a Surface goes to stopPlay, and
        // playback starts later from onSurfaceTextureAvailable.
        if (hint != mDisplayHint) {
            mDisplayHint = hint;
            if (mDisplayHint == View.VISIBLE && mSurface != null) {
                startPlayDelay();
            } else {
                stopPlay();
            }
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        LogKit.i("uid=%d, surface=%s, displayHint=%d, parent=%s", mUserInfo.getUserId(), surface, mDisplayHint, getParent());
        mSurfaceTexture = surface;
        mSurface = new Surface(mSurfaceTexture);
        if (mDisplayHint == View.VISIBLE) {
            startPlayDelay();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        LogKit.i("uid=%d, surface=%s", mUserInfo.getUserId(), surface);
        // The fields are cleared before stopPlay so that a pending delayed start sees no Surface
        // and stops. The old Surface is released only after the stream has stopped.
        if (surface == mSurfaceTexture) {
            Surface oldSurface = mSurface;
            mSurface = null;
            mSurfaceTexture = null;
            stopPlay();
            if (oldSurface != null) {
                oldSurface.release();
            }
        }
        surface.release();
        // The texture is released above, so false tells TextureView not to release it again.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    private void startPlayDelay() {
        // Share or cast and local-user streams start at once. Others wait 500 ms and are checked
        // again; if the conditions no longer hold, the stream is stopped.
        if (mDisplayHint == View.VISIBLE && mSurface != null && (mUserInfo.isShareOrCast() || mUserInfo.isSelf())) {
            startPlay();
            return;
        }
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mDisplayHint == View.VISIBLE && mSurface != null) {
                    startPlay();
                } else {
                    stopPlay();
                }
            }
        }, 500);
    }

    private void startPlay() {
        // Outside cell mode, a stream flagged as playing in a cell is restarted so that it binds
        // to this view's Surface.
        if (!isCellMode&& mPlayStarted && mUserInfo.isPlayInCell()) {//如果是非cell模式，并且用户信息中数据标识playInCell为true，则从cellmode切换过来的流
            LogKit.i("had play in cell view,force pay again");
            mPlayStarted = false;
            mUserInfo.setPlayInCell(false);
        }
        LogKit.i("playStarted=%b", mPlayStarted);
        // Guards against a second start when several triggers or delayed runnables fire.
        if (mPlayStarted) {
            return;
        }
        LogKit.i("uid=%d, isShare=%b", mUserInfo.getUserId(), mIsShare);
        SomoMeetingManager.getInstance().startVideoPlay(
                mUserInfo.getUserId(), mUserInfo.getDeviceType(), mSurface, mIsShare);
        mPlayStarted = true;
        onStartPlay();
    }

    private void stopPlay() {
        if (isCellMode) {// 如果cellMode为true,则不会去取消订阅cell中的流
            LogKit.i("don't stop play in cell");
            return;
        }

        if (!mPlayStarted) {
            return;
        }
        LogKit.i("uid=%d, isShare=%b, playStarted=%b", mUserInfo.getUserId(), mIsShare, mPlayStarted);
        SomoMeetingManager.getInstance().stopVideoPlay(
                mUserInfo.getUserId(), mUserInfo.getDeviceType(), mIsShare);
        mPlayStarted = false;
        onStopPlay();
    }

    /**
     * Marks the user as playing in a cell on every call, including a call with false.
     */
    public void setCellMode(boolean isCellMode) {
        this.isCellMode = isCellMode;
        if (mUserInfo != null) {
            mUserInfo.setPlayInCell(true);
        }
    }

    protected void onStartPlay() {

    }

    protected void onStopPlay() {

    }
}
