/*
 * Declares the contract for a real-time audio and video engine wrapper. It covers setup, joining
 * and leaving a channel, local audio and camera capture, speaker routing, recording to a path,
 * remote video playback keyed by a string uid (joinChannel takes an int uid), screen sharing,
 * network level and teardown.
 */
package tech.veldetor.meeting.agrsdk;

import android.view.SurfaceView;

public interface IAgrSDK {
    int getNetLevel();

    void initSDK(String appID, int channelProfile, int videoEncSpeed, long handleNanoTime);

    void joinChannel(String channelName, int uid);

    void leaveChannel();

    boolean startAudioCapture();

    boolean stopAudioCapture();

    boolean setSpeakerphoneEnable(boolean isEnable);

    boolean startAudioPlay();

    boolean stopAudioPlay();

    boolean startAudioRecording(String path, int quality);

    boolean stopAudioRecording();

    boolean startVideoCapture(SurfaceView surfaceView, int dimensionsIndex, int capturerOutputPreference);

    boolean stopVideoCapture();

    boolean switchCamera();

    boolean startVideoPlay(String uid, SurfaceView surfaceView);

    boolean stopVideoPlay(String uid);

    void startShare();

    void stopShare();

    void destroy();

}
