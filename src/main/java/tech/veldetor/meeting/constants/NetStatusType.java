/*
 * Three int codes, 0 to 2. Lint checks through @IntDef that only these are passed where a
 * NetStatusType is expected.
 */
package tech.veldetor.meeting.constants;

import androidx.annotation.IntDef;

/**
 * 网络状态区分不同的流或组件
 */
@IntDef({
        NetStatusType.AUDIO,
        NetStatusType.VIDEO,
        NetStatusType.DEVICE
})
public @interface NetStatusType {
    /**
     * 音频流
     */
    int AUDIO = 0;

    /**
     * 视频流
     */
    int VIDEO = 1;

    /**
     * 设备或者基础组件引起的
     */
    int DEVICE = 2;
}
