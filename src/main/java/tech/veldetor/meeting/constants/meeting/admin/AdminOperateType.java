package tech.veldetor.meeting.constants.meeting.admin;

/**
 * 管理员的一些操作规则
 */
public @interface AdminOperateType {

    /** 不为任何规则 */
    int ADMIN_OPERATE_TYPE_NONE = 0;

    /** 踢人 */
    int ADMIN_OPERATE_TYPE_KICK = 0x0007;

    /** 聊天控制 */
    int ADMIN_OPERATE_TYPE_LOCK = 0x0008;

    /** 角色管理 */
    int ADMIN_OPERATE_TYPE_ROLE = 0x0006;

    /** 全体禁言 */
    int ADMIN_OPERATE_TYPE_MIC_DISABLE_ALL = 1001;

    /** 增加麦克风白名单 */
    int ADMIN_OPERATE_TYPE_MIC_ADD = 9001;

    /** 删除麦克风白名单 */
    int ADMIN_OPERATE_TYPE_MIC_REMOVE = 9002;

    /** 增加摄像头白名单 */
    int ADMIN_OPERATE_TYPE_CAMERA_ADD = 2011;

    /** 删除摄像头白名单 */
    int ADMIN_OPERATE_TYPE_CAMERA_REMOVE = 2012;

    /** 开启/关闭媒体 */
    int ADMIN_OPERATE_TYPE_SPEAKER = 9060;
}
