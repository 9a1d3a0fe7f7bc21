/*
 * Captures camera frames through the Camera2 API and hands each frame, with its rotation and
 * camera id, to an ICapturerObserver. startCapture starts a background handler thread and opens a
 * camera picked by lens facing, with device callbacks on the main looper. Once the device opens, a
 * capture session feeds a two-image YUV ImageReader whose listener runs on the background thread.
 * A single-permit semaphore is held from openCamera until the device callback gives it back, and
 * closeCamera and each frame delivery take it too, so teardown waits for an open in progress and
 * never overlaps a frame. stopCapture closes the device and ends the thread, while changeCamera
 * closes and reopens with the other facing.
 */
package tech.veldetor.meeting.videosdk.videoio.capture;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;
import android.util.Range;
import android.util.Size;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import tech.veldetor.meeting.kit.LogKit;
import tech.veldetor.meeting.kit.ToastKit;
import tech.veldetor.meeting.logsdk.LoggerSDK;
import tech.veldetor.meeting.videosdk.videoio.VideoIoConst;
import tech.veldetor.meeting.videosdk.videoio.capture.util.CameraRotationHelper;
import tech.veldetor.meeting.videosdk.videoio.capture.util.YuvImageReader;

/**
 * 本类是基于Camera2纯Java代码实现的摄像头数据采集模块
 */
public class Camera2VideoCapturer implements IVideoCapturer {

  private static final int MAX_PREVIEW_WIDTH = 1280;
  private static final int MAX_PREVIEW_HEIGHT = 720;
  private static final LoggerSDK mLogger = LoggerSDK.getInstance();
  private Context mContext = null;
  private String cameraId = null;
  private CameraCaptureSession captureSession = null;
  private CameraDevice cameraDevice = null;
  private CameraManager cameraManager = null;
  private ImageReader imageReader = null;
  private Size previewSize;
  /**
   * Single permit shared by open, close and frame delivery; openCamera takes it and the device
   * state callback gives it back, so it stays held across the asynchronous open.
   */
  private Semaphore cameraOpenCloseLock = new Semaphore(1);
  private HandlerThread backgroundThread = null;
  //摄像头事件通知回调
  private Handler backgroundHandler = null;
  //回调到UI线程
  private Handler uiHandler = null;
  private CaptureRequest.Builder previewRequestBuilder = null;
  /**
   * Sensor orientation in degrees of the selected camera, combined with the facing to compute each
   * frame's rotation.
   */
  private int cameraOrientation = 0;
  /**
   * Set by startCapture and cleared by stopCapture; changeCamera does nothing while it is false,
   * and a second startCapture only updates the stored size and rate.
   */
  private boolean isCapturing = false;
  //默认是前置摄像头
  private boolean isBackCamera = false;
  private ICapturerObserver observer = null;
  private FileOutputStream fos;
  private int requestWidth = 0;
  private int requestHeight = 0;
  private int destFps = 0;
  private CameraRotationHelper mRotationHelper;
  /**
   * Numeric form of the selected camera id, sent with every frame.
   */
  private int direction = 0;

  public Camera2VideoCapturer(Context context, ICapturerObserver observer) {
    this.mContext = context;
    this.observer = observer;
    mYuvImageReader = new YuvImageReader();
    uiHandler = new Handler(Looper.getMainLooper());
    mRotationHelper = new CameraRotationHelper(context);
  }

  /**
   * Walks the camera id list and takes the first camera whose lens facing matches isBackCamera or
   * reports no facing; the last id is taken whatever its facing, so a device with only one kind of
   * camera still gets one. For the chosen camera it records the sensor orientation, a preview size
   * from chooseOptimalSize over the YUV_420_888 sizes, the id and its numeric direction, then
   * returns. A camera without a stream configuration map is skipped even when it is last, and then
   * cameraId keeps its previous value.
   */
  @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
  private void setUpCameraOutputs(int width, int height) {
    try {
      LogKit.i("isBackCamera=" + isBackCamera + ", cameraId=" + cameraId);
      String[] cidList;
      cidList = cameraManager.getCameraIdList();
      int nLen = cidList.length;
      for (int i = 0; i < nLen; i++){
        String cid = cidList[i];
        LogKit.i("cameraId=" + cid);
        CameraCharacteristics mCameraCharacteristics = null;
        try {
          mCameraCharacteristics = cameraManager.getCameraCharacteristics(cid);
        } catch (Exception e) {
          LogKit.e(e);
          continue;
        }
        Integer facingParam = mCameraCharacteristics.get(CameraCharacteristics.LENS_FACING);
        if (!isBackCamera && facingParam != null) {
          int facing = facingParam.intValue();
          //在多个摄像头里面， 如果开启的是是前置摄像头， 遇到后置的要过滤
          if (facing != CameraCharacteristics.LENS_FACING_FRONT) {
            if (i != nLen - 1) {
              LogKit.i("need front camera, continue");
              continue;
            }
          }
        }
        if (isBackCamera && facingParam != null) {
          int facing = facingParam.intValue();
          //在多个摄像头里面， 如果开启的是是后置摄像头， 遇到前置的要过滤
          if (facing != CameraCharacteristics.LENS_FACING_BACK) {
            if (i != nLen - 1) {
              LogKit.i("need back camera, continue");
              continue;
            }
          }
        }
        StreamConfigurationMap map = mCameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        if (map == null) {
          continue;
        }
        // Largest YUV output by pixel area, found with CompareSizesByArea.
        Size largest = Collections.max(Arrays.asList(map.getOutputSizes(ImageFormat.YUV_420_888)),new CompareSizesByArea());
        cameraOrientation = mCameraCharacteristics.get(CameraCharacteristics.SENSOR_ORIENTATION).intValue();
        Point displaySize = new Point();
        WindowManager wm = (WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getSize(displaySize);
        int rotatedPreviewWidth = width;
        int rotatedPreviewHeight = height;
        int maxPreviewWidth = displaySize.x;
        int maxPreviewHeight = displaySize.y;
        if (maxPreviewWidth > MAX_PREVIEW_WIDTH) {
          maxPreviewWidth = MAX_PREVIEW_WIDTH;
        }
        if (maxPreviewHeight > MAX_PREVIEW_HEIGHT) {
          maxPreviewHeight = MAX_PREVIEW_HEIGHT;
        }
        previewSize = chooseOptimalSize(map.getOutputSizes(ImageFormat.YUV_420_888), rotatedPreviewWidth, rotatedPreviewHeight, maxPreviewWidth, maxPreviewHeight, largest);
        cameraId = cid;
        // Camera ids are parsed as decimal integers; a non-numeric id throws here and the outer
        // catch logs it, with cameraId and previewSize already updated.
        direction = Integer.parseInt(cid);
        LogKit.i("final cameraId=%s, orientation=%d", cid, cameraOrientation);
        return;
      }
    } catch (Exception e) {
      mLogger.e(e.getMessage());
      e.printStackTrace();
    }
  }

  @SuppressLint("MissingPermission")
  @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
  private void openCamera(int width, int height) {
    mLogger.i("CameraDevice-2 openCamera");
    setUpCameraOutputs(width, height);
    boolean locked = false;
    try {
      if (!cameraOpenCloseLock.tryAcquire(2500, TimeUnit.MILLISECONDS)) {
        throw new RuntimeException("Time out waiting to lock camera opening.");
      }
      locked = true;
      cameraManager.openCamera(cameraId, mDeviceStateCallback, uiHandler);
    } catch (CameraAccessException e) {
      cameraOpenCloseLock.release();
      showToast();
      mLogger.e("CameraAccessException" + e.getMessage());
      e.printStackTrace();
    } catch (InterruptedException e) {
      mLogger.e("InterruptedException" + e.getMessage());
      throw new RuntimeException("Interrupted while trying to lock camera opening.", e);
    } catch (SecurityException e) {
      cameraOpenCloseLock.release();
      showToast();
      mLogger.e("SecurityException" + e.getMessage());
      e.printStackTrace();
    } catch (Exception e) {
      if (locked) {
        cameraOpenCloseLock.release();
      }
      showToast();
      mLogger.e("Exception" + e.getMessage());
    }
  }

  /**
   * Toast failures are swallowed so showing the message cannot turn an open failure into an
   * exception.
   */
  private void showToast() {
    try {
      ToastKit.showInfo("初始化失败，请确定您是否关闭权限");
    } catch (Exception e)  {
      e.printStackTrace();
    }
  }

  @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
  private final CameraDevice.StateCallback mDeviceStateCallback = new CameraDevice.StateCallback() {
    @Override
    public void onOpened(@NonNull CameraDevice camera) {
      mLogger.i("CameraDevice-2 onOpened");
      cameraDevice = camera;
      //创建viewCaptureSession
      createCameraPreviewSession();
      cameraOpenCloseLock.release();
    }

    @Override
    public void onDisconnected(@NonNull CameraDevice camera) {
      mLogger.i("CameraDevice-2 onDisconnected");
      // Report a disconnect the same way as a device error, so the observer gets -96.
      // onOpened already gave the permit back for the opened camera.
      if (cameraDevice != camera) {
        cameraOpenCloseLock.release();
      }
      // Both the callback's camera and any stored device are closed, and the stored reference is
      // cleared so a later closeCamera skips it.
      camera.close();
      if (cameraDevice != null) {
        cameraDevice.close();
        cameraDevice = null;
      }
      handleCameraError(CameraDevice.StateCallback.ERROR_CAMERA_DEVICE);
    }

    @Override
    public void onError(@NonNull CameraDevice camera,int error) {
      LogKit.w("CameraDevice-2 error=%d", error);
      // onOpened already gave the permit back for the opened camera.
      if (cameraDevice != camera) {
        cameraOpenCloseLock.release();
      }
      camera.close();
      if (cameraDevice != null) {
        cameraDevice.close();
        cameraDevice = null;
      }
      handleCameraError(error);
    }
  };

  /**
   * Waits up to 2.5 s for the permit, so it blocks until a pending open has reported back or a
   * frame delivery has finished, then closes the session, the image reader and the device in that
   * order and clears each field. On a timeout it only logs and closes nothing. With isStopCall
   * true it also drops the context, after which startCapture refuses to start.
   */
  private void closeCamera(boolean isStopCall) {
    mLogger.i("CameraDevice-2 closeCamera start");
    boolean locked = false;
    try {
      if (!cameraOpenCloseLock.tryAcquire(2500, TimeUnit.MILLISECONDS)) {
        throw new Exception("Time out waiting to lock camera closing.");
      }
      locked = true;
      if (captureSession != null) {
        captureSession.close();
        captureSession = null;
      }
      if (imageReader != null) {
        imageReader.close();
        imageReader = null;
      }
      if (cameraDevice != null) {
        cameraDevice.close();
        cameraDevice = null;
      }
      mLogger.i("CameraDevice-2 closeCamera end");
    } catch (InterruptedException e) {
      throw new RuntimeException("Interrupted while trying to lock camera closing.", e);
    } catch (Exception e) {
      mLogger.e(e.getMessage());
    } finally {
      if (locked) {
        cameraOpenCloseLock.release();
      }
    }
    if (isStopCall) {
      mContext = null;
    }
  }


  @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
  private void createCameraPreviewSession() {
    try {
      //创建数据流的地方
      imageReader = ImageReader.newInstance(previewSize.getWidth(), previewSize.getHeight(),ImageFormat.YUV_420_888,2);
      imageReader.setOnImageAvailableListener(mOnImageAvailableListener,backgroundHandler);
      cameraDevice.createCaptureSession(Arrays.asList(imageReader.getSurface()),
              new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(@NonNull CameraCaptureSession session) {
                  mLogger.i("CameraDevice-2 onConfigure");
                  captureSession = session;
                  mLogger.i("cameraDevice = " + cameraDevice);
                  if (cameraDevice == null || imageReader == null) {
                    mLogger.i("The camera is already closed");
                    return;
                  }
                  mLogger.i("The camera is no closed");
                  try {
                    // 显示预览
                    updatePreview();
                  } catch (Exception e){
                    mLogger.e(e.getMessage());
                    e.printStackTrace();
                  }
                }
                @Override
                public void onConfigureFailed(@NonNull CameraCaptureSession session) {
                  mLogger.e("CameraDevice-2 onConfigureFailed");
                }
              },
              null
      );
    } catch (CameraAccessException e){
      mLogger.e(e.getMessage());
      e.printStackTrace();
    } catch (Exception e) {
      mLogger.e(e.getMessage());
      e.printStackTrace();
    }
  }

  private void startBackGroundThread() {
    // Runs the image listener and the repeating-request work at urgent-audio priority.
    backgroundThread = new HandlerThread("cameraBackground", Process.THREAD_PRIORITY_URGENT_AUDIO);
    backgroundThread.start();
    backgroundHandler = new Handler(backgroundThread.getLooper());
  }

  private void stopBackgroundThread() {
    try {
      LogKit.i("enter, backgroundThread=" + backgroundThread);
      if (backgroundThread != null) {
        // quitSafely lets messages already due run before the looper stops; both fields are
        // cleared so the next startCapture builds a fresh thread.
        backgroundThread.quitSafely();
        backgroundThread = null;
        backgroundHandler = null;
      }
    } catch(Exception e) {
      mLogger.e(e.getMessage());
      e.printStackTrace();
    } finally {
      LogKit.i("exit");
    }
  }

  @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
  @Override
  public void startCapture(int requestWidth, int requestHeight, int destFps, Boolean targetFacingFront) {
    mLogger.i("CameraDevice-2 startCapture");
    this.requestWidth = requestWidth;
    this.requestHeight = requestHeight;
    this.destFps = destFps;
    if (isCapturing) {
      return;
    }
    if (mContext == null) {
      mLogger.e("mContext == null");
      return;
    }
    if (cameraManager == null) {
      cameraManager = (CameraManager) mContext.getSystemService(Context.CAMERA_SERVICE);
    }
    //启动摄像头控制线程
    startBackGroundThread();
    isBackCamera = !targetFacingFront;
    openCamera(this.requestWidth, this.requestHeight);
    isCapturing = true;
  }

  @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
  @Override
  public void changeCamera(boolean targetFacingFront) {
    LogKit.i("isBackCamera=%s, targetFacingFront=%s", isBackCamera, targetFacingFront);
    if (isCapturing) {
      closeCamera(false);
      isBackCamera = !targetFacingFront;
      openCamera(requestWidth, requestHeight);
    }
  }

  @Override
  public void stopCapture() {
    try {
      mLogger.i("CameraDevice-2 stopCapture");
      closeCamera(true);
      stopBackgroundThread();
      isCapturing = false;
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
  private void updatePreview() throws CameraAccessException{
    previewRequestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
    previewRequestBuilder.addTarget(imageReader.getSurface());
    previewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE,CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_VIDEO);
    previewRequestBuilder.set(CaptureRequest.CONTROL_AE_MODE,CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH);
    Range<Integer> minterval = new Range<>(destFps, destFps);
    previewRequestBuilder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE,minterval);
    captureSession.setRepeatingRequest(previewRequestBuilder.build(),null,backgroundHandler);
  }

  @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
  private Size chooseOptimalSize(Size[] choices, int captureWidth, int captureHeight, int maxWidth, int maxHeight, Size aspectRaio) {
    mLogger.info("capture captureWidth=" + captureWidth + " - captureHeight=" + captureHeight);
    boolean isFindSamePreviewSize = false;
    int selectedWidth = captureWidth;
    int selectedHeight = captureHeight;
    int fallbackWidth = captureWidth;
    int fallbackHeight = captureHeight;
    int size = choices.length;
    for (int i = 0; i < size; i++) {
      Size option = choices[i];
      mLogger.info("exist capture size width=" + option.getWidth() + " - h=" + option.getHeight());
      if (option.getWidth() <= option.getHeight()) {
        continue;
      }
      //选择相等的
      if (option.getWidth() == captureWidth) {
        selectedWidth = option.getWidth();
        selectedHeight = option.getHeight();
        isFindSamePreviewSize = true;
        break;
      } else if (option.getWidth() < captureWidth) {
        //找到小于最接近的都可以，当没有更接近的时候也可以，直接选择最小的
        if (option.getWidth() > selectedWidth || selectedWidth == captureWidth) {
          selectedWidth = option.getWidth();
          selectedHeight = option.getHeight();
          isFindSamePreviewSize = true;
        } else {
          fallbackWidth = option.getWidth();
          fallbackHeight = option.getHeight();
        }
      } else if (fallbackWidth == captureWidth || option.getWidth() < fallbackWidth) {
        fallbackWidth = option.getWidth();
        fallbackHeight = option.getHeight();
      }
    }
    Size ret;
    if (isFindSamePreviewSize) {
      ret = new Size(selectedWidth, selectedHeight);
    } else {
      ret = new Size(fallbackWidth, fallbackHeight);
    }
    mLogger.info("final selected size width=" + ret.getWidth() + " - height=" + ret.getHeight());
    return ret;
  }

  /**
   * Maps the five listed device error codes to observer error -96; any other code is ignored.
   */
  private void handleCameraError(int errorCode) {
    switch (errorCode) {
      case CameraDevice.StateCallback.ERROR_CAMERA_DEVICE:
      case CameraDevice.StateCallback.ERROR_CAMERA_DISABLED:
      case CameraDevice.StateCallback.ERROR_CAMERA_IN_USE:
      case CameraDevice.StateCallback.ERROR_CAMERA_SERVICE:
      case CameraDevice.StateCallback.ERROR_MAX_CAMERAS_IN_USE:
        observer.onError(-96, "camera disconnected!");
        break;
      default:
        break;
    }
  }

  @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
  public static boolean isLegacyDevice(final CameraCharacteristics characteristics) {
    if (characteristics == null) {
      return true;
    }
    try {
      final Integer v = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
      if (v == null || v == CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY) {
        // 当v == CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY的时候表示当前设备不支持camera2
        return true;
      }
    } catch (Exception e) {
      return true;
    }
    return false;
  }

  /**
   * Orders sizes by pixel area through the sign of the difference, e.g. 1920x1080 against 1280x720
   * gives 1.
   */
  static class CompareSizesByArea implements Comparator<Size> {
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public int compare(Size lhs, Size rhs) {
      // We cast here to ensure the multiplications won't overflow
      return Long.signum((long) lhs.getWidth() * lhs.getHeight() - (long) rhs.getWidth() * rhs.getHeight());
    }
  }

  private YuvImageReader mYuvImageReader;

  @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
  private final ImageReader.OnImageAvailableListener mOnImageAvailableListener = new ImageReader.OnImageAvailableListener() {
    @Override
    public void onImageAvailable(ImageReader reader) {
      Image image = null;
      boolean locked = false;

      try {
        if (!cameraOpenCloseLock.tryAcquire(2500, TimeUnit.MILLISECONDS)) {
          throw new Exception("Time out waiting to lock camera closing.");
        }
        locked = true;
        image = reader.acquireLatestImage();
        byte[] nV21 = mYuvImageReader.readImage(image);
        int rotation = mRotationHelper.getCameraRotation(!isBackCamera, cameraOrientation);
        //timst 是相对于其他时间的偏移时间，所以只要和其他时间在用一个基准中就可以了
        observer.onYUV420FrameCaptured(VideoIoConst.ColorFormat.ColorFormat_I420, nV21, image.getWidth(), image.getHeight(), 0, rotation, image.getTimestamp(), direction);
      } catch (Exception e) {
        mLogger.e(e.getMessage());
      } finally {
        if (locked) {
          cameraOpenCloseLock.release();
        }
        if (image != null) {
          try {
            image.close();
          } catch (Exception e1) {
            e1.printStackTrace();
          }
        }
      }
    }
  };
}
