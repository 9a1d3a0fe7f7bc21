/*
 * Bridges screen capture to native code. startCapture builds a ScreenShare at half the physical
 * screen size and registers this object as its callback. Each frame the limiter accepts is copied
 * into a reused byte array and passed to the native onCaptureShareFrame, together with the stored
 * fps, bitrate and pointer.
 */
package tech.veldetor.meeting.screenshare;

import android.content.Context;

import java.nio.ByteBuffer;

import tech.veldetor.meeting.kit.ScreenKit;
import tech.veldetor.meeting.logsdk.LoggerSDK;
import tech.veldetor.meeting.videosdk.videoio.capture.FpsLimiter;

/**
 * ScreenShareJNI 屏幕共享
 */
public class ScreenShareJNI implements CaptureCallback {
    private Context mContext;
    private ScreenShare mScreenShare;
    private byte[] mBuffer;
    private FpsLimiter mFpsLimiter;
    private int mCaptureWidth;
    private int mCaptureHeight;
    private int mFps;
    private int mBitrate;
    private long mJNIPtr;

    static {
        // The static block loads the native library when the class is initialised, so it is in
        // place before any call to onCaptureShareFrame.
        System.loadLibrary("videosdk");
    }

    /**
     * This value is passed back to native code unchanged with every frame.
     */
    public void setJNICallBackParam(long jniPtr) {
        mJNIPtr = jniPtr;
    }

    public void setContext(Context context) {
        mContext = context;
    }

    /**
     * 开始捕获，宽高取屏幕物理分辨率的一半并向上取16的整数倍
     *
     * @param width
     * @param height
     * @param fps
     * @param bps
     */
    public void startCapture(int width, int height, int fps, int bps) {
        int[] resolution = ScreenKit.getPhysicalResolution(mContext);
        int screenWidth = resolution[0];
        int screenHeight = resolution[1];

        // The width and height arguments are replaced. For example, a 1080x2400 screen gives 540,
        // rounded up to 544, and 1200, which is already a multiple of 16.
        width = upTo16X(screenWidth / 2);
        height = upTo16X(screenHeight / 2);
        LOG("startCapture, width=" + width + ", height=" + height + ", fps=" + fps);
        mFps = fps;
        mBitrate = bps;
        mFpsLimiter = new FpsLimiter("ScreenShare", mFps);
        mScreenShare = new ScreenShare(mContext, this);
        mScreenShare.startCapture(width, height);
    }

    private int upTo16X(int input) {
        // Adds the gap up to the next multiple of 16, and the outer modulo leaves exact multiples
        // unchanged: 540 gives 540+4=544, and 720 gives 720+0.
        return input + (16 - input % 16) % 16;
    }

    /**
     * 结束捕获
     */
    public void stopCapture() {
        LOG("stopCapture");
        if (mScreenShare != null) {
            mScreenShare.stopCapture();
            mScreenShare = null;
        }
    }

    /**
     * 捕获回调
     *
     * @param buffer
     * @param stride
     * @param width
     * @param height
     */
    @Override
    public void onFrameCapture(ByteBuffer buffer, int stride, int width, int height) {
        // Frames the limiter rejects are dropped before any copy is made.
        if (!mFpsLimiter.acceptFrame()) {
            return;
        }

        if (mBuffer == null
                || (mCaptureWidth != width || mCaptureHeight != height)) {
            // The array is sized by row stride rather than width, so padded rows are copied whole.
            // It is reused until the frame size changes.
            mBuffer = new byte[stride * height];
            mCaptureWidth = width;
            mCaptureHeight = height;
        }

        try {
            // Copies from the buffer's current position. If the buffer holds fewer bytes than the
            // array length, the underflow exception is caught and the frame is skipped.
            buffer.get(mBuffer, 0, mBuffer.length);
            onCaptureShareFrame(mBuffer, 6, stride, width, height, mFps, mBitrate, mJNIPtr);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void LOG(String msg) {
        LoggerSDK.getInstance().i("ScreenShareJNI->" + msg);
    }

    private native void onCaptureShareFrame(byte[] data, int format, int stride, int width, int height,
                                            int fps, int bps, long jniPtr);
}
