/*
 * Runs the participants screen. onAttached registers the meeting listener, starts the reload timer
 * and schedules the first avatar fetch; onDetached stops the timer and removes the listener.
 * reloadUserList merges members and guests, sorts them by sortId and pushes them to the view. With
 * more than 500 users it runs at most once every 3 seconds, and the timer runs any reload that was
 * put off. register maps message names to view callbacks. The remaining methods forward admin
 * actions to the meeting manager or call the network API, and every request is bound to the
 * composite disposable.
 */
package tech.veldetor.meeting.ac.participants;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import tech.veldetor.meeting.IMeetingManager;
import tech.veldetor.meeting.VideoMediator;
import tech.veldetor.meeting.base.BasePresenter;
import tech.veldetor.meeting.exception.SomoException;
import tech.veldetor.meeting.kit.LogKit;
import tech.veldetor.meeting.kit.ThreadKit;
import tech.veldetor.meeting.kit.TimerKit;
import tech.veldetor.meeting.kit.ToastKit;
import tech.veldetor.meeting.listener.MeetingListenerManager;
import tech.veldetor.meeting.model.MeetingInfo;
import tech.veldetor.meeting.model.MeetingUserInfo;
import tech.veldetor.meeting.model.QuickUserList;
import tech.veldetor.meeting.msg.MsgManager;
import tech.veldetor.meeting.msg.core.MsgCallback;
import tech.veldetor.meeting.net.bean.ResponseBean;
import tech.veldetor.meeting.net.bean.StringResponseBean;
import tech.veldetor.meeting.net.bean.UInfoListBean;
import tech.veldetor.meeting.rx.NetObserver;

public class ParticipantsPresenter extends BasePresenter<IParticipantsView> {

    /**
     * Set in onAttached, so the forwarding methods need the presenter to be attached first.
     */
    private IMeetingManager mMeetingManager;

    /**
     * Cached in onAttached. reloadUserList fetches fresh meeting info from VideoMediator, but
     * still reads the sync count and the hand state from this cached object.
     */
    private MeetingInfo mMeetingInfo;

    // 会议状态监听器回调
    private MeetingListenerForParticipants mListener;

    /**
     * 重新加载用户的时间定时器
     */
    private TimerKit mTimerKit = new TimerKit(500, 3000, Integer.MAX_VALUE) {
        @Override
        public boolean isStopped() {
            return super.isStopped();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // On each tick a reload runs only if reloadUserList put one off earlier.
            // reloadUserList clears the flag itself once it gets past the throttle.
            super.onTick(millisUntilFinished);
            if (isNeedReload) {
                LogKit.i("time to reload user list");
                reloadUserList();
            }
        }

        @Override
        public void onFinish() {
            super.onFinish();
        }
    };

    /**
     * Set to true when the throttle skips a reload; cleared whenever a reload actually runs.
     */
    private boolean isNeedReload = false;

    /**
     * 上次加载用户列表的时间
     */
    private long mLastReloadTime;

    @Override
    protected void onAttached() {
        mMeetingManager = VideoMediator.getMeetingManager();
        mMeetingInfo = mMeetingManager.getMeetingInfo();
        // The listener keeps the view that is current at attach time.
        mListener = new MeetingListenerForParticipants(this, mView);
        MeetingListenerManager.getInstance().addMeetingListener(mListener);

        // Stopped and set to null in onDetached.
        mTimerKit.start();

        // 第一次进入 拉取用户的头像数据
        ThreadKit.postUIDelay(new Runnable() {
            @Override
            public void run() {
                // Runs 200 ms after attach. The method returns early if the view is null by then.
                queryUsersAvatarOfCurrentPage();
            }
        }, 200);
    }

    @Override
    protected void onDetached() {
        super.onDetached();
        if (mTimerKit != null) {
            mTimerKit.stop();
            mTimerKit = null;
        }
        // Without this, meeting events would keep reaching this presenter and its view after
        // detach.
        MeetingListenerManager.getInstance().removeMeetingListener(mListener);
    }

    /**
     * 注册消息
     */
    public void register(Context context) {
        // 监听的消息数组
        MsgCallback callback = new MsgCallback(context) {
            @Override
            public void onMsg(String msg, long id, String content, boolean isAllocate, Map<String, Object>
                    params, Bundle bundle) {
                // meeting_lock_status and common_message are registered but end up in default and
                // do nothing here.
                switch (msg) {
                    case "participant_update":
                        // 用户更新 会议中用户更新
                        reloadUserList();
                        break;
                    case "participant_rule_camera_add_or_remove":
                        // 分配摄像头权限
                        mView.onMeetingCameraStatus(isAllocate);
                        break;
                    case "participant_rule_mic_add_or_remove":
                        // 分配麦克风权限
                        mView.onMeetingMicStatus(isAllocate);
                        break;
                    case "participant_rule_kic_remove":
                        mView.roleKickRemoveLeaving();
                        break;
                    case "common_toast_msg":
                        mView.toastCommonMsg(content);
                        break;
                    case "meeting_leave":
                        mView.onMeetingFinish();
                        break;
                    case "update_user_name":
                        //用户昵称同步信令（主要同步参加会议的成员的昵称）
                        mView.onUserNameUpdate(id, content);
                        break;
                    case "common_message":
                    default:
                        break;
                }
            }
        };

        // The callback is delivered only the message names listed here.
        MsgManager.register(callback,
                "common_toast_msg",
                "common_message",
                "participant_update",
                "meeting_lock_status",
                "participant_rule_camera_add_or_remove",
                "participant_rule_mic_add_or_remove",
                "participant_rule_kic_remove",
                "meeting_leave",
                "update_user_name"
        );
    }

    /**
     * Picks the action from the cached lock flag. The new state comes back later through the
     * listener's onMeetingLock, which updates the view.
     */
    public void toggleMeetingLock() {
        // 如果已经锁定 就解锁
        if (mMeetingInfo.isMeetingLock()) {
            VideoMediator.getMeetingManager().unlockMeeting();
        } else { // 会议未锁定 进行锁定
            VideoMediator.getMeetingManager().lockMeeting();
        }
    }

    /**
     * 设置谁为发言人
     *
     * @param userInfo  指定的用户对象
     * @param assignMic true 是设置为发言人  false 是取消发言人
     */
    public void setSpeaker(MeetingUserInfo userInfo, boolean assignMic) {
        mMeetingManager.setSpeaker(userInfo, assignMic);
    }

    /**
     * 转让主持人
     */
    public void setAdmin(MeetingUserInfo newOwnerInfo) {
        mMeetingManager.setAdmin(newOwnerInfo);
    }

    /**
     * 设置某个用户的禁麦的状态
     */
    public void setMicEnable(MeetingUserInfo userInfo, boolean enableMic) {
        // Only the user's id is passed on, not the whole object.
        mMeetingManager.setMicEnable(userInfo.getUserId(), enableMic);
    }

    /**
     * 将用户从会议中踢出
     */
    public void kickUser(MeetingUserInfo targetUserInfo) {
        mMeetingManager.kickUser(targetUserInfo);
    }

    /**
     * 收回主持人
     */
    public void retrieveAdmin() {
        mMeetingManager.retrieveAdmin();
    }

    /**
     * 设置全体禁麦
     */
    public void muteAll(boolean allowSelfUnmute) {
        mMeetingManager.muteAll(allowSelfUnmute);
    }

    /**
     * 全体解禁麦
     */
    public void unmuteAll() {
        mMeetingManager.unmuteAll();
    }

    public void setCameraEnable(MeetingUserInfo userInfo, boolean enableCamera) {
        mMeetingManager.setCameraEnable(userInfo.getUserId(), enableCamera);
    }
    
    public void reloadUserList() {
        // Taken once and used both as the new reload timestamp and for the elapsed-time log.
        long time = System.currentTimeMillis();

        // The total counts members plus guests. For example, 450 members and 60 guests make 510,
        // which is over 500; a reload 1 s after the last one is then put off for the timer.
        // Exactly 500 users is never throttled.
        int totalUserSize = VideoMediator.getMeetingManager().getMeetingInfo().getMeetingUsers().size() +
                VideoMediator.getMeetingManager().getMeetingInfo().getGuestUsers().size();
        // 用户较多时限制刷新频率，交给定时器稍后刷新
        if (totalUserSize > 500 && System.currentTimeMillis() - mLastReloadTime < 3000) {
            LogKit.i("totalSize=%d, last reload time too short, post delay", totalUserSize);
            isNeedReload = true;
            return;
        } else {
            // The timestamp moves only when a reload actually runs, so skipped calls do not extend
            // the 3 s window.
            mLastReloadTime = time;
            isNeedReload = false;
        }

        // This local variable hides the field; it holds freshly fetched meeting info, while the
        // sync count below still comes from the field.
        MeetingInfo mMeetingInfo = VideoMediator.getMeetingManager().getMeetingInfo();
        List<MeetingUserInfo> userList = mMeetingInfo.getOnlyUserList();
        QuickUserList guestList = mMeetingInfo.getGuestUsers();

        // The users are copied into a new list, so sorting cannot reorder the meeting model's own
        // lists.
        List<MeetingUserInfo> now = new ArrayList<>();
        for (MeetingUserInfo info : userList) {
            now.add(info);
        }
        for (MeetingUserInfo info : guestList) {
            now.add(info);
        }
        Collections.sort(now, new ParticipantsComparator());

        // The view receives the sync count, the sorted list and the local user's info.
        mView.setUserList(this.mMeetingInfo.getSyncUserCount(), now, mMeetingInfo.getMyUserInfo());
        LogKit.i("use time = %d", System.currentTimeMillis() - time);
    }

    /**
     * 处理举手
     */
    public void handleHandClick() {
        // With no local user info, nothing happens. An admin always sends hand-down; anyone else
        // toggles, sending hand-down when the hand state is 1 and hand-up otherwise.
        MeetingUserInfo myUserInfo = mMeetingInfo.getMyUserInfo();
        if (myUserInfo != null) {
            if (myUserInfo.isAdmin()) {
                handDown();
            } else {
                if (myUserInfo.getHandState() == 1) {
                    handDown();
                } else {
                    handUp();
                }
            }
        }

    }

    public void handleAllocateCameraStatus(Context context, boolean allocateCamera) {
        // TODO: 分配摄像头
    }

    public void handleAllocateMicStatus(boolean allocateMic) {
        // TODO: 分配麦克
    }

    /**
     * 接受或者否定某个人举手的请求
     *
     * @param targetUser 哪个用户的请求
     * @param approve    接纳
     */
    public void approveHandRequest(MeetingUserInfo targetUser, boolean approve) {
        // Neither callback does anything with the result.
        VideoMediator.getNetApiService()
                .handApprove(mMeetingInfo.getMeetingId(), targetUser.getUserId(), approve)
                .subscribe(new NetObserver<StringResponseBean>() {
                    @Override
                    protected void onNext(StringResponseBean responseBean, int rc) {

                    }

                    @Override
                    protected void onError(SomoException t, int code) {

                    }
                }.bindDisposable(getCompositeDisposable()));
    }

    /**
     * 终止所有人的举手状态
     */
    private void stopAllHandUp() {
        // Sends user id 0 with approve set to false. On success or failure a toast is shown, and
        // the failure toast includes the exception's code.
        VideoMediator.getNetApiService()
                .handApprove(mMeetingInfo.getMeetingId(), 0, false)
                .subscribe(new NetObserver<StringResponseBean>() {
                    @Override
                    protected void onNext(StringResponseBean responseBean, int rc) {
                        ToastKit.showInfo("停止了");
                    }

                    @Override
                    protected void onError(SomoException t, int i) {
                        ToastKit.showInfo("停止失败=%d", t.getCode());
                    }
                }.bindDisposable(getCompositeDisposable()));
    }

    /**
     * 自己给自己举手
     */
    private void handUp() {
        VideoMediator.getNetApiService().handUp(mMeetingInfo.getMeetingId())
                .subscribe(new NetObserver<StringResponseBean>() {
                    @Override
                    protected void onNext(StringResponseBean stringResponseBean, int rc) {
                        // The hand state changes locally only after the server succeeds, and the
                        // view is then refreshed.
                        mMeetingInfo.getMyUserInfo().setHandState(1);
                        mView.updateMyHandState(mMeetingInfo.getMyUserInfo());
                    }

                    @Override
                    protected void onError(SomoException t, int i) {

                    }
                }.bindDisposable(getCompositeDisposable()));
    }

    /**
     * 自己给自己取消举手
     */
    private void handDown() {
        VideoMediator.getNetApiService()
                .handDown(mMeetingInfo.getMeetingId())
                .subscribe(new NetObserver<StringResponseBean>() {
                    @Override
                    protected void onNext(StringResponseBean responseBean, int rc) {
                        // Mirrors handUp: the hand state is set to 0 only after the server
                        // succeeds.
                        mMeetingInfo.getMyUserInfo().setHandState(0);
                        mView.updateMyHandState(mMeetingInfo.getMyUserInfo());
                    }

                    @Override
                    protected void onError(SomoException t, int i) {

                    }
                }.bindDisposable(getCompositeDisposable()));
    }


    public void queryUsersAvatarOfCurrentPage() {
        // The view is null once the presenter is detached; the delayed first call can arrive after
        // that.
        if (null == mView) {
            return;
        }

        queryUsersAvatar(mView.getCurrentPageUserList());
    }


    /**
     * 查询列表中非游客且没有头像的用户的头像数据
     */
    public void queryUsersAvatar(List<MeetingUserInfo> queryUserList) {
        // Two parallel lists: the ids to query, and the user objects at the same positions that
        // will receive the results.
        List<Long> queryIds = new ArrayList<>();
        List<MeetingUserInfo> updateUserList = new ArrayList<>();
        for (MeetingUserInfo info : queryUserList) {
            // Guests are skipped, and so are users who already have a head URL.
            if (!info.isGuest() && TextUtils.isEmpty(info.getHeadUrl())) {
                queryIds.add(info.getUserId());
                updateUserList.add(info);
            }
        }

        if (queryIds.size() > 0) {
            VideoMediator.getNetApiService().queryUserInfos(queryIds)
                    .subscribe(new NetObserver<ResponseBean<UInfoListBean>>() {

                        @Override
                        protected void onNext(ResponseBean<UInfoListBean> responseBean, int rc) {
                            UInfoListBean uInfoListBean = responseBean.data;
                            if (uInfoListBean != null) {
                                if (uInfoListBean.uinfos != null) {
                                    int size = uInfoListBean.uinfos.size();
                                    for (int i = 0; i < size; i++) {
                                        // Results are matched by position, the i-th entry going to
                                        // the i-th queued user, which assumes the response keeps
                                        // the order of the request.
                                        updateUserList.get(i).setHeadUrl(uInfoListBean.uinfos.get(i).avarter);
                                    }
                                }
                            }
                        }

                        @Override
                        protected void onError(SomoException t, int code) {

                        }
                    }.bindDisposable(getCompositeDisposable()));

            // queryMeetingUserList takes a primitive long array, so the boxed ids are copied over.
            long[] idss = new long[queryIds.size()];
            for (int i = 0; i < queryIds.size(); i++) {
                idss[i] = queryIds.get(i);
            }

            // Sent straight after the network request, without waiting for its result.
            mMeetingManager.queryMeetingUserList(idss, 2);
        }
    }
}
