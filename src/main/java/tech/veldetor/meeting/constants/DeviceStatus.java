/*
 * Int codes for a device's on/off state, with OPEN as 0, CLOSE as 1, and -1 when no state has been
 * set.
 */
package tech.veldetor.meeting.constants;

import androidx.annotation.IntDef;

@IntDef({
        DeviceStatus.UNDEFINED,
        DeviceStatus.OPEN,
        DeviceStatus.CLOSE
})
public @interface DeviceStatus {
    //未定义
    int UNDEFINED = -1;
    //开
    int OPEN = 0;
    //关
    int CLOSE = 1;
}
