/*
 * Represents one entry in a meeting's participant list, built from a MeetingUser snapshot or a
 * UserJoin event, and merged later with fresher copies of itself. Equality and hashCode use only
 * the user id, device type and whether the entry is a share or cast stream, so one person's camera
 * feed and screen share are separate entries in a hash set. same compares nearly all state, update
 * copies changed fields from an equal entry and reports them as a bit mask, and compareTo orders
 * entries by role and then creation time.
 */
package tech.veldetor.meeting.module.handle.bean;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Objects;

import tech.veldetor.meeting.module.meeting.MeetingEvent;
import tech.veldetor.meeting.module.meeting.bean.MeetingUser;

public class MeetingUserInfo implements Comparable<MeetingUserInfo> {

    /**
     * Stamped when the object is created, not when the user joined; compareTo and isLateThan order
     * entries by it.
     */
    public long createTime = System.currentTimeMillis();
    public long userId;
    public int deviceType;
    public String deviceId;
    public int cameraStatus;
    public int micStatus;
    public int joinFlag;
    public int role;
    public String userName;
    public String account;
    public String headUrl;
    public int adminOperateMicDisableAll;
    public boolean isExpire;

    public boolean isSpeaker;
    public boolean isSelf;

    /**
     * isSelf stays false and userName, account and headUrl stay null here and in fromEvent until a
     * caller sets them; the speaker flag comes from MeetingUser.isSpeaker().
     */
    public static MeetingUserInfo fromMeetingUser(MeetingUser meetingUser) {
        MeetingUserInfo userInfo = new MeetingUserInfo();
        userInfo.setUserId(meetingUser.uid);
        userInfo.setDeviceType(meetingUser.dt);
        userInfo.setDeviceId(meetingUser.device);
        userInfo.setCameraStatus(meetingUser.camera);
        userInfo.setMicStatus(meetingUser.mic);
        userInfo.setRole(meetingUser.role);
        userInfo.setJoinFlag(meetingUser.flag);
        userInfo.setSpeaker(meetingUser.isSpeaker());
        return userInfo;
    }

    /**
     * Same mapping as fromMeetingUser, except the speaker flag is true only when the event's
     * speaker value equals 1.
     */
    public static MeetingUserInfo fromEvent(MeetingEvent.UserJoin ujBean) {
        MeetingUserInfo userInfo = new MeetingUserInfo();
        userInfo.setUserId(ujBean.uid);
        userInfo.setDeviceType(ujBean.dt);
        userInfo.setRole(ujBean.role);
        userInfo.setDeviceId(ujBean.device);
        userInfo.setCameraStatus(ujBean.camera);
        userInfo.setMicStatus(ujBean.mic);
        userInfo.setJoinFlag(ujBean.flag);
        userInfo.setSpeaker(ujBean.speaker == 1);
        return userInfo;
    }

    public MeetingUserInfo() {
    }


    /**
     * Camera, mic and role start at -1 rather than 0; since isNormalRole tests role <= 0, a -1
     * role still counts as normal.
     */
    public MeetingUserInfo(long userId, int deviceType, int joinFlag) {
        this();
        this.userId = userId;
        this.joinFlag = joinFlag;
        this.deviceType = deviceType;
        this.cameraStatus = -1;
        this.micStatus = -1;
        this.role = -1;
    }

    /**
     * Full-state comparison, unlike equals: it also checks deviceId, camera, mic, role, user name
     * and join flag, but not the speaker flag, self flag, account or head URL; other must be
     * non-null.
     */
    public boolean same(MeetingUserInfo other) {
        return userId == other.userId
                && deviceType == other.deviceType
                && Objects.equals(deviceId, other.deviceId)
                && cameraStatus == other.cameraStatus
                && micStatus == other.micStatus
                && role == other.role
                && Objects.equals(userName, other.userName)
                && joinFlag == other.joinFlag;
    }

    public int getAdminOperateMicDisableAll() {
        return adminOperateMicDisableAll;
    }

    public void setAdminOperateMicDisableAll(int adminOperateMicDisableAll) {
        this.adminOperateMicDisableAll = adminOperateMicDisableAll;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public boolean isTenant() {
        return 8 == deviceType;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public boolean isSelf() {
        return isSelf;
    }

    public void setSelf(boolean self) {
        this.isSelf = self;
    }

    public boolean isShareOrCast() {
        return isShare() || isCast();
    }

    /**
     * joinFlag 4 marks a screen share; isCast treats 1 and 2 as cast, and isShareOrCast combines
     * both.
     */
    public boolean isShare() {
        return joinFlag == 4;
    }

    public boolean isCast() {
        return joinFlag == 1 || joinFlag == 2;
    }

    public void setJoinFlag(int joinFlag) {
        this.joinFlag = joinFlag;
    }

    public int getCameraStatus() {
        return cameraStatus;
    }

    public void setCameraStatus(int cameraStatus) {
        this.cameraStatus = cameraStatus;
    }

    public int getMicStatus() {
        return micStatus;
    }

    public void setMicStatus(int micStatus) {
        this.micStatus = micStatus;
    }

    public boolean isAdmin() {
        return 4 == role;
    }

    public boolean isNormalRole() {
        return role <= 0;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    /**
     * Falls back from userName to account to the numeric uid, skipping values that are empty or
     * the literal text "null"; for example userName "null", an empty account and uid 42 give "42".
     */
    public String getDisplayName() {
        if (!TextUtils.isEmpty(userName) && !userName.equals("null")) {
            return userName;
        } else if (!TextUtils.isEmpty(account) && !account.equals("null")) {
            return account;
        } else {
            return userId + "";
        }
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Only uid, device type and the share-or-cast flag matter, so changing userId, deviceType or
     * joinFlag on an object already in a HashSet leaves it stored under a stale hash.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (!(object instanceof MeetingUserInfo)) {
            return false;
        }
        MeetingUserInfo meetingUserBean = (MeetingUserInfo) object;
        return getUserId() == meetingUserBean.getUserId()
                && (getDeviceType() == meetingUserBean.getDeviceType())
                && (isShareOrCast() == meetingUserBean.isShareOrCast());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getUserId(), getDeviceType(), isShareOrCast());
    }

    @Override
    public String toString() {
        return "{uid/dt/camera/mic/role="
                + userId + "/" + deviceType
                + "/" + cameraStatus + "/" + micStatus + "/" + role
                + "}";
    }

    public String toShortString() {
        return "User{" +
                "uid=" + userId +
                ", dt=" + deviceType +
                ", role=" + role +
                ", speaker=" + isSpeaker +
                ", isSelf=" + isSelf +
                ", userName='" + userName + '\'' +
                '}';
    }

    /**
     * Higher role sorts first, then the later createTime; only the sign of the result matters.
     * Example: this with role 0 against o with role 4 gives i = 4 and returns 3, placing this
     * after o; with equal roles and o created 50 ms later, diff = 50 and this also sorts after o.
     */
    @Override
    public int compareTo(@NonNull MeetingUserInfo o) { // 后来的在前，管理员 > 普通用户
        int i = o.getRole() - this.getRole();
        if (0 == i) {
            int diff = (int) (o.getCreateTime() - this.getCreateTime());
            if (diff == 0) {
                return 0;
            }
            return diff > 0 ? 1 : -3;
        } else {
            return i > 0 ? 3 : -1;
        }
    }

    public @interface UpdateFields {
        int NONE = 0, ROLE = 1, CAMERA = 2, MIC = 4, NAME = 8, SPEAKER = 16;
    }

    /**
     * Merges only when other equals this; otherwise nothing changes and 0 is returned. Each
     * changed field sets its UpdateFields bit, so a role change plus a mic change returns 1 | 4 =
     * 5. A name is copied only when the new one is non-empty, so an incoming blank name never
     * erases a known one.
     */
    @UpdateFields
    public int update(MeetingUserInfo other) {
        int ret = 0;
        if (Objects.equals(this, other)) {
            if (this.role != other.role) {
                this.role = other.role;
                ret = ret | UpdateFields.ROLE;
            }
            if (this.cameraStatus != other.cameraStatus) {
                this.cameraStatus = other.cameraStatus;
                ret = ret | UpdateFields.CAMERA;
            }
            if (this.micStatus != other.micStatus) {
                this.micStatus = other.micStatus;
                ret = ret | UpdateFields.MIC;
            }

            if (!Objects.equals(this.userName, other.userName)
                    && !TextUtils.isEmpty(other.userName)) {
                this.userName = other.userName;
                ret = ret | UpdateFields.NAME;
            }
            if (this.isSpeaker != other.isSpeaker) {
                this.isSpeaker = other.isSpeaker;
                ret = ret | UpdateFields.SPEAKER;
            }
        }
        return ret;
    }

    public boolean isSpeaker() {
        return isSpeaker;
    }

    public void setSpeaker(boolean speaker) {
        isSpeaker = speaker;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    /**
     * True only when this entry was created more than 10 ms after other; a null other gives false.
     */
    public boolean isLateThan(MeetingUserInfo other) {
        if (other == null) return false;
        return createTime > other.createTime + 10;
    }

    /**
     * Same device type test as isTenant.
     */
    public boolean isTV() {
        return deviceType == 8;
    }
}
