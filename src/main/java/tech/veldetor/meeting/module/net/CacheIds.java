/*
 * Two string constants, each prefixed "netapi-", for use as cache keys.
 */
package tech.veldetor.meeting.module.net;

public class CacheIds {
    public static final String UINFO_AND_AVATER = "netapi-uinfoandavater";
    //  租户下所有用户
    public static final String USER_LIST = "netapi-userlist";
}
