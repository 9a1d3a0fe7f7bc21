/*
 * Cameras of the legacy Camera API are enumerated through Camera.getNumberOfCameras and
 * Camera.getCameraInfo. The generated name serves as the camera's identifier. getCameraIndex
 * reverses it by rebuilding every name and comparing, so a name resolves only while that camera's
 * info still reads the same. The facing checks go from name to index to info. The static
 * converters turn the Camera API's size and frame-rate lists into this package's Size and
 * FramerateRange, giving an empty list for null input.
 */
package tech.veldetor.meeting.videosdk.videoio.capture.util;

import android.hardware.Camera;

import java.util.ArrayList;
import java.util.List;

import tech.veldetor.meeting.logsdk.LoggerSDK;
import tech.veldetor.meeting.videosdk.videoio.capture.util.CameraEnumerationAndroid.CaptureFormat.FramerateRange;

/**
 * Lists the cameras of the legacy Camera API. Each camera is named "Camera &lt;index&gt;, Facing
 * front|back, Orientation &lt;degrees&gt;", and the index is read back from that name.
 */
public class Camera1Enumerator {

    public Camera1Enumerator(boolean captureToTexture) {
    }

    /**
     * Cameras whose info cannot be read are left out.
     */
    public String[] getDeviceNames() {
        // Names stay in index order, but a skipped index shifts later positions, which is why
        // cameras are looked up by name rather than by array position.
        ArrayList<String> names = new ArrayList<>();
        for (int i = 0; i < Camera.getNumberOfCameras(); ++i) {
            String name = getDeviceName(i);
            if (name != null) {
                names.add(name);
            } else {
                LoggerSDK.getInstance().e("Camera1Enumerator: index " + i + " could not be given a name.");
            }
        }
        return names.toArray(new String[0]);
    }

    public boolean isFrontFacing(String deviceName) {
        // An unknown name makes getCameraIndex throw, so false here only means the info could not
        // be read or the camera faces the other way.
        Camera.CameraInfo info = getCameraInfo(getCameraIndex(deviceName));
        return info != null && info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

    public boolean isBackFacing(String deviceName) {
        Camera.CameraInfo info = getCameraInfo(getCameraIndex(deviceName));
        return info != null && info.facing == Camera.CameraInfo.CAMERA_FACING_BACK;
    }

    public static List<Size> convertSizes(List<Camera.Size> cameraSizes) {
        final List<Size> sizes = new ArrayList<>();
        if (cameraSizes == null) {
            return sizes;
        }
        for (Camera.Size size : cameraSizes) {
            sizes.add(new Size(size.width, size.height));
        }
        return sizes;
    }

    /**
     * Keeps the camera's units, frames per second times 1000.
     */
    public static List<FramerateRange> convertFramerates(List<int[]> arrayRanges) {
        final List<FramerateRange> ranges = new ArrayList<>();
        if (arrayRanges == null) {
            return ranges;
        }
        for (int[] range : arrayRanges) {
            // For example, {15000, 30000} becomes a range printed as [15.0:30.0].
            ranges.add(new FramerateRange(range[Camera.Parameters.PREVIEW_FPS_MIN_INDEX],
                    range[Camera.Parameters.PREVIEW_FPS_MAX_INDEX]));
        }
        return ranges;
    }

    /**
     * Index of the camera with this name as made by getDeviceNames.
     */
    public static int getCameraIndex(String deviceName) {
        LoggerSDK.getInstance().d("getCameraIndex: " + deviceName);
        for (int i = 0; i < Camera.getNumberOfCameras(); ++i) {
            // deviceName must not be null, or this call throws NullPointerException.
            if (deviceName.equals(getDeviceName(i))) {
                return i;
            }
        }
        // Also thrown when the named camera's info can no longer be read, since its name then
        // comes back null.
        throw new IllegalArgumentException("No such camera: " + deviceName);
    }

    private static Camera.CameraInfo getCameraInfo(int index) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        try {
            // Any failure is caught and reported as null, so callers treat an unreadable camera as
            // absent.
            Camera.getCameraInfo(index, info);
        } catch (Exception e) {
            LoggerSDK.getInstance().e("getCameraInfo failed on index " + index + ", " + e.getMessage());
            return null;
        }
        return info;
    }

    private static String getDeviceName(int index) {
        Camera.CameraInfo info = getCameraInfo(index);
        if (info == null) {
            return null;
        }
        // Every facing value other than front is named back.
        String facing = (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) ? "front" : "back";
        // For example, "Camera 1, Facing front, Orientation 270".
        return "Camera " + index + ", Facing " + facing + ", Orientation " + info.orientation;
    }
}
