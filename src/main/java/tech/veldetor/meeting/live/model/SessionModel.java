/*
 * SessionModel sits between the app and the SomoSDK: it creates the SDK with an inner event
 * handler, passes app requests (join, leave, capture, playback, audio, IM) straight to it, and
 * routes SDK callbacks to three business objects. The business objects share one MeetingInfo and
 * one LiveDataSource, whose LiveData fields are what observers read. Calls must come in order: the
 * constructor first, on the main thread, then sdkInit before any method that touches mSomoSDK.
 * sdkInit also starts network listening, which leaveMeeting stops; network changes can start or
 * stop video capture and are published as LiveData.
 */
package tech.veldetor.meeting.live.model;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import tech.veldetor.meeting.config.AppConfig;
import tech.veldetor.meeting.kit.LogKit;
import tech.veldetor.meeting.kit.NetworkControl;
import tech.veldetor.meeting.live.data.base.SingleLiveEvent;
import tech.veldetor.meeting.live.model.user.bean.UserLiveList;
import tech.veldetor.meeting.model.MeetingInfo;
import tech.veldetor.meeting.model.MeetingUserInfo;
import tech.veldetor.meeting.somosdk.SessionEvent;
import tech.veldetor.meeting.somosdk.SessionEventHandler;
import tech.veldetor.meeting.somosdk.SomoSDK;
import tech.veldetor.meeting.somosdk.model.VideoBundle;
import tech.veldetor.meeting.somosdk.view.SomoVideoView;

/**
 * Acts both as the ISessionModel the app calls and as the NetworkControl listener it registers on
 * itself in sdkInit.
 */
public class SessionModel  implements ISessionModel, NetworkControl.OnNetWorkStateChange {

    /**
     * Null until sdkInit runs, so every method that forwards to the SDK throws
     * NullPointerException if called before sdkInit.
     */
    private SomoSDK mSomoSDK;
    private Application mApplicationContext;
    /**
     * Built at field initialisation, before the constructor body, so it already exists when
     * sdkInit hands it to SomoSDK.create.
     */
    private EventHandle mSessionEventHandler = new EventHandle();
    private MeetingBusiness mMeetingBusiness;
    private UserBusiness mUserBusiness;
    private IMBusiness mIMBusiness;
    private NetworkControl mNetworkControl;
    /**
     * Created in the constructor before the business objects, each of which is given this same
     * instance.
     */
    public LiveDataSource mLiveDataSource;

    /**
     * 这里是会议信息的改变(业务维度)
     */
    private SingleLiveEvent<MeetingInfo> meetingInfoLiveData = new SingleLiveEvent<>();

    /**
     * Must run on the main thread, because SingleLiveEvent is a MutableLiveData and the setValue
     * call below asserts the main thread.
     */
    public SessionModel(Application context) {

        // Kept for NetworkControl.register in sdkInit; the SDK itself is created with
        // AppConfig.getContext() instead.
        mApplicationContext = context;

        mLiveDataSource = new LiveDataSource();

        // This MeetingInfo must be set before the three getValue calls below, so that all three
        // business objects share this one instance.
        meetingInfoLiveData.setValue(new MeetingInfo());

        mMeetingBusiness = new MeetingBusiness(meetingInfoLiveData.getValue(), mLiveDataSource);
        mUserBusiness = new UserBusiness(meetingInfoLiveData.getValue(), mLiveDataSource);
        mIMBusiness = new IMBusiness(meetingInfoLiveData.getValue(), mLiveDataSource);

        // Created here but not listening until sdkInit registers it; SDK connection states reach
        // it through onConnectionStateChanged.
        mNetworkControl = new NetworkControl();
    }

    /**
     * EventHandle reaches the business objects through these getters.
     */
    public MeetingBusiness getMeetingModel() { return mMeetingBusiness; }

    public UserBusiness getUserBusiness() { return mUserBusiness; }

    public IMBusiness getIMBusiness() { return mIMBusiness; }

    /**
     * Forwards only the state; EventHandle drops the SDK's reason code before calling this.
     */
    public void onConnectionStateChanged(int state){
        mNetworkControl.onConnectionStateChanged(state);
    }

    /**
     * The flag is handed to NetworkControl and not stored here; it can affect the
     * isNetChangeWithPost value later seen in onNetWorkStateChange.
     */
    public void setPostedOnMobileNet(boolean postedOnMobileNet){
        mNetworkControl.setPostedOnMobileNet(postedOnMobileNet);
    }

    @Override
    public void onNetWorkStateChange(NetworkControl.NetWorkState netWorkState) {
        Log.d("alex.k", netWorkState.toString());
        // With no connection, capture is left as it is and only the state is published. With a
        // connection, isNetChangeWithPost true stops capture and false starts it.
        if (netWorkState.isNetworkConnect()){
            if (netWorkState.isNetChangeWithPost()){
                stopVideoCapture();
            }else{
                startVideoCapture();
            }
        }
        // Uses postValue, so this is safe from the network callback's thread.
        mLiveDataSource.setNetStatusLiveData(netWorkState);
    }

    @Override
    public void sdkInit(String mAppId, String mAppKey, String mUserAccount) {
        // Each call replaces mSomoSDK with what create returns; all SDK callbacks, including the
        // init result in onSDKInit, go to mSessionEventHandler.
        mSomoSDK = SomoSDK.create(AppConfig.getContext(), mSessionEventHandler);
        mSomoSDK.init(mAppId, mAppKey, mUserAccount);
        // From here until leaveMeeting, network changes arrive in onNetWorkStateChange with this
        // model as the listener.
        mNetworkControl.register(mApplicationContext, this);
    }

    /**
     * Unlike sendImMeg, there is no empty check here; both values are logged and passed to the
     * two-argument sendTextMsg.
     */
    public void sendImMsg(String  msg,String  sendName)
    {
        LogKit.i("msg=%s, senderName=%s", msg,sendName);
        mSomoSDK.sendTextMsg(msg,sendName);
    }


    /**
     * The same name is applied to both the local and the remote side of IM.
     */
    public void resetUserName(String userName) {
        LogKit.i("userName=%s", userName);
        mIMBusiness.resetLocalUserName(userName);
        mIMBusiness.resetRemoteUserName(userName);
    }

    @Deprecated
    public void createMeeting() {
        LogKit.i("enter");
        // Nothing is sent to the SDK when a meeting is already in progress; the call only logs.
        if (!mMeetingBusiness.isInMeeting()) {
            LogKit.i("createMeeting->create");
            // The outcome comes back through EventHandle.onSessionCreate, which adds the local
            // user only when rescode is 0.
            mSomoSDK.createSession();
        } else {
            LogKit.i("createMeeting->in meeting now, skip");
        }
        LogKit.i("createMeeting->exit");
    }

    @Override
    public void joinMeeting(String sessionId, String name) {
        // The result arrives in EventHandle.onSessionJoin; the invite code below is published
        // whether or not the join later succeeds.
        mSomoSDK.joinLive(sessionId, name);
        // The session id is published as the invite code, via postValue.
        mLiveDataSource.setInviteCodeLiveData(sessionId);
    }

    @Override
    public void leaveMeeting() {
        mSomoSDK.leaveSession();
        // Unregistering after leaving means a later network change can no longer call
        // startVideoCapture for a session that has ended.
        mNetworkControl.unregister();
        // The list is cleared in place and no new value is set, so observers are not notified by
        // this call.
        UserLiveList updateMeetingUserList = mLiveDataSource.mMeetingUserListLiveData.getValue();
        if (updateMeetingUserList != null) {
            updateMeetingUserList.clear();
        }
    }

    @Override
    public void startVideoCapture() {
        // Called both by app code and by onNetWorkStateChange when the network comes back.
        mSomoSDK.startVideoCapture();
    }

    @Override
    public void stopVideoCapture() {
        mSomoSDK.stopVideoCapture();
    }

    @Override
    public void startPlayVideo(String sessionId, SomoVideoView view) {
        LogKit.i("appUid=%s, view=%s", sessionId, view);
        mSomoSDK.startVideoPlay(sessionId, view);
    }

    @Override
    public void startPlayVideo(List<VideoBundle> videoBundles) {
        // Batch form of startPlayVideo; the whole list goes to the SDK in one call.
        mSomoSDK.startVideoPlay(videoBundles);
    }

    @Override
    public void stopPlayVideo(String appUid) {
        mSomoSDK.stopVideoPlay(appUid);
    }

    @Override
    public void stopPlayVideo(List<VideoBundle> videoBundles) {
        mSomoSDK.stopVideoPlay(videoBundles);
    }

    /**
     * 开始屏幕分享播放
     */
    @Override
    public void startPlayShareVideo(String sessionId, SomoVideoView view) {
        mSomoSDK.startSharePlay(sessionId, view);
    }

    /**
     * 停止屏幕分享播放
     */
    @Override
    public void stopPlayShareVideo(String sessionId) {
        mSomoSDK.stopSharePlay(sessionId);
    }

    @Override
    public void startAudioPlay() {
        mSomoSDK.startAudioPlay();
    }

    @Override
    public void stopAudioPlay() {
        mSomoSDK.stopAudioPlay();
    }

    @Override
    public void setSpeakerphoneEnable(boolean enable) {
        mSomoSDK.setSpeakerphoneEnable(enable);
    }

    @Override
    public void sendImMeg(String to, String content) {
        // TextUtils.isEmpty is true for both null and "", so either one only logs. The recipient
        // is checked but not passed on; only content goes to the one-argument sendTextMsg.
        if (TextUtils.isEmpty(to)) {
            LogKit.i("null name,please set it before sendMsg");
        } else {
            mSomoSDK.sendTextMsg(content);
        }
    }

    /**
     * 当前账号是否在会议中
     */
    @Override
    public boolean isAccountInMeeting() {
        return false;
    }

    /**
     * Receives SDK callbacks. Each override calls super first, then, where this model has work to
     * do, forwards the event to a business object or to the outer model. Overrides that only call
     * super leave the handling to SessionEventHandler.
     */
    class EventHandle extends SessionEventHandler{


        @Override
        protected void postScreenShareEvent(SessionEvent.SelfShareEvent selfShareEvent) {
            super.postScreenShareEvent(selfShareEvent);
        }

        @Override
        public void onSDKInit(SessionEvent.Init init) {
            super.onSDKInit(init);
            // The meeting business is told about init before the user business.
            getMeetingModel().onSdkInit(init);
            getUserBusiness().onSdkInit(init);
        }

        @Override
        public void onSessionCreate(SessionEvent.Create create) {
            super.onSessionCreate(create);
            // MeetingBusiness sees every create result, success or failure, before the check
            // below.
            getMeetingModel().onMeetingCreate(create);
            //创会成功说明自己是admin，要自己进会，这样其他人才能看到自己
            if (create.rescode == 0) {
                getUserBusiness().addMeToMeeting();
            }
        }

        @Override
        public void onSessionJoin(SessionEvent.Join join) {
            super.onSessionJoin(join);
            getMeetingModel().onMeetingJoin(join);
        }

        @Override
        public void onSessionLeave(SessionEvent.Leave leave) {
            super.onSessionLeave(leave);
            // Meeting state is updated before the IM business is released.
            getMeetingModel().onSessionLeave();
            getIMBusiness().release();
        }

        @Override
        public void onSessionError(SessionEvent.Error error) {
            super.onSessionError(error);
        }

        @Override
        public void onSessionClose(SessionEvent.Close close) {
            super.onSessionClose(close);
        }

        @Override
        public void onSessionStatusChange(SessionEvent.StatusChange statusChange) {
            super.onSessionStatusChange(statusChange);
        }

        @Override
        public void onSessionLock(SessionEvent.Lock lock) {
            super.onSessionLock(lock);
        }

        @Override
        public void onSessionPasswordChange(SessionEvent.SessionPasswordChange sessionPasswordChange) {
            super.onSessionPasswordChange(sessionPasswordChange);
        }

        @Override
        public void onSessionNameChange(SessionEvent.SessionNameChange sessionNameChange) {
            super.onSessionNameChange(sessionNameChange);
        }

        @Override
        public void onUserCountChanged(SessionEvent.UserCount userCount) {
            super.onUserCountChanged(userCount);
            // The user count event goes to UserBusiness unchanged.
            getUserBusiness().onMeetingUserCountChanged(userCount);
        }

        @Override
        public void onConnectionStateChanged(int state, int reason) {
            super.onConnectionStateChanged(state, reason);
            SessionModel.this.onConnectionStateChanged(state);
        }

        @Override
        public void onUserJoin(List<SessionEvent.UserJoin> userJoin) {
            super.onUserJoin(userJoin);
            // Each entry in the batch is forwarded separately, in list order; an empty list
            // forwards nothing.
            UserBusiness business = getUserBusiness();
            for (SessionEvent.UserJoin r : userJoin) {
                business.onMeetingUserJoin(r);
            }
        }

        @Override
        public void onUserLeave(List<SessionEvent.UserLeave> userLeave) {
            super.onUserLeave(userLeave);
            UserBusiness business = getUserBusiness();
            for (SessionEvent.UserLeave r : userLeave) {
                // The leave reason is read from the same entry and passed as its own argument.
                business.onMeetingUserLeave(r, r.reason);
            }
        }

        @Override
        public void onUserMicChange(List<SessionEvent.UserMicChange> userMicChanges) {
            super.onUserMicChange(userMicChanges);
            UserBusiness business = getUserBusiness();
            for (SessionEvent.UserMicChange r : userMicChanges) {
                business.onMeetingUserMicChange(r);
            }
        }

        @Override
        public void onUserCameraChange(List<SessionEvent.UserCameraChange> userCameraChanges) {
            super.onUserCameraChange(userCameraChanges);
            UserBusiness business = getUserBusiness();
            for (SessionEvent.UserCameraChange r : userCameraChanges) {
                business.onMeetingUserCameraChange(r);
            }
        }

        @Override
        public void onTextMsg(String to, SessionEvent.ImMessage msg) {
            super.onTextMsg(to, msg);
            getIMBusiness().onTextMsg(to, msg);
        }

        @Override
        public void onSpeakerChange(SessionEvent.Speaker speaker) {
            super.onSpeakerChange(speaker);
            // Speaker changes are handled by UserBusiness, whose state feeds the isSpeaker filter
            // in setMeetingUserList.
            getUserBusiness().onMeetingSpeakerChange(speaker);
        }

        @Override
        public void onUserRoleChange(SessionEvent.RoleChange roleChange) {
            super.onUserRoleChange(roleChange);
        }

        @Override
        public void onNetChange(SessionEvent.NetChange netChange) {
            super.onNetChange(netChange);
        }

        @Override
        public void onShareJoin(SessionEvent.ShareJoinEvent shareJoinEvent) {
            super.onShareJoin(shareJoinEvent);
            // Share start and share leave both go to UserBusiness, which tracks the isShare flag
            // per user.
            getUserBusiness().onMeetingShareStart(shareJoinEvent);
        }

        @Override
        public void onShareLeave(SessionEvent.ShareLeaveEvent shareLeaveEvent) {
            super.onShareLeave(shareLeaveEvent);
            getUserBusiness().onShareLeave(shareLeaveEvent);
        }

        @Override
        public void onSelfShareEvent(SessionEvent.SelfShareEvent selfShareEvent) {
            super.onSelfShareEvent(selfShareEvent);
        }

        @Override
        public void onVideoPlayInfo(SessionEvent.VideoPlayInfo videoPlayInfo) {
            super.onVideoPlayInfo(videoPlayInfo);
            // Only ordinary video play info is forwarded, with false as the second argument;
            // onSharePlayInfo forwards nothing.
            getUserBusiness().onPlayInfo(videoPlayInfo, false);
        }

        @Override
        public void onVideoError(SessionEvent.VideoError videoError) {
            super.onVideoError(videoError);
        }

        @Override
        public void onSharePlayInfo(SessionEvent.VideoPlayInfo videoPlayInfo) {
            super.onSharePlayInfo(videoPlayInfo);
        }

        @Override
        public void onShareError(SessionEvent.VideoError videoError) {
            super.onShareError(videoError);
        }

        @Override
        public void onMuteAllStateChange(SessionEvent.MuteStateChange muteStateChange) {
            super.onMuteAllStateChange(muteStateChange);
        }

        @Override
        public void onMuteUserAudio(SessionEvent.MuteAudioChange muteAudioChange) {
            super.onMuteUserAudio(muteAudioChange);
        }

        @Override
        public void onMuteUserVideo(SessionEvent.MuteVideoChange muteVideoChange) {
            super.onMuteUserVideo(muteVideoChange);
        }
    }

    /**
     * Inner, not static: it belongs to one SessionModel. Setters using setValue must be called on
     * the main thread, while those using postValue may be called from any thread.
     */
    public class LiveDataSource{
        /** SDK初始化回调的LiveData */
        public SingleLiveEvent<Integer> mSdkInitLiveData = new SingleLiveEvent<>();
        public SingleLiveEvent<Integer> mSessionStateLiveData = new SingleLiveEvent<>();
        //同步的用户个数
        public MutableLiveData<Integer>  mSyncUserCountLiveData = new MutableLiveData<>();

        //allUsers 的openmic个数，右上角
        public SingleLiveEvent<Integer> mMicOpenNumLiveData = new SingleLiveEvent<>();

        //是否是锁会状态
        public SingleLiveEvent<Boolean> mIsMeetingLockLiveData = new SingleLiveEvent<>();
        /**
         * Declared as MutableLiveData but holds a SingleLiveEvent.
         */
        public MutableLiveData<String> mInviteCodeLiveData  = new SingleLiveEvent<>();
        /**
         * Written from onNetWorkStateChange through setNetStatusLiveData.
         */
        public SingleLiveEvent<NetworkControl.NetWorkState> mNetStatusLiveData = new SingleLiveEvent<>();
        public SingleLiveEvent<SessionEvent.ImMessage> mIMLiveData = new SingleLiveEvent<>();
        public SingleLiveEvent<String> mIMLocalUserName = new SingleLiveEvent<>();
        /**
         * Holds the filtered list posted by setMeetingUserList. updateMeetingUser(List) reads it
         * back as the old list for its next diff, and leaveMeeting clears it in place.
         */
        public SingleLiveEvent<UserLiveList> mMeetingUserListLiveData = new SingleLiveEvent<UserLiveList>();
        public SingleLiveEvent<MeetingInfo> mMeetingInfoLiveData = new SingleLiveEvent<>();
        /**
         * Holds the user whose share is being shown; set with postValue, so it may be set from any
         * thread.
         */
        public SingleLiveEvent<MeetingUserInfo> mShareLiveDataUser = new SingleLiveEvent<MeetingUserInfo>();

        public void setSdkInitLiveData(int errorCode) {
            // The value comes from the SDK init result, via whichever business object handles
            // onSdkInit.
            mSdkInitLiveData.setValue(errorCode);
        }

        public void setSessionStateLiveData(@SessionStatus int sessionState) {
            mSessionStateLiveData.setValue(sessionState);
        }

        public void setInviteCodeLiveData(String inviteCode) {
            LogKit.i("inviteCode=%s", inviteCode);
            // Typed as MutableLiveData, so postValue here resolves against that type even though
            // the object is a SingleLiveEvent.
            mInviteCodeLiveData.postValue(inviteCode);
        }

        public void setNetStatusLiveData(NetworkControl.NetWorkState netWorkState) {
            mNetStatusLiveData.postValue(netWorkState);
        }

        /**
         * mSyncUserCountLiveData is the only field built as a plain MutableLiveData; every other
         * field is built as a SingleLiveEvent.
         */
        public void setSyncUserCountLiveData(int allUserCount) {
            mSyncUserCountLiveData.postValue(allUserCount);

        }

        public void setIMLiveData(SessionEvent.ImMessage imMessage) {
            mIMLiveData.setValue(imMessage);
        }

        public void setIMLocalUserName(String userName) {
            mIMLocalUserName.setValue(userName);
        }

        public void setMeetingInfoLiveData(MeetingInfo meetingInfo) {
            mMeetingInfoLiveData.setValue(meetingInfo);
        }


        public void setShareLiveDataUsera(MeetingUserInfo meetingUserInfo) {
            // Unlike the other setters for single values, this one posts, so it needs no
            // main-thread caller.
            mShareLiveDataUser.postValue(meetingUserInfo);
        }

        /**
         * postValue is asynchronous, so getValue may still return the list from before the last
         * post. When no list has been set yet, the diff starts from an empty one.
         */
        public void updateMeetingUser(List<MeetingUserInfo> users) {
            UserLiveList userList = mMeetingUserListLiveData.getValue();
            if(userList==null){
                userList = new UserLiveList();
            }
            setMeetingUserList(userList, users);
            // The count is the size of the full list after the diff, not the filtered one that is
            // posted. For example, 5 users with 2 on camera gives a count of 5 and a posted list
            // of 2.
            setSyncUserCountLiveData(userList .size());
        }
        /**
         * Synchronized on this LiveDataSource, so two updates never diff the same list at once.
         */
        private synchronized void setMeetingUserList(final UserLiveList userList, final List<MeetingUserInfo> users) {
            // detectMoves is false, and areContentsTheSame always returns true. As a result, only
            // insertions and removals reach MeetingUserListUpdateCallback, never change events.
            DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    // Old size is read from the current list, which is the one
                    // MeetingUserListUpdateCallback updates.
                    return  userList.size();
                }

                @Override
                public int getNewListSize() {
                    // A new list of 0 users turns every old entry into a removal.
                    return  users.size();
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    // Guards against indexing into an empty old list; with no old users, every new
                    // user becomes an insertion.
                    if (userList .isEmpty()) return false;
                    // Items are matched by user id alone.
                    return  userList.get(oldItemPosition).getUserId() == users.get(newItemPosition).getUserId();
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    return true;
                }
            }, false).dispatchUpdatesTo(new MeetingUserListUpdateCallback( userList ,users));

            // Removal happens on the clone while iterating the original. This avoids a
            // ConcurrentModificationException, and the count above still reflects userList.
            UserLiveList outList = userList.clone();
            // Reads the flags from userList as updated by the diff. The clone keeps the same
            // elements and can be changed separately.
            for(MeetingUserInfo meetingUserInfo : userList){
                // A user is dropped only when all three flags are false. For example, a user with
                // the camera off who is not speaking but is sharing stays in outList.
                if(!meetingUserInfo.isCameraOpen()&&!meetingUserInfo.isSpeaker()&&!meetingUserInfo.isShare()){
                    outList.remove(meetingUserInfo);
                }
            }
            // outList只保留开摄像头、说话或共享中的用户
            mMeetingUserListLiveData.postValue(outList);


        }

        /**
         * Updates the current list in place and posts nothing. Does nothing when no list has been
         * set yet.
         */
        public void updateMeetingUser(MeetingUserInfo meetingUserInfo) {
            // Reads through the outer model's mLiveDataSource rather than this; the constructor
            // sets that field to the one LiveDataSource it creates.
            UserLiveList userLiveList = mLiveDataSource.mMeetingUserListLiveData.getValue();
            if(userLiveList != null){
                // The list held here is the filtered one, so this can only change users that are
                // currently on camera, speaking or sharing.
                userLiveList.updateMeetingUserInfo(meetingUserInfo);
            }
        }

    }
}
