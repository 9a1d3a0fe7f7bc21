/*
 * Owns a ScreenCapture and drives it through actions delivered to onStartCommand, and exposes
 * itself to same-process clients through LocalBinder. The request action launches
 * CaptureIntentDelegate with the system consent intent and sets a pending flag. The result action
 * clears that flag and then either creates the projection or reports failure and stops the
 * service. The start action reads the requested size and begins capture, or resizes a running
 * capture, swapping width and height in landscape. Frames from ScreenCapture are relayed to the
 * capture callback set by a bound client, and consent and start/stop events go to the request
 * callback.
 */
package tech.veldetor.meeting.screenshare;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.RequiresApi;

import java.nio.ByteBuffer;

import tech.veldetor.meeting.kit.LogKit;

/**
 * ScreenCaptureService 屏幕捕获服务
 */
@RequiresApi(api = Build.VERSION_CODES.KITKAT)
public class ScreenCaptureService extends Service {
    /**
     * 通知ID
     */
    private static final int NOTIFICATION_ID = 3;
    /**
     * 申请截屏意图
     */
    static final String EXTRA_CAPTURE_REQUEST_INTENT = "capture_request_intent";
    /**
     * 请求结果代号
     */
    static final String EXTRA_CAPTURE_RESULT_CODE = "capture_result_code";
    /**
     * 请求结果意图
     */
    static final String EXTRA_CAPTURE_RESULT_DATA = "capture_result_intent";
    /**
     * 捕获配置保存宽度
     */
    public static final String EXTRA_CAPTURE_WIDTH = "capture_width";
    /**
     * 捕获配置保存高度
     */
    public static final String EXTRA_CAPTURE_HEIGHT = "capture_height";
    /**
     * 捕获配置保存密度
     */
    public static final String EXTRA_CAPTURE_DENSITY = "capture_density";
    /**
     * 发送截屏请求
     */
    public static final String ACTION_CAPTURE_REQUEST = "capture_request";
    /**
     * 截屏请求结果(授权成功或失败，以及失败原因)
     */
    public static final String ACTION_CAPTURE_REQUEST_RESULT = "capture_request_result";
    /**
     * 释放截屏
     */
    public static final String ACTION_CAPTURE_RELEASE = "capture_release";
    /**
     * 开始截屏动作
     */
    public static final String ACTION_CAPTURE_START = "capture_start";
    /**
     * 结束截屏动作
     */
    public static final String ACTION_CAPTURE_STOP = "capture_stop";

    /**
     * Receives consent results and capture start/stop notices. While it is null, those notices are
     * skipped.
     */
    private ScreenShareRequestCallback mRequestCallback;
    /**
     * 捕获回调
     */
    private CaptureCallback mCaptureCallback;
    /**
     * 通知管理器
     */
    private NotificationManager mNotificationManager;

    /**
     * 屏幕共享
     */
    private ScreenCapture mScreenCapture;
    /**
     * 捕获宽度
     */
    private int mCaptureWidth;
    /**
     * 捕获高度
     */
    private int mCaptureHeight;
    /**
     * 截屏申请标记
     */
    private boolean mRequestCapture;
    /**
     * 屏幕朝向
     */
    private int mScreenOrientation;

    /**
     * Returns the service instance itself, so only clients in the same process can use it.
     * ScreenShare casts to this type in onServiceConnected.
     */
    public class LocalBinder extends Binder {
        public ScreenCaptureService getService() {
            return ScreenCaptureService.this;
        }
    }

    /**
     * 服务生命周期中的第一个方法
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onCreate() {
        super.onCreate();
        // The capture object and the initial orientation are set here, before any onStartCommand,
        // so the handlers can rely on mScreenCapture being non-null.
        mScreenCapture = new ScreenCapture(this);
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Configuration configuration = getResources().getConfiguration();
        mScreenOrientation = configuration.orientation;
    }

    /**
     * 服务生命周期中的最后一个方法
     */
    @Override
    public void onDestroy() {
        // release runs stopCapture again. Each teardown step checks for null first, so the repeat
        // does nothing beyond logging.
        mScreenCapture.stopCapture();
        mScreenCapture.release();
        super.onDestroy();
    }

    /**
     * 处理启动指令
     *
     * @param intent
     * @param flags
     * @param startId
     * @return
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // 处理空指针
        if (intent == null || intent.getAction() == null) {
            // An intent without an action, such as a null intent on restart, is ignored.
            return super.onStartCommand(intent, flags, startId);
        }
        // 获取请求的动作指令集
        String action = intent.getAction();
        LogKit.i("action=" + action);
        // Actions are matched case-insensitively.
        if (action.equalsIgnoreCase(ACTION_CAPTURE_REQUEST)) {
            handleCaptureRequest();
        } else if (action.equalsIgnoreCase(ACTION_CAPTURE_REQUEST_RESULT)) {
            handleRequestResult(intent);
        } else if (action.equalsIgnoreCase(ACTION_CAPTURE_RELEASE)) {
            // Release and stop take the same path: stop capture, report capture off, stop the
            // projection, drop foreground state and stop the service.
            stopCapture();
            releaseCapture();
        } else if (action.equalsIgnoreCase(ACTION_CAPTURE_START)) {
            // 捕获已经开启或正在申请捕获过程中，设置新的捕获方案
            boolean capturing = isCapturing();
            boolean request = isRequestCapture();
            LogKit.i("capturing=%b, requestCapture=%b", capturing, request);
            // While only a consent request is pending, the start action is dropped along with its
            // size extras.
            if (!capturing && !request) {
                // 读取捕获配置
                readConfig(intent);
                // 开始捕获过程
                startCapture();
            } else if (capturing) {
                // 读取配置，重置捕获分辨率
                readConfig(intent);
                // The running reader and display are replaced at the new size, turned to match the
                // current orientation.
                resizeCapture();
            }
        } else if (action.equalsIgnoreCase(ACTION_CAPTURE_STOP)) {
            stopCapture();
            releaseCapture();
        }
        // 调用父类onStartCommand()方法，最终会回调onStart(Intent,int)方法
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only a real orientation change triggers a resize; other configuration changes are
        // ignored.
        if (newConfig.orientation != mScreenOrientation) {
            onScreenOrientationChanged(newConfig.orientation);
        }
    }

    /**
     * 客户端绑定回调
     *
     * @param intent
     * @return 该服务的IBinder对象
     */
    @Override
    public IBinder onBind(Intent intent) {
        // Each bind call gets a new binder, and each one just hands back this service.
        return new LocalBinder();
    }

    /**
     * 屏幕朝向变化处理，重置捕获分辨率
     *
     * @param orientation
     */
    private void onScreenOrientationChanged(int orientation) {
        mScreenOrientation = orientation;
        LogKit.i("orientation=%d", orientation);
        // The stored orientation is updated even when not capturing, so the next start uses the
        // correct width and height.
        if (mScreenCapture != null && mScreenCapture.isCapturing()) {
            resizeCapture();
        }
    }

    /**
     * 移除通知信息
     */
    private void removeNotification() {
        mNotificationManager.cancel(NOTIFICATION_ID);
    }

    /**
     * 是否正在捕获屏幕
     *
     * @return
     */
    private boolean isCapturing() {
        return mScreenCapture.isCapturing();
    }

    /**
     * 是否正在申请捕获
     *
     * @return
     */
    private boolean isRequestCapture() {
        return mRequestCapture;
    }

    /**
     * 处理截屏申请
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private void handleCaptureRequest() {
        // 如果已经开启共享，无需执行申请动作，所以这里忽略
        if (isCapturing() || isRequestCapture()) {
            return;
        }
        // 发送截屏请求
        Intent captureActivity = new Intent(this, CaptureIntentDelegate.class);
        // NEW_TASK is required because the activity is started from a service rather than from an
        // activity.
        captureActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        captureActivity.putExtra(EXTRA_CAPTURE_REQUEST_INTENT, mScreenCapture.getCaptureIntent());
        startActivity(captureActivity);
        // The flag stays set until the result action arrives. Until then, further request and
        // start actions are ignored.
        mRequestCapture = true;
    }

    /**
     * 读取捕获配置
     *
     * @param intent
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private void readConfig(Intent intent) {
        // Missing extras default to 0. Only width and height are read, and orientation is applied
        // later by getCaptureWidth and getCaptureHeight.
        mCaptureWidth = intent.getIntExtra(EXTRA_CAPTURE_WIDTH, 0);
        mCaptureHeight = intent.getIntExtra(EXTRA_CAPTURE_HEIGHT, 0);
    }

    /**
     * 初始化采集分辨率
     */
    private void resizeCapture() {
        mScreenCapture.resize(getCaptureWidth(), getCaptureHeight(), 1);
    }

    /**
     * 计算采集宽度
     *
     * @return
     */
    private int getCaptureWidth() {
        // The configured size is treated as portrait. In landscape the two values swap, so a
        // 540x1080 request captures 1080 wide and 540 high; in any other orientation the size is
        // used unchanged.
        return mScreenOrientation == Configuration.ORIENTATION_LANDSCAPE ? mCaptureHeight : mCaptureWidth;
    }

    /**
     * 计算采集高度
     *
     * @return
     */
    private int getCaptureHeight() {
        return mScreenOrientation == Configuration.ORIENTATION_LANDSCAPE ? mCaptureWidth : mCaptureHeight;
    }

    /**
     * 处理截屏申请结果
     *
     * @param intent
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private void handleRequestResult(Intent intent) {
        // The pending flag is cleared first, so a new request can be made whatever the outcome.
        mRequestCapture = false;
        int resultCode = intent.getIntExtra(EXTRA_CAPTURE_RESULT_CODE, 0);
        Intent resultData = intent.getParcelableExtra(EXTRA_CAPTURE_RESULT_DATA);
        // Success needs both RESULT_OK and non-null data. Anything else, including a user cancel,
        // is reported as failure.
        if (Activity.RESULT_OK == resultCode && resultData != null) {
            onCaptureRequestSuccess(resultCode, resultData);
        } else {
            onCaptureRequestCancel(resultCode);
        }
    }

    /**
     * 处理截屏请求成功
     *
     * @param requestCode
     * @param resultData
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private void onCaptureRequestSuccess(int requestCode, Intent resultData) {
        // The projection is created before the callback hears of success.
        initCapture(requestCode, resultData);
        if (mRequestCallback != null) {
            mRequestCallback.onRequestResult(true, requestCode);
        }
    }

    /**
     * 处理截屏请求失败
     *
     * @param requestCode
     */
    private void onCaptureRequestCancel(int requestCode) {
        if (mRequestCallback != null) {
            mRequestCallback.onRequestResult(false, requestCode);
        }
        // A refused request ends the service, and onDestroy then tears down any leftover capture
        // state.
        stopSelf();
    }

    /**
     * 初始化捕获方案
     *
     * @param resultCode
     * @param resultData
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private void initCapture(int resultCode, Intent resultData) {
        mScreenCapture.init(resultCode, resultData);
    }

    /**
     * 释放捕获方案
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private void releaseCapture() {
        mScreenCapture.release();
        // Passing true to stopForeground also removes the notification tied to the service.
        stopForeground(true);
        stopSelf();
    }

    /**
     * 开始捕获屏幕
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private void startCapture() {
        // If the start fails, for example because no projection was created, the service stops
        // itself without telling the request callback.
        boolean started = mScreenCapture.startCapture(getCaptureWidth(), getCaptureHeight(), 1);
        if (!started) {
            stopSelf();
            return;
        }
        onCaptureStart();
        // 设置捕获回调
        mScreenCapture.setCallback(new CaptureCallback() {
            @Override
            public void onFrameCapture(ByteBuffer buffer, int stride, int width, int height) {
                ScreenCaptureService.this.onFrameCapture(buffer, stride, width, height);
            }
        });
    }

    /**
     * 通知捕获开始
     */
    private void onCaptureStart() {
        if (mRequestCallback != null) {
            mRequestCallback.onCaptureStateChange(true);
        }
    }

    /**
     * 通知捕获结束
     */
    private void onCaptureStop() {
        if (mRequestCallback != null) {
            mRequestCallback.onCaptureStateChange(false);
        }
    }

    /**
     * 触发捕获回调
     *
     * @param buffer
     * @param stride
     * @param width
     * @param height
     */
    private void onFrameCapture(ByteBuffer buffer, int stride, int width, int height) {
        // Runs on the capture thread. Frames are dropped while no client has set a callback.
        if (mCaptureCallback != null) {
            mCaptureCallback.onFrameCapture(buffer, stride, width, height);
        }
    }

    /**
     * 结束捕获屏幕
     */
    private void stopCapture() {
        mScreenCapture.stopCapture();
        // Capture off is reported even when nothing was running.
        onCaptureStop();
    }

    /**
     * 设置截屏申请回调
     *
     * @param callback
     */
    public void setRequestCallback(ScreenShareRequestCallback callback) {
        mRequestCallback = callback;
    }

    /**
     * 设置捕获帧回调
     *
     * @param callback
     */
    public void setCaptureCallback(CaptureCallback callback) {
        mCaptureCallback = callback;
    }
}
