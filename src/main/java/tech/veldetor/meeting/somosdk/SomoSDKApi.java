/*
 * Source-only IntDef of the numeric operation codes for SDK calls, which lets lint check ints
 * annotated @SomoSDKApi against the listed constants. The codes are grouped by range: 0–5 for the
 * session lifecycle, 11–23 for media capture and playback, 31–32 for screen share, 40 and 100 for
 * messaging and kick, 50–53 for direct calls, and 1001–1012 for call and auxiliary events.
 */
package tech.veldetor.meeting.somosdk;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({
        SomoSDKApi.SDK_INIT,
        SomoSDKApi.JOIN_SESSION,
        SomoSDKApi.LEAVE_SESSION,
        SomoSDKApi.CALL,
        SomoSDKApi.POLL_CALL,
        SomoSDKApi.ACK_CALL,
        SomoSDKApi.HANGING_UP,
        SomoSDKApi.HANGING_ON,
        SomoSDKApi.EXT_SPEAKER_EVENT,
        SomoSDKApi.DESTROY,
        SomoSDKApi.UPDATE_SESSION,
        SomoSDKApi.SWITCH_CAMERA,
        SomoSDKApi.SET_SPEAKERPHONE_ENABLE,
        SomoSDKApi.START_AUDIO_CAPTURE,
        SomoSDKApi.STOP_AUDIO_CAPTURE,
        SomoSDKApi.START_AUDIO_PLAY,
        SomoSDKApi.STOP_AUDIO_PLAY,
        SomoSDKApi.START_VIDEO_CAPTURE,
        SomoSDKApi.STOP_VIDEO_CAPTURE,
        SomoSDKApi.START_VIDEO_PLAY,
        SomoSDKApi.STOP_VIDEO_PLAY,
        SomoSDKApi.QUERY_MEETING_USER_LIST,
        SomoSDKApi.SET_EXT_INFO,
        SomoSDKApi.UPDATE_VIDEO_SUB,
        SomoSDKApi.SET_VIDEO_CAPTURE_CONFIG,

        SomoSDKApi.KICK_USER,
        SomoSDKApi.SEND_IM_MSG,
        SomoSDKApi.DIORECT_UPDATE_VIDEO_SUB,
        SomoSDKApi.DIRECT_START_VIDEO_PLAY,
        SomoSDKApi.DIRECT_STOP_VIDEO_PLAY,

})
@Retention(RetentionPolicy.SOURCE)
public @interface SomoSDKApi {
    int SDK_INIT = 0;

    int CREATE_SESSION = 1;
    int JOIN_SESSION = 2;
    int LEAVE_SESSION = 3;
    // CallLogic.apiToEvent turns CALL into event 10 and ACK_CALL (1002) into 10002.
    int CALL = 4;
    int DESTROY = 5;
    // Every value in this interface is distinct; UPDATE_SESSION sits in the 1000 range with the
    // call and auxiliary codes.
    int UPDATE_SESSION = 1003;
    int SWITCH_CAMERA = 21;

    int SET_SPEAKERPHONE_ENABLE = 22;

    int START_AUDIO_CAPTURE = 13;
    int STOP_AUDIO_CAPTURE = 14;

    int START_AUDIO_PLAY = 17;
    int STOP_AUDIO_PLAY = 18;
    int START_AUDIO_RECORDING = 19;
    int STOP_AUDIO_RECORDING = 20;

    int START_VIDEO_CAPTURE = 11;
    int STOP_VIDEO_CAPTURE = 12;

    int START_VIDEO_PLAY = 15;
    int STOP_VIDEO_PLAY = 16;

    int UPDATE_VIDEO_SUB = 23;
    int SET_EXT_INFO = 1004;
    int QUERY_MEETING_USER_LIST = 1005;


    // call相关
    int POLL_CALL = 1001;
    int ACK_CALL = 1002;

    // 辅助SDK

    int EXT_SPEAKER_EVENT = 1012;
    int HANGING_ON = 1011;
    int HANGING_UP = 1010;

    int NET_TYPE = 1006;


    int KICK_USER = 100;
    int SEND_IM_MSG = 40;

    // 直接api调用
    int DIORECT_UPDATE_VIDEO_SUB = 50;
    int DIRECT_START_VIDEO_PLAY = 51;
    int DIRECT_STOP_VIDEO_PLAY = 52;
    int SET_VIDEO_CAPTURE_CONFIG = 53;

    int START_SHARE_SCREEN = 31;
    int STOP_SHARE_SCREEN = 32;

}
