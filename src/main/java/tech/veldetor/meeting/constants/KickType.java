/*
 * Int codes classifying the result of a kick, checked by lint through @IntDef. The values skip 3,
 * so each code is an exact value, not a range.
 */
package tech.veldetor.meeting.constants;

import androidx.annotation.IntDef;

@IntDef({
        KickType.KICK_SAME,
        KickType.KICK_DIFFERENCE,
        KickType.KICK_ERROR,
        KickType.KICK_REASON
})
public @interface KickType {
    // 被踢牛人信息和当前会议中牛人信息一致
    int KICK_SAME = 0;
    // 被踢牛人信息和当前会议中牛人信息不一致
    int KICK_DIFFERENCE = 1;
    // 被踢信息错误
    int KICK_ERROR = 2;
    // 非管理员踢人
    int KICK_REASON = 4;
}
