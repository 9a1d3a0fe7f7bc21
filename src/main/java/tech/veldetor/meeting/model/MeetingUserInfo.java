/*
 * Holds one meeting participant's state, built from an SDK MeetingUser or filled in through
 * setters, and keeps a derived sortId that ranks participants for display. Every setter for a
 * field that feeds the ranking (joinFlag, role, camera, self, speaker, joinIndex) recomputes
 * sortId at once, so callers never recompute it themselves. Incoming updates are merged by the two
 * updateWith methods, which report the changed fields as an UpdateFields bit mask. Identity has
 * two forms: equals matches userId, deviceType and joinFlag, while hashCode combines userId with
 * whether the entry is a share or cast, and that hash is the lookup key in QuickUserList.
 */
package tech.veldetor.meeting.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Objects;

import tech.veldetor.meeting.constants.meeting.hand.HandState;
import tech.veldetor.meeting.constants.meeting.session.JoinFlag;
import tech.veldetor.meeting.somosdk.model.MeetingUser;

/**
 * 用户信息
 */
public class MeetingUserInfo implements Serializable {
    //-----------------------------------------------------------------
    private long userId;               //用户标识
    private String appUid;             //应用标识，可空
    private int    deviceType;         //终端类型
    private String deviceId;           //终端唯一标识

    /**
     * Status 0 means open, as isCameraOpen tests; -1 until set, which counts as not open in the
     * ranking.
     */
    private int cameraStatus = -1;     //摄像头状态
    /**
     * Same convention as the camera: 0 means open for isMicOpen; mic state plays no part in
     * sortId.
     */
    private int micStatus = -1;        //麦克风状态
    /**
     * -1 until set; isAdmin tests for 4 and isNormalRole accepts any value up to 0, so an unset
     * role counts as normal.
     */
    private int role = -1;             //权限 MeetingRole
    @JoinFlag
    private int joinFlag;              //加入标志 JoinFlag
    /**
     * Subtracted from sortId, so a smaller value ranks higher among otherwise equal users.
     */
    private int joinIndex;             //入会顺序
    /**
     * Recomputed by updateSortId: each tier's weight exceeds the sum of all lower ones (1600000 >
     * 800000+400000+200000+100000), so a higher tier wins while joinIndex stays below 100000, and
     * a guest's -3200000 outweighs every positive combination. Example: a speaker who is admin
     * with camera open and joinIndex 3 gets 800000+400000+100000-3 = 1299997.
     */
    private int sortId;                //排序标识
    private int appId;                 //APP注册ID
    @HandState
    private int handState = 0;         //举手状态
    private String userName;           //用户名称
    private String headUrl;            //头像地址
    private int os;                    //操作系统 OS
    private boolean isSelf;            //本身标识
    private boolean isSpeaker;         //发言链表用户
    private boolean hasVideo;          //视频画面状态
    private boolean isPlayInCell;      //正在九宫格上轮播

    /**
     * Time of the last setVolume in epoch milliseconds; 0 until then, so isVolumeAvailable stays
     * false before the first reading.
     */
    private long volumeStamp;
    private int volume;                 //声音等级
    private VideoSize size;             //媒体尺寸
    private HashMap<String,String> videoDebugData;

    public MeetingUserInfo(){

    }

    /**
     * Copies the SDK fields and then computes sortId; isSelf, joinIndex, appId, headUrl and
     * handState keep their defaults here, and the ranking setters recompute sortId when they are
     * set later.
     */
    public MeetingUserInfo(MeetingUser meetingUser){
        this();
        userId           = meetingUser.uid;
        appUid           = meetingUser.appUid;
        deviceType       = meetingUser.dt;
        deviceId         = meetingUser.device;
        cameraStatus     = meetingUser.camera;
        micStatus        = meetingUser.mic;
        role             = meetingUser.role;
        joinFlag         = meetingUser.flag;
        userName         = meetingUser.name;
        isSpeaker        = meetingUser.isSpeaker();
        os               = meetingUser.os;

        updateSortId();
    }

    /**
     * 属性相同
     * @param other info
     * @return true/false
     */
    public boolean same(MeetingUserInfo other){
        // Broader than equals: also compares deviceId, camera, mic, role and name, but not
        // speaker, self or join order; other must be non-null or the field access throws
        // NullPointerException.
        return userId == other.userId &&
                deviceType == other.deviceType &&
                Objects.equals(deviceId, other.deviceId) &&
                cameraStatus == other.cameraStatus &&
                micStatus == other.micStatus &&
                role == other.role &&
                Objects.equals(userName, other.userName) &&
                joinFlag == other.joinFlag;
    }

    public int getSortId() {
        return sortId;
    }

    /**
     * 根据权重重新计算排序
     */
    private void updateSortId(){
        // 共享/投屏 > 发言 > 管理员 > 本身 > 摄像头开启，访客置后，入会越早越靠前
        sortId = 0
                + (isShareOrCast() ? 1600000 : 0)
                + (isSpeaker ? 800000 : 0)
                + (isAdmin() ? 400000 : 0)
                + (isSelf ? 200000 : 0)
                + (cameraStatus == 0 ? 100000 : 0)
                + (joinFlag == 32 ? -3200000 : 0)
                -joinIndex;
    }

    /**
     * Matches only on user and device type, ignoring joinFlag, so a user's share or cast entry and
     * their normal entry both match.
     */
    public boolean equals(long uid,int deviceType){
        return this.userId == uid && this.deviceType== deviceType;
    }

    @UpdateFields
    public int updateWith(MeetingUserInfo other){
        // Merges only into an entry that equals other by userId, deviceType and joinFlag;
        // otherwise nothing changes and NONE is returned.
        if (!Objects.equals(this,other)) return UpdateFields.NONE;
        // Bits are ORed per changed field; e.g. a role change plus a mic change yields ROLE|MIC =
        // 0x05.
        int field = UpdateFields.NONE;
        if (role != other.role){
            // The setter recomputes sortId, since role feeds the admin weight; the camera setter
            // below does the same.
            setRole(other.role);
            field |= UpdateFields.ROLE;
        }
        if (cameraStatus != other.cameraStatus){
            setCameraStatus(other.cameraStatus);
            field |= UpdateFields.CAMERA;
        }

        if (micStatus != other.micStatus){
            // The boolean result of setMicStatus is not needed because the inequality was already
            // checked.
            setMicStatus(other.micStatus);
            field |= UpdateFields.MIC;
        }

        // An empty incoming name never erases a known one.
        if (!TextUtils.isEmpty(other.userName) && !Objects.equals(this.userName,other.userName)){
            setUserName(other.userName);
            field |= UpdateFields.NAME;
        }
        if (isSpeaker != other.isSpeaker){
            setSpeaker(other.isSpeaker);
            field |= UpdateFields.SPEAKER;
        }
        return field;
    }

    @UpdateFields
    public int updateWith(MeetingUser user) {
        // Matches on uid only; the device type is then copied without setting any bit, so this
        // overload can report only NAME.
        if (user.uid != this.userId) return UpdateFields.NONE;
        int field = UpdateFields.NONE;
        if (!TextUtils.isEmpty(user.name) && !Objects.equals(userName,user.name)){
            setUserName(user.name);
            field |= UpdateFields.NAME;
        }
        if(user.dt != this.deviceType){
            setDeviceType(user.dt);
        }
        return field;
    }

    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getAppUid() {
        return appUid;
    }

    public void setAppUid(String appUid) {
        this.appUid = appUid;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public boolean isCameraOpen() {
        return cameraStatus == 0;
    }

    public int getCameraStatus() {
        return cameraStatus;
    }

    public void setCameraStatus(int cameraStatus) {
        this.cameraStatus = cameraStatus;
        updateSortId();
    }

    public boolean isMicOpen() {
        return micStatus == 0;
    }

    public int getMicStatus() {
        return micStatus;
    }

    /**
     * Reports whether the value changed; unlike the other status setters it leaves sortId alone,
     * since mic is not weighted.
     */
    public boolean setMicStatus(int micStatus) {
        if (this.micStatus != micStatus){
            this.micStatus = micStatus;
            return true;
        }
        return false;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
        updateSortId();
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public boolean isSelf() {
        return isSelf;
    }

    public void setSelf(boolean self) {
        isSelf = self;
        updateSortId();
    }

    public int getJoinFlag() {
        return joinFlag;
    }

    public void setJoinFlag(int joinFlag) {
        this.joinFlag = joinFlag;
        updateSortId();
    }

    public boolean isSpeaker() {
        return isSpeaker;
    }

    public void setSpeaker(boolean speaker) {
        isSpeaker = speaker;
        updateSortId();
    }

    public boolean hasVideo() {
        return hasVideo;
    }

    public void setHasVideo(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }


    public VideoSize getSize() {
        return size;
    }

    public void setVideoSize(VideoSize size) {
        this.size = size;
    }

    /**
     * 共享或投屏
     * @return true/false
     */
    public boolean isShareOrCast() {
        return isShare() || isCast();
    }

    public boolean isShare() {
        return joinFlag == 4;
    }

    public boolean isCast() {
        return joinFlag == 1 || joinFlag == 2;
    }

    /**
     * 是否管理员
     * @return true/false
     */
    public boolean isAdmin() {
        return role == 4;
    }

    /**
     * 正常用户（非管理员/观察者）
     * @return true/false
     */
    public boolean isNormalRole() {
        return role <= 0;
    }


    /**
     * Compares ranking weights only: true when this entry's sortId is strictly greater.
     */
    public boolean isLateThan(MeetingUserInfo other){
        return sortId > other.sortId;
    }


    public String getDisplayName(){
        // Falls back to the numeric user id when the name is empty or the literal text null.
        if (TextUtils.isEmpty(userName) || "null".equals(userName)){
            return userId + "";
        } else {
            return userName;
        }
    }

    public String getShortDisplayName(){
        if (TextUtils.isEmpty(userName) || "null".equals(userName)){
            return userId + "";
        } else {
            int length = userName.length();
            // Names over 11 characters keep the first 4 and last 5 around two dots, e.g.
            // abcdefghijkl becomes abcd..hijkl, 11 characters.
            if (length > 11) {
                return userName.substring(0, 4) + ".." + userName.substring(length - 5, length);
            } else {
                return userName;
            }
        }
    }

    public int getJoinIndex() {
        return joinIndex;
    }

    public void setJoinIndex(int joinIndex) {
        this.joinIndex = joinIndex;
        updateSortId();
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public HashMap<String, String> getVideoDebugData() {
        return videoDebugData;
    }

    public void setVideoDebugData(HashMap<String, String> videoDebugData) {
        this.videoDebugData = videoDebugData;
    }

    public int getHandState() {
        return handState;
    }

    public void setHandState(int handState) {
        this.handState = handState;
    }

    /**
     * 操作系统
     * @return OS
     */
    public int getOs() {
        return os;
    }

    /**
     * 设置系统
     * @param os 类型 OS
     */
    public void setOs(int os) {
        this.os = os;
    }

    /**
     * 是否TV设备
     * @return true/false
     */
    public boolean isTV(){
        return deviceType == 8;
    }

    public boolean isPad(){
        return deviceType == 16;
    }

    /**
     * 访客用户
     * @return true/false
     */
    public boolean isGuest(){
        return joinFlag == 32;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
        volumeStamp = System.currentTimeMillis();
    }

    public boolean isVolumeAvailable(){
        // A volume reading counts as current for 1000 ms after setVolume.
        return System.currentTimeMillis() - volumeStamp < 1000;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MeetingUserInfo)) return false;
        MeetingUserInfo other = (MeetingUserInfo) o;
        // Identity is userId, deviceType and joinFlag; role, camera, mic and name are treated as
        // changeable state merged by updateWith.
        return !(userId != other.userId || deviceType!= other.deviceType || joinFlag != other.joinFlag);
    }

    @Override
    public int hashCode() {
        // Keyed on userId and the share/cast state so one user's share or cast entry and normal
        // entry get distinct keys in QuickUserList; deviceType is not part of the hash.
        return Objects.hash(userId, isShareOrCast());
    }

    /**
     * Computes the same key as the instance hashCode from raw values, so a caller can look up an
     * entry with QuickUserList.hasKey or getValue without building an instance.
     */
    public static int hashCode(long userId, boolean isShareOrCast) {
        return Objects.hash(userId,isShareOrCast);
    }

    public boolean isPlayInCell() {
        return isPlayInCell;
    }

    public void setPlayInCell(boolean playInCell) {
        isPlayInCell = playInCell;
    }

    @Override
    public String toString() {
        return "MeetingUserInfo{" +
                "userId=" + userId +
                ", deviceType=" + deviceType +
                ", deviceId='" + deviceId + '\'' +
                ", cameraStatus=" + cameraStatus +
                ", micStatus=" + micStatus +
                ", role=" + role +
                ", userName='" + userName + '\'' +
                ", isSelf=" + isSelf +
                ", joinFlag=" + joinFlag +
                ", isSpeaker=" + isSpeaker +
                ", sortId=" + sortId +
                '}';
    }

    /**
     * Bit flags returned by updateWith; each is a distinct bit so several changes combine with OR
     * and are tested with AND.
     */
    public @interface UpdateFields{
        int NONE    = 0x00000000;
        int ROLE    = 0x00000001;
        int CAMERA  = 0x00000002;
        int MIC     = 0x00000004;
        int NAME    = 0x00000008;
        int SPEAKER = 0x00000010;
    }
}
