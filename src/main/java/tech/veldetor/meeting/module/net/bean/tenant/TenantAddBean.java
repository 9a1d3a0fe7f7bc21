/*
 * Tenant add fields; scale is annotated to take TenantScale constants.
 */
package tech.veldetor.meeting.module.net.bean.tenant;

public class TenantAddBean {

    public @TenantScale int scale;
    public String name;
    public String cookie;
    public long admin;
}
