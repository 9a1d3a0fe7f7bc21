/*
 * Response payload holding a list of extended user records plus a uid and a seq value.
 */
package tech.veldetor.meeting.net.bean;

import java.util.List;

public class UInfoListBean {
    public long uid;
    public int seq;
    public List<UInfoItemBean> uinfos;
}
