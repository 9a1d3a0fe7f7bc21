/*
 * Extends AliasItemBean, adding a list that nests further AliasItemBean entries beneath it.
 */
package tech.veldetor.meeting.net.bean.alias;

import java.util.List;

public class AliasGroupBean extends AliasItemBean {
    public List<AliasItemBean> subAliasList;//子号列表

}
