/*
 * Int codes for ping health, carried in MeetingEvent.PingStatusChange.status.
 */
package tech.veldetor.meeting.constants;

import androidx.annotation.IntDef;

@IntDef({
        PingStatus.OK,
        PingStatus.ERR
})
public @interface PingStatus {
    // 网络正常
    int OK = 0;
    // 网络异常, 前台需要弹出退出对话框
    int ERR = 1;
}
