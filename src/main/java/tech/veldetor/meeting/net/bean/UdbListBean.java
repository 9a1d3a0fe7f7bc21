package tech.veldetor.meeting.net.bean;

import java.util.List;

/**
 * "uid": 1001,
 * "seq": 2,
 * users: [...]
 */
public class UdbListBean {
    public long uid;//最后一次操作的用户
    public int seq;//最后一次操作的带外序号
    /**
     * Entries are UdbItemBean, so items with the same id compare equal.
     */
    public List<UdbItemBean> users;
}
