/*
 * Single public field holder; callers read and write password directly, without accessors.
 */
package tech.veldetor.meeting.net.bean.alias;

public class AliasPasswordBean {
    public String password;//不为空, 表示需密码
}
