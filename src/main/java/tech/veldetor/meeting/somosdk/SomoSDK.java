/*
 * Abstract entry point of the meeting SDK: the static create hands out one shared SomoSDKImpl, and
 * the abstract methods cover credentials and teardown, creating, joining and leaving sessions,
 * joining a live room, audio and video capture and playback, screen sharing, recording, and host
 * controls such as mute, lock, admin and kick. create keeps the instance in a static field. Later
 * calls only swap the event handler through reInit, so the implementation keeps the first context
 * it was given. Deprecated overloads that take numeric ids and listeners sit next to the
 * string-uid methods.
 */
package tech.veldetor.meeting.somosdk;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.List;
import java.util.Map;

import tech.veldetor.meeting.common.entity.UserKey;
import tech.veldetor.meeting.config.AppConfig;
import tech.veldetor.meeting.meetingsdk.MeetingVideoListener;
import tech.veldetor.meeting.somosdk.model.VideoBundle;
import tech.veldetor.meeting.somosdk.view.SomoVideoView;

@Keep
public abstract class SomoSDK {

    /**
     * Filled by create and never cleared in this class; being package-visible, other classes in
     * this package can read it directly.
     */
    static SomoSDK mInstance;

    /**
     * Returns null only when context is null and AppConfig has no context either. Example:
     * create(a, h1) builds the implementation with a and h1; a later create(b, h2) ignores b,
     * calls reInit(h2) on that same object and returns it.
     */
    public static SomoSDK create(Context context, @NonNull SessionEventHandler ev) {
        if (context == null) {
            if (AppConfig.getContext() == null) // 应用没有实现SDK自动初始化, 需要传context
                return null;

            context = AppConfig.getContext();
        }

        if (mInstance == null)
            mInstance = new SomoSDKImpl(context, ev);
        else
            mInstance.reInit(ev);

        return mInstance;
    }


    /**
     * 获取SDK版本号
     */
    public static String getSDKVersion() {
        return "3.0.4";
    }

    /**
     * 切换摄像头
     */
    public abstract void switchCamera();

    public abstract void setSpeakerphoneEnable(boolean isEnableSpeakerPhone);

    /**
     * 采集语音
     */
    public abstract int startAudioCapture();

    public abstract int stopAudioCapture();

    /**
     * The capture overloads add one setting at a time: none, then size and frame rate, then bit
     * rate. capSize takes a VideoQuality code such as SIZE_640x480 (4), and lint flags other ints
     * at call sites.
     */
    public abstract void startVideoCapture();

    /**
     * @param capSize 采集尺寸
     */
    public abstract void startVideoCapture(@VideoQuality int capSize, int fps);

    public abstract void startVideoCapture(@VideoQuality int capSize, int fps, int bitRate);

    /**
     * @param capSize    采集尺寸
     * @param fps        采集帧率
     * @param bitRate    码率
     * @param videoScale 视频缩放
     */
    @Deprecated
    public abstract void startVideoCapture(@VideoQuality int capSize, int fps, int bitRate, int videoScale);

    public abstract void stopVideoCapture();

    /**
     * 指定用户进行语音的播放和整个会话静音
     *
     * @param muteSomoUid 被静音的somo uid
     * @param isMute      true 静音，false	取消静音
     */
    public abstract void muteUserAudio(String muteSomoUid, boolean isMute);

    /**
     * 指定用户不订阅对应视频
     */
    public abstract void muteUserVideo(String muteSomoUid, boolean isMute);


    /**
     * 发送会话消息
     */
    public abstract void sendTextMsg(String message);

    /**
     * 发送仅chair端显示会话消息
     */
    @Deprecated
    public abstract void sendTextMsg(String text, String fromVmUid);

    /**
     * 设置会话静音
     */
    public abstract void muteAll(boolean mute, boolean allowSelfUnmute);

    public abstract void lock(boolean isLock);

    public abstract void setAdmin(String userId);

    public abstract void setSpeaker(String userId, boolean isSpeaker);

    /**
     * Returns the SomoVideoView type that startVideoPlay and startSharePlay take.
     */
    public abstract SomoVideoView createVideoView(Context context);

    /**
     * 为用户设置视频属性
     */
    public abstract void startVideoPlay(String userId, SomoVideoView view);

    @Deprecated
    public abstract void startVideoPlay(String userId, SomoVideoView view, boolean needToRotate);

    /**
     * List form of starting playback, taking VideoBundle entries; stopVideoPlay has a matching
     * list form.
     */
    public abstract void startVideoPlay(List<VideoBundle> videoBundles);

    public abstract void stopVideoPlay(String userId);

    @Deprecated
    public abstract void stopVideoPlay(String userId, boolean isFin);

    public abstract void stopVideoPlay(List<VideoBundle> videoBundles);

    /**
     * Share playback mirrors video playback: start takes a user id and a view, stop takes only the
     * id, and startShare and stopShare take no arguments.
     */
    public abstract void startSharePlay(String userId, SomoVideoView view);

    public abstract void stopSharePlay(String userId);

    public abstract void startShare();

    public abstract void stopShare();

    /**
     * 获取麦克风状态
     * @return 是否可以正常获取麦克风
     */
    public abstract boolean isAudioCapturing();
    /**
     * 获取摄像头状态
     * @return 是否可以正常获取视频采集
     */
    public abstract boolean isVideoCapturing();
    /**
     * The deprecated block from here to subscribeVideo keeps older signatures with numeric uids,
     * room ids, listeners and raw Map settings.
     */
    @Deprecated
    public abstract int getNetLevel();

    @Deprecated
    public abstract void setShowDebugInfo(boolean isShow);

    @Deprecated
    public abstract void setVideoCaptureConfig(boolean enableFrontCamera, boolean enableMirror, boolean enableRotation);

    @Deprecated
    public abstract void setVideoListener(MeetingVideoListener listener);

    @Deprecated
    public abstract void setLocalIPInfo(@NonNull String outIP, String localIP);

    @Deprecated
    public abstract void setFunction(@FunctionParams.FunctionType int type, Map map);

    @Deprecated
    public abstract long[] getMeetingUidList(int createUID);

    @Deprecated
    public abstract void queryMeetingUserList(long[] userID, int type);

    @Deprecated
    public abstract void startPlayVideo(long createUid, int userId, int videoType, Object setSurfaceView, boolean isSwitch, int roomId);

    @Deprecated
    public abstract void stopPlayVideo(long createUid, int userId, int videoType, boolean needToKeepShowing);

    @Deprecated
    public abstract void subscribeVideo(List<UserKey> user, boolean isSuscribe);
    /**
     * 提供业务AppId
     *
     * @param appId    该业务系统的appId
     * @param tenant   该业务系统的tenant
     */
    public abstract void init(String appKey, String appSecret, String cookie, int appId, int tenant);

    /**
     * This three-argument form leaves out appId and tenant, which the five-argument form supplies;
     * SomoVariable has Integer slots for both that can stay null.
     */
    public abstract void init(String appKey, String appSecret, String cookie);

    public abstract void destroy();

    /**
     * 开始录音，给一个文件路径
     */
    public abstract void startAudioRecording(String filePath, @AudioRecordQuality int audioRecordQuality);

    public abstract void stopAudioRecording();

    public abstract void startAudioPlay();

    public abstract void stopAudioPlay();

    /**
     * 创建一个会话，并加入会话
     */
    public abstract void createSession();

    /**
     * 创建一个会话，并加入会话
     * @param somoUidListString 需要拉入会议的名单 “id,id,id”
     */
    public abstract void createSession(String somoUidListString);

    /**
     * 加入会话
     *
     * @param meetingNumber 会话ID
     */
    public abstract void joinSession(String meetingNumber);

    /**
     * The user name is the second argument here and the last one in the four-argument overload
     * below; only the five-argument overload carries a password.
     */
    public abstract void joinSession(String meetingNumber, String userName);

    public abstract void joinSession(String meetingNumber, String callPassWord, boolean microEnable, boolean cameraEnable, String userName);

    /**
     * 加入会话
     *
     * @param meetingNumber 会话ID
     * @param microEnable   是否开启麦克风
     * @param cameraEnable  是否开启摄像头
     */
    public abstract void joinSession(String meetingNumber, boolean microEnable, boolean cameraEnable);

    /**
     * 加入会话
     *
     * @param meetingNumber 会话ID
     * @param microEnable   是否开启麦克风
     * @param cameraEnable  是否开启摄像头
     * @param userName      用户名
     */
    public abstract void joinSession(String meetingNumber, boolean microEnable, boolean cameraEnable, String userName);


    /**
     * 加入当前用户的直播
     *
     * @param liveNumber 当前用户直播间的会话ID
     */
    public abstract void joinLive(String liveNumber, String liveInfo);

    /**
     * 离开会话
     */
    public abstract void leaveSession();

    /**
     * 将某个用户踢出会话
     *
     * @param bannedSomoUid 被踢用户的somo id
     */
    public abstract void kick(String bannedSomoUid);

    /**
     * create calls this when the singleton already exists, so an implementation should store the
     * new SessionEventHandler here. Being protected keeps it off the public surface while create,
     * in this class, can still reach it.
     */
    protected abstract void reInit(SessionEventHandler ev);

}
