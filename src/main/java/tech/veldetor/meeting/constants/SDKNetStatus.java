/*
 * Int network grades checked by lint through @IntDef. Unlike NetStatus, 0 means no data, and code
 * must compare against the named constants rather than by number order, because GOOD is 2 while
 * BEST is 3.
 */
package tech.veldetor.meeting.constants;

import androidx.annotation.IntDef;

@IntDef({
        SDKNetStatus.UNKNOWN,
        SDKNetStatus.NORMAL,
        SDKNetStatus.BEST,
        SDKNetStatus.GOOD,
        SDKNetStatus.BAD,
        SDKNetStatus.POOR,
        SDKNetStatus.BROKEN
})
public @interface SDKNetStatus {
    // 网络没数据
    int UNKNOWN = 0;
    // 网络正常
    int NORMAL = 1;
    // 属于分级逻辑
    int BEST = 3;
    // 属于分级逻辑
    int GOOD = 2;
    // 属于分级逻辑
    int BAD = 4;
    // 属于分级逻辑
    int POOR = 5;
    // 属于分级逻辑
    int BROKEN = 6;
}
