/*
 * Hosts one participant's video on a black frame. Users flagged as Somo video get a texture-based
 * child, and all other users get a SurfaceView from AgrContext. setStartPlay records the user, the
 * share flag and a weakly held Handler, then installs the matching render child. Playback is
 * requested by posting Message objects to that Handler, not by drawing here. Visibility,
 * display-hint and surface-texture callbacks all lead into startPlayDelay or stopPlay.
 * mPlayStarted makes repeated requests send nothing, except a forced refresh from setRenderMode.
 */
package tech.veldetor.meeting.somosdk.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import java.lang.ref.WeakReference;

import tech.veldetor.meeting.agrsdk.AgrContext;
import tech.veldetor.meeting.kit.LogKit;
import tech.veldetor.meeting.somosdk.model.SomoUser;
import tech.veldetor.meeting.somosdk.model.VideoSize;

/**
 * Also acts as the SurfaceTextureListener of its own texture child, so that texture's lifetime
 * sets and clears mSurface and mSurfaceTexture.
 */
public class SomoVideoView extends FrameLayout implements TextureView.SurfaceTextureListener {

    /**
     * Held weakly so this view does not keep the meeting Handler reachable; startPlay and stopPlay
     * log and skip sending once its referent is gone.
     */
    private WeakReference<Handler> mMeetingWorker;
    private SomoUser mSomoUser;
    private boolean isShare;
    private boolean isAttachedToWindow;
    /**
     * True between a sent start message and the next sent stop message; startPlay and stopPlay use
     * it to avoid sending the same request twice.
     */
    private boolean mPlayStarted;
    /**
     * Set by setStartPlay and cleared by setStopPlay; while false, startPlay sends nothing, so a
     * delayed retry that fires after a stop stays quiet.
     */
    private boolean isShouldPlay;
    private boolean isAllScreen;
    /**
     * Starts at 0, the value of View.VISIBLE, so a new view counts as visible until onDisplayHint
     * reports otherwise.
     */
    private int mDisplayHint;
    /**
     * Starts at 0, which is neither CORP nor FIT; setSurfaceViewRenderMode maps any value other
     * than FIT to tag 1.
     */
    private @RENDER_MODE
    int mRenderMode;
    private SurfaceView mSurfaceView;
    private SomoVideoTexture mTextureView;
    private VideoSize mVideoSize;
    private SurfaceTexture mSurfaceTexture;
    private Surface mSurface;
    private FrameLayout.LayoutParams mLayoutParams;

    public @interface RENDER_MODE {
        int CORP = 1;
        int FIT = 2;
    }

    public SomoVideoView(Context context) {
        this(context, null);
    }

    public SomoVideoView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SomoVideoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * In layout preview it returns early, so the black background is set only at run time.
     */
    private void initView() {
        if (isInEditMode()) return;
        setBackgroundColor(Color.BLACK);
    }

    /**
     * 停止视频播放
     */
    public void setStopPlay() {
        LogKit.i("somoUid=%s, appUid=%s, isShare=%s", getSomoUid(), getAppUid(), isShare);
        // Cleared first so that pending delayed starts send nothing; stopPlay still runs because
        // it checks mPlayStarted, not this flag.
        isShouldPlay = false;
        stopPlay();
        // The user and handler are dropped only after stopPlay, which needs both to build and send
        // its stop message.
        mSomoUser = null;
        if (mMeetingWorker != null) {
            mMeetingWorker.clear();
        }
        mMeetingWorker = null;
    }

    /**
     * 开启视频播放
     */
    public void setStartPlay(SomoUser user, boolean isShare, Handler handler) {
        // A null user or handler ignores the call and leaves all earlier state in place.
        if (user == null || handler == null) return;
        LogKit.i("somoUid=%s, appUid=%s, isShare=%s, object=%s", user.getSomoUid(), user.getAppUid(), isShare, this);
        isShouldPlay = true;
        mSomoUser = user;
        this.isShare = isShare;
        // A different handler replaces the stored reference, while the same handler keeps the
        // existing one.
        if (mMeetingWorker != null && mMeetingWorker.get() != handler) {
            mMeetingWorker.clear();
            mMeetingWorker = null;
        }
        if (mMeetingWorker == null) {
            mMeetingWorker = new WeakReference<>(handler);
        }
        // Only one render child is attached at a time: the other kind is detached first, and each
        // child is created once and reused.
        if (mSomoUser.isSomoVideo()) {
            if (mSurfaceView != null && mSurfaceView.getParent() != null) {
                removeView(mSurfaceView);
            }
            if (mTextureView == null) {
                mTextureView = new SomoVideoTexture(getContext());
                mTextureView.setRenderMode(mRenderMode);
                mTextureView.setSurfaceTextureListener(this);
            }
            if (mTextureView.getParent() == null) addView(mTextureView, getLayoutParam());
        } else {
            if (mTextureView != null && mTextureView.getParent() != null) {
                removeView(mTextureView);
            }
            if (mSurfaceView == null) {
                // Built from the application context and placed on top of the window as a media
                // overlay; the render mode is applied as a tag before it is added.
                mSurfaceView = AgrContext.createRenderView(getContext().getApplicationContext());
                setSurfaceViewRenderMode(mSurfaceView, mRenderMode);
                mSurfaceView.setZOrderOnTop(true);
                mSurfaceView.setZOrderMediaOverlay(true);
            }
            if (mTextureView != null && mTextureView.getParent() != null) {
                removeView(mTextureView);
            }
            if (mSurfaceView.getParent() == null)
                addView(mSurfaceView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // Starts immediately only when the target is ready and the user qualifies; otherwise the
        // check repeats after 500 ms.
        startPlayDelay();
    }

    /**
     * An unchanged size returns early. Otherwise the width-to-height ratio, for example 1280x720
     * giving about 1.78, goes to the texture child with the full-screen flag. This expects the
     * texture child to exist already.
     */
    public void setCaptureSize(int width, int height) {
        VideoSize videoSize = new VideoSize(width, height);
        if (videoSize.equals(mVideoSize)) return;
        mVideoSize = videoSize;
        mTextureView.setVideoAspectRatio((float) videoSize.getWidth() / videoSize.getHeight(), isAllScreen);
    }

    /**
     * Returns an empty string when no user is set, so log lines still work after setStopPlay.
     */
    private String getSomoUid() {
        return null != mSomoUser ? mSomoUser.getSomoUid() : "";
    }

    private String getAppUid() {
        return null != mSomoUser ? mSomoUser.getAppUid() : "";
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (mSomoUser == null) return;
        LogKit.i("uid=%s, appUid=%s, displayHint=%d, visibility=%d", getSomoUid(), getAppUid(), mDisplayHint, visibility);
        // Starts only when both this visibility and the last display hint are VISIBLE; hiding
        // never stops playback here, because onDisplayHint handles that.
        if (!(visibility == VISIBLE && mDisplayHint == VISIBLE)) return;
        startPlayDelay();
    }

    @Override
    protected void onDisplayHint(int hint) {
        super.onDisplayHint(hint);
        // A repeated hint is ignored. A VISIBLE hint with a ready target starts playback; any
        // other hint, or VISIBLE before the target is ready, stops it.
        if (hint == mDisplayHint) return;
        LogKit.i("uid=%s, appUid=%s, hint=%d", getSomoUid(), getAppUid(), hint);
        mDisplayHint = hint;
        if (hint == VISIBLE && isViewInit()) {
            startPlayDelay();
        } else {
            stopPlay();
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        mSurfaceTexture = surfaceTexture;
        // The Surface made here is what getSurface returns, and for Somo video users isViewInit
        // becomes true from this point.
        mSurface = new Surface(surfaceTexture);
        LogKit.i("somoUid=%s, appUid=%s, width/height=%dx%d, isShare=%s, surface=%s",
                getSomoUid(), getAppUid(), width, height, isShare, surfaceTexture);
        if (mDisplayHint == VISIBLE) {
            startPlayDelay();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        LogKit.i("uid=%s, appUid=%s, isShare=%s, surface=%s", getSomoUid(), getAppUid(), isShare, surface);
        // Only the texture currently held clears state. Returning false tells TextureView not to
        // release the SurfaceTexture itself, so it is released here with its Surface.
        if (surface == mSurfaceTexture) {
            // Both fields are nulled before stopPlay, so isViewInit already reports false while
            // the stop is sent.
            Surface oldSurface = mSurface;
            mSurface = null;
            mSurfaceTexture = null;
            stopPlay();
            if (oldSurface != null) {
                oldSurface.release();
            }
        }
        // This runs for any texture passed in, including one that is no longer held.
        surface.release();
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    /**
     * Null until the texture child's surface becomes available, and again after it is destroyed or
     * resetRenderView detaches that child.
     */
    public Surface getSurface() {
        return mSurface;
    }

    public SurfaceView getSurfaceView() {
        return mSurfaceView;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        isAttachedToWindow = true;
        if (isInEditMode()) return;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        isAttachedToWindow = false;
        if (isInEditMode()) return;
    }

    @Deprecated
    public void setAllScreen(boolean allScreen) {
        isAllScreen = allScreen;
        // The ratio is reapplied only when both a texture child and a capture size exist;
        // otherwise the flag takes effect at the next setCaptureSize.
        if (mTextureView != null && mVideoSize != null) {
            mTextureView.setVideoAspectRatio((float) mVideoSize.getWidth() / mVideoSize.getHeight(), isAllScreen);
        }
        if (mSurfaceView != null) {

        }
    }

    public void resetRenderView() {
        LogKit.i("somoUid=%s, appUid=%s", getSomoUid(), getAppUid());
        // Detaches the texture child but keeps the instance, so a later setStartPlay for a Somo
        // video user attaches the same object again.
        if (mTextureView != null) {
            removeView(mTextureView);
            mSurface = null;
            mSurfaceTexture = null;
        }
    }

    private LayoutParams getLayoutParam() {
        if (mLayoutParams == null) {
            mLayoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        return mLayoutParams;
    }

    public void setRenderMode(@RENDER_MODE int mode) {
        if (mTextureView == null && mSurfaceView == null) {
            // applied once a render view is created
            mRenderMode = mode;
            return;
        }
        // The texture child takes the mode on every call. The SurfaceView path acts only on a
        // change: it re-tags the view and forces a fresh start message even if one was already
        // sent.
        if (mTextureView != null) {
            mTextureView.setRenderMode(mode);
        }
        if (mSurfaceView != null) {
            if (mRenderMode == mode) return;
            mRenderMode = mode;
            setSurfaceViewRenderMode(mSurfaceView, mode);
            startPlay(true);
        }
        mRenderMode = mode;
    }

    /**
     * The mode is stored as the stored SurfaceView's tag: FIT becomes 2, and every other value,
     * including the initial 0, becomes 1.
     */
    private void setSurfaceViewRenderMode(SurfaceView surfaceView, int renderMode) {
        if (renderMode == RENDER_MODE.FIT) {
            mSurfaceView.setTag(2);
        } else {
            mSurfaceView.setTag(1);
        }
    }

    private void startPlayDelay() {
        if (mSomoUser == null) {
            LogKit.i("userInfo=null, return!");
            return;
        }
        // An immediate start happens only for share, cast or self users with a visible hint and a
        // ready target. For example, a remote camera user who is already ready still waits 500 ms,
        // then starts or stops depending on the state at that moment.
        if (mDisplayHint == VISIBLE && isViewInit() && (mSomoUser.isShareOrCast() || mSomoUser.isSelf())) {
            startPlay(false);
        } else {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mDisplayHint == VISIBLE && isViewInit()) {
                        startPlay(false);
                    } else {
                        stopPlay();
                    }
                }
            }, 500);
        }
    }

    /**
     * Ready means a live Surface for Somo video users and an existing SurfaceView for all others;
     * the SurfaceView does not need to be attached.
     */
    private boolean isViewInit() {
        if (mSomoUser == null) return false;
        if (mSomoUser.isSomoVideo()) {
            return mSurface != null;
        }
        return mSurfaceView != null;
    }

    private void startPlay(boolean forceRefresh) {
        // Without forceRefresh, an already-started view sends nothing; with it, a new start
        // message goes out even after an earlier one.
        if (!forceRefresh && mPlayStarted) return;
        if (!isShouldPlay) return;
        Handler meetingWorker = mMeetingWorker.get();
        if (mSomoUser == null || meetingWorker == null || !isViewInit()) {
            LogKit.i("isShare=%s, userInfo=%s, surface=%s, surfaceView=%s, meetingWorker=%s",
                    isShare, mSomoUser, mSurface, mSurfaceView, meetingWorker);
            return;
        }
        LogKit.i("uid=%s, appUid=%s, isShare=%b, playStarted=%b, surface=%s, surfaceView=%s",
                getSomoUid(), getAppUid(), isShare, mPlayStarted, mSurface, mSurfaceView);
        // Message code 15 carries this view as obj, with the app uid, share flag and the user's
        // getVvd value in its bundle.
        Message message = Message.obtain();
        message.what = 15;
        message.obj = this;
        Bundle bundle = new Bundle();
        bundle.putString("APP_UID", mSomoUser.getAppUid());
        bundle.putBoolean("IS_SHARE", isShare);
        bundle.putInt("VVD", mSomoUser.getVvd());
        message.setData(bundle);
        meetingWorker.sendMessage(message);
        // Marked as started only after sending, so an early return above leaves it false and a
        // later call tries again.
        mPlayStarted = true;
    }

    private void stopPlay() {
        if (!mPlayStarted) return;
        Handler meetingWorker = mMeetingWorker.get();
        if (mSomoUser == null || meetingWorker == null) {
            LogKit.i("isShare=%s, userInfo=%s, meetingWorker=%s", isShare, mSomoUser, meetingWorker);
            return;
        }
        LogKit.i("uid=%s, appUid=%s, isShare=%b, playStarted=%b",
                getSomoUid(), getAppUid(), isShare, mPlayStarted);
        Message message = Message.obtain();
        // Code 16 carries only the app uid and share flag in its bundle, with no obj.
        message.what = 16;
        Bundle bundle = new Bundle();
        bundle.putString("APP_UID", mSomoUser.getAppUid());
        bundle.putBoolean("IS_SHARE", isShare);
        message.setData(bundle);
        meetingWorker.sendMessage(message);
        mPlayStarted = false;
    }

    public void bringFront(boolean front) {
        if (mTextureView == null && mSurfaceView == null) return;
        if (mTextureView != null && mTextureView.getParent() != null) {
            // The texture child's parent is this view whenever that child is attached, so the
            // whole frame is raised with z 1 and translation z 20, or reset to 0.
            ViewCompat.setZ((View) mTextureView.getParent(), front ? 1 : 0);
            ViewCompat.setTranslationZ((View) mTextureView.getParent(), front ? 20 : 0);
        }
        if (mSurfaceView != null) {
            // The SurfaceView is not affected by view z values, so it toggles its window z-order
            // instead.
            mSurfaceView.setZOrderOnTop(front);
        }
    }
}
