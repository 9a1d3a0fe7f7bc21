/*
 * Looks up the USB and camera system services and reports what is attached. The constructor takes
 * no Context, so it fetches the running Application through reflection and caches the two managers
 * from it. If that lookup fails, both managers stay null and only an error is logged. The private
 * helpers log each USB device with its descriptor fields, test its interfaces, and return a fixed
 * one-entry camera list.
 */
package tech.veldetor.meeting.videosdk.videoio;

import android.app.Application;
import android.content.Context;
import android.hardware.camera2.CameraManager;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Build;

import androidx.annotation.RequiresApi;

import java.util.ArrayList;
import java.util.HashMap;

import tech.veldetor.meeting.logsdk.LoggerSDK;
import tech.veldetor.meeting.videosdk.videoio.capture.util.Camera1Enumerator;

public class VideoDeviceDetector {
    /**
     * Null when the Application lookup in the constructor failed.
     */
    private UsbManager mUsbManager;
    private Camera1Enumerator camera1Enumerator;
    private CameraManager cameraManager;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public VideoDeviceDetector() {
        LoggerSDK.getInstance().d("init VideoDeviceDetector");
        Application application = null;
        try {
            // Calls the static ActivityThread.currentApplication through reflection; any failure,
            // including a missing class or method, is caught and leaves application null.
            application = ((Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null, (Object[]) null));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (null != application) {
            mUsbManager = (UsbManager) application.getSystemService(Context.USB_SERVICE);
            cameraManager = (CameraManager) application.getSystemService(Context.CAMERA_SERVICE);
        } else {
            LoggerSDK.getInstance().e("init VideoDeviceDetector failed, application is null.");
        }
        // Created whether or not the Application lookup succeeded.
        camera1Enumerator = new Camera1Enumerator(false);

    }

    /**
     * Returns a one-element list with a fixed name rather than probing the hardware.
     */
    private ArrayList<String> getCameraList() {
        ArrayList<String> camera_ids = new ArrayList<>();
        camera_ids.add("DefaultCamera00");

        return camera_ids;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void getDeviceList(UsbManager usbManager) {
        // usbManager must be non-null; devices are keyed by device name, and only the values are
        // walked.
        HashMap<String, UsbDevice> usbDevices = usbManager.getDeviceList();
        LoggerSDK.getInstance().i("get device list  = " + usbDevices.size());
        for (UsbDevice usbDevice : usbDevices.values()) {
            LoggerSDK.getInstance().i("DeviceName: " + usbDevice.getDeviceName()
                    + "\nManufacturerName: " + usbDevice.getManufacturerName()
                    + "\nProductName:" + usbDevice.getProductName()
                    + "\nDeviceClass: " + usbDevice.getDeviceClass()
                    + "\nDeviceSubclass:" + usbDevice.getDeviceSubclass()
                    + "\nDeviceProtocol: " + usbDevice.getDeviceProtocol()
                    + "\nSerialNumber: " + usbDevice.getSerialNumber()
                    + "\nVendorId:" + usbDevice.getVendorId()
                    + "\nProductId: " + usbDevice.getProductId()
                    + "\nInterfaceCount: " + usbDevice.getInterfaceCount()
                    + "\nisCameraDevice: " + isCameraDevice(usbDevice)

            );
        }
    }

    private boolean isCameraDevice(UsbDevice usbDevice) {
        int interfaceCout = usbDevice.getInterfaceCount();
        for (int index = 0; index < interfaceCout; index++) {
            UsbInterface usbInterface = usbDevice.getInterface(index);
            LoggerSDK.getInstance().d("getInterfaceClass:" + usbInterface.getInterfaceClass());
            // Returns true on the first interface whose class code is 6; a device with no
            // interfaces returns false.
            if (usbInterface.getInterfaceClass() == 6) {
                return true;
            }
        }
        return false;
    }
}
