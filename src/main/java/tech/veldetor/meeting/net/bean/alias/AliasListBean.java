/*
 * Response holder that groups alias items into managed, own, favorited, staff, merged and child
 * lists, along with uid, parent, dt and main alias ids.
 */
package tech.veldetor.meeting.net.bean.alias;

import java.util.List;

public class AliasListBean {
    // 管理的列表
    public List<AliasItemBean> manageItems;
    public List<AliasItemBean> selfItems;
    // 收藏的列表
    public List<AliasItemBean> favorateItems;
    public long uid;
    public long parent;
    public List<AliasItemBean> children;
    public int dt;

    public List<Long> myMainAliasIds;
    //员工列表
    public List<AliasItemBean> tenantItems;

    public List<AliasItemBean> mergeItems;
}
