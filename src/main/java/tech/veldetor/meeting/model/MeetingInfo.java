/*
 * MeetingInfo holds the state of the meeting this client has joined. That state is the participant
 * list keyed by uid and share flag, the share, speaker and self references derived from it, the
 * admin and guest lists, a mic-open counter, and local device and mode flags. addMeetingUser and
 * removeMeetingUser keep the derived references, the admin list and the counter in step with the
 * participant list, and the canOpen* checks read that state to return a DeviceOpenCode.
 * clear(false) resets only per-meeting data. clear(true) also resets device flags, mode, context
 * and camera facing, including the static VideoCapture.isUseFrontCamera.
 */
package tech.veldetor.meeting.model;

import android.content.Context;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import tech.veldetor.meeting.common.entity.UserKey;
import tech.veldetor.meeting.constants.app.MeetingActivityStatus;
import tech.veldetor.meeting.constants.app.MeetingJoinType;
import tech.veldetor.meeting.constants.app.MeetingMode;
import tech.veldetor.meeting.constants.meeting.DeviceOpenCode;
import tech.veldetor.meeting.constants.meeting.base.AVD;
import tech.veldetor.meeting.kit.LogKit;
import tech.veldetor.meeting.somosdk.model.MeetingRule;
import tech.veldetor.meeting.videosdk.videoio.VideoCapture;

/**
 * 会议对象。保存加入的会议相关数据
 */
public class MeetingInfo {
    /**
     * Shared instance built by the no-arg constructor; it is as mutable as any other MeetingInfo,
     * so a setter called on it changes what every holder of NONE sees.
     */
    public static final MeetingInfo NONE = new MeetingInfo();

    /**
     * 会议id
     */
    private long mMeetingId;
    /**
     * 会议号
     */
    private String mInviteCode;
    /**
     * 参会者用户数据
     */
    private final QuickUserList mMeetingUsers = new QuickUserList();
    /**
     * 会议蒙版的状态。
     * 只控制会议界面蒙版是否显示。
     *
     * @see MeetingActivityStatus
     */
    @MeetingActivityStatus
    private int mActivityStatus;
    /**
     * 屏幕共享用户数据。
     * 为空表示没有屏幕共享。
     */
    private MeetingUserInfo mShareUser;
    /**
     * 发言人
     */
    private MeetingUserInfo mSpeakerUser;
    /**
     * 自己的用户数据
     */
    private MeetingUserInfo mMyUserInfo;
    /**
     * 是否已设置当前会议的摄像头麦克风状态，默认没有设置
     */
    private boolean mDevicesHasSetup;
    /**
     * 麦克风是否是开的状态，默认关闭麦克风
     */
    private boolean mOpenMic;
    /**
     * 扬声器是否是开的状态
     */
    private boolean mOpenSpeaker;
    /**
     * 摄像头是否是开的状态，默认关闭摄像头
     */
    private boolean mOpenCamera;
    /**
     * 会议入场的会议号，用于加入会议首页显示。
     */
    private String mIntentInviteCode;
    /**
     * 会议入场的会议密码，用于加入会议首页显示。
     */
    private String mIntentPwd;

    /**
     * 加入会议时的会议号。
     */
    private String mJoinInviteCode;
    /**
     * 本场会议的密码，用于分享等。
     */
    private String mPassword;
    /**
     * 管理员列表数据
     */
    private final List<MeetingUserInfo> mAdminUserList;
    @AVD
    private int mAvd;
    /**
     * 所有用户都静音。
     * 0：关闭，1：打开，2: 静默打开。
     */
    private int mAllMute;
    /**
     * 是否被管理员静音
     */
    private boolean mMuteByAdmin;
    /**
     * 当前会议的开始时间
     */
    private long mStartTime;
    /**
     * 当前会议是否已锁定
     */
    private boolean mIsMeetingLock;
    /**
     * 自己本地开启屏幕共享
     */
    private boolean mMyScreenSharing;

    /**
     * 切换为移动网络
     */
    private boolean mSwitchToMobileNetwork;

    /**
     * 创建者uid
     */
    private long mCreatorUid;
    /**
     * 加入类型，0：正常加入
     */
    @MeetingJoinType
    private int mMeetingJoinType;
    /**
     * 全局静音后订阅的用户列表。
     */
    private List<UserKey> mSubscribeUsers;

    /**
     * Starts false in the constructor and is set back to false by every clear() call.
     */
    private boolean mSubscribeShare;
    /**
     * 会议规则列表
     */
    private List<MeetingRule> mMeetingRules;
    /**
     * 规则类型
     */
    private int mRuleType;
    /**
     * 同步的用户数量
     */
    private int mSyncUserCount;
    /**
     * 用户编号
     */
    private int mUserIndex;
    /**
     * 麦克风打开的数量
     */
    private int mMicOpenNum;
    /**
     * 会议模式。
     *
     * @see MeetingMode
     */
    @MeetingMode
    private int mMeetingMode;
    /**
     * 用于首页隐藏无视频用户
     */
    private boolean mFilterNoVideoUser;
    /**
     * 用于首页是否显示（我）标题
     */
    private boolean mIsAliasItem;

    /**
     * Android Context held for the meeting; only clear(true) drops the reference, while
     * clear(false) keeps it.
     */
    private Context mMeetingContext;

    /**
     * 直播会议中的游客列表。
     */
    private QuickUserList mGuestUsers;
    /**
     * 被投屏用户数据。
     * onJoinMeeting返回时有一次。
     */
    private MeetingUserInfo mCastUserOnJoin;

    /**
     * 是否为高清会议
     */
    private boolean mHdMode;

    /**
     * Reset only by clear(true), so a capture error recorded earlier survives clear(false).
     */
    private boolean mVideoCaptureError;

    /**
     * Everything before the destroy check is per-meeting data and is reset on every call;
     * afterwards getMeetingRules returns null, getInviteCode returns "" rather than null,
     * getPassword returns null and isInMeeting is false because the meeting id becomes 0.
     */
    public void clear(boolean destroy) {
        LogKit.i("destroy=%b", destroy);

        mMeetingUsers.clear();
        mGuestUsers.clear();
        mMeetingRules = null;
        mSubscribeUsers.clear();
        setSubscribeShare(false);

        // These run after the user list is emptied but still hold the old objects, so
        // setSpeakerUser(null) can still clear the speaker flag on the previous speaker object.
        setShareUser(null);
        setSpeakerUser(null);
        setMyUserInfo(null);
        // Set directly rather than through setters; resetting mUserIndex makes join indices from
        // obtainUserIndex start again at 0 in the next meeting.
        mMicOpenNum = 0;
        mUserIndex = 0;
        setAllMute(0);
        setMuteByAdmin(false);
        setMeetingLock(false);
        setStartTime(0);
        clearAdminUser();
        setCreatorUid(0);
        setMeetingJoinType(0);
        setAvd(0);
        setMeetingId(0);
        setInviteCode("");
        setPassword(null);
        setSyncUserCount(0);
        mAdminUserList.clear();
        setCastUserOnJoin(null);

        // Device, mode and UI preferences are reset only when destroy is true, so clear(false)
        // carries them into the next use of this object; VideoCapture.isUseFrontCamera is static,
        // so nulling it affects every user of VideoCapture.
        if (destroy) {
            isUseBackCamera = false;
            VideoCapture.isUseFrontCamera = null;
            setIsAliasItem(false);
            setFilterNoVideoUser(false);
            // Mode is reset to VIDEO, not to 0.
            setMeetingMode(MeetingMode.VIDEO);
            setDevicesHasSetup(false);
            setOpenCamera(false);
            setOpenMic(false);
            setOpenSpeaker(false);
            setMyScreenSharing(false);
            setSwitchToMobileNetwork(false);
            setMeetingContext(null);
            setHdMode(false);
            setVideoCaptureError(false);
        }
    }

    /**
     * mMeetingUsers is created at its declaration; mAdminUserList is declared as a List but built
     * as a QuickUserList; mMeetingRules stays null until setMeetingRules is called, and numeric
     * fields start at 0, so isInMeeting is false for a new object.
     */
    public MeetingInfo() {
        mSubscribeUsers = new ArrayList<>();
        mAdminUserList = new QuickUserList();

        mGuestUsers = new QuickUserList();

        mSubscribeShare = false;

        setMeetingJoinType(0);
    }

    public List<MeetingRule> getMeetingRules() {
        return mMeetingRules;
    }

    public void setMeetingRules(List<MeetingRule> meetingRules) {
        this.mMeetingRules = meetingRules;
    }

    public int getRuleType() {
        return mRuleType;
    }

    public void setRuleType(int ruleType) {
        this.mRuleType = ruleType;
    }

    public String getJoinInviteCode() {
        return mJoinInviteCode;
    }

    public void setJoinInviteCode(String inviteCode) {
        this.mJoinInviteCode = inviteCode;
    }

    public List<UserKey> getSubscribeUsers() {
        return mSubscribeUsers;
    }

    /**
     * Replaces the list object itself; getSubscribeUsers returns the live list, so callers that
     * change it change this object's state.
     */
    public void setSubscribeUsers(List<UserKey> subscribeUsers) {
        this.mSubscribeUsers = subscribeUsers;
    }

    public void setSubscribeShare(boolean subscribeShare) {
        mSubscribeShare = subscribeShare;
    }

    public boolean isSubscribeShare() {
        return mSubscribeShare;
    }

    /**
     * Depends only on mShareUser, not on whether a share entry is present in the user list.
     */
    public boolean hasShare() {
        return getShareUser() != null;
    }

    public long getStartTime() {
        return mStartTime;
    }

    public void setStartTime(long startTime) {
        this.mStartTime = startTime;
    }

    public boolean isMeetingLock() {
        return mIsMeetingLock;
    }

    public void setMeetingLock(boolean mIsMeetingLock) {
        this.mIsMeetingLock = mIsMeetingLock;
    }

    public String getInviteCode() {
        return mInviteCode;
    }

    public void setInviteCode(String inviteCode) {
        LogKit.i("inviteCode:" + inviteCode);
        this.mInviteCode = inviteCode;
    }

    public long getMeetingId() {
        return mMeetingId;
    }

    public void setMeetingId(long meetingId) {
        LogKit.i("meetingId:" + meetingId);
        this.mMeetingId = meetingId;
    }

    /**
     * 获取加入会议时用户序号
     */
    public int obtainUserIndex() {
        // Post-increment returns the current value and then advances it: the first call yields 0,
        // the second 1, and so on until clear() resets it.
        return mUserIndex++;
    }

    /**
     * 是否使用后置摄像头
     */
    private boolean isUseBackCamera;

    /**
     * 加入会议
     */
    public boolean addMeetingUser(MeetingUserInfo user) {
        // A user already in the list returns false with no state changed, so a join index is
        // assigned once per entry; otherwise, for example, a self admin with the mic open who is
        // not a share entry gets the next index, becomes mMyUserInfo, joins the admin list and
        // raises the mic counter by one.
        LogKit.i("uid=%d, role=%d", user.getUserId(),user.getRole());
        if (!mMeetingUsers.contains(user)) {
            user.setJoinIndex(obtainUserIndex());
            mMeetingUsers.add(user);
            // A share or cast entry replaces any existing mShareUser.
            if (user.isShareOrCast()) {
                setShareUser(user);
            }
            if (user.isSelf()) {
                setMyUserInfo(user);
            }
            if (user.isSpeaker()) {
                setSpeakerUser(user);
            }
            if (user.isAdmin()) {
                addAdminUser(user);
            }
            // Share or cast entries never count toward the mic-open counter.
            if (!user.isShareOrCast() && user.isMicOpen()) {
                increaseMicOpenNum();
            }
            return true;
        }
        return false;
    }

    /**
     * Replaces the list contents only; share, self and speaker references, admins, the mic counter
     * and join indices are left untouched and must be set separately.
     */
    public void setMeetingUsers(List<MeetingUserInfo> users) {
        mMeetingUsers.clear();
        mMeetingUsers.addAll(users);
    }

    /**
     * 离开会议
     */
    public boolean removeMeetingUser(MeetingUserInfo user) {
        // References are cleared by equals even if the user is not in the list; the admin list is
        // updated from the passed object's own isAdmin flag.
        if (user.equals(mShareUser)) {
            setShareUser(null);
        }
        if (user.equals(mMyUserInfo)) {
            setMyUserInfo(null);
        }
        if (user.equals(mSpeakerUser)) {
            setSpeakerUser(null);
        }
        if (user.isAdmin()) {
            removeAdminUser(user);
        }
        boolean remove = mMeetingUsers.remove(user);
        // The counter is lowered only when the entry was actually removed, mirroring the increment
        // condition in addMeetingUser.
        if (remove && !user.isShareOrCast() && user.isMicOpen()) {
            decreaseMicOpenNum();
        }
        return remove;
    }

    public List<MeetingUserInfo> getMeetingUsers() {
        return mMeetingUsers;
    }

    public int getMeetingMemberNum() {
        return mMeetingUsers.size();
    }

    /**
     * 获取会议人数，共享不算一个参会者
     */
    public int getMeetingUserNum() {
        // The share entry is subtracted: five entries including a share entry give four.
        return getMeetingMemberNum() + (hasShare() ? -1 : 0);
    }

    @Nullable
    public MeetingUserInfo findMeetingUser(long uid) {
        // MeetingUserInfo.hashCode(uid, isShare) builds the lookup key, and findShareUser passes
        // true for the same uid, so this overload finds only the entry built with false.
        final int key = MeetingUserInfo.hashCode(uid, false);
        return mMeetingUsers.getValue(key);
    }

    @Nullable
    public MeetingUserInfo findMeetingUser(long uid, boolean isShare) {
        final int key = MeetingUserInfo.hashCode(uid, isShare);
        return mMeetingUsers.getValue(key);
    }

    public void setShareUser(MeetingUserInfo shareUser) {
        LogKit.i(shareUser);
        this.mShareUser = shareUser;
    }

    public MeetingUserInfo getShareUser() {
        return mShareUser;
    }

    @Nullable
    public MeetingUserInfo findShareUser(long uid) {
        final int key = MeetingUserInfo.hashCode(uid, true);
        return mMeetingUsers.getValue(key);
    }

    public void setMyUserInfo(MeetingUserInfo myUserInfo) {
        // Logs 0 for the uid when the argument is null.
        LogKit.i("uid=%d", myUserInfo != null ? myUserInfo.getUserId() : 0L);
        this.mMyUserInfo = myUserInfo;
    }

    public MeetingUserInfo getMyUserInfo() {
        return mMyUserInfo;
    }

    public int getAvd() {
        return mAvd;
    }

    public void setAvd(int avd) {
        this.mAvd = avd;
    }

    public boolean isAllMute() {
        // True for any nonzero value, so both 1 and 2 count as muted here.
        return mAllMute != 0;
    }

    public int getAllMute() {
        return mAllMute;
    }

    public void setAllMute(int allMute) {
        this.mAllMute = allMute;
    }

    public void setMuteByAdmin(boolean muteByAdmin) {
        this.mMuteByAdmin = muteByAdmin;
    }

    public boolean isMuteByAdmin() {
        return mMuteByAdmin;
    }

    /**
     * Checks run in order: no self entry gives 2, admin or speaker gives 0, any all-mute value (1
     * or 2) or admin mute gives 4, more than 15 non-share users gives 8, and otherwise 0; unlike
     * canOpenMic, the value 2 blocks here.
     */
    @DeviceOpenCode
    public int canOpenMicOnJoin() {
        final MeetingUserInfo myUserInfo = getMyUserInfo();
        if (myUserInfo == null) {
            return 2;
        }
        boolean isAdmin = myUserInfo.isAdmin();
        boolean isSpeaker = myUserInfo.isSpeaker();// 当前登录者是否发言人、管理员
        if (isAdmin || isSpeaker) {
            return 0;
        }
        if (isAllMute() || isMuteByAdmin()) {
            return 4;
        }
        // Example: 16 users plus a share entry gives getMeetingUserNum of 16, so 8 is returned;
        // with 15 users the check passes.
        if (15 < getMeetingUserNum()) {
            return 8;
        }
        return 0;
    }

    /**
     * 判断麦克风是否可操作。
     */
    @DeviceOpenCode
    public int canOpenMic() {
        final MeetingUserInfo myUserInfo = getMyUserInfo();
        if (myUserInfo == null) {
            return 2;
        }
        boolean isAdmin = myUserInfo.isAdmin();
        boolean isSpeaker = myUserInfo.isSpeaker();// 当前登录者是否发言人、管理员
        if (isAdmin || isSpeaker) {
            return 0;
        }
        // All-mute state matters only when isMuteByAdmin is true; without admin mute the result is
        // 0 whatever mAllMute holds.
        int allMute = 0;
        boolean muteByAdmin = isMuteByAdmin();
        if (muteByAdmin) {
            // isAllMute is false only when mAllMute is 0, so either branch leaves allMute equal to
            // mAllMute; for example 1 gives 4, while 0 or 2 gives 0.
            allMute = isAllMute() ? getAllMute() : allMute;
            // 未全体静音或静默全体静音时仍可打开
            if (allMute == 0 || allMute == 2) {
                return 0;
            }
            return 4;
        }
        return 0;
    }

    /**
     * 判断摄像头是否可操作。
     */
    @DeviceOpenCode
    public int canOpenCamera() {
        final MeetingUserInfo myUserInfo = getMyUserInfo();
        if (myUserInfo == null) {
            return 2;
        }
        boolean isAdmin = myUserInfo.isAdmin();
        boolean isSpeaker = myUserInfo.isSpeaker();// 当前登录者是否发言人、管理员
        if (isAdmin || isSpeaker) {
            return 0;
        }
        // Same 15-user limit as canOpenMicOnJoin, but mute state is not consulted for the camera.
        if (15 < getMeetingUserNum()) {
            return 8;
        }
        return 0;
    }

    /**
     * 获取会议中开启麦克风的用户个数
     */
    public int getMicOpenNum() {
        // Recounts on every call, treating mic status 0 as open and skipping share or cast
        // entries; it does not read mMicOpenNum, which getMicOpenNum2 returns and which changes
        // only through add, remove and the increase and decrease calls, so the two values can
        // differ.
        int num = 0;
        for (MeetingUserInfo user : mMeetingUsers) {
            if (user.getMicStatus() == 0 && !user.isShareOrCast()) {
                num += 1;
            }
        }
        return num;
    }

    public int getMicOpenNum2() {
        return mMicOpenNum;
    }

    public void setMicOpenNum(int num) {
        mMicOpenNum = num;
    }

    public void increaseMicOpenNum() {
        setMicOpenNum(mMicOpenNum + 1);
    }

    /**
     * No lower bound is applied to the counter.
     */
    public void decreaseMicOpenNum() {
        setMicOpenNum(mMicOpenNum - 1);
    }

    /**
     * 按uid查找用户名，忽略共享项；有多个匹配时取最后一个。
     */
    public String findUserName(long uid) {
        // The loop does not stop at the first match, so the last matching non-share entry wins;
        // null is returned when there is no match.
        MeetingUserInfo findValue = null;
        for (MeetingUserInfo user : mMeetingUsers) {
            if (user.getUserId() == uid && !user.isShareOrCast()) {
                findValue = user;
            }
        }
        if (findValue != null) {
            return findValue.getUserName();
        }
        return null;
    }

    public MeetingUserInfo getSpeakerUser() {
        return mSpeakerUser;
    }

    public void setSpeakerUser(MeetingUserInfo speakerUser) {
        LogKit.i(speakerUser);
        // The old speaker's flag is cleared only when a different user, or null, is passed;
        // passing the current speaker again leaves its flag true.
        MeetingUserInfo oldSpeakerUser = mSpeakerUser;
        if (oldSpeakerUser != null && !oldSpeakerUser.equals(speakerUser)) {
            oldSpeakerUser.setSpeaker(false);
        }
        if (speakerUser != null) {
            speakerUser.setSpeaker(true);
        }
        mSpeakerUser = speakerUser;
    }

    public boolean isSpeaker(long userId) {
        // Compares by uid only, so any entry with the speaker's uid matches.
        return mSpeakerUser != null && mSpeakerUser.getUserId() == userId;
    }

    /**
     * 获取当前会议蒙版的状态
     *
     * @see MeetingActivityStatus
     */
    @MeetingActivityStatus
    public int getActivityStatus() {
        return mActivityStatus;
    }

    /**
     * 设置当前会议蒙版的状态
     *
     * @see MeetingActivityStatus
     */
    public void setActivityStatus(@MeetingActivityStatus int status) {
        LogKit.i("activityStatus=" + status);
        mActivityStatus = status;
    }

    /**
     * 是否在会议蒙版中
     */
    public boolean isInMeetingActivity() {
        return mActivityStatus == 1;
    }

    /**
     * 是否正在会议中。
     */
    public boolean isInMeeting() {
        // A meeting id of 0 means not in a meeting; setMeetingId(0) in clear() makes this false.
        return mMeetingId != 0;
    }

    public boolean isDevicesHasSetup() {
        return mDevicesHasSetup;
    }

    public void setDevicesHasSetup(boolean devicesHasSetup) {
        LogKit.i("" + devicesHasSetup);
        mDevicesHasSetup = devicesHasSetup;
    }

    public boolean isOpenCamera() {
        return mOpenCamera;
    }

    public void setOpenCamera(boolean openCamera) {
        mOpenCamera = openCamera;
    }

    public boolean isOpenMic() {
        return mOpenMic;
    }

    public void setOpenMic(boolean openMic) {
        mOpenMic = openMic;
    }

    public boolean isOpenSpeaker() {
        return mOpenSpeaker;
    }

    public void setOpenSpeaker(boolean openSpeaker) {
        mOpenSpeaker = openSpeaker;
    }

    public String getIntentInviteCode() {
        return mIntentInviteCode;
    }

    public void setIntentInviteCode(String intentInviteCode) {
        mIntentInviteCode = intentInviteCode;
    }

    public String getIntentPwd() {
        return mIntentPwd;
    }

    public void setIntentPwd(String intentPwd) {
        mIntentPwd = intentPwd;
    }

    public String getPassword() {
        return mPassword;
    }

    public void setPassword(String password) {
        this.mPassword = password;
    }

    public void clearAdminUser() {
        mAdminUserList.clear();
    }

    /**
     * Null is ignored and there is no duplicate check; addMeetingUser calls this only for users
     * not already in the participant list.
     */
    public void addAdminUser(MeetingUserInfo user) {
        LogKit.i(user);
        if (user != null) {
            mAdminUserList.add(user);
            LogKit.i("admin list size=" + mAdminUserList.size());
        }
    }

    public void removeAdminUser(MeetingUserInfo user) {
        LogKit.i(user);
        mAdminUserList.remove(user);
    }

    public MeetingUserInfo getAdminUser() {
        // Returns the earliest admin still in the list, or null when it is empty.
        return mAdminUserList.size() > 0 ? mAdminUserList.get(0) : null;
    }

    public long getCreatorUid() {
        return mCreatorUid;
    }

    public void setCreatorUid(long creatorUid) {
        this.mCreatorUid = creatorUid;
    }

    public boolean isCreator(long uid) {
        return mCreatorUid == uid;
    }

    public int getMeetingJoinType() {
        return mMeetingJoinType;
    }

    public void setMeetingJoinType(int joinType) {
        mMeetingJoinType = joinType;
    }

    /**
     * 获取用户信息，去除分享项。
     */
    public List<MeetingUserInfo> getOnlyUserList() {
        // Works on a clone, so mMeetingUsers is unchanged; only the current mShareUser is removed,
        // and any other share or cast entries stay in the copy.
        QuickUserList filterUserList = mMeetingUsers.clone();
        if (mShareUser != null) {
            filterUserList.remove(mShareUser);
        }
        return filterUserList;
    }

    public boolean isMyScreenSharing() {
        return mMyScreenSharing;
    }

    public void setMyScreenSharing(boolean myScreenSharing) {
        mMyScreenSharing = myScreenSharing;
    }

    public boolean isSwitchToMobileNetwork() {
        return mSwitchToMobileNetwork;
    }

    public void setSwitchToMobileNetwork(boolean switchToMobileNetwork) {
        mSwitchToMobileNetwork = switchToMobileNetwork;
    }

    public int getSyncUserCount() {
        return mSyncUserCount;
    }

    /**
     * Returns this so calls can be chained.
     */
    public MeetingInfo setSyncUserCount(int syncUserCount) {
        this.mSyncUserCount = syncUserCount;
        return this;
    }

    public Context getMeetingContext() {
        return mMeetingContext;
    }

    public void setMeetingContext(Context meetingContext) {
        this.mMeetingContext = meetingContext;
    }

    public boolean isAudioMode() {
        return mMeetingMode == MeetingMode.AUDIO;
    }

    public boolean isVideoMode() {
        return mMeetingMode == MeetingMode.VIDEO;
    }

    public boolean isFastMode() {
        return mMeetingMode == MeetingMode.FAST;
    }

    @MeetingMode
    public int getMeetingMode() {
        return mMeetingMode;
    }

    public void setMeetingMode(@MeetingMode int mode) {
        LogKit.i("mode=%d", mode);
        mMeetingMode = mode;
    }

    public boolean addGuestUser(MeetingUserInfo item) {
        // Rejects an item already in the guest list; addGuestUsers adds without this check.
        if (!mGuestUsers.contains(item)) {
            LogKit.i(item);
            mGuestUsers.add(item);
            return true;
        }
        return false;
    }

    public void removeGuestUser(MeetingUserInfo item) {
        mGuestUsers.remove(item);
    }

    public void addGuestUsers(List<MeetingUserInfo> list) {
        mGuestUsers.addAll(list);
    }

    /**
     * Refills the same list object, unlike updateGuestList, which replaces it.
     */
    public void setGuestUsers(List<MeetingUserInfo> list) {
        mGuestUsers.clear();
        mGuestUsers.addAll(list);
    }

    public MeetingUserInfo findGuestUser(long uid) {
        final int key = MeetingUserInfo.hashCode(uid, false);
        return mGuestUsers.getValue(key);
    }

    public QuickUserList getGuestUsers() {
        return mGuestUsers;
    }

    /**
     * Builds a new guest list in the order of uids, skipping self, reusing existing objects so
     * their state is kept, and creating LiveMeetingUserInfo entries with join flag 32 for new
     * uids; guests absent from uids are dropped. Example: old {A, B} with uids [B, C, self] gives
     * [B (old object), C (new)].
     */
    public QuickUserList updateGuestList(long[] uids) {
        // 更新 mGuestUsers：uids -> QuickUserList。
        QuickUserList newList = new QuickUserList();
        for (long uid : uids) {
            // 过滤自己。
            if (mMyUserInfo != null && uid == mMyUserInfo.getUserId()) continue;
            // 有旧对象。
            final int key = MeetingUserInfo.hashCode(uid, false);
            if (mGuestUsers.hasKey(key)) {
                newList.add(mGuestUsers.getValue(key));
            } else {
                LiveMeetingUserInfo newValue = new LiveMeetingUserInfo();
                newValue.setUserId(uid);
                newValue.setJoinFlag(32);
                newList.add(newValue);
            }
        }
        // The field now points to a new object, so a list obtained earlier from getGuestUsers no
        // longer reflects the guest state.
        mGuestUsers = newList;
        return mGuestUsers;
    }

    public boolean isFilterNoVideoUser() {
        return mFilterNoVideoUser;
    }

    public void setFilterNoVideoUser(boolean filterNoVideoUser) {
        mFilterNoVideoUser = filterNoVideoUser;
    }

    public boolean isAliasItem() {
        return mIsAliasItem;
    }

    public void setIsAliasItem(boolean isAliasItem) {
        mIsAliasItem = isAliasItem;
    }

    public MeetingUserInfo getCastUserOnJoin() {
        return mCastUserOnJoin;
    }

    public void setCastUserOnJoin(MeetingUserInfo user) {
        mCastUserOnJoin = user;
    }

    /**
     * 判断是否为加入会议时的被投屏用户。
     */
    public boolean isCastUserOnJoin(long uid, int dt) {
        // Both uid and device type must match; with no recorded cast user the result is false.
        return mCastUserOnJoin != null
                && uid == mCastUserOnJoin.getUserId()
                && dt == mCastUserOnJoin.getDeviceType();
    }

    public boolean isHdMode() {
        return mHdMode;
    }

    public void setHdMode(boolean hdMode) {
        mHdMode = hdMode;
    }

    public boolean isVideoCaptureError() {
        return mVideoCaptureError;
    }

    public void setVideoCaptureError(boolean videoCaptureError) {
        mVideoCaptureError = videoCaptureError;
    }

    /**
     * Instance flag, unlike the static VideoCapture.isUseFrontCamera; clear(true) sets it back to
     * false.
     */
    public boolean isUseBackCamera() {
        return isUseBackCamera;
    }

    /**
     * Flips the flag on each call; two calls restore the original facing.
     */
    public void toggleCameraFacing() {
        isUseBackCamera = !isUseBackCamera;
    }
}
