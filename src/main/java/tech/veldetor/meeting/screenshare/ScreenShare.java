/*
 * Starts and stops capture through the service's start and stop actions and, once bound, registers
 * itself as the service's frame callback. Frames pass through onFrameCapture, which counts them,
 * drops them after stopCapture, and forwards the rest to the callback given in the constructor.
 * The same intent both starts and binds the service, so the service keeps running after unbinding
 * until its stop action arrives.
 */
package tech.veldetor.meeting.screenshare;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.util.Log;

import java.nio.ByteBuffer;

/**
 * ScreenShare 屏幕共享
 */
public class ScreenShare implements CaptureCallback {
    private Context mContext;
    ScreenCaptureService mCaptureService;
    /**
     * 捕获回调
     */
    private CaptureCallback mCallback;
    /**
     * 捕获的帧数
     */
    private long mCaptureFrameCount;

    /**
     * 停止捕获标志
     */
    private boolean mStopped;

    /**
     * 构造函数
     *
     * @param ctx
     */
    public ScreenShare(Context ctx, CaptureCallback callback) {
        LOG("->create");
        mContext = ctx;
        mCallback = callback;
    }

    /**
     * Binding is in-process, so the binder is cast to LocalBinder to reach the service directly.
     */
    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mCaptureService = ((ScreenCaptureService.LocalBinder) service).getService();
            mCaptureService.setCaptureCallback(ScreenShare.this);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mCaptureService.setCaptureCallback(null);
            mCaptureService = null;
        }
    };

    private void LOG(String msg) {
        Log.d("ScreenSharer" + toString(), msg);
    }

    public void startCapture(int videoWidth, int videoHeight) {
        LOG("->startCapture");
        mStopped = false;
        try {
            Intent intent = new Intent(mContext, ScreenCaptureService.class);
            intent.setAction(ScreenCaptureService.ACTION_CAPTURE_START);
            intent.putExtra(ScreenCaptureService.EXTRA_CAPTURE_WIDTH, videoWidth);
            intent.putExtra(ScreenCaptureService.EXTRA_CAPTURE_HEIGHT, videoHeight);
            DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
            intent.putExtra(ScreenCaptureService.EXTRA_CAPTURE_DENSITY, dm.densityDpi);
            // startService keeps the service alive apart from the binding. bindService then gives
            // access to the instance so the frame callback can be set once connected.
            mContext.startService(intent);

            mContext.bindService(intent, mConnection, Context.BIND_AUTO_CREATE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stopCapture() {
        LOG("->stopCapture");
        mStopped = true;
        mCaptureFrameCount = 0;
        try {
            Intent intent = new Intent(mContext, ScreenCaptureService.class);
            intent.setAction(ScreenCaptureService.ACTION_CAPTURE_STOP);
            mContext.startService(intent);
            // unbindService does not trigger onServiceDisconnected, so the service callback and
            // reference are cleared here by hand. mCallback is cleared as well, so this instance
            // forwards no frames afterwards.
            mContext.unbindService(mConnection);

            mCaptureService.setCaptureCallback(null);
            mCaptureService = null;
            mCallback = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFrameCapture(ByteBuffer buffer, int stride, int width, int height) {
        // 捕获上报统计
        mCaptureFrameCount++;
        // Logs once every 100 frames; the counter is reset by stopCapture.
        if (mCaptureFrameCount % 100 == 0) {
            LOG("ScreenShare::onFrameCapture:capture 50 frames, -> width:" + width + ", height:" + height + ", stride=" + stride);
        }
        // 屏幕共享停止
        if (mStopped) {
            return;
        }
        if (mCallback != null) {
            mCallback.onFrameCapture(buffer, stride, width, height);
        }
    }
}
