/*
 * Wraps an RTC engine so a native layer can run a meeting's audio, video and screen sharing
 * through one object. Calls must follow an order: initSDK creates and configures the engine and
 * registers the native logger handle, joinChannel enters the channel, and the capture and play
 * methods act on that engine. Video stays off until the first video call enables it lazily, and
 * every engine event comes back through the inner handler. The handler filters events and forwards
 * them to the native onCallBack with an AgrType code. destroy releases the engine and stops screen
 * sharing.
 */
package tech.veldetor.meeting.agrsdk;

import io.agora.rtc.ss.ScreenSharingClient;

import android.os.Environment;
import android.util.SparseArray;
import android.view.SurfaceView;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.io.File;
import java.io.FilenameFilter;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

import tech.veldetor.meeting.config.AppConfig;
import tech.veldetor.meeting.kit.JsonKit;
import tech.veldetor.meeting.kit.LogKit;
import tech.veldetor.meeting.logsdk.LoggerSDK;

/**
 * Almost every public method starts by checking mRtcEngine for null, so calls made before initSDK
 * or after destroy do nothing and return false or no value.
 */
public class AgrSDK implements IAgrSDK {
    static {
        try {
            // Static initializers run in textual order, so the native library loads before the
            // dimension table at the bottom of the class is built.
            System.loadLibrary("agrsdk");
        } catch (Exception e) {
            e.printStackTrace();
            LoggerSDK.getInstance().e("AgrSDK-> load library fail, error = " + e.getMessage());
        }
    }
    private static final int CODE_SUCCESS = 0;
    private static final int CODE_FAIL = -100;
    /**
     * Set only by initSDK when logging is on, and deleteOldAgrLog reads it, so initSDK must assign
     * it before calling that method.
     */
    private static String LOG_DIR;
    private static SparseArray<VideoEncoderConfiguration.VideoDimensions> sDimensionsMap;
    /**
     * Written by the event handler and read from outside without locking; it holds only the latest
     * local video report.
     */
    public static IRtcEngineEventHandler.LocalVideoStats mLocalVideoStats;
    /**
     * Created lazily by getRemoteVideoStatsHashMap and keyed by remote uid, so each uid keeps only
     * its newest stats.
     */
    public static SparseArray<RemoteDebugState> mRemoteVideoStatsHashMap;
    private static boolean SAVE_LOG = true;
    private static int MAX_LOG_FILE_COUNT = 5;
    private int mMyUid;
    private long mMid;
    private int mSampleRate;
    /**
     * Last downlink quality the engine reported for the local user; joinChannel and leaveChannel
     * reset it to 0.
     */
    private int mRxQuality = 0;
    /**
     * Maps uid to the last volume forwarded for it, so the handler can skip small volume changes.
     */
    private SparseArray mVolumeInfoMap;
    private RtcEngine mRtcEngine;
    /**
     * Counts onRtcStats calls so that only every tenth call is logged.
     */
    private int mRtcCount;
    private VideoEncoderConfiguration mSelfVideoConfiguration;
    private boolean isVideoCapture;
    private boolean isVideoEnable;
    /**
     * Screen sharing runs as a separate client with its own uid, and mSS tracks whether it is
     * running so that start and stop are not repeated.
     */
    private ScreenSharingClient mSSClient;
    private VideoEncoderConfiguration mVEC;
    private boolean mSS = false;

    private final ScreenSharingClient.IStateListener mListener = new ScreenSharingClient.IStateListener() {
        @Override
        public void onError(int error) {
            LogKit.e("Screen share service error happened: " + error);
        }

        @Override
        public void onTokenWillExpire() {
            LogKit.i("Screen share service token will expire");
            // Passes a null token, matching the null token used when the share client starts.
            mSSClient.renewToken(null);
        }
    };

    @Override
    public void initSDK(String appId, int sampleRate, int numberOfChannel, long loggerNativeHandle) {
        apiLog("initSDK->appId:%s, sampleRate:%d, channels:%d", "hideAppId", sampleRate, numberOfChannel);
        callbackJniParam(loggerNativeHandle);
        try{
            // A second initSDK call reuses the existing engine and only applies the settings
            // again.
            if (mRtcEngine == null) {
                mRtcEngine = RtcEngine.create(AppConfig.getContext(), appId, new AgoraEventHandler());
            }
            if (mRtcEngine == null) return;

            if (SAVE_LOG) {
                // Log files go under a fixed folder in external storage; mkdirs also creates any
                // missing parent folders.
                File logDirFile = new File(Environment.getExternalStorageDirectory(),
                        "somo/sdk/log2/");
                String dirPath = logDirFile.getAbsolutePath();
                logDirFile.mkdirs();
                LOG_DIR = dirPath;
                // Trims old logs before the new file is added, so at most one file is removed for
                // each initSDK.
                deleteOldAgrLog(".log");
                String dateStr = getDate();
                mRtcEngine.setLogFileSize(2048);
                // The file name is the current time in yyyyMMddHHmmss, so names sort in creation
                // order and each init gets a new file.
                mRtcEngine.setLogFile(LOG_DIR + File.separator + dateStr + ".log");
            }else{
                mRtcEngine.setLogFilter(io.agora.rtc.Constants.LOG_FILTER_OFF);
            }

            // 设置音频参数
            mSampleRate = sampleRate;
            /**
             * @sampleRate: 采样率
             * @channel:单声道、立体声
             * @samplesPerCall:采样帧数，此处与采样率相同
             */
            mRtcEngine.setRecordingAudioFrameParameters(sampleRate, numberOfChannel, 0, sampleRate);
            mRtcEngine.setPlaybackAudioFrameParameters(sampleRate, numberOfChannel, 0, sampleRate);
            mRtcEngine.enableAudio();
            // The microphone is enabled but its stream is muted, so nothing is sent until
            // startAudioCapture unmutes it.
            mRtcEngine.enableLocalAudio(true);
            mRtcEngine.muteLocalAudioStream(true);
            // 设置默认音频路由是否为扬声器
            mRtcEngine.setDefaultAudioRoutetoSpeakerphone(AppConfig.DEVICE_TYPE == 1);
            // 设置采集音量
            mRtcEngine.adjustRecordingSignalVolume(100);
            // Volume reports are requested only outside SDK mode; they drive
            // onAudioVolumeIndication below.
            if (!AppConfig.isSdkMode()) {
                // 开启麦克风大小采集功能
                mRtcEngine.enableAudioVolumeIndication(500, 1, true);
            }

            mRtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
            mRtcEngine.setClientRole(Constants.CLIENT_ROLE_BROADCASTER);
            // Video starts disabled; checkVideoEnable turns it on only when a video method is
            // first called.
            mRtcEngine.disableVideo();
        } catch (Exception e) {
            apiLog("initSDK, error: %s", e.getMessage());
        }

    }

    @Override
    public void joinChannel(String channelName, int uid) {
        apiLog("joinChannel->mid:%s, uid:%d", channelName, uid);
        if (mRtcEngine != null) {
            // If the engine throws or channelName is not a number, code keeps this failure value
            // and is logged as is.
            int code = CODE_FAIL;
            try {
                mMyUid = uid;
                // The channel name must parse as a long. For "abc" this throws before joinChannel
                // is called, mMid keeps its old value and the log shows -100, while mMyUid has
                // already been updated.
                mMid = Long.parseLong(channelName);
                mRxQuality = 0;
                // Joins with no token and no extra info; success or failure comes back later
                // through onJoinChannelSuccess or onError.
                code = mRtcEngine.joinChannel(null, channelName, null, uid);
            } catch (Exception e) {
                e.printStackTrace();
            }
            apiLog("joinChannel->rescode:%d", code);
        }
    }

    private void deleteOldAgrLog(final String suffix) {
        File logDir = new File(LOG_DIR);
        if (logDir.exists()) {
            // Only files that end in the given suffix count toward the limit.
            File[] logFiles = logDir.listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String filename) {
                    return filename.endsWith(suffix);
                }
            });

            // Once the count reaches the limit, the files are sorted by modification time, oldest
            // first, and only that oldest one is deleted. With 5 files, 1 is deleted and the new
            // log makes 5 again. With 7 files, still only 1 is deleted.
            if (logFiles != null && logFiles.length >= MAX_LOG_FILE_COUNT) {
                Arrays.sort(logFiles, new Comparator<File>() {
                    public int compare(File first, File second) {
                        // The long difference is turned into -1, 0 or 1 rather than cast to int,
                        // so large time gaps cannot overflow the sign.
                        long diff = first.lastModified() - second.lastModified();
                        if (diff > 0)
                            return 1;
                        else if (diff == 0)
                            return 0;
                        else
                            return -1;
                    }

                });
                logFiles[0].delete();
            }
        }
    }

    private String getDate() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        return dateFormat.format(new Date(System.currentTimeMillis()));
    }

    @Override
    public void leaveChannel() {
        apiLog("leaveChannel");
        if (mRtcEngine != null) {
            mRtcEngine.leaveChannel();
            // Clears the identity kept for this call, so later uid checks in the handler and in
            // the video methods no longer match the old user.
            mMyUid = 0;
            mMid = 0;
            mRxQuality = 0;
        }
    }

    @Override
    public boolean startAudioCapture() {
        apiLog("startAudioCapture");
        boolean bRes = false;
        int code = CODE_FAIL;
        if (mRtcEngine != null) {
            // The two return codes are added together, so the result counts as success only when
            // the sum is 0, as when both calls return 0.
            code = mRtcEngine.enableLocalAudio(true) + mRtcEngine.muteLocalAudioStream(false);
        }
        if (code == CODE_SUCCESS) bRes = true;
        return bRes;
    }

    @Override
    public boolean stopAudioCapture() {
        apiLog("stopCapture");
        boolean bRes = false;
        int code = CODE_FAIL;
        if (mRtcEngine != null) {
            // Works the reverse way to startAudioCapture: it disables the microphone and mutes the
            // stream, and succeeds only when the summed codes equal 0.
            code = mRtcEngine.enableLocalAudio(false) + mRtcEngine.muteLocalAudioStream(true);
        }
        if (code == CODE_SUCCESS) bRes = true;

        return bRes;
    }

    @Override
    public int getNetLevel() {
        // Returns the raw downlink quality from onNetworkQuality for the local user, or 0 if none
        // has arrived since the last join or leave.
        return mRxQuality;
    }

    @Override
    public boolean startAudioPlay() {
        apiLog("startAudioPlay");
        if (mRtcEngine != null) {
            // Mutes or unmutes every remote audio stream together, and always reports true
            // whatever the engine returns.
            mRtcEngine.muteAllRemoteAudioStreams(false);
        }
        return true;
    }

    @Override
    public boolean stopAudioPlay() {
        apiLog("stopPlay->NoThing");
        if (mRtcEngine != null) {
            mRtcEngine.muteAllRemoteAudioStreams(true);
        }
        return true;
    }

    @Override
    public boolean setSpeakerphoneEnable(boolean enable) {
        boolean bRes = false;
        if (mRtcEngine == null) return bRes;
        boolean isSpeakOn = mRtcEngine.isSpeakerphoneEnabled();
        apiLog("setSpeakerphoneEnable:  " + isSpeakOn + " -> " + enable);
        // Calls the engine only when the requested state differs from the current one; an equal
        // state counts as success without any engine call.
        if (enable != isSpeakOn) {
            int code = CODE_SUCCESS;
            code += mRtcEngine.setEnableSpeakerphone(enable);
            if (code == CODE_SUCCESS) bRes = true;
        } else { // isNeedSwitch equal to state , change nothing
            apiLog("setSpeakerphoneEnable: statue not change.return");
            bRes = true;
        }
        return bRes;
    }

    @Override
    public void destroy() {
        apiLog("destroy");
        // Clears the native handle first, before teardown.
        callbackJniParam(0);

        // Screen sharing is stopped while the engine still exists.
        stopShare();

        // The field is cleared before the engine is destroyed. Handler methods check mRtcEngine
        // before calling onCallBack, so from here on late events no longer reach the native side.
        synchronized (AgrSDK.class) {
            if (mRtcEngine != null) {
                mRtcEngine = null;
            }
            RtcEngine.destroy();
            isVideoEnable = false;
            isVideoCapture = false;
        }
        // Resets the volume history, so the first report after a new init is forwarded again.
        if (mVolumeInfoMap != null) mVolumeInfoMap.clear();
    }

    @Override
    public boolean switchCamera() {
        apiLog("switchCamera");
        boolean bRet = false;

        if (mRtcEngine != null) {
            int rtcCode = mRtcEngine.switchCamera();
            bRet = rtcCode == CODE_SUCCESS;
        }

        return bRet;
    }
    public VideoEncoderConfiguration getSelfVideoConfiguration(int quality, int frameRate) {
        // One configuration object is reused across calls. A quality or frameRate of 0 or less
        // keeps the value from the last call, and a quality key missing from sDimensionsMap sets
        // dimensions to null.
        if (mSelfVideoConfiguration == null) {
            mSelfVideoConfiguration = new VideoEncoderConfiguration();
            mSelfVideoConfiguration.bitrate = -1;
        }
        if (quality > 0) mSelfVideoConfiguration.dimensions = sDimensionsMap.get(quality);
        if (frameRate > 0) mSelfVideoConfiguration.frameRate = frameRate;
        mSelfVideoConfiguration.orientationMode = VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT;
        return mSelfVideoConfiguration;
    }


    @Override
    public boolean startVideoCapture(SurfaceView surface, int quality, int frameRate) {
        // Turns on the video module the first time it is needed; if that fails, isVideoEnable
        // stays false and the method returns false below.
        checkVideoEnable();
        apiLog("startVideoCapture: quality=%d, fps=%d isVideoCapture = %s surface = %s ", quality, frameRate, isVideoCapture, surface);

        if (mRtcEngine == null) {
            return false;
        }
        int code = 0;
        try {
            if (!isVideoEnable) return false;
            // The encoder configuration is applied on every call, so a later call with a new
            // quality or frame rate changes the running capture.
            code += mRtcEngine.setVideoEncoderConfiguration(getSelfVideoConfiguration(quality, frameRate));
            // isVideoCapture keeps enableLocalVideo from being called again while capture is
            // running; the flag is set before the engine result is known.
            if (!isVideoCapture) {
                isVideoCapture = true;
                apiLog("really start video");
                code += mRtcEngine.enableLocalVideo(true);
            }
        } catch (Exception e) {
            apiLog("startVideoCapture, error: %s", e.getMessage());
        }
        return code == 0;
    }

    @Override
    public boolean stopVideoCapture() {
        apiLog("stopVideoCapture");
        // The flag is cleared even when there is no engine, so the next startVideoCapture turns
        // the camera on again.
        isVideoCapture = false;
        return mRtcEngine != null && mRtcEngine.enableLocalVideo(false) == 0;
    }

    @Override
    public boolean startVideoPlay(String uid, SurfaceView surface) {
        checkVideoEnable();
        apiLog("startVideoPlay: uid=%s, surfaceTag=%s", uid, surface.getTag());
        if (mRtcEngine == null) {
            return false;
        }
        try {
            // A surface can carry its render mode as an Integer tag; with no tag, hidden mode is
            // used.
            int renderMode = surface.getTag() == null ? Constants.RENDER_MODE_HIDDEN : (Integer) surface.getTag();
            int playUid = Integer.parseInt(uid);
            if (playUid == 100) { // 屏幕共享流使用 uid 100
                renderMode = Constants.RENDER_MODE_FIT;
            }
            // Each step for a remote uid runs only if the one before it returned 0. Unmuting is
            // needed because checkVideoEnable mutes all remote video by default. For the local uid
            // the view is bound with uid 0 and the method returns false.
            if(mMyUid!=playUid) {
                VideoCanvas remoteVideoCanvas = new VideoCanvas(surface, renderMode, playUid);
                int code = mRtcEngine.setupRemoteVideo(remoteVideoCanvas);
                if (code == CODE_SUCCESS) {
                    code += mRtcEngine.setRemoteRenderMode(playUid, renderMode, Constants.VIDEO_MIRROR_MODE_AUTO);
                }
                if(code==CODE_SUCCESS){
                    code+= mRtcEngine.muteRemoteVideoStream(playUid,false);
                }
                return code == CODE_SUCCESS;
            }else{
                VideoCanvas localVideoCanvas = new VideoCanvas(surface, renderMode, 0);
                mRtcEngine.setupLocalVideo(localVideoCanvas);
                mRtcEngine.setLocalRenderMode(renderMode, Constants.VIDEO_MIRROR_MODE_AUTO);
                return false;
            }
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    public boolean stopVideoPlay(String uid) {
        apiLog("stopVideoPlay: uid=%s", uid);
        if (mRtcEngine == null) {
            return false;
        }
        try {
            int peerId = Integer.parseInt(uid);
            // A remote stream is only muted and its canvas stays set up, so startVideoPlay can
            // unmute it later. The local stream instead has its view removed with a null canvas.
            if(mMyUid!=peerId){
                int code = mRtcEngine.muteRemoteVideoStream(peerId, true);
                return code == CODE_SUCCESS;
            }else{
                VideoCanvas localVideoCanvas = new VideoCanvas(null, Constants.RENDER_MODE_HIDDEN, 0);
                // 本地视频处理
                mRtcEngine.setupLocalVideo(localVideoCanvas);
                return false;
            }
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private void checkVideoEnable() {
        // Runs once per engine. The three codes are added together, and the flag is set only when
        // their sum is 0, so a failed attempt is retried on the next video call.
        if (isVideoEnable || mRtcEngine == null) return;
        boolean bOk;
        // Remote video starts muted by default, so streams play only after startVideoPlay unmutes
        // each uid.
        int code = mRtcEngine.setDefaultMuteAllRemoteVideoStreams(true);
        code += mRtcEngine.enableVideo();
        // Enabling the video module does not start the camera; startVideoCapture turns on local
        // capture separately.
        code += mRtcEngine.enableLocalVideo(false);
        bOk = code == CODE_SUCCESS;
        isVideoEnable = bOk;
    }

    @Override
    public boolean startAudioRecording(String filePath, int quality) {
        boolean bOk = false;
        try {
            apiLog("startAudioRecording: path=%s, quality=%d", filePath, quality);
            if (mRtcEngine != null) {
                // Records at the sample rate stored by initSDK; before initSDK that value is still
                // 0.
                int code = mRtcEngine.startAudioRecording(filePath, mSampleRate, quality);
                bOk = code == CODE_SUCCESS;
            }
        } catch (Exception e) {
            apiLog("startAudioRecording, error: " + e.getMessage());
        }
        return bOk;
    }

    @Override
    public boolean stopAudioRecording() {
        boolean bOk = false;
        try {
            apiLog("stopAudioRecording");
            if (mRtcEngine != null) {
                int code = mRtcEngine.stopAudioRecording();
                bOk = code == CODE_SUCCESS;
            }
        } catch (Exception e) {
            apiLog("stopAudioRecording, error: " + e.getMessage());
        }
        return bOk;
    }

    @Override
    public void startShare() {
        apiLog("startShare mid=%s", String.valueOf(mMid));
        // The share client is a shared instance, and the listener is attached only the first time
        // it is fetched.
        if (mSSClient == null) {
            mSSClient = ScreenSharingClient.getInstance();
            mSSClient.setListener(mListener);
        }

        // A second startShare while sharing is already running does nothing.
        if (mSS) return;

        mVEC = new VideoEncoderConfiguration(VideoEncoderConfiguration.VD_640x360, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15, 0, VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT);
        // Shares into the current channel, given as String.valueOf(mMid), with uid 100;
        // startVideoPlay treats that uid as the screen-share stream and renders it in fit mode.
        mSSClient.start(AppConfig.getContext(), "YOUR_AGORA_APP_ID", null, String.valueOf(mMid), 100, mVEC);
        mSS = true;
    }

    @Override
    public void stopShare() {
        apiLog("stopShare");
        // Does nothing if sharing never started, so destroy can call it at any time.
        if (mSSClient == null) return;
        if (!mSS) return;

        mSSClient.stop(AppConfig.getContext());
        mSS = false;
    }

    private static void apiLog(final String fmt, Object... args) {
        // fmt is a printf pattern; text joined into fmt by callers is parsed as a pattern too.
        String format = String.format(fmt, args);
        LogKit.i(format);
    }

    /**
     * Passes the logger handle from initSDK to native code, and destroy passes 0.
     */
    native void callbackJniParam(long param);

    /**
     * Sends each forwarded engine event to native code as an AgrType code plus a string payload.
     */
    native void onCallBack(int type, String jsonObject);

    private static void callBackLog(final String fmt, Object... args) {
        String format = String.format(fmt, args);
        LogKit.i(format);
    }

    static {
        // Maps the VideoQuality codes that callers pass as quality to encoder dimensions; any
        // other code looks up null.
        sDimensionsMap = new SparseArray<VideoEncoderConfiguration.VideoDimensions>();
        sDimensionsMap.put(VideoQuality.SIZE_240x180, VideoEncoderConfiguration.VD_240x180);
        sDimensionsMap.put(VideoQuality.SIZE_320x240, VideoEncoderConfiguration.VD_320x240);
        sDimensionsMap.put(VideoQuality.SIZE_640x480, VideoEncoderConfiguration.VD_640x480);
        sDimensionsMap.put(VideoQuality.SIZE_1280x720, VideoEncoderConfiguration.VD_1280x720);

    }

    /**
     * The payload for each code depends on the event: an error number, a uid as text, JSON volume
     * info, or an empty string for join and connection events.
     */
    @interface AgrType { // callback types passed to onCallBack
        int AGR_TYPE_JOIN_SUCESS = 600;
        int AGR_TYPE_JOIN_FAIL = 601;
        int AGR_TYPE_LEAVE_SUCESS = 602;
        int AGR_TYPE_LEAVE_FAIL = 603;
        int AGR_TYPE_CONNECT = 604;
        int AGR_TYPE_DISCONNECT = 605;
        int AGR_TYPE_USER_JOIN = 606;
        int AGR_TYPE_USER_LEAVE = 607;
        int AGR_TYPE_DEVICE_CHANGE = 608;
        int AGR_TYPE_VOLUME_INDICATION = 609;
        int AGR_TYPE_ERROR = 610;
    }

    /**
     * Quality codes that callers pass to startVideoCapture, and the keys of sDimensionsMap.
     */
    @interface VideoQuality {
        int SIZE_240x180 = 2;
        int SIZE_320x240 = 3;
        int SIZE_640x480 = 4;
        int SIZE_1280x720 = 5;
    }

    /**
     * Engine events arrive here, and the handler keeps the last audio bit rates to spot changes
     * between stats reports.
     */
    private class AgoraEventHandler extends IRtcEngineEventHandler {
        int rxBytes;
        int txBytes;
        int rxAudioKBitRate;
        int txAudioKBitRate;

        @Override
        public void onError(int err) { // Occurs when an error occurs in the SDK that requires the app to take action or informs the user.
            callBackLog("onError->err:%d", err);
            if (mRtcEngine != null) {
                // Forwards the error number as text.
                onCallBack(AgrType.AGR_TYPE_ERROR, err + "");
            }
        }

        @Override
        public void onAudioRouteChanged(int routing) {
            callBackLog("onAudioRouteChanged->routing:%d", routing);
            if (mRtcEngine != null) {
                super.onAudioRouteChanged(routing);
            }
        }

        @Override
        public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
            if (speakers != null && speakers.length > 0) {

                // Sized from the first report only, because the SparseArray grows later as needed.
                if (mVolumeInfoMap == null) mVolumeInfoMap = new SparseArray(speakers.length);
                for (AudioVolumeInfo tempInfo : speakers) {
                    // Reports with uid 0 are stored and sent under the local uid, so the local
                    // speaker has one entry.
                    if (tempInfo.uid == 0) tempInfo.uid = mMyUid;
                    Integer curVolume = (Integer) mVolumeInfoMap.get(tempInfo.uid);
                    if (curVolume != null) {
                        int diffVolume = Math.abs(tempInfo.volume - curVolume);
                        // Sends a report only when the volume has moved by at least 32 from the
                        // last one sent. With 40 stored, a report of 60 is dropped and 40 stays
                        // stored. A later report of 75 then differs by 35, so it is sent and 75 is
                        // stored.
                        if (diffVolume >= 32) {
                            onCallBack(AgrType.AGR_TYPE_VOLUME_INDICATION, JsonKit.toJson(tempInfo));
                            mVolumeInfoMap.put(tempInfo.uid, tempInfo.volume);
                        }
                    } else {
                        // The first report for each uid is always sent, and it sets the starting
                        // value.
                        onCallBack(AgrType.AGR_TYPE_VOLUME_INDICATION, JsonKit.toJson(tempInfo));
                        mVolumeInfoMap.put(tempInfo.uid, tempInfo.volume);
                    }
                }
            }
        }

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            // Occurs when the local user joins a specified channel. The channel name assignment is based on channelName specified in the joinChannel method. If the uid is not specified when joinChannel is called, the server automatically assigns a uid.
            callBackLog("onJoinChannelSuccess->channel:%s, uid:%d, elapsed:%d", channel, uid, elapsed);
            if (mRtcEngine != null) {
                onCallBack(AgrType.AGR_TYPE_JOIN_SUCESS, "");
            }
        }

        @Override
        public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
            // Occurs when the local user rejoins a specified channel. The channel name assignment is based on channelName specified in the joinChannel method. If the uid is not specified when joinChannel is called, the server automatically assigns a uid.
            callBackLog("onRejoinChannelSuccess->channel:%s, uid:%d, elapsed:%d", channel, uid, elapsed);
            if (mRtcEngine != null) {
                // A rejoin is reported with the same code as a first join, so the native side
                // cannot tell the two apart.
                onCallBack(AgrType.AGR_TYPE_JOIN_SUCESS, "");
            }
        }

        @Override
        public void onLeaveChannel(RtcStats stats) {
            // Occurs when a user leaves a channel.
            // When the app calls the leaveChannel method,the SDK uses this callback to notify the app when the user leaves the channel. With this callback, the application retrieves the channel information, such as the call duration and statistics.
            // Params: stats – Statistics of the call
            callBackLog("onLeaveChannel");
        }

        @Override
        public void onConnectionStateChanged(int state, int reason) {
            // Occurs when the connection state between the SDK and Agora's Media Routing Network changes.
            // Params:  state: Connection state.
            //            1: CONNECTION_STATE_DISCONNECTED (DISCONNECTED). The initial state before joinChannel.
            //            2: CONNECTION_STATE_CONNECTING (CONNECTING). The SDK is connecting to Agora's specified server after joinChannel.
            //            3: CONNECTION_STATE_CONNECTED (CONNECTED). The SDK has joined the channel.
            //            4: CONNECTION_STATE_RECONNECTING (RECONNECTING). The SDK was disconnected from Agora's server and is trying to rejoin.
            //            5: CONNECTION_STATE_FAILED (FAILED). The SDK cannot rejoin the channel and gives up.
            //          reason: The reason for the connection state changing.
            callBackLog("onConnectionStateChanged->state:%d, reason:%d", state, reason);
            // Only the disconnected state 1 and the connected state 3 reach native code; the other
            // states are only logged.
            if (state == 1) {
                if (mRtcEngine != null) {
                    onCallBack(AgrType.AGR_TYPE_DISCONNECT, "");
                }
            } else if (state == 3) {
                if (mRtcEngine != null) {
                    onCallBack(AgrType.AGR_TYPE_CONNECT, "");
                }
            }
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            // Occurs when a remote user (Communication)/ host (Live Broadcast) joins the channel. In a Communication channel, this callback indicates that a remote user joins the channel. In a Live-broadcast channel, it indicates that a host joins the channel.
            // Params: uid – ID of the user or host who joins the channel.
            // elapsed – Delay (ms) from the local user calling joinChannel/setClientRole until this callback is triggered.
            callBackLog("onUserJoined->uid:%d, elapsed:%d", uid, elapsed);
            if (mRtcEngine != null) {
                onCallBack(AgrType.AGR_TYPE_USER_JOIN, uid + "");
            }
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            //Occurs when a remote user (Communication)/host (Live Broadcast) leaves the channel.
            //Params: uid – ID of the user or host who leaves a channel or goes offline.
            //reason – The reason for the user being offline.
            callBackLog("onUserOffline->uid:%d, reason:%d", uid, reason);
            if (mRtcEngine != null) {
                // Forwards the departing uid as text; the offline reason is only logged.
                onCallBack(AgrType.AGR_TYPE_USER_LEAVE, uid + "");
            }
        }

        @Override
        public void onRtcStats(RtcStats stats) {
            if (mRtcEngine == null) return;
            // Post-increment means the first stats report, count 0, is logged, then counts 10, 20
            // and so on. The bit checks also log a jump: a previous 32 and a new 0 give 32 & 0 ==
            // 0 and 32 | 0 != 0, so it logs, but two zeros do not.
            if (mRtcCount++ % 10 == 0 //每10次回调打印一次
                    || (rxAudioKBitRate & stats.rxAudioKBitRate) == 0 && (rxAudioKBitRate | stats.rxAudioKBitRate) != 0// 下行音频码率变为0或从0恢复
                    || (txAudioKBitRate & stats.txAudioKBitRate) == 0 && (txAudioKBitRate | stats.txAudioKBitRate) != 0// 上行音频码率变为0或从0恢复
            ) {
                callBackLog("onRtcStats->rx:%d, tx=%d, rxa=%d, txa=%d, speakerOn=%b", stats.rxBytes, stats.txBytes, stats.rxAudioKBitRate, stats.txAudioKBitRate, mRtcEngine.isSpeakerphoneEnabled());
            }
            // Stored after the check, so the next report is compared with this one.
            rxBytes = stats.rxBytes;
            txBytes = stats.txBytes;
            rxAudioKBitRate = stats.rxAudioKBitRate;
            txAudioKBitRate = stats.txAudioKBitRate;
        }

        @Override
        public void onApiCallExecuted(int error, String api, String result) {
            callBackLog("onApiCallExecuted->error:%d, api:%s, result:%s", error, api, result);
            super.onApiCallExecuted(error, api, result);
        }

        @Override
        public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
            // Keeps downlink quality only for the local user, seen as its own uid or as 0, and
            // logs only when that value changes.
            if (uid == mMyUid || uid == 0) {
                if (rxQuality != mRxQuality) {
                    callBackLog("onNetworkQuality->uid:%d, txQuality:%d, rxQuality:%d", uid, txQuality, rxQuality);
                }
                mRxQuality = rxQuality;
            }

        }

        @Override
        public void onRemoteAudioTransportStats(int uid,int delay,int lost,int rxKBitRate) {
        }

        @Override
        public void onLocalAudioStateChanged(int state, int error) {
            callBackLog("onLocalAudioStateChanged->state:%d, error:%d", state, error);
            super.onLocalAudioStateChanged(state, error);
        }

        @Override
        public void onRtmpStreamingStateChanged(String url, int state, int errCode) {
            super.onRtmpStreamingStateChanged(url, state, errCode);
            callBackLog("onRtmpStreamingStateChanged->url:%s, state:%d, errCode:%d", url, state, errCode);
        }

        @Override
        public void onLocalVideoStats(LocalVideoStats stats) {
            super.onLocalVideoStats(stats);
            // Stats are kept only after video has been enabled, so audio-only calls do not touch
            // mLocalVideoStats.
            if (!isVideoEnable) return;
            callBackLog("onLocalVideoStats->encodedBitrate:%d", stats.encodedBitrate);
            mLocalVideoStats = stats;
        }

        @Override
        public void onVideoSizeChanged(int uid, int width, int height, int rotation) {
            super.onVideoSizeChanged(uid, width, height, rotation);
            callBackLog("onVideoSizeChanged->uid:%d, width:%d, height:%d", uid, width, height);
        }

        @Override
        public void onLocalVideoStateChanged(int localVideoState, int error) {
            super.onLocalVideoStateChanged(localVideoState, error);
            if (!isVideoEnable) return;
            callBackLog("onLocalVideoStateChanged->localVideoState:%d, error:%d", localVideoState, error);
        }

        @Override
        public void onRemoteVideoStats(RemoteVideoStats stats) {
            super.onRemoteVideoStats(stats);
            if (!isVideoEnable) return;
            callBackLog("onRemoteVideoStats->uid:%d, bitrate:%d", stats.uid, stats.receivedBitrate);
            // Replaces the entry for this uid on each report, so the map holds the newest stats
            // for each remote user.
            getRemoteVideoStatsHashMap().put(stats.uid, new RemoteDebugState(stats));
        }
    }

    public static SparseArray<RemoteDebugState> getRemoteVideoStatsHashMap() {
        // Created lazily, and not synchronized.
        if (mRemoteVideoStatsHashMap == null) mRemoteVideoStatsHashMap = new SparseArray<>();
        return mRemoteVideoStatsHashMap;
    }
}
