package tech.veldetor.meeting.constants.meeting.user;

/**
 * 参会用户角色
 */
public @interface RoleType {
    /**
     * 未知
     */
    int ROLE_UNKNOWN = -1;
    /**
     * 普通用户
     */
    int ROLE_NORMAL = 0;
    /**
     * VIP
     */
    int ROLE_VIP = 3;
    /**
     * 管理员
     */
    int ROLE_ADMIN = 4;
    /**
     * 联席主持人
     */
    int ROLE_ASSIST = 5;
    /**
     * 超级管理员(特指主体方更改角色, 用于当前管理员变更为普通用户)
     */
    int ROLE_SUPERADMIN = 999;
}
