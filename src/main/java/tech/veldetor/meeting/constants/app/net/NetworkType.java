/*
 * Coarse connection kinds; UNDEFINED is -1, kept apart from UNKNOWN at 0.
 */
package tech.veldetor.meeting.constants.app.net;

import androidx.annotation.IntDef;

@IntDef({NetworkType.UNKNOWN, NetworkType.WIFI, NetworkType.MOBILE, NetworkType.UNDEFINED})
public @interface NetworkType {
    int UNKNOWN = 0;
    int WIFI = 1;
    int MOBILE = 2;
    int UNDEFINED = -1;
}
