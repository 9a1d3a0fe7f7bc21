/*
 * Wraps the system AudioManager to report whether Bluetooth (A2DP or SCO) or wired headset audio
 * is active and to switch the speakerphone. setContext must run before any other method, since
 * each of them reads the manager it stores.
 */
package tech.veldetor.meeting.module.handle.model;

import android.content.Context;
import android.media.AudioManager;

public class ToolModel {

    private AudioManager mAudioManager;

    public void setContext(Context context) {
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }


    /**
     * 是否是蓝牙耳机
     */
    public boolean isBoothAudioDeviceOn() {
        return mAudioManager.isBluetoothA2dpOn() || mAudioManager.isBluetoothScoOn();
    }

    /**
     * 是否是有线耳机
     */
    public boolean isWiredHeadsetOn() {
        return mAudioManager.isWiredHeadsetOn();
    }

    public void setSpeakerphoneOn(boolean on) {
        mAudioManager.setSpeakerphoneOn(on);
    }

}
