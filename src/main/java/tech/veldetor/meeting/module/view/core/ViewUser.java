/*
 * Holds one user shown in the video views. The id, app id, device type, self flag and share flag
 * are set at construction, while display name, role, camera status and mic status are set later.
 * Equality depends only on the user id, device type and share flag, so one user's share stream and
 * camera stream count as different entries. Name, role, statuses, app id and the self flag do not
 * affect equality. toString renders every field as a JSON object string.
 */
package tech.veldetor.meeting.module.view.core;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户信息类和视频渲染类信息同步
 */
public class ViewUser {
    private long mUserId; //用户id
    private int mAppId;//App ID
    private int mDeviceType;//设备类型
    private boolean mIsSelf; //是否是自己
    private boolean mIsShare; //是否共享流

    //昵称 角色
    private String mDisplayName;
    private int mRole;
    //摄像头和麦克风状态
    private int mCameraStatus;
    private int mMicStatus;

    public ViewUser(long uid, int appId, int deviceType, boolean isSelf, boolean isShare) {
        this.mUserId = uid;
        this.mAppId = appId;
        this.mDeviceType = deviceType;
        this.mIsSelf = isSelf;
        this.mIsShare = isShare;
    }

    /**
     * Returns this same instance, not a copy.
     */
    public ViewUser getViewUser() {
        return this;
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
        mIsSelf = self;
    }

    public boolean isShare() {
        return mIsShare;
    }

    public void setShare(boolean share) {
        mIsShare = share;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ViewUser viewUser = (ViewUser) o;
        // The check reads the other object's fields through its getters. The hash below leaves out
        // the share flag, so a user's share and non-share entries share a hash but are not equal.
        return mUserId == viewUser.getUserId() && mDeviceType == viewUser.getDeviceType()
                && mIsShare == viewUser.isShare();
    }

    @Override
    public String toString() {
        // Android's JSONObject.put removes the key when the value is null, so a null display name
        // leaves "displayName" out of the string.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", mUserId);
            jsonObject.put("appId", mAppId);
            jsonObject.put("dt", mDeviceType);
            jsonObject.put("isSelf", mIsSelf);
            jsonObject.put("isShare", mIsShare);
            jsonObject.put("role", mRole);
            jsonObject.put("displayName", mDisplayName);
            jsonObject.put("cameraStatus", mCameraStatus);
            jsonObject.put("micStatus", mMicStatus);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    @Override
    public int hashCode() {
        // Any user id of 0 hashes to 0 whatever the device type.
        int result = 0;
        if (mUserId == 0) {
            return result;
        }
        // The cast keeps only the low 32 bits of the id. For example, uid 5 with device type 2
        // hashes to 5 × 31 + 2 = 157.
        result = (int) (result + mUserId);
        result = result * 31 + mDeviceType;
        return result;
    }

    public int getCameraStatus() {
        return mCameraStatus;
    }

    public void setCameraStatus(int cameraStatus) {
        mCameraStatus = cameraStatus;
    }

    public int getMicStatus() {
        return mMicStatus;
    }

    public void setMicStatus(int micStatus) {
        mMicStatus = micStatus;
    }

    public int getRole() {
        return mRole;
    }

    public void setRole(int role) {
        mRole = role;
    }

    public String getDisplayName() {
        return mDisplayName;
    }

    public void setDisplayName(String displayName) {
        mDisplayName = displayName;
    }
}
