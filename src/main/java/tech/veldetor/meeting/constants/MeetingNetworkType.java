/*
 * Int codes for the network connection type, checked by lint through @IntDef.
 */
package tech.veldetor.meeting.constants;

import androidx.annotation.IntDef;

@IntDef({
        MeetingNetworkType.MEETING_NETWORK_TYPE_UNKNOWN,
        MeetingNetworkType.MEETING_NETWORK_TYPE_WIFI,
        MeetingNetworkType.MEETING_NETWORK_TYPE_2G,
        MeetingNetworkType.MEETING_NETWORK_TYPE_3G,
        MeetingNetworkType.MEETING_NETWORK_TYPE_4G,
        MeetingNetworkType.MEETING_NETWORK_TYPE_5G,
        MeetingNetworkType.MEETING_NETWORK_TYPE_WIRED
})
public @interface MeetingNetworkType {
    // 0 is the fallback when the connection type cannot be told.
    int MEETING_NETWORK_TYPE_UNKNOWN = 0;
    int MEETING_NETWORK_TYPE_WIFI = 1;
    // Each cellular generation maps to its own number, 2G as 2 through 5G as 5, while Wi-Fi is 1
    // and wired is 6.
    int MEETING_NETWORK_TYPE_2G = 2;
    int MEETING_NETWORK_TYPE_3G = 3;
    int MEETING_NETWORK_TYPE_4G = 4;
    int MEETING_NETWORK_TYPE_5G = 5;
    int MEETING_NETWORK_TYPE_WIRED = 6;
}
