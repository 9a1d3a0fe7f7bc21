package tech.veldetor.meeting.videosdk.videoio.capture.util;

import android.content.Context;
import android.view.Surface;
import android.view.WindowManager;

/**
 * Rotation a captured frame needs to stand upright on the current display, from the camera's
 * sensor orientation and the display rotation read at each call.
 */
public class CameraRotationHelper {
    private final WindowManager mWindowManager;

    public CameraRotationHelper(Context context) {
        mWindowManager = context == null ? null
                : (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * Clockwise degrees, 0, 90, 180 or 270. A front camera is mirrored, so the display rotation
     * adds to its sensor orientation, while for a back camera it is taken off, e.g. a back sensor
     * at 90 on a display turned 90 gives 0, a front sensor at 270 gives 0 as well.
     */
    public int getCameraRotation(boolean isFront, int cameraOrientation) {
        int deviceOrientation = getDeviceOrientation();
        if (!isFront) {
            deviceOrientation = 360 - deviceOrientation;
        }
        return (cameraOrientation + deviceOrientation) % 360;
    }

    private int getDeviceOrientation() {
        if (mWindowManager == null) {
            return 0;
        }
        switch (mWindowManager.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            case Surface.ROTATION_0:
            default:
                return 0;
        }
    }
}
