/*
 * Declares the session operations the live module sends to the SDK: initialization with token, uid
 * and environment, joining and leaving, sending IM text, camera capture, speaker output, and
 * starting or stopping remote, shared-screen and audio playback.
 */
package tech.veldetor.meeting.live.model;

import java.util.List;

import tech.veldetor.meeting.somosdk.model.VideoBundle;
import tech.veldetor.meeting.somosdk.view.SomoVideoView;

public interface ISessionModel {

    void sdkInit(String accessToken,String somoUid,String env);

    boolean isAccountInMeeting();

    void leaveMeeting();

    void joinMeeting(String code, String icon);

    void sendImMeg(String msg, String toUserId);

    void startVideoCapture();

    void stopVideoCapture();

    void setSpeakerphoneEnable(boolean enable);

    void startPlayVideo(String uid, SomoVideoView somoOpenGlView);

    void startPlayVideo(final List<VideoBundle> videoBundleList);

    void stopPlayVideo(String uid);

    void stopPlayVideo(final List<VideoBundle> videoBundleList);

    void startPlayShareVideo(String uid, SomoVideoView somoVideoView);

    void stopPlayShareVideo(String uid);

    void startAudioPlay();

    void stopAudioPlay();
}
