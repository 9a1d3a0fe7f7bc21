package tech.veldetor.meeting.videosdk.videoio.capture.util;

import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.CountDownLatch;

import tech.veldetor.meeting.logsdk.LoggerSDK;

/**
 * A SurfaceTexture a camera can preview into, backed by an external OES texture of an own EGL
 * context on an own thread. Each new frame is latched into the texture right away, so the camera
 * never stalls on an unconsumed preview; the frame bytes themselves come through the preview
 * callback. dispose releases the texture, the context and the thread.
 */
public class SurfaceTextureHelper {
    private final HandlerThread mThread;
    private final Handler mHandler;
    private EGLDisplay mEglDisplay = EGL14.EGL_NO_DISPLAY;
    private EGLContext mEglContext = EGL14.EGL_NO_CONTEXT;
    private EGLSurface mEglSurface = EGL14.EGL_NO_SURFACE;
    private int mOesTextureId;
    private SurfaceTexture mSurfaceTexture;
    private boolean mDisposed;

    /**
     * Blocks until the texture is set up on the new thread. If EGL cannot be set up, the
     * SurfaceTexture is made on texture 0 without a context, which still accepts frames.
     */
    public SurfaceTextureHelper(String threadName) {
        mThread = new HandlerThread(threadName);
        mThread.start();
        mHandler = new Handler(mThread.getLooper());
        final CountDownLatch latch = new CountDownLatch(1);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    setupEgl();
                    mOesTextureId = GlUtil.generateTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
                } catch (RuntimeException e) {
                    LoggerSDK.getInstance().e("SurfaceTextureHelper EGL setup failed, " + e.getMessage());
                    releaseEgl();
                    mOesTextureId = 0;
                }
                mSurfaceTexture = new SurfaceTexture(mOesTextureId);
                mSurfaceTexture.setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener() {
                    @Override
                    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
                        updateTexImage();
                    }
                }, mHandler);
                latch.countDown();
            }
        });
        try {
            latch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public SurfaceTexture getSurfaceTexture() {
        return mSurfaceTexture;
    }

    /**
     * Runs on the helper's thread; later frames are no longer latched.
     */
    public void dispose() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mDisposed) return;
                mDisposed = true;
                if (mSurfaceTexture != null) {
                    mSurfaceTexture.setOnFrameAvailableListener(null);
                    mSurfaceTexture.release();
                }
                if (mOesTextureId != 0 && mEglContext != EGL14.EGL_NO_CONTEXT) {
                    GLES20.glDeleteTextures(1, new int[]{mOesTextureId}, 0);
                }
                releaseEgl();
                mThread.quitSafely();
            }
        });
    }

    private void updateTexImage() {
        if (mDisposed || mEglContext == EGL14.EGL_NO_CONTEXT) return;
        try {
            mSurfaceTexture.updateTexImage();
        } catch (RuntimeException e) {
            LoggerSDK.getInstance().e("SurfaceTextureHelper updateTexImage failed, " + e.getMessage());
        }
    }

    /**
     * An OpenGL ES 2 context current on a 1x1 pbuffer, enough to own the texture.
     */
    private void setupEgl() {
        mEglDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        if (mEglDisplay == EGL14.EGL_NO_DISPLAY) {
            throw new RuntimeException("eglGetDisplay failed");
        }
        int[] version = new int[2];
        if (!EGL14.eglInitialize(mEglDisplay, version, 0, version, 1)) {
            throw new RuntimeException("eglInitialize failed: " + EGL14.eglGetError());
        }
        int[] configAttributes = {
                EGL14.EGL_RED_SIZE, 8,
                EGL14.EGL_GREEN_SIZE, 8,
                EGL14.EGL_BLUE_SIZE, 8,
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT,
                EGL14.EGL_NONE
        };
        EGLConfig[] configs = new EGLConfig[1];
        int[] numConfigs = new int[1];
        if (!EGL14.eglChooseConfig(mEglDisplay, configAttributes, 0, configs, 0, 1, numConfigs, 0)
                || numConfigs[0] <= 0 || configs[0] == null) {
            throw new RuntimeException("eglChooseConfig failed: " + EGL14.eglGetError());
        }
        int[] contextAttributes = {EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE};
        mEglContext = EGL14.eglCreateContext(mEglDisplay, configs[0], EGL14.EGL_NO_CONTEXT, contextAttributes, 0);
        if (mEglContext == null || mEglContext == EGL14.EGL_NO_CONTEXT) {
            mEglContext = EGL14.EGL_NO_CONTEXT;
            throw new RuntimeException("eglCreateContext failed: " + EGL14.eglGetError());
        }
        int[] surfaceAttributes = {EGL14.EGL_WIDTH, 1, EGL14.EGL_HEIGHT, 1, EGL14.EGL_NONE};
        mEglSurface = EGL14.eglCreatePbufferSurface(mEglDisplay, configs[0], surfaceAttributes, 0);
        if (mEglSurface == null || mEglSurface == EGL14.EGL_NO_SURFACE) {
            mEglSurface = EGL14.EGL_NO_SURFACE;
            throw new RuntimeException("eglCreatePbufferSurface failed: " + EGL14.eglGetError());
        }
        if (!EGL14.eglMakeCurrent(mEglDisplay, mEglSurface, mEglSurface, mEglContext)) {
            throw new RuntimeException("eglMakeCurrent failed: " + EGL14.eglGetError());
        }
    }

    private void releaseEgl() {
        if (mEglDisplay != EGL14.EGL_NO_DISPLAY) {
            EGL14.eglMakeCurrent(mEglDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
            if (mEglSurface != EGL14.EGL_NO_SURFACE) {
                EGL14.eglDestroySurface(mEglDisplay, mEglSurface);
            }
            if (mEglContext != EGL14.EGL_NO_CONTEXT) {
                EGL14.eglDestroyContext(mEglDisplay, mEglContext);
            }
            EGL14.eglTerminate(mEglDisplay);
        }
        mEglSurface = EGL14.EGL_NO_SURFACE;
        mEglContext = EGL14.EGL_NO_CONTEXT;
        mEglDisplay = EGL14.EGL_NO_DISPLAY;
    }
}
