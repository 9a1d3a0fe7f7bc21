/*
 * Int codes for the mute-all mic state. 0 means off, and 1 or 2 mean on, differing in whether
 * users may reopen their own mic.
 */
package tech.veldetor.meeting.constants;

import androidx.annotation.IntDef;

@IntDef({
        MicAllOperator.MIC_ALL_OPEN,
        MicAllOperator.MIC_ALL_CLOSE_ENABLE,
        MicAllOperator.MIC_ALL_CLOSE_ABLE
})
public @interface MicAllOperator {
    // 全员禁麦关闭
    int MIC_ALL_OPEN = 0;
    // 全员禁麦开启，但是允许用户来开麦
    int MIC_ALL_CLOSE_ENABLE = 1;
    // 全员禁麦开启，不允许用户来开麦
    int MIC_ALL_CLOSE_ABLE = 2;
}
