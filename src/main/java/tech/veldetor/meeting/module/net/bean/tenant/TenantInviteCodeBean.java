/*
 * Holds one tenant invite code string in a public field.
 */
package tech.veldetor.meeting.module.net.bean.tenant;

public class TenantInviteCodeBean {
    public String code;
}
