package tech.veldetor.meeting.kit;

import android.content.Context;

import tech.veldetor.meeting.module.handle.model.ToolModel;

/**
 * Audio output routing: the phone's loudspeaker versus an external ("extend") device - a wired or
 * Bluetooth headset. Both go through ToolModel.
 */
public class AudioDeviceKit {

    /**
     * True while a wired headset or a Bluetooth audio device (A2DP or SCO) is in use.
     */
    public static boolean isExtendSpeakerOn(Context context) {
        if (context == null) {
            return false;
        }
        ToolModel toolModel = toolModel(context);
        return toolModel.isWiredHeadsetOn() || toolModel.isBoothAudioDeviceOn();
    }

    /**
     * Switches the loudspeaker on or off for the current audio.
     */
    public static void setSpeakerphoneOn(Context context, boolean on) {
        if (context == null) {
            return;
        }
        LogKit.i("setSpeakerphoneOn %b", on);
        toolModel(context).setSpeakerphoneOn(on);
    }

    private static ToolModel toolModel(Context context) {
        ToolModel toolModel = new ToolModel();
        toolModel.setContext(context);
        return toolModel;
    }
}
