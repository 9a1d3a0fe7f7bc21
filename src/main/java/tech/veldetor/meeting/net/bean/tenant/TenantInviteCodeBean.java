/*
 * Single public string field, code, read and written directly without accessors.
 */
package tech.veldetor.meeting.net.bean.tenant;

public class TenantInviteCodeBean {
    public String code;
}
