/*
 * Int codes for client device kinds, checked by lint through @IntDef. The values are 1, 3, 4 and
 * 8, not a contiguous range.
 */
package tech.veldetor.meeting.config.constants;

import androidx.annotation.IntDef;

@IntDef({
        DeviceType.APP,
        DeviceType.PC,
        DeviceType.MINI_PROG,
        DeviceType.TV
})
public @interface DeviceType {
    int APP = 1;
    int PC = 4;
    int MINI_PROG = 3;
    int TV = 8;
}
