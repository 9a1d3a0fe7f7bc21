/*
 * Client-side model of a meeting participant. Identity, device, name and media state are copied
 * from session user events. The app uid is derived lazily from the somo uid and device data when
 * it was not supplied. Mic and camera use 0 for on and 1 for off; the boolean setters and
 * isMicOpen/isCameraOpen convert between these and booleans. The video flag, sort order, icon and
 * video size are set afterwards by callers.
 */
package tech.veldetor.meeting.somosdk.model;

import android.os.Bundle;
import android.text.TextUtils;

import tech.veldetor.meeting.common.entity.UserKey;
import tech.veldetor.meeting.kit.LogKit;
import tech.veldetor.meeting.somosdk.SessionEvent;
import tech.veldetor.meeting.somosdk.SomoConstants;
import tech.veldetor.meeting.somosdk.SomoVariable;

public class SomoUser {

    public String mSomoUid;
    /**
     * app_uid
     */
    public String mAppUid;
    /**
     * 所属APP,app的数值
     */
    private int mAppId;

    private String mDevice;

    /**
     * 名字
     */
    public String mName;

    @SomoConstants.DeviceType
    private int mDeviceType;

    @SomoConstants.DeviceState
    private int mMic;
    /**
     * 视频状态 0打开，1关闭
     */
    @SomoConstants.DeviceState
    private int mCamera;
    /**
     * 排序
     */
    private int mSort;

    /**
     * 用户头像
     */
    private String mIconUrl;

    /**
     * 用户的角色
     */
    @SomoConstants.UserRole
    private int mRole;


    /**
     * 用户的视频是否在播放中
     */
    private boolean isVideoPlay;

    private VideoSize mVideoSize;

    private UserKey mUserKey;

    private int mVvd;

    //硬件是否关闭
    private static final int STATE_HARDWARE_OFF = 1;
    //硬件是否打开
    private static final int STATE_HARDWARE_OPEN = 0;

    /**
     * 是否是分享用户
     */
    private boolean isShareUser;

    public SomoUser() {

    }

    /**
     * The share flag is only set through this constructor, and it alone drives isShareUser and
     * isShareOrCast.
     */
    public SomoUser(SessionEvent.UserEvent event, boolean share) {
        copyParamFromUserEvent(event);
        isShareUser = share;
        LogKit.i("somoUid=%s,vvd=%d", mSomoUid, mVvd);
    }

    public SomoUser(SessionEvent.UserJoin event) {
        copyParamFromUserEvent(event);
        LogKit.i("somoUid=%s,vvd=%d", mSomoUid, this.mVvd);
    }

    public void copyParamFromUserEvent(SessionEvent.UserEvent event) {
        this.mSomoUid = event.somoUid;
        this.mAppUid = event.appUid;
        this.mDevice = event.device;
        this.mName = event.appName;
        this.mDeviceType = event.dt;
        // Falls back to app id 1 when SomoVariable has none set.
        this.mAppId = SomoVariable.getAppId() == null ? 1 : SomoVariable.getAppId();

        // Only join events carry mic, camera, role and vvd. For other user events these stay 0,
        // so, for example, isMicOpen() then reports true.
        if (event instanceof SessionEvent.UserJoin) {
            SessionEvent.UserJoin joinEvent = (SessionEvent.UserJoin) event;
            this.mMic = joinEvent.mic;
            this.mCamera = joinEvent.camera;
            this.mRole = joinEvent.role;
            this.mVvd = joinEvent.vvd;
            this.mVvd = SomoVariable.getVvd();
        }
    }

    public String getSomoUid() {
        return mSomoUid;
    }

    public void setSomoUid(String somoUid) {
        this.mSomoUid = somoUid;
    }

    /**
     * If no app uid was given but a device is known, it is decoded from somo uid, device type, app
     * id and device, then cached. With both empty, the stored value (null or empty) is returned.
     */
    public String getAppUid() {
        if (!TextUtils.isEmpty(mAppUid)) {
            return mAppUid;
        }
        if (!TextUtils.isEmpty(mDevice)) {
            mAppUid = SomoVariable.decodeAppUid(mSomoUid, mDeviceType, mAppId, mDevice);
        }
        return mAppUid;
    }

    public void setAppUid(String appUid) {
        this.mAppUid = appUid;
    }

    public String getName() {
        // Null is replaced by "" and stored, so later reads and toString see an empty name.
        if (mName == null) mName = "";
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public int getMic() {
        return mMic;
    }

    public void setMic(int mic) {
        this.mMic = mic;
    }

    /**
     * Maps true to 0 and false to 1, matching the inverted STATE_HARDWARE constants.
     */
    public void setMic(boolean micOpen) {
        this.mMic = micOpen ? STATE_HARDWARE_OPEN : STATE_HARDWARE_OFF;
    }

    public int getCamera() {
        return mCamera;
    }

    public void setCamera(int camera) {
        this.mCamera = camera;
    }

    public void setCamera(boolean cameraOpen) {
        this.mCamera = cameraOpen ? STATE_HARDWARE_OPEN : STATE_HARDWARE_OFF;
    }

    public boolean isMicOpen() {
        return mMic == STATE_HARDWARE_OPEN;
    }

    public boolean isCameraOpen() {
        return mCamera == STATE_HARDWARE_OPEN;
    }

    public void setSort(int sort) {
        this.mSort = sort;
    }

    public int getSort() {
        return mSort;
    }

    public String getIconUrl() {
        return mIconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.mIconUrl = iconUrl;
    }

    @Override
    public String toString() {
        return "SomoUser{" +
                "mSomoUid='" + mSomoUid + '\'' +
                ", mAppUid='" + mAppUid + '\'' +
                ", mIconUrl='" + mIconUrl + '\'' +
                ", mName='" + mName + '\'' +
                ", mMic=" + mMic +
                ", mCamera=" + mCamera +
                ", mSort=" + mSort +
                ", mRole=" + mRole +
                '}';
    }

    public boolean isHost() {
        // Role 1 is the only value treated as host.
        return mRole == 1;
    }

    public boolean isSelf() {
        // Compared against the locally stored somo uid; TextUtils.equals also returns true when
        // both are null.
        return TextUtils.equals(SomoVariable.getSomoUid(), mSomoUid);
    }

    /**
     * 用户视频是否在播放中
     */
    public boolean isVideoPlay() {
        return isVideoPlay;
    }

    public void setVideoPlay(boolean videoPlay) {
        this.isVideoPlay = videoPlay;
    }

    @SomoConstants.DeviceType
    public int getDeviceType() {
        return mDeviceType;
    }

    public void setDeviceType(@SomoConstants.DeviceType int deviceType) {
        this.mDeviceType = deviceType;
    }

    public boolean isSomoVideo() {
        return SomoVariable.isSomoVideo(mVvd);
    }


    public int getAppId() {
        return mAppId;
    }

    public void setAppId(int appId) {
        this.mAppId = appId;
    }

    public VideoSize getVideoSize() {
        return mVideoSize;
    }

    public void setVideoSize(VideoSize videoSize) {
        this.mVideoSize = videoSize;
    }

    /**
     * somoUid==userKey.uid
     */
    public UserKey getUserKey() {
        // Built once and cached. Changes to the somo uid or device type afterwards are not
        // reflected. A null or non-numeric somo uid throws NumberFormatException.
        if (mUserKey == null) {
            mUserKey = new UserKey(Long.parseLong(mSomoUid), mDeviceType);
            // appId is set to 1 here regardless of mAppId.
            mUserKey.appId = 1;
        }
        return mUserKey;
    }


    public int getVvd() {
        return mVvd;
    }

    public void setVvd(int vvd) {
        this.mVvd = vvd;
    }

    public boolean isShareUser() {
        return isShareUser;
    }

    /**
     * Returns the same flag as isShareUser.
     */
    public boolean isShareOrCast() {
        return isShareUser;
    }

    /**
     * uid and isShare are always written. appId and dt are added only when a user is given; for a
     * null user the bundle holds just the first two keys.
     */
    public static void setBundle(String targetUid, SomoUser targetUser, boolean isShare, Bundle bundle1) {
        bundle1.putString("uid", targetUid);
        bundle1.putBoolean("isShare", isShare);
        if (targetUser == null) return;
        bundle1.putInt("appId", targetUser.getAppId());
        bundle1.putInt("dt", targetUser.getDeviceType());
    }

    public String getDevice() {
        return mDevice;
    }

    public void setDevice(String device) {
        this.mDevice = device;
    }

   public long getUidLong() {
       // Parses on every call and throws for a null or non-numeric somo uid.
       return Long.parseLong(mSomoUid);
   }
}
