/*
 * Reply of the user query: querier uid, seq and user records.
 */
package tech.veldetor.meeting.module.net.bean;

import java.util.List;

public class UdbListBean {
    //查询者Uid
    public long uid;
    //查询者seq
    public int seq;
    //查询者信息
    public List<UdbItemBean> users;
}
