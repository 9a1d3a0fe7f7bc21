/*
 * Declares the meeting operations the UI calls: login details, creating and joining meetings,
 * audio and video capture and playback, screen sharing, IM broadcast, speaker and admin actions,
 * leaving, and network status. It is reached through VideoMediator.getIMeetingManager(), as
 * MeetingNetStatusPresenter does. That presenter polls getNetStatus on a timer and reads its
 * result as an SDKNetStatus code.
 */
package tech.veldetor.meeting.module.meeting;

import android.content.Context;
import android.view.Surface;

import io.reactivex.Observable;

import java.util.List;

import tech.veldetor.meeting.common.entity.UserKey;
import tech.veldetor.meeting.module.handle.bean.MeetingUserInfo;
import tech.veldetor.meeting.module.handle.bean.UserInfoBean;
import tech.veldetor.meeting.module.meeting.bean.MeetingInfoBean;
import tech.veldetor.meeting.module.net.bean.ResponseBean;

public interface IMeetingManager {
    void setLoginInfo(long localUid, String nickName, int webRtcSdkVersion);

    void joinMeetingByCode(String mMeetingCode);

    void createMeeting();

    boolean setSpeakerphoneEnable(boolean enable);

    boolean ensureMeetingLeave();

    void subscribeVideo(List<UserKey> listVideoTypes, boolean on);

    void startAudioCapture(int audio_source_type);

    void startVideoCapture(Context context, int width, int height);

    void stopAudioCapture();

    void stopVideoCapture();

    void startPlayVideo(long longExtra, int intExtra, Surface surface, boolean local);

    void stopPlayVideo(long longExtra, int intExtra, boolean local);

    void startPlayAudio();

    void stopPlayAudio();

    void changeCamera();

    void sendBroadcastImMsg(String content);

    void setSpeaker(MeetingUserInfo meetingUserInfoBean, boolean enableSpeaker);

    void adminOperation(int requestType, MeetingUserInfo meetingUserInfoBean);

    void leaveMeeting();

    /**
     * Two forms of the same lookup by meeting code. This one returns an RxJava Observable for the
     * caller to subscribe to; getMeetingInfoByCode hands the response straight back.
     */
    Observable<ResponseBean<MeetingInfoBean>> getMeetingInfoWithCode(String code);

    ResponseBean<MeetingInfoBean> getMeetingInfoByCode(String code);

    //进行屏幕共享
    void startShare();

    //退出屏幕共享
    void stopShare();

    void setNetType(int netType);

    /**
     * Read by MeetingNetStatusPresenter every timer tick and mapped from SDKNetStatus values to
     * NetStatus.
     */
    int getNetStatus();

    void setStartBrokenConnectNet(boolean startBrokenConnectNet);

    boolean isMeetingLeaved();

    /**
     * 查询用户昵称
     * @param userInfoBean
     */
    void onUserNameQuery(UserInfoBean userInfoBean);


    void joinMeeting(long meetingId, String password, boolean initMic, boolean initCamera);
}
