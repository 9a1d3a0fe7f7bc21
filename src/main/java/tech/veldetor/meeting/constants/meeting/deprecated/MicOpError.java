package tech.veldetor.meeting.constants.meeting.deprecated;

/**
 * 会议中开启麦克风的错误类型
 */
public @interface MicOpError {
    /**
     * 操作成功
     */
    int SUCCESS = 0;
    /**
     * 指定的参会用户不存在
     */
    int USER_NOT_EXIST = 1;
    /**
     * 局部变量创建失败
     */
    int DEVICE_ERR = 3;
    /**
     * 操作不合法, 当前用户没有开启麦克风的权限
     */
    int DISALLOWED = 2;
    /**
     * 达到开麦克风用户上限
     */
    int MAX_REACH = 4;
}
