/*
 * Declares the operations for driving one meeting: setup with SDK credentials, login data and an
 * account manager; creating, joining and leaving; host controls over mics, cameras, speakers,
 * locking and removing users; local capture, remote playback, video subscription and screen
 * sharing. Only hasMeeting, isHdMode, getMeetingInfo, getNetStatus and getMeetingUidList return a
 * value. Every other method returns void, so its outcome is not handed back to the caller
 * directly.
 */
package tech.veldetor.meeting;

import android.content.Context;
import android.view.Surface;

import java.util.List;

import tech.veldetor.meeting.account.AccountManager;
import tech.veldetor.meeting.common.entity.UserKey;
import tech.veldetor.meeting.constants.app.MeetingMode;
import tech.veldetor.meeting.constants.meeting.user.MeetingUserType;
import tech.veldetor.meeting.listener.MeetingListener;
import tech.veldetor.meeting.model.MeetingInfo;
import tech.veldetor.meeting.model.MeetingUserInfo;
import tech.veldetor.meeting.net.bean.account.LoginBean;

/**
 * 会议操作接口
 */
public interface IMeetingManager {
    /**
     * Takes the app key, app secret and app id as three separate strings.
     */
    void sdkInit(String appKey, String appSecret, String appId);

    boolean hasMeeting();

    /**
     * Takes the same LoginBean type that wraps the response of SomoApp.onAppLogin; updateLoginInfo
     * below takes it too.
     */
    void setLoginInfo(LoginBean loginBean);

    void updateLoginInfo(LoginBean loginBean);

    void setAccountManager(AccountManager accountManager);

    void setHdMode(boolean hdMode);

    boolean isHdMode();

    /**
     * Accepts only the int values allowed by the MeetingMode annotation.
     */
    void setMeetingMode(@MeetingMode int meetingMode);

    void addMeToMeeting();

    /**
     * setAdmin names a specific user, while retrieveAdmin takes no argument.
     */
    void setAdmin(MeetingUserInfo userInfo);

    void retrieveAdmin();

    /**
     * 创建会议
     */
    void createMeeting();

    /**
     * 加入会议
     */
    void joinMeeting(String inviteCode, String password, boolean openCamera, boolean openMic);

    /**
     * Overload of the joinMeeting above that also carries a user name.
     */
    void joinMeeting(String inviteCode, String password, boolean openCamera, boolean openMic, String userName);

    /**
     * allowSelfUnmute lets participants open their mics again themselves.
     */
    void muteAll(boolean allowSelfUnmute);

    /**
     * Has no flag, unlike muteAll.
     */
    void unmuteAll();

    void kickUser(MeetingUserInfo userInfo);

    /**
     * 退出当前会议
     */
    void leaveMeeting();

    /**
     * 注册会议监听器
     */
    void setMeetingListener(MeetingListener meetingListener);

    /**
     * 设置本地IP信息
     */
    void setLocalIPInfo(String localIPInfo, String ipInfo);

    /**
     * 获取会议信息
     */
    MeetingInfo getMeetingInfo();

    /**
     * 暂停视频流传输和订阅
     */
    void stopVideoSubscribe();

    /**
     * 恢复视频流传输和订阅
     */
    void resumeVideoSubscribe();

    /**
     * 视频订阅
     */
    void subscribeVideo(List<UserKey> key, boolean subscribe);

    /**
     * A single boolean switches the filter on or off.
     */
    void setFilterNoVideoUser(boolean filter);

    /**
     * 表示主页面界面处于可视状态
     */
    void onMeetingViewResume();

    /**
     * 表示主页面界面处于不可视状态
     */
    void onMeetingViewPause();

    /**
     * 获取当前net连接状态
     */
    int getNetStatus();

    /**
     * 发送im信息
     *
     * @param content 文本信息
     */
    void sendImMsg(String content);

    /**
     * 开启摄像头采集
     */
    void startVideoCapture();

    /**
     * 关闭摄像头采集
     */
    void stopVideoCapture();

    /**
     * 切换摄像头
     */
    void switchCamera();

    /**
     * 播放远程视频
     *
     * @param id         播放对象
     * @param deviceType 设备类型
     * @param surface    要在其上显示视频图像的Surface。
     */
    void startVideoPlay(long id, int deviceType, Surface surface, boolean isShare);

    /**
     * 停止播放远程视频
     */
    void stopVideoPlay(long id, int deviceType, boolean isShare);

    /**
     * 开启音频采集
     */
    void startAudioCapture();

    /**
     * 关闭音频采集
     */
    void stopAudioCapture();

    /**
     * 开始播放远程音频数据
     */
    void startAudioPlay();

    /**
     * 停止播放远程音频数据
     */
    void stopAudioPlay();

    /**
     * 设置MIC状态(管理员)
     *
     * @param uid    用户id
     * @param enable true的话可以开，false的话不可以开。
     */
    void setMicEnable(long uid, boolean enable);

    /**
     * 设置CAMERA状态(管理员)
     *
     * @param uid    用户id
     * @param enable true的话可以开，false的话不可以开。
     */
    void setCameraEnable(long uid, boolean enable);

    /**
     * 开启共享屏幕
     */
    void startShare(Context context);

    /**
     * 停止屏幕共享数据
     */
    void stopShare();

    void setSpeakerphoneEnable(boolean enable);

    /**
     * The uid array and one MeetingUserType value together select the users to query.
     */
    void queryMeetingUserList(long[] uids, @MeetingUserType int userType);

    /**
     * Returns uids in the same long[] form that queryMeetingUserList accepts, so the result can be
     * passed back in with the same user type.
     */
    long[] getMeetingUidList(@MeetingUserType int userType);

    /**
     * lockMeeting and unlockMeeting form a pair that takes no arguments.
     */
    void lockMeeting();

    void unlockMeeting();

    /**
     * setOrNot chooses between setting and clearing this for the given user.
     */
    void setSpeaker(MeetingUserInfo userInfo, boolean setOrNot);

    void restartVideoCapture();
}
