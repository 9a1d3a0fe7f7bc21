package tech.veldetor.meeting.net.bean.tenant;

/**
 * Plain tenant record; scale holds a TenantScale code from 1 to 5.
 */
public class TenantItemBean {
    public int id;
    // 显示名
    public String name;
    // 租户编码
    public String tc;
    // tenantScale 规模
    public int scale;
}
