/*
 * Mirrors the screen into a virtual display backed by an ImageReader and hands each RGBA frame to
 * a CaptureCallback. A caller first gets user consent with the intent from getCaptureIntent and
 * passes the result to init, which creates the MediaProjection. startCapture then starts a
 * dedicated HandlerThread, builds the reader with its listener on that thread, and points a
 * virtual display at the reader's surface. Frames arrive on that thread, are forwarded only while
 * the display exists, and are closed as soon as the callback returns. resize rebuilds the reader
 * and display at a new size during a running capture, while stopCapture and release tear things
 * down in reverse order.
 */
package tech.veldetor.meeting.screenshare;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.view.Surface;

import androidx.annotation.RequiresApi;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;

import tech.veldetor.meeting.kit.LogKit;

/**
 * ScreenCapture 屏幕捕获
 */
@RequiresApi(api = Build.VERSION_CODES.KITKAT)
class ScreenCapture {
    /**
     * 捕获回调
     */
    private CaptureCallback mCallback;
    /**
     * 虚拟显示
     */
    private VirtualDisplay mVirtualDisplay;
    /**
     * 捕获线程 Handler
     */
    private Handler mHandler;

    /**
     * Set in the constructor; it supplies both the consent intent and the MediaProjection built in
     * init.
     */
    private MediaProjectionManager mMediaProjectionManager;
    /**
     * Non-null from a successful init until release; isInited reports this, and
     * createVirtualDisplay needs it.
     */
    private MediaProjection mMediaProjection;
    /**
     * 宽度
     */
    private int mWidth;
    /**
     * 高度
     */
    private int mHeight;
    /**
     * 密度
     */
    private int mDensityDpi;

    private boolean mSaved;
    /**
     * 图像读取器
     */
    private ImageReader mImageReader;

    /**
     * 构造函数
     *
     * @param context
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ScreenCapture(Context context) {
        mMediaProjectionManager = (MediaProjectionManager) context.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
    }

    /**
     * 设置捕获回调
     *
     * @param callback
     */
    public void setCallback(CaptureCallback callback) {
        mCallback = callback;
    }

    /**
     * 重置捕获尺寸
     *
     * @param width
     * @param height
     * @param densityDpi
     */
    public void resize(int width, int height, int densityDpi) {
        mWidth = width;
        mHeight = height;
        mDensityDpi = densityDpi;
        // The fields are updated before resizeDisplay because createImageReader and
        // createVirtualDisplay read the size from them.
        resizeDisplay();
    }

    /**
     * 获取捕获 intent
     *
     * @return
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public Intent getCaptureIntent() {
        return mMediaProjectionManager.createScreenCaptureIntent();
    }

    /**
     * 是否已初始化
     *
     * @return
     */
    public boolean isInited() {
        return mMediaProjection != null;
    }

    /**
     * 是否正在捕获
     *
     * @return
     */
    public boolean isCapturing() {
        // The display reference doubles as the capture flag, so the listener drops any frame that
        // arrives after releaseVirtualDisplay.
        return mVirtualDisplay != null;
    }

    /**
     * Turns the consent result into a MediaProjection. If this throws, the error is logged and
     * release resets everything, so isInited stays false.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void init(int resultCode, Intent data) {
        try {
            LogKit.i("resultCode=%d", resultCode);
            createMediaProjection(resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
            release();
        }
    }

    /**
     * 释放屏幕捕获资源
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void release() {
        LogKit.i();
        // stopCapture comes first so the virtual display is released before the projection it was
        // created from is stopped.
        stopCapture();
        releaseMediaProjection();
    }

    /**
     * 开始捕获
     *
     * @param width
     * @param height
     * @param densityDpi
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    public boolean startCapture(int width, int height, int densityDpi) {
        // Order matters: the handler thread must exist before createImageReader registers its
        // listener on it, and the reader's surface must exist before the display is created.
        // Without a projection from init, createVirtualDisplay throws; the partial setup is then
        // torn down and false is returned.
        try {
            LogKit.i("width=%d, height=%d, densityDpi=%d", width, height, densityDpi);
            mWidth = width;
            mHeight = height;
            mDensityDpi = densityDpi;
            createCaptureHandler();
            Surface surface = createImageReader();
            createVirtualDisplay(surface);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            stopCapture();
            return false;
        }
    }

    /**
     * 结束捕获
     */
    public void stopCapture() {
        LogKit.i();
        // The display is released first so nothing renders into the reader. The reader close is
        // posted to the capture thread, and quitSafely in releaseCaptureHandler still runs that
        // queued close before the looper ends.
        releaseVirtualDisplay();
        releaseImageReader(mImageReader);
        releaseCaptureHandler();
    }

    /**
     * 重置虚拟显示
     */
    private void resizeDisplay() {
        LogKit.i("width=%d, height=%d", mWidth, mHeight);
        // The old reader close is queued on the capture thread, while the new reader and display
        // are created at once on the calling thread. Only a running capture is rebuilt; otherwise
        // the new size waits for the next startCapture.
        if (mVirtualDisplay != null) {
            releaseVirtualDisplay();
            releaseImageReader(mImageReader);
            // The new reader is stored in mImageReader before the posted close of the old one
            // runs. For this reason the close clears the field only when it still holds the old
            // reader.
            Surface surface = createImageReader();
            createVirtualDisplay(surface);
        }
    }

    /**
     * 创建 MediaProjection
     *
     * @param resultCode
     * @param data
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private void createMediaProjection(int resultCode, Intent data) {
        LogKit.i(data);
        mMediaProjection = mMediaProjectionManager.getMediaProjection(resultCode, data);
    }

    /**
     * 释放 MediaProjection
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private void releaseMediaProjection() {
        try {
            LogKit.i();
            if (mMediaProjection != null) {
                // mMediaProjection is cleared in finally even if stop throws, so isInited turns
                // false either way.
                mMediaProjection.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mMediaProjection = null;
        }
    }

    /**
     * 创建 ImageReader
     *
     * @return
     */
    private Surface createImageReader() {
        LogKit.i();
        // The reader uses the stored size, RGBA_8888 pixels and at most two images held at once.
        // Each image must be closed, as the finally below does, before a third can be acquired.
        ImageReader imageReader = ImageReader.newInstance(mWidth, mHeight, PixelFormat.RGBA_8888, 2);
        imageReader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {
            @Override
            public void onImageAvailable(ImageReader reader) {
                Image image = null;
                try {
                    // 获取截屏帧
                    image = reader.acquireNextImage();
                    // 正在共享中，触发帧回调
                    if (isCapturing()) {
                        // RGBA_8888 is a single-plane format, so only plane 0 is read. Its row
                        // stride in bytes can exceed width times four because of row padding.
                        Image.Plane plane = image.getPlanes()[0];
                        // 间距宽度（字节）
                        int stride = plane.getRowStride();
                        int width = image.getWidth();
                        int height = image.getHeight();
                        // 触发屏幕帧捕获回调
                        onFrameCapture(plane.getBuffer(), stride, width, height);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The plane buffer becomes invalid once the image closes, so every callback
                    // down the chain must consume or copy it before returning.
                    if (image != null) {
                        try {
                            image.close();
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }, mHandler);
        // The assignment is synchronized with the clear done by the posted releaseImageReader task
        // on the capture thread.
        synchronized (this) {
            mImageReader = imageReader;
        }
        return imageReader.getSurface();
    }

    private void saveImage(ByteBuffer buff) throws IOException {
        ((Buffer) buff).position(0);
        int cap = buff.remaining();

        RandomAccessFile accessFile = new RandomAccessFile(new File("/sdcard/somo/video/file.rgba"), "rw");
        byte[] rgba = new byte[cap];
        buff.get(rgba);
        accessFile.write(rgba);
        accessFile.close();
    }

    /**
     * 释放 ImageReader
     */
    private void releaseImageReader(final ImageReader imageReader) {
        // Returns early when there is no reader or no capture thread. The close runs on the
        // capture thread so it cannot overlap an onImageAvailable call in progress.
        if (imageReader == null || mHandler == null) {
            return;
        }
        LogKit.i();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    imageReader.close();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    synchronized (ScreenCapture.this) {
                        if (imageReader == mImageReader) {
                            mImageReader = null;
                        }
                    }
                }
            }
        });
    }

    private void onFrameCapture(ByteBuffer buffer, int stride, int width, int height) {
        // Runs on the capture thread. With no callback set, the frame is dropped.
        if (mCallback != null) {
            mCallback.onFrameCapture(buffer, stride, width, height);
        }
    }

    /**
     * 创建虚拟显示
     *
     * @param surface
     */
    @SuppressLint("NewApi")
    private void createVirtualDisplay(Surface surface) {
        LogKit.i("width=%d, height=%d, surface=%s", mWidth, mHeight, surface);
        // The uptime suffix gives displays created one after another distinct names. The display
        // renders straight into the reader's surface.
        mVirtualDisplay = mMediaProjection.createVirtualDisplay("Display-" + SystemClock.uptimeMillis(),
                mWidth, mHeight, mDensityDpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_PUBLIC,
                surface, null, null);
    }

    /**
     * 释放虚拟显示
     */
    private void releaseVirtualDisplay() {
        try {
            LogKit.i();
            if (mVirtualDisplay != null) {
                mVirtualDisplay.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mVirtualDisplay = null;
        }
    }

    /**
     * 创建 Handler 捕获线程
     */
    private void createCaptureHandler() {
        LogKit.i();
        // An existing thread is reused, so repeated startCapture calls without stopCapture do not
        // spawn more threads.
        if (mHandler == null) {
            HandlerThread thread = new HandlerThread("screen-capture");
            thread.start();
            mHandler = new Handler(thread.getLooper());
        }
    }

    /**
     * 释放 Handler 捕获线程
     */
    private void releaseCaptureHandler() {
        LogKit.i();
        try {
            if (mHandler != null) {
                mHandler.getLooper().quitSafely();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The field is nulled even if quitSafely throws, so the next startCapture creates a fresh
        // thread.
        mHandler = null;
    }
}
