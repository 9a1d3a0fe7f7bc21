/*
 * Reply of the uinfo query: querier uid, seq and user list.
 */
package tech.veldetor.meeting.module.net.bean;

import java.util.List;

public class UInfoListBean {
    //查询者Uid
    public long uid;
    //查询者seq
    public int seq;
    //查询者信息
    public List<UInfoItemBean> uinfos;
}
