/*
 * Holds one tenant's id, name, tc and scale as public fields.
 */
package tech.veldetor.meeting.module.net.bean.tenant;

public class TenantItemBean {

    public int id;
    public String name;
    public String tc;
    public int scale;
}
