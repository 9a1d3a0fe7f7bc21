/*
 * Extends the alias item with its own list of sub alias items.
 */
package tech.veldetor.meeting.module.net.bean.alias;

import java.util.List;

public class AliasGroupBean extends AliasItemBean {
    public List<AliasItemBean> subAliasList;
}
