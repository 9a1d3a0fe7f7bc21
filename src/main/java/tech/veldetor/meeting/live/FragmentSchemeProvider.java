/*
 * Meeting callbacks that LiveActivity finds by checking whether its current fragment implements
 * this interface.
 */
package tech.veldetor.meeting.live;

import tech.veldetor.meeting.model.MeetingInfo;
import tech.veldetor.meeting.model.MeetingUserInfo;

public interface FragmentSchemeProvider {

    /**
     * 连接成功
     */
    void onCreateRes(MeetingInfo meetingInfo);

    /**
     * 用户加入
     */
    void onUserAdd(MeetingInfo meetingInfo, MeetingUserInfo meetingUserInfo);

}
