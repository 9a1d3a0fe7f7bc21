/*
 * Device kinds for updates as bit flags, e.g. TV | APP = 3, while PAD is 16.
 */
package tech.veldetor.meeting.constants.app;

import androidx.annotation.IntDef;

@IntDef(flag = true, value = {UpdateType.APP, UpdateType.PAD, UpdateType.TV})
public @interface UpdateType {

    //手机APP
    int APP = 2;
    //pad端
    int PAD = 16;
    //TV
    int TV = 1;
}
