/*
 * Int codes for the network type, from 0 unknown through Wi-Fi and cellular 2G to 5G up to 6
 * wired; @IntDef limits annotated ints to these seven values for lint.
 */
package tech.veldetor.meeting.constants.app.net;

import androidx.annotation.IntDef;

/**
 * 网络类型
 */
@IntDef(
        {
                MeetingNetworkType.MEETING_NETWORK_TYPE_UNKNOWN,  //0
                MeetingNetworkType.MEETING_NETWORK_TYPE_WIFI,     //1
                MeetingNetworkType.MEETING_NETWORK_TYPE_2G,       //2
                MeetingNetworkType.MEETING_NETWORK_TYPE_3G,       //3
                MeetingNetworkType.MEETING_NETWORK_TYPE_4G,       //4
                MeetingNetworkType.MEETING_NETWORK_TYPE_5G,       //5
                MeetingNetworkType.MEETING_NETWORK_TYPE_WIRED       //6
        })
public @interface MeetingNetworkType {
    // Cellular codes 2 to 5 match their generation number, so 4G is 4.
    int MEETING_NETWORK_TYPE_UNKNOWN = 0;
    int MEETING_NETWORK_TYPE_WIFI = 1;
    int MEETING_NETWORK_TYPE_2G = 2;
    int MEETING_NETWORK_TYPE_3G = 3;
    int MEETING_NETWORK_TYPE_4G = 4;
    int MEETING_NETWORK_TYPE_5G = 5;
    int MEETING_NETWORK_TYPE_WIRED = 6;
}
