/*
 * Declares the calls a meeting video view manager accepts: attaching to a parent ViewGroup, taking
 * meeting and participant data, reacting to per-user video, camera, mic, network, name and role
 * events, handling speaker and mode switches, and being released.
 */
package tech.veldetor.meeting.ui;

import android.view.ViewGroup;

import java.util.List;

import tech.veldetor.meeting.constants.meeting.admin.MicMuteAllValue;
import tech.veldetor.meeting.constants.meeting.user.RoleType;
import tech.veldetor.meeting.model.MeetingInfo;
import tech.veldetor.meeting.model.MeetingUserInfo;

public interface IMeetingViewManager {

    void setup(ViewGroup parentView);

    void setMeetingInfo(MeetingInfo meetingInfo);

    void setMeetingTime(long time);

    /**
     * Both list setters report a boolean result. What true means is left to the implementation.
     */
    boolean setMeetingUsers(List<MeetingUserInfo> userList);

    boolean addMeetingUser(MeetingUserInfo userInfo);

    void removeMeetingUser(MeetingUserInfo userInfo);

    void updateMeetingUser(MeetingUserInfo userInfo);

    void onUserVideoPlay(MeetingUserInfo userInfo, int width, int height);

    void onUserNoVideo(MeetingUserInfo userInfo);

    void onUserCameraStatusChanged(MeetingUserInfo userInfo, int videoState);

    void onUserMicStatusChanged(MeetingUserInfo userInfo, int audiostate);

    void onUserNetChanged(MeetingUserInfo userInfo, int netQuality);

    void updateUserName(MeetingUserInfo userInfo, String name);

    /**
     * The role is limited to the RoleType int constants by the annotation.
     */
    void updateUserRole(MeetingUserInfo userInfo, @RoleType int role);

    void onSpeakerChanged(MeetingUserInfo userInfo);

    /**
     * Takes the previous mode together with the new meeting info, so an implementation can compare
     * the two.
     */
    void onMeetingModeChanged(MeetingInfo meetingInfo, int preMode);

    void onFilterNoVideoUserChanged(boolean filter);

    void updateShareUserName(MeetingUserInfo sharingUserInfo, String shareName);

    /**
     * Here the mode is limited to MicMuteAllValue constants. The mode of onMuteStatus carries no
     * such annotation.
     */
    void onAllMuteMode(@MicMuteAllValue int mode, MeetingUserInfo sourceUserInfo);

    void onMuteStatus(int mode, MeetingUserInfo sourceUserInfo);

    void setBigScreenEnable(boolean enable);

    void release();
}
