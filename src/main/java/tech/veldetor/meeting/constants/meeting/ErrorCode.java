package tech.veldetor.meeting.constants.meeting;

/**
 * 会议错误码
 */
public @interface ErrorCode {

    /** 未找到可以使用视频输入设备 */
    int ERROR_VIDEO_NO_INPUT = 101;

    /** 未找到共享数据 */
    int ERROR_VIDEO_NO_SHARE_DATA = 110; //进行屏幕共享时，SDK无法提供桌面截图

    /** 未找到视频数据 */
    int ERROR_VIDEO_NO_VIDEO_DATA = 109; //摄像头异常，摄像头被抢占或者上层关闭摄像头之后没有通知SDK

    /** IM操作失败*/
    int ERROR_IM_FAILED = 308;

    /** 当前用户权限不足，需要付费 */
    int USER_NOT_PAY = 2008;
}
