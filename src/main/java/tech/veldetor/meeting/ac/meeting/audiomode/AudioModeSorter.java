package tech.veldetor.meeting.ac.meeting.audiomode;

import java.util.Comparator;

import tech.veldetor.meeting.model.MeetingUserInfo;

/**
 * Order: speakers first, then higher role, then self, then open mic before closed, then higher
 * sortId. Self is placed ahead of the mic check.
 */
public class AudioModeSorter implements Comparator<MeetingUserInfo> {

    @Override
    public int compare(MeetingUserInfo o1, MeetingUserInfo o2) {
        if(o1.isSpeaker() != o2.isSpeaker()){
            return o1.isSpeaker()?-1:1;
        }
        if(o1.getRole() != o2.getRole()){
            return o2.getRole()-o1.getRole();
        }
        if(o1.isSelf() != o2.isSelf()){
            return o1.isSelf()?-1:1;
        }

        if(o1.isMicOpen() != o2.isMicOpen()){
            return o1.isMicOpen()?-1:1;
        }

        return o2.getSortId() - o1.getSortId();
    }
}
