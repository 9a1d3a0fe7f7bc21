/*
 * Server environment codes: development, ST and release, numbered 0 to 2.
 */
package tech.veldetor.meeting.constants.meeting.base;

/**
 * 服务器环境类型
 */
public @interface EnvType {
    int DEV = 0;
    int ST = 1;
    int RELEASE = 2;
}
