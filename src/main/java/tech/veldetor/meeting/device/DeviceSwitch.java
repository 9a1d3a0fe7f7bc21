/*
 * Reads and writes four local boolean device settings through StorageKit, each defaulting to true
 * when never saved. One pair holds the default-on choices, the other the open-on-join choices;
 * DeviceService reads only the open-on-join pair.
 */
package tech.veldetor.meeting.device;

import tech.veldetor.meeting.kit.StorageKit;

/**
 * 麦克风和摄像头的配置管理
 */
public class DeviceSwitch {

    ///////////////////////////////////////////////////////////////////////////
    // 以下为本地保存的开启关闭设置
    ///////////////////////////////////////////////////////////////////////////

    public static void setCameraDefaultOpen(boolean open) {
        // Uses keys separate from the on-join keys, so changing a default does not change what
        // happens when joining.
        StorageKit.putBoolean("camera_default_on", open);
    }

    public static boolean isCameraDefaultOpen() {
        return StorageKit.getBoolean("camera_default_on", true);
    }

    public static void setMicDefaultOpen(boolean open) {
        StorageKit.putBoolean("mic_default_stats", open);
    }

    public static boolean isMicDefaultOpen() {
        return StorageKit.getBoolean("mic_default_stats", true);
    }

    ///////////////////////////////////////////////////////////////////////////
    // 以下为参会中的开启关闭设置
    ///////////////////////////////////////////////////////////////////////////

    public static boolean isCameraOpenOnJoin() {
        // DeviceService.readConfig copies this and the microphone value on each setupDevices call,
        // so later changes take effect only at the next setup.
        return StorageKit.getBoolean("meeting_camera_open_of_join", true);
    }

    public static void setCameraOpenOnJoin(boolean open) {
        StorageKit.putBoolean("meeting_camera_open_of_join", open);
    }

    public static boolean isMicOpenOnJoin() {
        return StorageKit.getBoolean("meeting_mic_open_of_join", true);
    }

    public static void setMicOpenOnJoin(boolean open) {
        StorageKit.putBoolean("meeting_mic_open_of_join", open);
    }
}
