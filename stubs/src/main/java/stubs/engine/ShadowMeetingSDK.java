// Stand-in for the native meeting engine (libmeetingsdk): answers MeetingSDK's native methods in Robolectric runs.
package stubs.engine;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import tech.veldetor.meeting.common.entity.UserKey;
import tech.veldetor.meeting.meetingsdk.MeetingDetail;
import tech.veldetor.meeting.meetingsdk.MeetingSDK;
import tech.veldetor.meeting.meetingsdk.MeetingUser;

/**
 * One method per native method of {@link MeetingSDK} that the Java side calls, same name and
 * parameter types; each hands the call to {@link MeetingEngine}, which keeps the state and sends
 * the events up through MeetingSDK.onMeetingEvent. Parameter names follow what the Java callers
 * pass (MeetingWorker, SomoSDKImpl), which is not always what MeetingSDK's declarations call them.
 *
 * <p>Needs tech.veldetor.meeting.meetingsdk in instrumentedPackages (robolectric.properties), so
 * the native methods become plain ones Robolectric can route here.
 */
@Implements(value = MeetingSDK.class, isInAndroidSdk = false)
public class ShadowMeetingSDK {

    @Implementation
    protected void setFunction(HashMap<String, String> functions) {
        MeetingEngine.setFunction(functions);
    }

    @Implementation
    protected void setLocalIPInfo(String localIPv4, String localIPv6) {
        MeetingEngine.record("setLocalIPInfo " + localIPv4 + " " + localIPv6);
    }

    /** SomoSDKImpl passes (context, appId, deviceType, os, env, deviceId, deviceModel). */
    @Implementation
    protected void setAppInfo(Context context, int appId, int deviceType, int os, int env, String deviceId, String deviceModel) {
        MeetingEngine.setAppInfo(appId, deviceType, os, deviceId);
    }

    /** The callers pass (uid, cookie, tenant). */
    @Implementation
    protected void setLoginInfo(long uid, String cookie, int tenantId) {
        MeetingEngine.setLoginInfo(uid, cookie, tenantId);
    }

    @Implementation
    protected void setNetType(int type) {
        MeetingEngine.record("setNetType " + type);
    }

    /** The callers pass (target somo uid, appId, deviceType, device, command, value). */
    @Implementation
    protected void adminOperation(long uid, int appId, int deviceType, String device, int cmd, long value) {
        MeetingEngine.adminOperation(uid, appId, deviceType, device, cmd, value);
    }

    @Implementation
    protected void setShowDebugInfo(boolean showDebugInfo) {
        MeetingEngine.record("setShowDebugInfo " + showDebugInfo);
    }

    /** The callers pass (text, broadcast, target somo uid). */
    @Implementation
    protected void sendImMsg(String text, boolean broadcast, long toUid) {
        MeetingEngine.sendImMsg(text, broadcast, toUid);
    }

    @Implementation
    protected void createMeeting() {
        MeetingEngine.createMeeting();
    }

    /**
     * The JNI names of the switches don't match what the Java side passes (as with setLoginInfo and
     * setAppInfo): MeetingWorker hands (openCam, openMic), so the stand-in takes them in that order.
     */
    @Implementation
    protected void joinMeeting(long mid, String password, boolean camera, boolean mic, String displayName) {
        MeetingEngine.joinMeeting(mid, password, mic, camera, displayName);
    }

    @Implementation
    protected void startShare(Context context) {
        MeetingEngine.share(true);
    }

    @Implementation
    protected void stopShare() {
        MeetingEngine.share(false);
    }

    @Implementation
    protected void leaveMeeting() {
        MeetingEngine.leaveMeeting();
    }

    @Implementation
    protected int getNetLevel() {
        return MeetingEngine.getNetLevel();
    }

    @Implementation
    protected long queryUserMeetingMid(long uid, MeetingUser user) {
        return MeetingEngine.queryUserMeetingMid(uid, user);
    }

    @Implementation
    protected void queryMeetingInfoByMid(long mid, MeetingDetail detail) {
        MeetingEngine.queryMeetingInfoByMid(mid, detail);
    }

    @Implementation
    protected String getMeetingByCode(String code) {
        return MeetingEngine.getMeetingByCode(code);
    }

    /** The callers pass (uids, MeetingUserType); the answer is event 382. */
    @Implementation
    protected void queryMeetingUserList(long[] uids, int type) {
        MeetingEngine.queryMeetingUserList(uids, type);
    }

    @Implementation
    protected void subscribeVideo(List<UserKey> list, boolean subscribeShare) {
        MeetingEngine.subscribeVideo(list, subscribeShare);
    }

    @Implementation
    protected int getMeetingStatus() {
        return MeetingEngine.getMeetingStatus();
    }

    /** The callers pass a MeetingUserType (0 all, 1 normal, 2 guests, 3 VIPs). */
    @Implementation
    protected long[] getMeetingUidList(int type) {
        return MeetingEngine.getMeetingUidList(type);
    }

    @Implementation
    protected boolean startPlayAudio() {
        return MeetingEngine.audioPlay(true);
    }

    @Implementation
    protected boolean stopPlayAudio() {
        return MeetingEngine.audioPlay(false);
    }

    @Implementation
    protected boolean setSpeakerphoneEnable(boolean enable) {
        return MeetingEngine.setSpeakerphone(enable);
    }

    @Implementation
    protected void startAudioRecording(String audioPath, int quality) {
        MeetingEngine.audioRecording(true, audioPath);
    }

    @Implementation
    protected void stopAudioRecording() {
        MeetingEngine.audioRecording(false, null);
    }

    @Implementation
    protected boolean startAudioCapture(int rate) {
        return MeetingEngine.audioCapture(true);
    }

    @Implementation
    protected boolean stopAudioCapture() {
        return MeetingEngine.audioCapture(false);
    }

    /** MeetingWorker passes (quality, fps, camera). */
    @Implementation
    protected boolean startCaptureVideo(int quality, int fps, int camera) {
        return MeetingEngine.videoCapture(true, quality + " " + fps + " " + camera);
    }

    @Implementation
    protected void stopCaptureVideo() {
        MeetingEngine.videoCapture(false, "");
    }

    @Implementation
    protected void switchCamera() {
        MeetingEngine.switchCamera();
    }

    @Implementation
    protected void setVideoCaptureConfig(boolean autoAdjustVideo, boolean autoAdjustShare, boolean hdMode) {
        MeetingEngine.record("setVideoCaptureConfig " + autoAdjustVideo + " " + autoAdjustShare + " " + hdMode);
    }

    /** The callers pass (uid, appId, deviceType, Surface or SurfaceView, isShare, vvd). */
    @Implementation
    protected boolean startPlayVideo(long uid, int appId, int deviceType, Object surface, boolean isShare, int vvd) {
        return MeetingEngine.startPlayVideo(uid, appId, deviceType, isShare);
    }

    /** The callers pass (uid, appId, deviceType, isShare). */
    @Implementation
    protected boolean stopPlayVideo(long uid, int appId, int deviceType, boolean isShare) {
        return MeetingEngine.stopPlayVideo(uid, isShare);
    }
}
