/*
 * Int codes for administrator operations on a meeting, restricted by @IntDef for lint checks. The
 * values come from separate numeric ranges rather than one sequence. A new code must be added both
 * as a constant and to the @IntDef list, and its number must not match an existing one.
 */
package tech.veldetor.meeting.constants;

import androidx.annotation.IntDef;

@IntDef({
        AdminOperateType.ADMIN_OPERATE_TYPE_NONE,
        AdminOperateType.ADMIN_OPERATE_TYPE_ROLE,
        AdminOperateType.ADMIN_OPERATE_TYPE_KICK,
        AdminOperateType.ADMIN_OPERATE_TYPE_LOCK,
        AdminOperateType.ADMIN_OPERATE_TYPE_MIC_ADD,
        AdminOperateType.ADMIN_OPERATE_TYPE_MIC_REMOVE,
        AdminOperateType.ADMIN_OPERATE_TYPE_MIC_DISABLE_ALL,// 全员禁麦
        AdminOperateType.ADMIN_OPERATE_TYPE_CAMERA_ADD,
        AdminOperateType.ADMIN_OPERATE_TYPE_CAMERA_REMOVE,
        AdminOperateType.ADMIN_OPERATE_TYPE_SPEAKER
})
public @interface AdminOperateType {
    int ADMIN_OPERATE_TYPE_NONE = 0;
    int ADMIN_OPERATE_TYPE_ROLE = 6;
    int ADMIN_OPERATE_TYPE_KICK = 7;
    int ADMIN_OPERATE_TYPE_LOCK = 8;
    // Mic add and remove use 9001 and 9002, while disable-all uses 1001, which is the same number
    // as RuleType.RULE_MIC_DISABLE_ALL.
    int ADMIN_OPERATE_TYPE_MIC_ADD = 9001;
    int ADMIN_OPERATE_TYPE_MIC_REMOVE = 9002;
    int ADMIN_OPERATE_TYPE_MIC_DISABLE_ALL = 1001;// 全员禁麦
    int ADMIN_OPERATE_TYPE_CAMERA_ADD = 2011;
    int ADMIN_OPERATE_TYPE_CAMERA_REMOVE = 2012;
    int ADMIN_OPERATE_TYPE_SPEAKER = 9060;
}
