/*
 * Int codes for a participant's role, checked by lint through @IntDef. The values are sparse, with
 * -1 for an unknown role and 999 outside the regular 0 to 5 span.
 */
package tech.veldetor.meeting.constants;

import androidx.annotation.IntDef;

@IntDef({
        RoleType.ROLE_NORMAL,
        RoleType.ROLE_VIP,
        RoleType.ROLE_ADMIN,
        RoleType.ROLE_ASSIST,
        RoleType.ROLE_SUPERADMIN,
        RoleType.ROLE_UNKNOWN
})
public @interface RoleType {
    // 普通用户
    int ROLE_NORMAL = 0;
    // 会议主持人
    int ROLE_VIP = 3;
    // 会议主持人,其实是被取消的身份
    int ROLE_ADMIN = 4;
    // 普通用户3
    int ROLE_ASSIST = 5;
    int ROLE_SUPERADMIN = 999; // 体验端用
    // 异常
    int ROLE_UNKNOWN = -1;
}
