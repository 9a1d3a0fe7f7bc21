/*
 * Groups alias items into children, favourite, managed, tenant, own and merged lists, alongside
 * parent, uid, dt and main alias ids.
 */
package tech.veldetor.meeting.module.net.bean.alias;

import java.util.List;

public class AliasListBean {
    public long parent;
    public long uid;
    public int dt;
    public List<AliasItemBean> children;
    public List<AliasItemBean> favorateItems;
    public List<AliasItemBean> manageItems;
    public List<AliasItemBean> tenantItems;
    public List<AliasItemBean> selfItems;
    public List<AliasItemBean> mergeItems;
    public List<Long> myMainAliasIds;
}
