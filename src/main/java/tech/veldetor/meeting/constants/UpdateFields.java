/*
 * Bit flags naming which user fields changed. Each field uses its own bit, so CAMERA | MIC gives
 * 6, and a receiver tests one field with (value & MIC) != 0.
 */
package tech.veldetor.meeting.constants;

import androidx.annotation.IntDef;

@IntDef(value = {
        UpdateFields.NONE,
        UpdateFields.ROLE,
        UpdateFields.CAMERA,
        UpdateFields.MIC,
        UpdateFields.NAME
}, flag = true)
public @interface UpdateFields {
    // 无更新
    int NONE = 0;
    // 角色更新
    int ROLE = 1;
     // 摄像头更新
    int CAMERA = 1 << 1;
     // 麦更新
    int MIC = 1 << 2;
     // 更新姓名
    int NAME = 1 << 3;
     // 扬声器
    int SPEAKER = 1 << 4;
}
