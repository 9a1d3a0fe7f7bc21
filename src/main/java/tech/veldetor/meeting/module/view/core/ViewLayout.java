/*
 * Abstract FrameLayout base for a video tile. It inflates a shared layout holding a
 * MeetingTextureView, a video frame and a custom area, then adds the subclass's own layout into
 * that area. It listens to the texture's lifecycle: when the SurfaceTexture becomes available it
 * wraps it in a new Surface, marks it created and passes it to the IRenderViewListener. When the
 * SurfaceTexture is destroyed it clears the flag, calls showVideoStatus, notifies the listener and
 * releases the Surface. A listener set after the surface appears gets no callback, so
 * isSurfaceCreated and getSurface exist for checking the state directly.
 */
package tech.veldetor.meeting.module.view.core;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tech.veldetor.meeting.kit.LogKit;
import tech.veldetor.meeting.somoui.R;

public abstract class ViewLayout extends FrameLayout implements TextureView.SurfaceTextureListener {
    private static final String TAG = ViewLayout.class.getSimpleName();

    protected boolean mIsShare;
    private IRenderViewListener mIRenderViewListener;
    protected MeetingTextureView mTextureView;
    protected FrameLayout mFlVideo;
    protected View mRootView;
    private Surface mSurface;
    private boolean mIsSurfaceCreated;

    public ViewLayout(@NonNull Context context) {
        this(context, null);
    }

    public ViewLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initView calls the abstract getLayoutId from the constructor, before subclass fields are
        // initialised, so getLayoutId must not rely on subclass instance state.
        initView(context);
        // The listener is attached only after initView, because mTextureView is looked up during
        // inflation.
        mTextureView.setSurfaceTextureListener(this);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_layout, this, true);
        mTextureView = findViewById(R.id.textureView);
        mFlVideo = findViewById(R.id.flVideo);
        RelativeLayout customLayout = findViewById(R.id.customLayout);
        // A layout id of 0 means no custom layout, and mRootView then stays null.
        if (this.getLayoutId() != 0) {
            // Inflating with attachToRoot false, then calling addView, gives the view layout
            // params built for customLayout.
            mRootView = LayoutInflater.from(context).inflate(this.getLayoutId(), customLayout, false);
            customLayout.addView(mRootView);
        }
    }

    protected void setCaptureSize(int width, int height) {
        // The float cast avoids integer division. For example, 1280x720 gives 1.777…, while
        // 720x720 gives 1.0.
        mTextureView.setVideoAspectRatio((float) width / height);
    }

    /**
     * Returns null before the first available callback. After destruction it still returns the
     * last, already released Surface, so callers should check isSurfaceCreated.
     */
    public final Surface getSurface() {
        return mSurface;
    }

    public void setRenderViewListener(IRenderViewListener listener) {
        mIRenderViewListener = listener;
    }

    protected abstract int getLayoutId();

    protected abstract void showVideoStatus();

    public boolean isSurfaceCreated() {
        return mIsSurfaceCreated;
    }

    public interface IRenderViewListener {
        void onSurfaceCreated(Surface surface);

        void onSurfaceDestroyed();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        LogKit.i(TAG + "-> onSurfaceTextureAvailable mIRenderViewListener=" + mIRenderViewListener);
        // A new Surface is created each time the texture becomes available again.
        mSurface = new Surface(surface);
        mIsSurfaceCreated = true;
        if (mIRenderViewListener != null) {
            LogKit.i(TAG + "-> onSurfaceTextureAvailable mSurface=" + mSurface);
            mIRenderViewListener.onSurfaceCreated(mSurface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        LogKit.i(TAG + "-> onSurfaceTextureSizeChanged");
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        LogKit.i(TAG + "-> onSurfaceTextureDestroyed");
        mIsSurfaceCreated = false;
        // The subclass updates its status display before the listener is told and before the
        // Surface is released.
        showVideoStatus();
        if (mIRenderViewListener != null) {
            mIRenderViewListener.onSurfaceDestroyed();
        }
        if (mSurface != null) {
            // The Surface is released after the listener has been notified, so the listener can
            // stop drawing to it first.
            mSurface.release();
        }
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
