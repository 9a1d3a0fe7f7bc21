/*
 * Network quality levels run from 1 best to 5 offline, so within that range a larger value is
 * worse; UNKNOWN sits far outside at 999.
 */
package tech.veldetor.meeting.constants.app.net;

import androidx.annotation.IntDef;

@IntDef({NetStatus.BEST, NetStatus.GOOD, NetStatus.BAD, NetStatus.BROKEN, NetStatus.OFFLINE, NetStatus.UNKNOWN})
public @interface NetStatus {
    //非常好，瞬间建立连接、完全不延迟
    int BEST = 1;
    //流畅，略有延迟
    int GOOD = 2;
    //很差，明显延迟卡顿但能用
    int BAD = 3;
    //连接断开，带宽不足
    int BROKEN = 4;
    //断网或者网络错误
    int OFFLINE = 5;

    int UNKNOWN = 999;
}
