/*
 * Public-field data holder; admin is a long, and scale carries the TenantScale annotation.
 */
package tech.veldetor.meeting.net.bean.tenant;

public class TenantAddBean {
    public String name;
    public long admin;
    @TenantScale
    public int scale;
    public String cookie;
}
