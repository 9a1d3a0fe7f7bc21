/*
 * Defines the callbacks that ParticipantsPresenter and MeetingListenerForParticipants use to push
 * changes into the participants screen: the sorted user list, lock changes, role, hand and mute
 * changes, camera and mic grants, kicks, name updates and meeting end. The one method that returns
 * data, getCurrentPageUserList, gives the presenter the users it checks for missing avatars.
 */
package tech.veldetor.meeting.ac.participants;

import java.util.List;

import tech.veldetor.meeting.base.IBaseView;
import tech.veldetor.meeting.model.MeetingUserInfo;

public interface IParticipantsView extends IBaseView {

    /**
     * 设置用户列表
     */
    void setUserList(int syncUserCount, List<MeetingUserInfo> list, MeetingUserInfo myUserInfo);

    /**
     * 切换了会议锁定状态
     */
    void updateMeetingLock();

    /**
     * 设置自己的角色
     */
    void updateSelfRole(MeetingUserInfo userInfo);

    /**
     * 切换了参会方锁定状态
     */
    void updateParticipantsLock();

    /**
     * 会议结束了
     */
    void onMeetingFinish();

    /**
     * 获取当前页的用户列表
     */
    List<MeetingUserInfo> getCurrentPageUserList();

    /**
     * 全体禁麦状态变化了
     */
    void updateMeetingAllMute(MeetingUserInfo userInfo);

    /**
     * 自己的举手状态变化了
     */
    void updateMyHandState(MeetingUserInfo myUserInfo);

    /**
     * 分配摄像头权限
     */
    void onMeetingCameraStatus(boolean enable);

    /**
     * 分配麦克风权限
     */
    void onMeetingMicStatus(boolean enable);

    /**
     * 被踢出会议
     */
    void roleKickRemoveLeaving();

    /**
     * 通用提示
     */
    void toastCommonMsg(String msg);

    /**
     * 更新用户名
     */
    void onUserNameUpdate(long userId, String name);
}
