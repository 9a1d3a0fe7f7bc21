/*
 * Translates SDK session events into changes on the shared meeting model and pushes the results to
 * the live data source. A successful init stores the local user's identity and somoUid. Join
 * handling and addMeToMeeting read those later, so init must succeed before they run. Join, leave,
 * share, mic, camera, speaker and video events look up the user in mMeetingInfo and add, update or
 * remove it. They then publish either a single-user change or a full list refresh. Guest users
 * live in a separate guest list and never trigger a list refresh.
 */
package tech.veldetor.meeting.live.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import tech.veldetor.meeting.config.AppConfig;
import tech.veldetor.meeting.kit.AppKit;
import tech.veldetor.meeting.kit.LogKit;
import tech.veldetor.meeting.live.model.user.bean.UserInfo;
import tech.veldetor.meeting.model.LiveMeetingUserInfo;
import tech.veldetor.meeting.model.MeetingInfo;
import tech.veldetor.meeting.model.MeetingUserInfo;
import tech.veldetor.meeting.model.VideoSize;
import tech.veldetor.meeting.msg.MsgManager;
import tech.veldetor.meeting.somosdk.SessionEvent;
import tech.veldetor.meeting.somosdk.model.MeetingUser;

public class UserBusiness extends BaseBusiness {

    /**
     * Local user's identity, built only when SDK init succeeds and reset to null on a failed init;
     * addMeToMeeting dereferences it.
     */
    private UserInfo mUserInfo;

    public UserBusiness(MeetingInfo meetingInfo, SessionModel.LiveDataSource dataSource) {
        super(meetingInfo, dataSource);
    }

    /**
     * A rescode of 0 means success; any other code clears both the stored user and somoUid.
     * somoUid must be a decimal string, since it is parsed to long here and again on every join.
     */
    public void onSdkInit(SessionEvent.Init evt) {
        if (evt.rescode == 0) {
            mUserInfo = new UserInfo();
            mUserInfo.setUid(Long.parseLong(evt.somoUid));
            mUserInfo.setName(AppConfig.getAppName());
            mUserInfo.setDevice(evt.device);
            mUserInfo.setDt(evt.dt);
            mUserInfo.setTenant(evt.tenant);
            mUserInfo.setCookie(evt.cookie);
            mUserInfo.setStamp(evt.stamp);
            somoUid = evt.somoUid;
        } else {
            mUserInfo = null;
            somoUid = null;
        }
    }

    public void onMeetingUserJoin(SessionEvent.UserJoin evt) {
        // Wraps the event in a new user object; share entries are reset to join flag 0 before any
        // check below reads them.
        MeetingUserInfo user = new LiveMeetingUserInfo(new MeetingUser(evt));
        if (user.isShare()) {
            user.setJoinFlag(0);
        }

        MeetingUserInfo shareUser = mMeetingInfo.getShareUser();
        // A cast user is only parked as the pre-join cast user; it enters the list later, when
        // onMeetingShareStart sees a share from the same uid and device type.
        if (user.isCast()) {
            mMeetingInfo.setCastUserOnJoin(user);
        } else {

            // When the joining uid matches the current share entry, that entry is removed with
            // leave type 2 before the user is handled as a regular member.
            if (shareUser != null && shareUser.getUserId() == user.getUserId()) {
                //promotion share to common user.
                removeShare(shareUser, true);
            }
            MeetingUserInfo user2 = mMeetingInfo.findMeetingUser(evt.getUidLong());
            // An existing entry for the uid is updated in place, so it keeps its slot; only a new
            // uid is added, and it is marked as self when it equals somoUid.
            if (user2 == null) {
                if (user.getUserId() == Long.parseLong(somoUid)) {
                    user.setSelf(true);
                }
                addMeetingUser(user);
            } else {
                user2.updateWith(user);
            }
        }

        // Once any non-share, non-cast user has joined while the local user is still absent from
        // the model, the local user is inserted from mUserInfo.
        if (mMeetingInfo.getMyUserInfo() == null && !user.isShareOrCast()) {
            addMeToMeeting();
        }
    }

    public void onMeetingUserLeave(SessionEvent.UserLeave evt, int eventType) {
        //查找用户
        long uid = evt.getUidLong();
        int dt = evt.dt;
        // Regular members are searched first, then share entries.
        MeetingUserInfo user = mMeetingInfo.findMeetingUser(uid);
        if (user == null) {
            user = mMeetingInfo.findShareUser(uid);
        }
        //如果会前推屏者离开，需要清除会前推屏者标记。
        if (user == null) {
            // An unknown uid may still be the parked pre-join cast user; its marker is cleared so
            // a later share start does not add it.
            if (mMeetingInfo.isCastUserOnJoin(evt.getUidLong(), evt.dt)) {
                mMeetingInfo.setCastUserOnJoin(null);
            }
            return;
        }

        // Event type 2 is a kick; getUserLeaveType passes 1 and 2 through unchanged and turns
        // every other value into 0.
        boolean isKick = eventType == 2;
        //忽略旧实例的踢人事件
        if (isKick && !TextUtils.isEmpty(evt.device) && !TextUtils.equals(evt.device, user.getDeviceId())) {
            LogKit.i("[%d] device not name!event's device is %s, user's device is%s", evt.getUidLong(), evt.device, user.getDeviceId());
            return;
        }

        // Only a kick of the local user ends the session through onMySelfKick; every other leave
        // removes the user.
        if (user.isSelf() && isKick) {
            onMySelfKick(evt.kickReason);
        } else {
            removeMeetingUser(user, getUserLeaveType(eventType));

            user.isSelf();

            // The leave toast is posted only while fewer than 5 members remain, counted after the
            // removal above.
            if (mMeetingInfo.getMeetingUserNum() < 5)
                MsgManager.sendMsg("meeting_toast", "【" + user.getDisplayName() + "】离开会议");


            MeetingUserInfo share = mMeetingInfo.getShareUser();
            // A share entry owned by the leaving user is removed too, with its leave type taken
            // from the event's own eventType.
            if (share != null && share.getUserId() == user.getUserId()) {
                removeMeetingUser(share, getUserLeaveType(evt.eventType));
            }
        }
    }

    public void onMeetingShareStart(SessionEvent.UserEvent evt) {
        MeetingUserInfo shareUser = mMeetingInfo.getShareUser();
        // A repeated start for the share entry already held is ignored, matched on uid and device
        // type.
        if (shareUser != null && shareUser.equals(evt.getUidLong(), evt.dt)) {
            return;
        }

        //处理会前推屏事件
        if (mMeetingInfo.isCastUserOnJoin(evt.getUidLong(), evt.dt)) {
            mMeetingInfo.isMyScreenSharing();
            addMeetingUser(mMeetingInfo.getCastUserOnJoin());
            mMeetingInfo.setCastUserOnJoin(null);
        } else {

            MeetingUserInfo user = mMeetingInfo.findMeetingUser(evt.getUidLong());
            if (user == null) {
                LogKit.i("%d is not in user list", evt.getUidLong());
                return;
            }

            // Any previous share entry is removed with leave type 2 before a new one is
            // considered.
            if (shareUser != null) {
                removeMeetingUser(shareUser, 2);
            }


            // For the local user's own share no remote share entry is built, though the old entry
            // has already been removed above.
            if (user.isSelf()) {
                LogKit.i("my share start!");
                return;
            }

            mMeetingInfo.isMyScreenSharing();

            // The share entry copies identity fields from the member and gets join flag 4. It is
            // published only to the live data source, not added to mMeetingInfo.
            MeetingUserInfo share = new LiveMeetingUserInfo();
            share.setUserId(evt.getUidLong());
            share.setDeviceType(evt.dt);
            share.setDeviceId(user.getDeviceId());
            share.setUserName(user.getUserName());
            share.setJoinFlag(4);
            share.setAppUid(user.getAppUid());

            mLiveDataSource.setShareLiveDataUsera(share);

        }
    }

    public void onShareLeave(SessionEvent.UserEvent evt) {
        // Clears the published share entry whatever uid the event carries.
        mLiveDataSource.setShareLiveDataUsera((MeetingUserInfo) null);
    }

    public void onPlayInfo(SessionEvent.VideoPlayInfo evt, boolean isShare) {
        MeetingUserInfo user = mMeetingInfo.findMeetingUser(Long.parseLong(evt.somoUid), isShare);
        // Only the first play info for a user without video marks video on and records the size.
        // Later events leave the stored size unchanged.
        if (user != null && !user.hasVideo()) {
            user.setHasVideo(true);
            user.setVideoSize(new VideoSize(evt.width, evt.height));
            notifyMeetingUserChange(user);
        }
    }

    public void onMeetingUserMicChange(SessionEvent.UserMicChange evt) {
        MeetingUserInfo user = mMeetingInfo.findMeetingUser(evt.getUidLong());
        // For the local user only locally raised mic events are applied, so server copies of the
        // same change are skipped.
        if (user != null && user.isSelf() && !evt.localEvent) {
            LogKit.i("ignore server event of my mic change");
            return;
        }
        if (user != null) {
            user.setMicStatus(evt.mic);
            // A speaker's change updates only that user's item; a change for anyone else refreshes
            // the whole list.
            if (user.isSpeaker()) {
                notifyMeetingUserChange(user);
            } else {
                notifyMeetingUserListChange();
            }
        }
    }

    public void onMeetingUserCameraChange(SessionEvent.UserCameraChange evt) {
        MeetingUserInfo user = mMeetingInfo.findMeetingUser(evt.getUidLong());
        // Same rules as the mic handler: server camera events for the local user are skipped, and
        // speakers get a single-item update.
        if (user != null && user.isSelf() && !evt.localEvent) {
            LogKit.i("ignore server event of my camera change");
            return;
        }
        if (user != null) {
            user.setCameraStatus(evt.camera);
            if (user.isSpeaker()) {
                notifyMeetingUserChange(user);
            } else {
                notifyMeetingUserListChange();
            }
        }
    }

    /**
     * Builds the local member from mUserInfo, so a successful init must come first. It gets role 4
     * and join flag 0, takes its device id from AppKit, and stores the SDK device as appUid.
     */
    public void addMeToMeeting() {
        LogKit.i();

        MeetingUserInfo user = new LiveMeetingUserInfo();
        user.setUserId(mUserInfo.getUid());
        user.setAppUid(mUserInfo.getDevice());
        user.setUserName(mUserInfo.getName());
        user.setDeviceType(mUserInfo.getDt());
        user.setDeviceId(AppKit.getDeviceId());
        user.setJoinFlag(0);
        user.setRole(4);
        user.setSelf(true);

        addMeetingUser(user);

    }

    private void removeShare(@NonNull MeetingUserInfo shareUser) {
        removeShare(shareUser, false);
    }

    private void removeShare(@NonNull MeetingUserInfo shareUser, boolean isTransfer) {
        // A transfer uses leave type 2 and every other removal uses 0.
        removeMeetingUser(shareUser, isTransfer ? 2 : 0);
    }

    /**
     * A guest leaves the guest list without a notification; a regular member triggers a full list
     * refresh.
     */
    private void removeMeetingUser(MeetingUserInfo user, int leaveType) {
        if (user.isGuest()) {
            mMeetingInfo.removeGuestUser(user);
        } else {
            mMeetingInfo.removeMeetingUser(user);
            notifyMeetingUserListChange();
        }
    }

    /**
     * The model's add methods report whether the user was actually added. Only an actual add
     * notifies listeners and queries the user's name.
     */
    private void addMeetingUser(MeetingUserInfo user) {
        boolean added = false;
        if (user.isGuest()) {
            added = mMeetingInfo.addGuestUser(user);
        } else {
            added = mMeetingInfo.addMeetingUser(user);
        }

        LogKit.i("user=%s, added=%b", user, added);

        if (added) {
            if (!user.isGuest()) {
                notifyMeetingUserListChange();
            }

            if (mMeetingInfo.getStartTime() == 0) {
                user.isSelf();
            }

            queryUserName(user);
        }
    }

    private void onMySelfKick(int res) {
        // Forwards the kick reason code as the new session state.
        mLiveDataSource.setSessionStateLiveData(res);
    }

    private void notifyMeetingUserListChange() {


        mLiveDataSource.updateMeetingUser(mMeetingInfo.getMeetingUsers());
    }

    private void notifyMeetingUserChange(MeetingUserInfo user) {
        mLiveDataSource.updateMeetingUser(user);
    }

    public void onMeetingUserCountChanged(SessionEvent.UserCount evt) {
        mLiveDataSource.setSyncUserCountLiveData(evt.count);
    }

    public void onMeetingSpeakerChange(SessionEvent.Speaker evt) {
        // Looks up the uid with the share flag set to false, the same flag onPlayInfo passes as
        // isShare.
        MeetingUserInfo user = mMeetingInfo.findMeetingUser(evt.getUidLong(), false);
        if (user == null) {
            LogKit.e("uid[%d] not found!", evt.getUidLong());
            return;
        }

        MeetingUserInfo speaker = mMeetingInfo.getSpeakerUser();

        // Becoming speaker sets the user as the model's speaker unless it already is. Stopping
        // clears the model's speaker only when it matches the event's uid and device type. Either
        // way the found user is notified once at the end.
        if (evt.isSpeaker()) {
            if (!user.equals(speaker)) {
                mMeetingInfo.setSpeakerUser(user);
                user.setSpeaker(true);

                if (!user.isSelf()) {
                    mMeetingInfo.isMyScreenSharing();
                }
            }
        } else {
            if (speaker != null && speaker.equals(evt.getUidLong(), evt.dt)) {
                mMeetingInfo.setSpeakerUser(null);
                user.setSpeaker(false);
            }
            if (user.isSelf()) {
                mMeetingInfo.isMyScreenSharing();
            }
        }
        notifyMeetingUserChange(user);
    }

    /**
     * Example: event type 1 gives 1, 2 gives 2, and 5 gives 0.
     */
    private int getUserLeaveType(int sdkEvent) {
        switch (sdkEvent) {
            case 1:
                return 1;
            case 2:
                return 2;
            default:
                return 0;
        }
    }
}
