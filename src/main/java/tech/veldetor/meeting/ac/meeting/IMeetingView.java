/*
 * Declares the callbacks the meeting screen implements so meeting state can be pushed to it: the
 * name, counts, timer, network, lock, payment, role and share events, plus toasts and pop-ups.
 * MeetingListenerForActivity calls several of them as meeting events arrive, including showToast,
 * onUserNumChanged, updateMicOpenNum, onMeetingLockChanged, showLeaveMeetingTips and
 * finishActivity.
 */
package tech.veldetor.meeting.ac.meeting;

import android.view.View;

import tech.veldetor.meeting.base.IBaseView;

public interface IMeetingView extends IBaseView {
    void onMeetingNameSet(String meetingName);

    void showLeaveMeetingTips();

    void finishActivity();

    void onUserNumChanged(int count);

    void updateMicOpenNum(int count);

    void scrollToAudioMode(boolean isOpen);

    void onVideoSliderVisibilityChanged(View sliderLayoutView, int visibility);

    void onVideoListVisibilityChange(View videoLayoutView, int visibility);

    void onAppVisibilityChanged(boolean isVisible);

    void updateMeetingTime(long meetingTime);

    void showSwitchToMobileNetConfirm();

    void onMeetingCameraStatus(boolean isOpen);

    void onPasswordUpdate(String password);

    void onNetStatusChange(int newStatus, int lastStatus);

    void onUserNotPay(int reason);

    void onUserPayed();

    void meetingCodeInvalid(int reason);

    void onMeetingLockChanged(boolean isLock);

    void updateMeetingCameraStatus(boolean isOpen);

    void onAdminMigrate(int role);

    void onMicMuteByAdmin(boolean isMicOpen);

    void setMuteAllStatus(int code);

    /**
     * Takes a string resource id and its format arguments; the listener passes a user's display
     * name, for example, to fill the join and leave messages.
     */
    void showToast(int resId, Object... formatArgs);

    void showToast(String content);

    void showInviteTipsPopUp();

    void showAudioModeTipsPopUp();

    void showOnShareKickByOtherUser();

    void showReconnectLoading();

    void setInviteCode(String inviteCode);
}
