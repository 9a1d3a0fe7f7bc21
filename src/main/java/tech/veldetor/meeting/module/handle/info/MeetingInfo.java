/*
 * Keeps the state of the meeting the client is in or entering. That state covers how it was
 * entered, invite codes and password, meeting and creator ids, local camera, mic and speaker
 * flags, lock, audio-only and share flags, subscribed users, and the participant set. Participants
 * live in one HashSet of MeetingUserInfo, so lookups follow that class's equality on uid, device
 * type and share flag, and most queries scan the whole set. clear resets the per-meeting fields so
 * the object can be reused for the next meeting.
 */
package tech.veldetor.meeting.module.handle.info;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import tech.veldetor.meeting.common.entity.UserKey;
import tech.veldetor.meeting.constants.meeting.base.AVD;
import tech.veldetor.meeting.kit.LogKit;
import tech.veldetor.meeting.module.handle.bean.MeetingUserInfo;

public class MeetingInfo {

    // 0是创建会议，1是加入会议
    private int mMeetingType;
    // 会议邀请码
    private String mInviteCode;
    // 提供输入会议号
    private String mJoinInviteCode;
    // 是否进入会议
    private boolean mIsRunIntoMeeting;
    // 会议ID
    private long mMeetingId;
    // 与会人员信息
    private final HashSet<MeetingUserInfo> mMeetingUsers = new HashSet<>();
    // 是否关闭摄像头
    private boolean mIsCloseCamera;
    // 是否关闭麦克风
    private boolean mIsCloseMic;
    // 是否关闭扬声器
    private boolean mIsCloseSpeaker;

    private long mCreatorUid;

    private String mIntentInviteCode;

    private String mPwd;

    // 视频推流方式
    @AVD
    private int mAvd;

    private long mStartTime;

    private boolean mMeetingLock = false;
    private String mIntentPwd;

    private boolean mSwitchingToMobileNet = false;

    /**
     * Meeting id, start time and meeting type go to -1, so after clearing neither isJoin nor
     * isCreate is true. mSubscribeUsers becomes null rather than an empty list, so
     * getSubscribeUsers returns null until it is set again. The creator uid, intent invite code
     * and password, avd value, join flag and user-name-skip flag are not touched and carry over.
     */
    public void clear() {
        setMeetingId(-1);
        setInviteCode(null);
        setJoinInviteCode(null);
        setStartTime(-1);
        mMeetingUsers.clear();
        mIsCloseCamera = false;
        mIsCloseMic = false;
        mIsCloseSpeaker = false;
        mMeetingType = -1;
        mIsRunIntoMeeting = false;
        mAudioMode = false;
        mMeetingLock = false;
        mSwitchingToMobileNet = false;
        mAllMute = false;
        mMyScreenSharing = false;
        mPwd = null;
        setDevicesHasSetup(false);
        mSubscribeUsers = null;
        mSubscribeShare = false;
    }

    public String getPwd() {
        return mPwd;
    }

    public void setPwd(String pwd) {
        this.mPwd = pwd;
    }

    public boolean isSwitchingToMobileNet() {
        return mSwitchingToMobileNet;
    }

    public void setSwitchingToMobileNet(boolean switchingToMobileNet) {
        mSwitchingToMobileNet = switchingToMobileNet;
    }

    public boolean isMeetingLock() {
        return mMeetingLock;
    }

    public void setMeetingLock(boolean meetingLock) {
        this.mMeetingLock = meetingLock;
    }

    public boolean isAudioMode() {
        return mAudioMode;
    }

    public void setAudioMode(boolean audioMode) {
        this.mAudioMode = audioMode;
    }

    private boolean mAudioMode = false;

    public boolean isJoin() {
        return mMeetingType == 1;
    }

    public boolean isCreate() {
        return mMeetingType == 0;
    }

    public int getMeetingType() {
        return mMeetingType;
    }

    public void setMeetingType(int meetingType) {
        this.mMeetingType = meetingType;
    }

    public String getInviteCode() {
        return mInviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.mInviteCode = inviteCode;
    }

    public String getJoinInviteCode() {
        return mJoinInviteCode;
    }

    public void setJoinInviteCode(String joinInviteCode) {
        this.mJoinInviteCode = joinInviteCode;
    }

    public boolean isRunIntoMeeting() {
        return mIsRunIntoMeeting;
    }

    public void setRunIntoMeeting(boolean runIntoMeeting) {
        this.mIsRunIntoMeeting = runIntoMeeting;
    }

    public long getMeetingId() {
        return mMeetingId;
    }

    public void setMeetingId(long meetingId) {
        this.mMeetingId = meetingId;
    }

    /**
     * Returns the live set rather than a copy, so callers that add or remove through it change
     * this meeting's state directly.
     */
    public HashSet<MeetingUserInfo> getMeetingUserList() {
        return mMeetingUsers;
    }

    /**
     * HashSet.add ignores an entry equal to one already stored, so re-adding a user with new
     * camera or mic values keeps the old object; fresh values reach the stored object through
     * MeetingUserInfo.update.
     */
    public void addMeetingUser(MeetingUserInfo meetingUserBean) {
        mMeetingUsers.add(meetingUserBean);
    }

    public void addMeetingUsers(List<MeetingUserInfo> list) {
        mMeetingUsers.addAll(list);
    }

    public void removeMeetingUser(MeetingUserInfo meetingUserBean) {
        mMeetingUsers.remove(meetingUserBean);
    }

    /**
     * Counts people rather than streams by dropping one entry when any share or cast entry exists;
     * for example three users plus one screen share make four entries and give 3. Only one is
     * subtracted however many share entries exist.
     */
    public int getMeetingUserNum() {
        return mMeetingUsers.size() - (isOtherUserSharing() ? 1 : 0);
    }

    public int getMeetingMemberNum() {
        return mMeetingUsers.size();
    }

    public boolean isCloseCamera() {
        return mIsCloseCamera;
    }

    public void setCloseCamera(boolean closeCamera) {
        this.mIsCloseCamera = closeCamera;
    }

    public boolean isCloseMic() {
        return mIsCloseMic;
    }

    public void setCloseMic(boolean closeMic) {
        this.mIsCloseMic = closeMic;
    }

    public boolean isCloseSpeaker() {
        return mIsCloseSpeaker;
    }

    public void setCloseSpeaker(boolean closeSpeaker) {
        this.mIsCloseSpeaker = closeSpeaker;
    }

    private boolean mAllMute = false;

    public boolean isAllMute() {
        return mAllMute;
    }

    public void setAllMute(boolean allMute) {
        mAllMute = allMute;
    }

    public int getAvd() {
        return mAvd;
    }

    public void setAvd(int avd) {
        this.mAvd = avd;
    }

    /**
     * Counts non-share entries whose mic status is 0, skipping every entry of currentUid. The
     * no-argument form passes 0, so it skips no one unless a user has uid 0.
     */
    public int getOpenMicNum(long currentUid) {
        int openMicNum = 0;
        for (MeetingUserInfo mUser : mMeetingUsers) {
            if (currentUid == mUser.getUserId()) continue;
            if (!mUser.isShareOrCast()
                    && mUser.getMicStatus() == 0) {
                openMicNum++;
            }
        }
        return openMicNum;
    }

    public int getOpenMicNum() {
        return getOpenMicNum(0);
    }

    private boolean mOnJoin;

    public boolean isOnJoin() {
        return mOnJoin;
    }

    public void setOnJoin(boolean onJoin) {
        mOnJoin = onJoin;
    }

    public boolean containsUser(long uid, int dt, boolean share) {
        return findMeetingUser(uid, dt, share) != null;
    }

    /**
     * Returns current entries absent from users, compared by MeetingUserInfo equality; a null
     * users yields every current entry. Example: stored A and B with incoming B and C give [A].
     */
    @NonNull
    public List<MeetingUserInfo> findUsersToRemove(List<MeetingUserInfo> users) {
        List<MeetingUserInfo> ret = new ArrayList<>(mMeetingUsers);
        if (users != null) {
            ret.removeAll(users);
        }
        return ret;
    }

    /**
     * Mirror of findUsersToRemove: incoming entries not yet stored, so B and C against stored A
     * and B give [C]; a null list gives an empty list.
     */
    @NonNull
    public List<MeetingUserInfo> findUsersToAdd(List<MeetingUserInfo> users) {
        List<MeetingUserInfo> ret;
        if (users != null) {
            ret = new ArrayList<>(users);
            ret.removeAll(mMeetingUsers);
        } else {
            ret = new ArrayList<>();
        }
        return ret;
    }

    /**
     * Returns the first matching non-share entry in HashSet iteration order, or null.
     */
    @Nullable
    public MeetingUserInfo findMeetingUser(long uid, int dt) {
        for (MeetingUserInfo userInfo : mMeetingUsers) {
            if (userInfo.getUserId() == uid
                    && userInfo.getDeviceType() == dt
                    && !userInfo.isShareOrCast()) {
                return userInfo;
            }
        }
        return null;
    }

    /**
     * Ignores device type, so when a user is on several devices the entry returned is whichever
     * the set yields first.
     */
    @Nullable
    public MeetingUserInfo findMeetingUser(long uid) {
        for (MeetingUserInfo userInfo : mMeetingUsers) {
            if (userInfo.getUserId() == uid
                    && !userInfo.isShareOrCast()) {
                return userInfo;
            }
        }
        return null;
    }

    /**
     * share selects between the person's own entry and their share-or-cast entry.
     */
    public MeetingUserInfo findMeetingUser(long uid, int dt, boolean share) {
        for (MeetingUserInfo userInfo : mMeetingUsers) {
            if (userInfo.getUserId() == uid
                    && userInfo.getDeviceType() == dt
                    && share == userInfo.isShareOrCast()) {
                return userInfo;
            }
        }
        return null;
    }

    public MeetingUserInfo getShareInfo() {
        for (MeetingUserInfo info : mMeetingUsers) {
            if (info.isShareOrCast()) {
                return info;
            }
        }
        return null;
    }

    /**
     * Unlike findMeetingUser it keeps the last match rather than the first; returns null when no
     * non-share entry matches or its name is unset.
     */
    public String findUserName(long userId) {
        MeetingUserInfo info = null;
        for (MeetingUserInfo user : mMeetingUsers) {
            if (user.getUserId() == userId && !user.isShareOrCast()) {
                info = user;
            }
        }
        if (info != null) return info.getUserName();
        return null;
    }

    public String getIntentInviteCode() {
        return mIntentInviteCode;
    }

    public void setIntentInviteCode(String intentInviteCode) {
        this.mIntentInviteCode = intentInviteCode;
    }

    /**
     * A uid of 0 is never the creator, even while mCreatorUid is still 0.
     */
    public boolean isCreator(long uid) {
        return uid != 0 && uid == mCreatorUid;
    }

    public long getCreatorUid() {
        return mCreatorUid;
    }

    public void setCreatorUid(long creatorUid) {
        this.mCreatorUid = creatorUid;
    }

    public long getStartTime() {
        return mStartTime;
    }

    public void setStartTime(long startTime) {
        this.mStartTime = startTime;
    }

    /**
     * Depends on some entry having isSelf set; neither factory in MeetingUserInfo sets it, so null
     * is returned until a caller does.
     */
    public MeetingUserInfo getMyUserInfo() {
        for (MeetingUserInfo info : mMeetingUsers) {
            if (info.isSelf()) return info;
        }
        return null;
    }

    public boolean amISpeaker() {
        MeetingUserInfo myUserInfo = getMyUserInfo();
        return myUserInfo != null && myUserInfo.isSpeaker;
    }

    /**
     * Any entry with the speaker flag counts, including the local user's.
     */
    public boolean hasSpeaker() {
        return getSpeakerInfo() != null;
    }

    public MeetingUserInfo getSpeakerInfo() {
        for (MeetingUserInfo userInfo : mMeetingUsers) {
            if (userInfo.isSpeaker()) {
                return userInfo;
            }
        }
        return null;
    }

    public boolean hasCast() {
        for (MeetingUserInfo user : mMeetingUsers) {
            if (user.isCast()) {
                return true;
            }
        }
        return false;
    }

    /**
     * getShareInfo only returns share or cast entries, so this is true whenever any such entry
     * exists; it does not check whose it is.
     */
    public boolean isOtherUserSharing() {
        MeetingUserInfo info = getShareInfo();
        return info != null && info.isShareOrCast();
    }

    private boolean mMyScreenSharing;

    public boolean isMyScreenSharing() {
        return mMyScreenSharing;
    }

    public void setMyScreenSharing(boolean share) {
        mMyScreenSharing = share;
    }

    /**
     * Lists each uid once, so a user with both a camera entry and a share entry contributes a
     * single id.
     */
    public List<Long> getAllUid() {
        List<Long> ret = new ArrayList<>();
        for (MeetingUserInfo user : mMeetingUsers) {
            if (!ret.contains(user.userId))
                ret.add(user.userId);
        }
        return ret;
    }

    private boolean mSkipUserNameQuery;

    public boolean isSkipUserNameQuery() {
        return mSkipUserNameQuery;
    }

    public void setSkipUserNameQuery(boolean skipUserNameQuery) {
        mSkipUserNameQuery = skipUserNameQuery;
    }

    public String getIntentPwd() {
        return mIntentPwd;
    }

    public void setIntentPwd(String intentPwd) {
        this.mIntentPwd = intentPwd;
    }

    /**
     * Returns the first entry with role 4 in iteration order, or null.
     */
    public MeetingUserInfo getAdminUser() {
        for (MeetingUserInfo user : mMeetingUsers) {
            if (user.isAdmin()) return user;
        }
        return null;
    }

    private boolean mDevicesHasSetup;

    public boolean isDevicesHasSetup() {
        return mDevicesHasSetup;
    }

    /**
     * Logs the new value before storing it; clear calls this with false.
     */
    public void setDevicesHasSetup(boolean devicesHasSetup) {
        LogKit.i(devicesHasSetup + "");
        mDevicesHasSetup = devicesHasSetup;
    }

    private List<UserKey> mSubscribeUsers = new ArrayList<>();

    public List<UserKey> getSubscribeUsers() {
        return mSubscribeUsers;
    }

    public void setSubscribeUsers(List<UserKey> subscribeUsers) {
        mSubscribeUsers = subscribeUsers;
    }

    private boolean mSubscribeShare;

    public void setSubscribeShare(boolean subscribeShare) {
        mSubscribeShare = subscribeShare;
    }

    public boolean isSubscribeShare() {
        return mSubscribeShare;
    }
}
