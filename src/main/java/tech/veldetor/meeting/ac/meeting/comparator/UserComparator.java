/*
 * Orders participants for display by four keys: higher role first, then the local user, then
 * higher mic status, then earlier createTime. Each key returns only when the two users differ; an
 * equal value falls through to the next key.
 */
package tech.veldetor.meeting.ac.meeting.comparator;

import java.util.Comparator;

import tech.veldetor.meeting.module.handle.bean.MeetingUserInfo;

public class UserComparator implements Comparator<MeetingUserInfo> {

    @Override
    public int compare(MeetingUserInfo o1, MeetingUserInfo o2) {
        //角色
        if (o1.getRole() > o2.getRole()) {
            return -1;
        } else if (o1.getRole() == o2.getRole()) {

        }else {
            return 1;
        }

        //自己
        if (o1.isSelf()) {
            return -1;
        } else if (o2.isSelf()) {
            return 1;
        }

        //开麦
        if (o1.getMicStatus() > o2.getMicStatus()) {
            return -1;
        } else if (o1.getMicStatus() == o2.getMicStatus()) {

        } else {
            return 1;
        }

        //加入时间
        return (int) (o1.getCreateTime() - o2.getCreateTime());
    }
}
