/*
 * Captures camera frames through the legacy android.hardware.Camera API and hands them to an
 * ICapturerObserver as NV21 byte arrays. startCapture picks a front- or back-facing camera, opens
 * it and binds it to the SurfaceTextureHelper's texture. It then applies the closest supported
 * preview size, frame-rate range and picture size, queues reusable callback buffers and starts the
 * preview. Each preview frame is posted to a private HandlerThread, which forwards it with a
 * timestamp and rotation and then returns the buffer to the camera. stopCapture releases the
 * camera and that thread, and changeCamera restarts capture with the stored size and rate.
 */
package tech.veldetor.meeting.videosdk.videoio.capture;

import android.content.Context;
import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.TimeUnit;

import tech.veldetor.meeting.kit.LogKit;
import tech.veldetor.meeting.kit.ToastKit;
import tech.veldetor.meeting.logsdk.LoggerSDK;
import tech.veldetor.meeting.videosdk.videoio.VideoIoConst;
import tech.veldetor.meeting.videosdk.videoio.capture.util.Camera1Enumerator;
import tech.veldetor.meeting.videosdk.videoio.capture.util.CameraEnumerationAndroid;
import tech.veldetor.meeting.videosdk.videoio.capture.util.CameraEnumerationAndroid.CaptureFormat;
import tech.veldetor.meeting.videosdk.videoio.capture.util.CameraEnumerationAndroid.CaptureFormat.FramerateRange;
import tech.veldetor.meeting.videosdk.videoio.capture.util.CameraRotationHelper;
import tech.veldetor.meeting.videosdk.videoio.capture.util.Size;
import tech.veldetor.meeting.videosdk.videoio.capture.util.SurfaceTextureHelper;

public class Camera1VideoCapturer implements IVideoCapturer {
    /**
     * Three frame buffers circulate, so the camera can fill one while others wait on or are
     * processed by the handler thread; when none is queued, the camera drops the frame.
     */
    private static final int NUMBER_OF_CAPTURE_BUFFERS = 3;
    private Camera camera = null;
    private Context mContext = null;
    private CameraInfo cameraInfo = null;
    private int cameraOrientation;
    private CaptureFormat captureFormat = null;
    private int cameraId = 0;
    private SurfaceTextureHelper surfaceTextureHelper = null;
    Camera.Parameters cameraParameters = null;
    /**
     * Nothing in this class sets this to true, so startCapture always takes the byte-buffer path.
     */
    private boolean captureToTexture = false;
    private ICapturerObserver observer = null;
    private Handler mThreadHandler;
    /**
     * Set at the end of startCapture and cleared in stopCapture; frame callbacks and changeCamera
     * check it.
     */
    private boolean capturing = false;
    /**
     * Holds the requested facing until the camera opens, then the facing that the opened camera
     * reports.
     */
    private Boolean isFront = false;
    private Camera1Enumerator camera1Enumerator = null;

    private int destWidth = 0;
    private int destHeight = 0;
    private int destFps = 0;
    /**
     * Passed to the observer with each frame: 1 after choosing a front camera, 0 after a back one,
     * and unchanged if no device matches.
     */
    private int direction = 0;
    private RandomAccessFile mFile;
    private CameraRotationHelper mRotationHelper;

    /**
     * No camera is opened here; the helper's SurfaceTexture must be usable before startCapture
     * runs.
     */
    public Camera1VideoCapturer(Context context, ICapturerObserver observer, SurfaceTextureHelper surfaceTextureHelper) {
        mContext = context;
        this.surfaceTextureHelper = surfaceTextureHelper;
        this.observer = observer;
        camera1Enumerator = new Camera1Enumerator(false);
        mRotationHelper = new CameraRotationHelper(context);
    }

    @Override
    public void startCapture(int width, int height, int framerate, Boolean isFront) {
        this.isFront = isFront;
        destWidth = width;
        destHeight = height;
        destFps = framerate;
        String[] deviceNames = camera1Enumerator.getDeviceNames();

        // Takes the first device with the wanted facing. If none matches, cameraId keeps its
        // previous value (initially 0), and that camera is opened instead.
        for (String deviceName : deviceNames) {
            if (isFront) {
                if (camera1Enumerator.isFrontFacing(deviceName)) {
                    direction = 1;
                    cameraId = Camera1Enumerator.getCameraIndex(deviceName);
                    break;
                }
            } else {
                if (camera1Enumerator.isBackFacing(deviceName)) {
                    direction = 0;
                    cameraId = Camera1Enumerator.getCameraIndex(deviceName);
                    break;
                }
            }
        }

        // If opening fails, for example because the camera is busy or permission is missing, a
        // toast is shown and capture stays stopped.
        try {
            camera = Camera.open(cameraId);
        } catch (RuntimeException e) {
            LoggerSDK.getInstance().e("error, msg:" + e.getMessage());
            e.printStackTrace();
            showToast();
            return;
        }

        // The preview must be bound to the texture before startPreview; on failure the opened
        // camera is released.
        try {
            camera.setPreviewTexture(this.surfaceTextureHelper.getSurfaceTexture());
        } catch (IOException e) {
            camera.release();
            LoggerSDK.getInstance().e("error, msg:" + e.getMessage());
            return;
        }
        cameraInfo = new CameraInfo();
        Camera.getCameraInfo(cameraId, cameraInfo);
        this.cameraOrientation = cameraInfo.orientation;
        LogKit.i("cameraOrientation=%d", cameraInfo.orientation);
        // Uses the facing the hardware reports, which changeCamera later compares against the next
        // request.
        this.isFront = (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT);
        LogKit.i("camera isFront=%b", isFront);
        try {
            // Any RuntimeException from querying or applying parameters releases the camera and
            // clears the field.
            cameraParameters = camera.getParameters();
            captureFormat = findClosestCaptureFormat(cameraParameters, width, height, framerate);
            final Size pictureSize = findClosestPictureSize(cameraParameters, width, height);
            updateCameraParameters(camera, cameraParameters, captureFormat, pictureSize, captureToTexture);
        } catch (RuntimeException e) {
            camera.release();
            camera = null;
            LoggerSDK.getInstance().e("error, msg:" + e.getMessage());
            return;
        }
        if (!captureToTexture) {
            // Buffers are sized from the chosen capture format, which may differ from the
            // requested width and height.
            final int frameSize = captureFormat.frameSize();
            for (int i = 0; i < NUMBER_OF_CAPTURE_BUFFERS; ++i) {
                final ByteBuffer buffer = ByteBuffer.allocateDirect(frameSize);
                camera.addCallbackBuffer(buffer.array());
            }
        }
        // Registered before preview so that eviction or server death during capture reaches the
        // observer.
        camera.setErrorCallback(new Camera.ErrorCallback() {
            @Override
            public void onError(int error, Camera errorCamera) {
                LogKit.w("error=%d", error);
                handleCameraError(error);
            }
        });

        if (!captureToTexture) {
            // The buffered preview callback and its handler thread are in place before
            // startPreview so that frames are delivered from the start.
            listenForBytebufferFrames();
        }
        // A startPreview failure is only logged, and capturing is still set to true below.
        try {
            camera.startPreview();
        } catch (RuntimeException e) {
            LoggerSDK.getInstance().e("startPreview failed, msg:" + e.getMessage());
            e.printStackTrace();
        }
        capturing = true;
    }

    /**
     * Only eviction and server death become ERROR_VIDEO_NO_INPUT; any other error code is logged
     * by the callback and otherwise ignored.
     */
    private void handleCameraError(int error) {
        if (error == Camera.CAMERA_ERROR_EVICTED || error == Camera.CAMERA_ERROR_SERVER_DIED) {
            observer.onError(VideoIoConst.ERROR_CODE.ERROR_VIDEO_NO_INPUT, "camera disconnected!");
        }
    }

    /**
     * Releases the camera only while capturing, but always quits the handler thread. quitSafely
     * still runs frames already posted, and each of them checks capturing first and that its
     * camera is the current one.
     */
    @Override
    public void stopCapture() {
        if (capturing) {
            camera.stopPreview();
            camera.release();
            camera = null;
            capturing = false;
            LoggerSDK.getInstance().i("stop Capture");
        }
        releaseThread();
    }

    @Override
    public void changeCamera(boolean isFront) {
        LogKit.i("isFront=%s, targetFacingFront=%s", this.isFront, isFront);
        if (capturing) {
            if (this.isFront != null && this.isFront == isFront) {
                return;
            }
            stopCapture();
            startCapture(destWidth, destHeight, destFps, isFront);
        }
    }

    /**
     * The rate is matched against the supported fps ranges and the size by chooseOptimalSize; the
     * legacy single-rate list is read only for logging. The returned format carries the chosen
     * preview size, not necessarily width by height.
     */
    private CaptureFormat findClosestCaptureFormat(
            android.hardware.Camera.Parameters parameters, int width, int height, int framerate) {
        // Find closest supported format for |width| x |height| @ |framerate|.
        final List<Size> supportedPreviewSizes =
                Camera1Enumerator.convertSizes(parameters.getSupportedPreviewSizes());
        final List<Integer> range = parameters.getSupportedPreviewFrameRates();
        final List<FramerateRange> supportedFpsRanges =
                Camera1Enumerator.convertFramerates(parameters.getSupportedPreviewFpsRange());
        LoggerSDK.getInstance().e("AvailableS fps ranges: " + supportedFpsRanges);
        final FramerateRange fpsRange =
                CameraEnumerationAndroid.getClosestSupportedFramerateRange(supportedFpsRanges, framerate);
        final Size previewSize = CameraEnumerationAndroid.chooseOptimalSize(supportedPreviewSizes, width, height);
        for (int i = 0; i < range.size(); i++) {
            Integer integer = range.get(i);
            LoggerSDK.getInstance().info("camera1 FpsRange =" + integer);
        }
        final CaptureFormat captureFormat = new CameraEnumerationAndroid.CaptureFormat(previewSize.width, previewSize.height, fpsRange);
        return captureFormat;
    }

    /**
     * Chooses from the still-picture sizes rather than the preview sizes, using
     * getClosestSupportedSize.
     */
    private Size findClosestPictureSize(Camera.Parameters parameters, int width, int height) {
        final List<Size> supportedPictureSizes =
                Camera1Enumerator.convertSizes(parameters.getSupportedPictureSizes());
        final Size pictureSize = CameraEnumerationAndroid.getClosestSupportedSize(supportedPictureSizes, width, height);
        return pictureSize;
    }

    /**
     * Settings are staged on parameters and take effect only at the final setParameters call, so a
     * rejected combination throws there and startCapture releases the camera. Stabilization and
     * continuous-video focus are turned on only if the device supports them.
     */
    private void updateCameraParameters(Camera camera, Camera.Parameters parameters, CaptureFormat captureFormat, Size pictureSize, boolean captureToTexture) {
        final List<String> focusModes = parameters.getSupportedFocusModes();
        parameters.setRecordingHint(true);
        parameters.setPreviewFpsRange(captureFormat.framerate.min, captureFormat.framerate.max);
        LoggerSDK.getInstance().info("camera1 captureFormat.framerate.min =" + captureFormat.framerate.min + "captureFormat.framerate.max" + captureFormat.framerate.max);
        parameters.setPreviewSize(captureFormat.width, captureFormat.height);
        LoggerSDK.getInstance().info("camera1 captureFormat.width =" + captureFormat.width + ", captureFormat.height" + captureFormat.height);
        parameters.setPictureSize(pictureSize.width, pictureSize.height);
        LoggerSDK.getInstance().info("camera1 pictureSize.width =" + pictureSize.width + "pictureSize.height" + pictureSize.height);
        if (!captureToTexture) {
            final int imageFormat = captureFormat.imageFormat;
            parameters.setPreviewFormat(imageFormat);
        }

        if (parameters.isVideoStabilizationSupported()) {
            parameters.setVideoStabilization(true);
        }
        if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
        }
        camera.setParameters(parameters);
    }

    private void listenForBytebufferFrames() {
        // The handler thread must exist before frames arrive; a frame seen while mThreadHandler is
        // null is dropped without returning its buffer.
        this.setupThread();
        this.camera.setPreviewCallbackWithBuffer(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(final byte[] data, Camera callbackCamera) {
                // Ignores frames from a camera that is no longer the current one.
                if (callbackCamera != camera) {
                    LoggerSDK.getInstance().e("Callback from a different camera. This should never happen.");
                    return;
                }
                if (mThreadHandler == null) {
                    return;
                }

                // Work moves off the camera callback thread. The buffer goes back to the camera
                // only after onFrameCaptured and only while capturing and its camera is the current
                // one.
                mThreadHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again on the handler thread because stopCapture or changeCamera
                        // may have run since the frame was posted.
                        if (capturing && callbackCamera == camera) {
                            onFrameCaptured(data);
                            if (callbackCamera != null) {
                                callbackCamera.addCallbackBuffer(data);
                            }
                        }

                    }
                });
            }
        });
    }

    /**
     * Opens the file once and keeps it open; each call writes the whole array at the current file
     * pointer, so frames are appended back to back.
     */
    private void saveToFile(byte[] data) {
        if (mFile == null) {
            try {
                mFile = new RandomAccessFile(new File("/sdcard/somo/video/camera1.data"), "rw");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }

        try {
            mFile.write(data);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    private void onFrameCaptured(byte[] data) {
        // The timestamp is elapsedRealtime in milliseconds converted to nanoseconds, so 1,500 ms
        // becomes 1,500,000,000 ns and precision stays at one millisecond.
        final long timestamp = TimeUnit.MILLISECONDS.toNanos(SystemClock.elapsedRealtime());
        // Reports the negotiated preview size with the requested rate destFps. The rotation is
        // recomputed for each frame from the facing and the sensor orientation.
        observer.onYUV420FrameCaptured(VideoIoConst.ColorFormat.ColorFormat_NV21, data, captureFormat.width, captureFormat.height, destFps, mRotationHelper.getCameraRotation(isFront, cameraOrientation), timestamp, direction);
    }

    /**
     * Creates the thread only once and reuses it until releaseThread clears the handler; the
     * second argument is the thread priority.
     */
    private void setupThread() {
        if (mThreadHandler == null) {
            LogKit.i();
            HandlerThread cameraThread = new HandlerThread("camera1_thread", 5);
            cameraThread.start();
            mThreadHandler = new Handler(cameraThread.getLooper());
        }
    }

    /**
     * quitSafely still runs frames that are already posted; the handler is set to null so that the
     * next setupThread builds a new thread.
     */
    private void releaseThread() {
        if (null != this.mThreadHandler) {
            LogKit.i();
            this.mThreadHandler.getLooper().quitSafely();
            this.mThreadHandler = null;
        }
    }

    /**
     * Exceptions from the toast are caught so that a display failure cannot escape startCapture.
     */
    private void showToast() {
        try {
            ToastKit.showInfo("初始化失败，请确定您是否关闭权限");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
