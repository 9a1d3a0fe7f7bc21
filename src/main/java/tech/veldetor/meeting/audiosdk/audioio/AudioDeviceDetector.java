/*
 * Answers questions about the audio device: whether echo cancellation can be used on this model,
 * which attached USB devices look like audio devices, the voice-call volume as a percentage, and a
 * fixed set of processing switches. The constructor gets the Application by calling
 * ActivityThread.currentApplication through reflection, and from it the AudioManager and
 * UsbManager. If that lookup fails, both managers stay null, and getVolumePercent and the device
 * lists then throw NullPointerException. isSelfAEC is static and is also read by AudioCapture when
 * it enables the platform canceler.
 */
package tech.veldetor.meeting.audiosdk.audioio;

import android.app.Application;
import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.media.AudioManager;
import android.media.audiofx.AcousticEchoCanceler;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tech.veldetor.meeting.logsdk.LoggerSDK;

public class AudioDeviceDetector {
    /**
     * Compared exactly against Build.MODEL; a match makes isAecAvailable return false.
     */
    static private final String[] unavailableModel = new String[]{
            "vivo X9Plus",
            "vivo X5Pro D",
            "Redmi Note 3",
            "MI 5s",
            "firefly-rk3399",
            "MI 8 Lite"
    };

    /**
     * Substrings matched against lowercased product names, so entries only match if they are
     * lowercase.
     */
    private static List<String> sAudioDeviceKeyword = new ArrayList<String>() {
        {
            add("jabra");
            add("sennheiser");
            add("plantronics");
            add("phnx");
        }
    };

    /**
     * Replaces the whole list rather than adding to it.
     */
    public static void updateAudioDeviceKeyword(List<String> keywordList) {
        sAudioDeviceKeyword.clear();
        sAudioDeviceKeyword.addAll(keywordList);
    }

    private AudioManager mAudioManager;
    private UsbManager mUsbManager;

    /**
     * Holds the result of the last isAecAvailable call, and is false until the first call.
     */
    public static boolean sAecAvailable = false;

    public AudioDeviceDetector() {
        LoggerSDK.getInstance().d("init AudioDeviceDetector");
        Application application = null;
        try {
            Class activityThread = Class.forName("android.app.ActivityThread");
            Method currentApplication = activityThread.getMethod("currentApplication");
            application = (Application) currentApplication.invoke(null, (Object[]) null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (application != null) {
            mAudioManager = (AudioManager) application.getSystemService(Context.AUDIO_SERVICE);
            mUsbManager = (UsbManager) application.getSystemService(Context.USB_SERVICE);
        } else {
            LoggerSDK.getInstance().e("init AudioDeviceDetector failed, application is null.");
        }
    }

    private boolean chkNewDev() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }

    /**
     * Needs API 16 or higher and platform support, then rejects blocklisted models.
     */
    public boolean isAecAvailable() {
        if (chkNewDev() && AcousticEchoCanceler.isAvailable()) {

            for (String model : unavailableModel) {
                if (model.equals(Build.MODEL)) {
                    LoggerSDK.getInstance().i(Build.MODEL + " aec unavailable.");
                    sAecAvailable = false;
                    return false;
                }
            }
            LoggerSDK.getInstance().i(Build.MODEL + " aec available.");
            sAecAvailable = true;
            return true;
        } else {
            LoggerSDK.getInstance().i(Build.MODEL + " AcousticEchoCanceler not available, sdk_int:" + Build.VERSION.SDK_INT);
            sAecAvailable = false;
            return false;
        }
    }

    //返回输入设备列表
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    public ArrayList<String> getAudioInputDevice() {
        return getAudioDeviceList();
    }

    //返回输出设备列表
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    public ArrayList<String> getAudioOutputDevice() {
        return getAudioDeviceList();
    }

    /**
     * Example: volume 3 with a maximum of 5 gives 3 * 100 / 5 = 60; integer division rounds down.
     * A non-positive maximum is replaced with 100, which avoids dividing by zero.
     */
    public int getVolumePercent() {
        int volumePercent;
        int streamIndex = AudioManager.STREAM_VOICE_CALL;

        int volume = mAudioManager.getStreamVolume(streamIndex);
        if (volume <= 0) {
            LoggerSDK.getInstance().e("error volume:" + volume);
            volume = 0;
        }

        int maxVolume = mAudioManager.getStreamMaxVolume(streamIndex);
        if (maxVolume <= 0) {
            LoggerSDK.getInstance().e("error maxVolume:" + maxVolume);
            maxVolume = 100;
        }

        volumePercent = volume * 100 / maxVolume;
        LoggerSDK.getInstance().i("volumePercent:" + volumePercent);

        return volumePercent;
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private ArrayList<String> getAudioDeviceList() {
        ArrayList<String> audioDeviceList = new ArrayList<String>();

        //get audio device list
        HashMap<String, UsbDevice> usbDeviceMap = mUsbManager.getDeviceList();
        if (usbDeviceMap != null) {
            for (UsbDevice device : usbDeviceMap.values()) {
                String productName = device.getProductName();
                if (!TextUtils.isEmpty(productName)) {
                    String deviceName = productName.toLowerCase();

                    for (String audioDevice : sAudioDeviceKeyword) {
                        if (deviceName.contains(audioDevice)) {
                            audioDeviceList.add(productName);
                            break;
                        }
                    }
                }
            }
        }
        return audioDeviceList;
    }

    /**
     * Models matched exactly, which return false from isSelfAEC before the substring check runs.
     */
    private final static String[] sUsingAEC3List = new String[]{
            "Redmi Note 7",
            "MI 6",
            "V1938CT"
    };

    /**
     * True means the platform canceler is enabled in AudioCapture. The exact list is checked
     * first; after that, any model name containing "mi" or "MI" returns false.
     */
    public static boolean isSelfAEC() {
        for (String m : sUsingAEC3List) {
            if (m.equals(Build.MODEL)) return false;
        }

        // Xiaomi models do not use the system echo canceler
        if (!Build.MODEL.contains("mi") && !Build.MODEL.contains("MI")) {
            return true;
        }

        return false;
    }

    public boolean isOpenVAD() {
        return true;
    }

    public boolean isOpenHPF() {
        return true;
    }

    /**
     * Always the opposite of isSelfAEC, so exactly one of the two echo-cancellation paths is
     * selected.
     */
    public boolean isOpenAEC3() {
        return !isSelfAEC();
    }

    public boolean isOpenAGC() {
        return true;
    }

    public boolean isOpenNS() {
        return true;
    }

    /**
     * Constant, like the other isOpen flags in this class; only isOpenAEC3 depends on the device.
     */
    public boolean isOpenECM() {
        return false;
    }

    public boolean isOpenLE() {
        return true;
    }
}
