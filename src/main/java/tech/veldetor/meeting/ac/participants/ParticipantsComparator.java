/*
 * Orders participants by descending sortId: compare returns o2 minus o1, so a user with sortId 7
 * sorts before one with 3 (3 − 7 = −4).
 */
package tech.veldetor.meeting.ac.participants;

import java.util.Comparator;

import tech.veldetor.meeting.model.MeetingUserInfo;

/**
 * 用户列表比较器
 * 规则：按 sortId 从大到小排序
 */
public class ParticipantsComparator implements Comparator<MeetingUserInfo> {


    @Override
    public int compare(MeetingUserInfo o1, MeetingUserInfo o2) {
        return o2.getSortId() - o1.getSortId();
    }
}
