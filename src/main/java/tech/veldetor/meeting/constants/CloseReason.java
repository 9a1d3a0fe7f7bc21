/*
 * Int codes for why the local client left a meeting, carried in MeetingEvent.Close.reason and
 * checked by lint through @IntDef.
 */
package tech.veldetor.meeting.constants;

import androidx.annotation.IntDef;

@IntDef({
        CloseReason.NORMAL,
        CloseReason.ADMIN_KICK,
        CloseReason.NOT_PAY
})
public @interface CloseReason {
    // 正常离会
    int NORMAL = 0;
    // 管理员UI端踢出，需要重新更新UI
    int ADMIN_KICK = 1;
    // 续费提醒
    int NOT_PAY = 2;
}
