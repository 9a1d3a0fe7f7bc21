/*
 * Singleton gateway to the meetingsdk native library, with most of its API made of native methods
 * bound through JNI. It implements both listener interfaces itself. Callbacks it receives are
 * logged through LoggerSDK and then passed on to at most one application listener of each kind,
 * registered through setEventListener and setVideoListener. The library is loaded by the static
 * initializer when the class is first initialized.
 */
package tech.veldetor.meeting.meetingsdk;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import tech.veldetor.meeting.common.entity.UserKey;
import tech.veldetor.meeting.logsdk.LoggerSDK;

public class MeetingSDK implements MeetingVideoListener,MeetingEventListener {
    public static final String TAG = "MeetingSDK";

    @Override
    public void onMeetingEvent(long eventId, int errorReason, String msg) {
        // Reason 50 and every reason other than 609 are logged in the same form; e.g. eventId 12,
        // reason 3 and msg ok give meetingId=12; eventType=3; detail=ok. Reason 609 is not logged
        // but is still forwarded below.
        if(errorReason == 50){ //MEETING_RTM_NOTIFY_MSG
            LoggerSDK.getInstance().i(String.format(Locale.CHINA, "meetingId=%s; eventType=%d; detail=%s", "" + eventId, errorReason, msg));
        }else if (errorReason == 609){
            //我的音频被占用，加入会议失败
        }else{
            LoggerSDK.getInstance().i(String.format(Locale.CHINA, "meetingId=%s; eventType=%d; detail=%s", "" + eventId, errorReason, msg));
        }
        // Forwarded whatever the reason. With no listener set, the event is dropped after logging.
        if(mEventListener != null) {
            mEventListener.onMeetingEvent(eventId,errorReason ,msg);
        }

    }

    /**
     * Holder idiom: the JVM initializes this nested class on the first getInstance call, creating
     * exactly one instance without explicit locking.
     */
    private static class InstanceHolder {
        static MeetingSDK instance = new MeetingSDK();
    }

    public static MeetingSDK getInstance(){
        return InstanceHolder.instance;
    }

    private MeetingSDK(){

    }

    private MeetingEventListener mEventListener;

    public void setEventListener(MeetingEventListener listener){
        // Single slot: a new listener replaces the old one, and null stops forwarding of events.
        this.mEventListener = listener;
    }

    // Used to load the 'meetingsdk' library on application startup.
    static {
        // On failure the error goes to logcat and to LoggerSDK. That call creates the LoggerSDK
        // singleton if it does not exist yet, fixing its log path and level at that moment. Each
        // native method declared here then throws UnsatisfiedLinkError when called.
        try{
            System.loadLibrary("meetingsdk");
        }catch (UnsatisfiedLinkError e){
            Log.d("VideoMeetingSDK", "" + e.getMessage());
            LoggerSDK.getInstance().e(MeetingSDK.TAG + "-> load library meetingsdk fail, error = " + e.getMessage());
        }
    }

    //会议内通讯

    /**
     * ui回调数据
     */
    @Override
    public void onPlayInfo(long mid, int deviceType, int streamType, boolean autoRotateToPortrait, int width, int height) {
        // Labels in this text do not follow the parameter names: uid= prints mid, appId= prints
        // deviceType, deviceType= prints streamType and isVideo= prints autoRotateToPortrait.
        LoggerSDK.getInstance().i(TAG + "-> onPlayInfo uid=" + mid + " ,appId=" + deviceType + " ,deviceType=" + streamType + " ,isVideo=" + autoRotateToPortrait + ", width=" + width + ", height=" + height);
        if(mVideoListener != null){
            mVideoListener.onPlayInfo(mid, deviceType, streamType, autoRotateToPortrait, width, height);
        }
    }

    @Override
    public void onPlayDebugInfo(long uid, int deviceType, boolean isVideo, String debugInfo) {
        // Forwarded without logging, unlike onPlayInfo.
        if(mVideoListener != null){
            mVideoListener.onPlayDebugInfo(uid, deviceType, isVideo, debugInfo);
        }
    }

    private MeetingVideoListener mVideoListener;

    public void setVideoListener(MeetingVideoListener videoListener){
        // Single slot, like the event listener: it is replaced on each call, and null drops play
        // callbacks after onPlayInfo has logged them.
        this.mVideoListener = videoListener;
    }

    public native void call(long uid, int deviceType, String code, String name);
    public native void setFunction(HashMap<String, String> functions);
    public native void setLocalIPInfo(String localIPv4, String localIPv6);
    public native void setAppInfo(Context context, int appID,int version, int maxUserCount, int deviceType, String realUrl, String record_url);
    public native void setLoginInfo(long uid, String name, int tenantId);
    public native void notifyMicStatus(boolean enableAudio);
    public native void setNetType(int type);
    public native void setRejectStream(long mid, int deviceType, int streamType, int reject);
    public native void adminOperation(long uid, int toUid, int toDt, String name, int cmd, long mid);
    public native void setShowDebugInfo(boolean showDebugInfo);
    public native void sendImMsg(String content_utf8, boolean isClean, long serviceId);

    /**
     * 创建会议
     */
    public native void createMeeting();

    /**
     * 加入会议
     *
     * @param code    会议密码
     * @param audio   音频开关状态
     * @param video   视频开关状态
     */
    public native void joinMeeting(long mid, String code, boolean audio, boolean video, String displayName);

    public native void startShare(Context context);

    public native void stopShare();

    public native void leaveMeeting();

    public native int getNetLevel();

    /**
     * 查询某个用户所加入的会议id
     */
    public native long queryUserMeetingMid(long uid, MeetingUser user );

    /**
     * 根据会议id查询会议基本信息（会议id，会议名称等）
     */
    public native void queryMeetingInfoByMid(long mid, MeetingDetail pDetail);

    /**
     * 通过会议码查看会议信息，该会议要求验证密码，此处无法查看
     */
    public native String getMeetingByCode(String code);

    /**
     * 查询会议的参与者
     */
    public native void queryMeetingUserList(long[] uids,int pageSize);


    public native void subscribeVideo(List<UserKey> list, boolean subscribe);

    /**
     * 获取会议状态
     */
    public native int getMeetingStatus();

    public native long[] getMeetingUidList(int deviceType);

    public native int getMeetingUserCount(int deviceType);

    public native boolean isPlaying(long mid,int deviceType,int streamType);

    public native boolean startPlayAudio();

    public native boolean stopPlayAudio();

    public native boolean setSpeakerphoneEnable(boolean enable);

    public native void startAudioRecording(String audioPath,int representedDt);

    public native void stopAudioRecording();

    public native boolean startAudioCapture(int rate);

    public native boolean stopAudioCapture();

    public native boolean startCaptureVideo(int width, int height, int fps);

    public native void stopCaptureVideo();

    public native void switchCamera();

    public native void setVideoCaptureConfig(boolean frontCamera, boolean mirror, boolean autoRotate);

    public native boolean startPlayVideo(long mid, int deviceType, int streamType, Object surface, boolean orientationRender, int role);

    public native boolean stopPlayVideo(long mid, int deviceType, int streamType, boolean closeGL);
}
