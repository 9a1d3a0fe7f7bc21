/*
 * Holds one meeting participant's identity and media state as a Serializable value: user id, app
 * id, device type and device string, whether the entry is the local user or a shared stream,
 * camera and microphone status, and role. Three constructors cover the local user, a bare remote
 * or share entry, and a fully specified entry, and the rest are plain accessors.
 */
package tech.veldetor.meeting.module.handle.bean;

import java.io.Serializable;

import tech.veldetor.meeting.config.SMConfig;

/**
 * Camera and mic status start at -1 so that a status never supplied can be told apart from a
 * reported value; only the full constructor overwrites those defaults.
 */
public class MeetingUserBean implements Serializable {

    // 设备标识
    String mDevice;
    // 用户Uid
    long mUserId;
    // 应用ID
    int mAppId;
    // 设备类型
    int mDeviceType;
    // 是否自己
    boolean mIsSelf;
    // 是否为分享视频
    boolean mIsShare = false;
    // 初始化值为-1，用来区分
    int mCameraStatus = -1;
    // 初始化值为-1，用来区分
    int mMicStatus = -1;
    // 用户角色
    int mRole;

    /**
     * Builds the local user's entry: the app id comes from SMConfig.APP_ID and mIsSelf is forced
     * true, while mIsShare stays false, both statuses stay -1 and mDevice stays null.
     */
    public MeetingUserBean(long userId, int deviceType, int role) {
        this.mUserId = userId;
        this.mAppId = SMConfig.APP_ID;
        this.mDeviceType = deviceType;
        this.mIsSelf = true;
        this.mRole = role;
    }

    /**
     * Builds an entry for a given app id that may be a share stream; mIsSelf stays false, role
     * stays 0, statuses stay -1 and mDevice stays null.
     */
    public MeetingUserBean(long userId, int appId, int deviceType, boolean isShare) {
        this.mUserId = userId;
        this.mAppId = appId;
        this.mDeviceType = deviceType;
        this.mIsShare = isShare;
    }

    /**
     * Sets every field from its arguments, so the passed statuses replace the -1 defaults.
     */
    public MeetingUserBean(long userId, int appId, int deviceType, boolean isSelf, boolean isShare,
            int cameraStatus, int micStatus,
            int role, String device) {
        this.mUserId = userId;
        this.mAppId = appId;
        this.mDeviceType = deviceType;
        this.mIsSelf = isSelf;
        this.mIsShare = isShare;
        this.mCameraStatus = cameraStatus;
        this.mMicStatus = micStatus;
        this.mRole = role;
        this.mDevice = device;
    }

    public String getDevice() {
        return mDevice;
    }

    public void setDevice(String device) {
        this.mDevice = device;
    }

    public long getUserId() {
        return mUserId;
    }

    public void setUserId(long userId) {
        this.mUserId = userId;
    }

    public int getAppId() {
        return mAppId;
    }

    public void setAppId(int appId) {
        this.mAppId = appId;
    }

    public int getDeviceType() {
        return mDeviceType;
    }

    public void setDeviceType(int deviceType) {
        this.mDeviceType = deviceType;
    }

    public boolean isSelf() {
        return mIsSelf;
    }

    public void setSelf(boolean self) {
        this.mIsSelf = self;
    }

    public boolean isShare() {
        return mIsShare;
    }

    public void setShare(boolean share) {
        this.mIsShare = share;
    }

    public int getCameraStatus() {
        return mCameraStatus;
    }

    public void setCameraStatus(int cameraStatus) {
        this.mCameraStatus = cameraStatus;
    }

    public int getMicStatus() {
        return mMicStatus;
    }

    public void setMicStatus(int micStatus) {
        this.mMicStatus = micStatus;
    }

    public int getRole() {
        return mRole;
    }

    public void setRole(int role) {
        this.mRole = role;
    }
}
