/*
 * Contract for the component that owns the meeting's video tiles. It is attached to a ViewGroup
 * and can be cleared. It receives users joining and leaving, and per-user changes of speaker flag,
 * role, name, microphone, camera and network. It also takes playback statistics, invite codes,
 * gesture input and video-to-audio switching, and reports the users it wants streams for as
 * UserKey values.
 */
package tech.veldetor.meeting.module.view;

import android.view.ViewGroup;

import java.util.HashMap;
import java.util.List;

import tech.veldetor.meeting.common.entity.UserKey;
import tech.veldetor.meeting.constants.DeviceStatus;
import tech.veldetor.meeting.constants.RoleType;
import tech.veldetor.meeting.module.handle.bean.MeetingUserInfo;

public interface IViewManager {

    void setViewGroup(ViewGroup viewGroup);

    /**
     * removeSelf lets the caller choose whether clearing also takes away the local user's own
     * tile.
     */
    void clear(boolean removeSelf);

    void addMeetingUsers(List<MeetingUserInfo> userInfos);

    void addMeetingUser(MeetingUserInfo userInfo);

    void removeMeetingUser(MeetingUserInfo userInfo);

    void setSpeaker(MeetingUserInfo userInfo, boolean isSpeaker);

    /**
     * role must be one of the RoleType constants. The mic and camera status parameters
     * below take DeviceStatus constants.
     */
    void onUserRoleChange(MeetingUserInfo userInfo, @RoleType int role);

    void onUserNameUpdate(MeetingUserInfo userInfo, String newName);

    void onUserMicStatusChange(MeetingUserInfo userInfo, @DeviceStatus int micStatus);

    void onUserCameraStatusChange(MeetingUserInfo userInfo, @DeviceStatus int cameraStatus);

    /**
     * netStatus is a plain int here, while DisplayView.setNetLevel takes a MeetingEvent.NetStatus
     * value.
     */
    void onUserNetChanged(MeetingUserInfo userInfo, int netStatus);

    void onDisplayViewNoData(long meetingId, long roomId, long userId, boolean isShare);

    void onPlayInfo(long userId, int fps, int bitrate, boolean isShare, int width, int height);

    void onPlayDebugInfo(long userId, int gopLength, boolean isShare, HashMap<String, String> debugInfo);

    void setInviteCode(String inviteCode);

    /**
     * userId is an int here, while onDisplayViewNoData, onPlayInfo and onPlayDebugInfo identify
     * the user with a long.
     */
    void dismissLoadView(int userId, String inviteCode, boolean isShare);

    void onGestureSlideControl(int gestureDirection);

    void onMeetingVideoSwitchAudio(boolean iSwitchAudio);

    List<UserKey> getSubscribeUsers();

}
