/*
 * Int grades of network quality, checked by lint through @IntDef. Quality worsens as the value
 * rises from 1 to 4, offline is 5, and 999 stands outside that scale.
 */
package tech.veldetor.meeting.constants;

import androidx.annotation.IntDef;

@IntDef(value = {
        NetStatus.OFFLINE,
        NetStatus.BEST,
        NetStatus.GOOD,
        NetStatus.BAD,
        NetStatus.BROKEN,
        NetStatus.UNKNOWN
})
public @interface NetStatus {
    // 离线
    int OFFLINE = 5;
    // 极佳
    int BEST = 1;
    // 好
    int GOOD = 2;
    // 坏
    int BAD = 3;
    // 极差
    int BROKEN = 4;
    // UNKNOWN未知，UI侧保留当前值
    int UNKNOWN = 999;
}
