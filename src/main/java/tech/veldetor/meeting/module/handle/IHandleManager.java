/*
 * Declares what a meeting handler exposes. It covers supplying a Context and auth code, and login,
 * authorization and password reset. It also covers setting up meeting devices, toggling and
 * synchronizing microphone, camera and speaker state, muting everyone, reacting to a network drop,
 * and reading the stored login, meeting and own-user information.
 */
package tech.veldetor.meeting.module.handle;

import android.content.Context;

import tech.veldetor.meeting.constants.MicAllOperator;
import tech.veldetor.meeting.net.bean.account.LoginBean;
import tech.veldetor.meeting.module.handle.bean.MeetingUserInfo;
import tech.veldetor.meeting.module.handle.info.MeetingInfo;

public interface IHandleManager {

    void setContext(Context context);

    void setAuthInfo(boolean isAuth, String code);

    void setupMeetingDevices();

    void handleLogin();

    void handleAuth();

    void handleResetPassword(String oldPwd, String newPwd);

    void synchronizationMicAndCameraStatus();

    void synchronizationMicStatus();

    void synchronizationCameraStatus();

    void synchronizationSpeakerStatus();

    LoginBean getLoginInfo();

    /**
     * Two overloads accept the login either as a raw string or as an already parsed LoginBean.
     */
    void setLoginInfo(String loginInfo);

    void setLoginInfo(LoginBean loginInfo);

    MeetingInfo getMeetingInfo();

    void handleMicToggle(Context context);

    void handleMicSwitch(boolean isOpen);

    void handleAllocateCameraStatus(Context context, boolean isShareScreen);

    void handleCameraSwitch(Context context);

    void handleSpeakerSwitch();

    void syncCameraStatus(Context context);

    void handleCameraChange();

    /**
     * type must be one of the MicAllOperator constants.
     */
    void handleAllMute(@MicAllOperator int type);

    void onStartBrokenConnectNet(boolean isMobile);

    MeetingUserInfo getMyUserInfo();
}
