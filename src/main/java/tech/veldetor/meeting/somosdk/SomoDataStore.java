/*
 * Keeps the client-side state of one meeting session in a lazily created singleton. The state
 * covers the user list keyed by somoUid, the subscription list keyed by appUid, appUid-to-UserKey
 * mappings, and the views playing camera or share video. Session callbacks feed it in order:
 * onSessionCreate or onSessionJoin seed the user list and the ids mid, vvd and avd, onUserJoin and
 * onUserLeave adjust it, and onSessionLeave wipes it. fixAppUid and decodeAppUid fill missing
 * appUids on incoming events and record each mapping through cacheUid, which getCacheUserByAppUid
 * later follows from appUid to UserKey to SomoUser. handlePlayView fills the view maps, and the
 * stop methods empty them, stopping each removed view.
 */
package tech.veldetor.meeting.somosdk;

import android.app.Service;
import android.text.TextUtils;
import android.util.Base64;

import androidx.collection.SimpleArrayMap;

import java.util.LinkedList;
import java.util.List;

import tech.veldetor.meeting.common.entity.UserKey;
import tech.veldetor.meeting.config.AppConfig;
import tech.veldetor.meeting.kit.ListKit;
import tech.veldetor.meeting.kit.LogKit;
import tech.veldetor.meeting.somosdk.function.screenshare.SomoScreenShare;
import tech.veldetor.meeting.somosdk.function.screenshare.onScreenShareCallback;
import tech.veldetor.meeting.somosdk.model.SimpleMapList;
import tech.veldetor.meeting.somosdk.model.SomoUser;
import tech.veldetor.meeting.somosdk.view.SomoVideoView;

class SomoDataStore {

    /**
     * Looked for in the Base64-decoded device text; when present, the segment after the first
     * occurrence becomes the appUid.
     */
    public static final String SPLIT_UID = ":-:";

    /**
     * fixAppUid passes this to decodeAppUid, so every mapping cached through that path carries
     * this app id.
     */
    private static final int DEFAULT_APP_ID = 1;

    /**
     * getInstance checks this slot twice, once without the class lock and once inside it, so only
     * the first caller creates the instance.
     */
    static SomoDataStore mInstance;

    /**
     * Camera views keyed by the uid given to handlePlayView; onVideoSize looks them up by the
     * user's appUid.
     */
    private SimpleArrayMap<String, SomoVideoView> mPlayViews;

    private SimpleArrayMap<String, SomoVideoView> mPlayShareViews;

    /**
     * Created on first cacheUid; a later cacheUid with the same appUid replaces the entry.
     * cleanUserListCache never clears it, so mappings survive across sessions.
     */
    private SimpleArrayMap<String, UserKey> mUidMap;

    private int mAvd;
    private int mVvd;
    /**
     * onSessionLeave zeroes vvd and avd but keeps this mid, so a later join with the same non-zero
     * mid keeps the cached users and views.
     */
    private long mMid;

    public static SomoDataStore getInstance() {
        if (mInstance == null) {
            synchronized (SomoDataStore.class) {
                if (mInstance == null) {
                    mInstance = new SomoDataStore();
                }
            }
        }
        return mInstance;
    }

    /**
     * 用户列表
     */
    private SimpleMapList<SomoUser> mUserList;
    /**
     * Keyed by appUid; onUserLeave removes entries by appUid.
     */
    private SimpleMapList<UserKey> mSubList;
    private SomoUser mSelfUser;
    /**
     * A value of 1 makes canOpenMic return false; any other value allows the mic.
     */
    private int mSessionAllMuteState;
    private boolean isPlaySharing;
    /**
     * 记录最后一次拉取 ping 的次数
     */
    private int mLastPingTryTimes = 0;

    private SomoScreenShare mScreenShare;

    private onScreenShareCallback mCaptureListener = new onScreenShareCallback() {
        @Override
        public void onInit(Service service) {

        }

        @Override
        public void onCaptureStateChange(boolean isCapture) {
        }

        @Override
        public void onPrepareResult(boolean isServiceOpen, int error) {
        }
    };

    /**
     * Passing true keeps all cached state. Otherwise this resets users, subscriptions, both
     * play-view maps, the ping count, the share flag and the cached self user. The appUid map and
     * the all-mute state are left as they are.
     */
    public void cleanUserListCache(boolean isMtgIdSame) {
        if (isMtgIdSame) {
            return;
        }
        // getUserList creates the list if needed, so it is always cleaned; the other collections
        // are cleared only if they were already created.
        getUserList().clean();
        mSelfUser = null;
        mLastPingTryTimes = 0;
        if (mPlayShareViews != null) {
            mPlayShareViews.clear();
        }
        if (mPlayViews != null) {
            mPlayViews.clear();
        }
        if (mSubList != null) {
            mSubList.clean();
        }
        isPlaySharing = false;
    }

    public void onSessionCreate(SessionEvent.Create event) {
        // Always starts from an empty cache, then adds the local user as the only entry, with sort
        // 0, device type 1 and the session vvd, and maps its appUid to its somoUid.
        cleanUserListCache(false);
        mMid = event.mid;
        mVvd = event.vvd;
        mAvd = event.avd;
        SomoUser user = new SomoUser();
        user.setSomoUid(SomoVariable.getSomoUid());
        user.setDevice(SomoVariable.getDeviceId());
        user.setAppUid(AppConfig.getAppUid());
        user.setName(AppConfig.getAppName());
        user.setSort(0);
        user.setDeviceType(1);
        user.setVvd(event.vvd);
        getUserList().add(user.getSomoUid(), user);

        cacheUid(user.getAppUid(), user.getSomoUid(), user.getDeviceType(), user.getAppId());
    }

    public void onSessionJoin(SessionEvent.Join event) {
        // The cache is kept only for a rejoin of the same non-zero meeting. Example: mid 42 after
        // 42 keeps it, mid 42 after 7 clears it, and mid 0 always clears it.
        cleanUserListCache(event.mid != 0 && event.mid == mMid);
        mMid = event.mid;
        mVvd = event.vvd;
        mAvd = event.avd;
        // A join without users still records the new ids above.
        if (ListKit.sizeof(event.users) == 0) {
            return;
        }
        for (SessionEvent.UserJoin user : event.users) {
            // Runs before the SomoUser is built, so the user is created from an event whose appUid
            // is already filled where possible.
            fixAppUid(user);
            SomoUser somoUser = new SomoUser(user);
            // Only the local user gets the session vvd.
            if (somoUser.isSelf()) {
                somoUser.setVvd(event.vvd);
            }
            getUserList().add(user.somoUid, somoUser);
        }
    }

    public void onSessionLeave() {
        cleanUserListCache(false);
        mVvd = 0;
        mAvd = 0;
    }

    public void onUserJoin(SessionEvent.UserJoin event) {
        fixAppUid(event);
        getUserList().add(event.somoUid, new SomoUser(event));
    }

    public void onUserLeave(SessionEvent.UserLeave event) {
        if (event == null || TextUtils.isEmpty(event.appUid)) {
            return;
        }
        // Only the subscription entry goes; the user stays in the user list.
        getSubList().remove(event.appUid);
    }

    public void onShareStart(SessionEvent.UserEvent event) {
    }

    public void onShareStop() {
    }

    public SessionEvent.ImMessage onImMsg(SessionEvent.ImMessage event) {
        // Fills a blank appName from the cached user with the same somoUid and returns the same
        // event object, now changed.
        if (TextUtils.isEmpty(event.appName)) {
            SomoUser user = getUserList().get(event.somoUid);
            if (user != null) {
                event.appName = user.getName();
            }
        }
        return event;
    }

    public SimpleMapList<SomoUser> getUserList() {
        if (mUserList == null) {
            mUserList = new SimpleMapList<>();
        }
        return mUserList;
    }

    public static SomoUser getCacheUserBySomoUid(String somoUid) {
        return getInstance().getUserList().get(somoUid);
    }

    public static SomoUser getCacheUserByAppUid(String appUid) {
        // Two-step lookup: appUid to UserKey through mUidMap, then the key's uid as a string into
        // the user list. The result is null if either step misses.
        UserKey user = getCacheUser(appUid);
        if (user != null) {
            return getCacheUserBySomoUid(String.valueOf(user.uid));
        }
        return null;
    }

    public void fixAppUid(SessionEvent.UserEvent event) {
        if (event == null) {
            return;
        }

        // Changes the event in place, and only when its appUid is empty.
        if (!TextUtils.isEmpty(event.appUid)) {
            return;
        }

        // A non-empty device field is decoded first, and that path also caches the mapping.
        if (!TextUtils.isEmpty(event.device)) {
            event.appUid = decodeAppUid(event.somoUid, event.dt, DEFAULT_APP_ID, event.device);
            return;
        }

        // Without a device field, only these event types borrow the appUid of a cached user with
        // the same somoUid; every other type keeps the empty appUid.
        switch (event.eventType) {
            case 41:
            case 105:
            case 106:
            case 200:
            case 201:
            case 202:
                SomoUser info = getUserList().get(event.somoUid);
                if (info != null && !TextUtils.isEmpty(info.getAppUid())) {
                    event.appUid = info.getAppUid();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 通过此方法将 device 中的 base64 解码出 appUid
     */
    public static String decodeAppUid(String somoUid, int dt, int appId, String device) {
        String appUid;
        try {
            appUid = new String(Base64.decode(device, Base64.NO_WRAP));
            // Example: decoded "a:-:b" splits into ["a","b"] and gives "b".
            if (appUid.contains(SPLIT_UID)) {
                String[] splits = appUid.split(SPLIT_UID);
                // Trailing empty parts are dropped by split, so decoded "a:-:" gives ["a"] and the
                // raw device string is kept.
                if (splits.length >= 2) {
                    appUid = splits[1];
                } else {
                    appUid = device;
                }
            } else if (!TextUtils.isEmpty(SomoVariable.getAppKey()) && appUid.contains(SomoVariable.getAppKey())) {
                // Removes as many leading characters as the app key is long, assuming the key
                // starts the text. With key "k1", decoded "k1user" gives "user".
                appUid = appUid.substring(SomoVariable.getAppKey().length());
            } else {
                // Neither pattern matched: the raw device string is used, or somoUid when device
                // is empty.
                appUid = TextUtils.isEmpty(device) ? somoUid : device;
            }
            LogKit.i("%s->%s", appUid, device);
            // Each decode that completes records the appUid-to-somoUid mapping.
            cacheUid(appUid, somoUid, dt, appId);
        } catch (Exception e) {
            e.printStackTrace();
            LogKit.w("appUid is null");
            // Malformed Base64 makes Base64.decode throw. The mapping is then keyed by the raw
            // device, or by somoUid if device is empty, while the raw device is returned.
            cacheUid(TextUtils.isEmpty(device) ? somoUid : device, somoUid, dt, appId);
            appUid = device;
        }
        return appUid;
    }

    public static void cacheUid(String appUid, String somoUid, int dt, int appId) {
        if (getInstance().mUidMap == null) {
            getInstance().mUidMap = new SimpleArrayMap<>();
        }
        getInstance().mUidMap.put(appUid, new UserKey(somoUid, appId, dt));
    }

    public static UserKey getCacheUser(String appUid) {
        // Null when nothing was cached yet or the appUid has no entry.
        UserKey user = getInstance().mUidMap == null ? null : getInstance().mUidMap.get(appUid);
        if (user != null) {
            LogKit.i("%s->%d", appUid, user.uid);
        }
        return user;
    }

    public int getLastPingTryTimes() {
        return mLastPingTryTimes;
    }

    public void setLastPingTryTimes(int times) {
        mLastPingTryTimes = times;
    }

    /**
     * 当前用户信息
     */
    public SomoUser getSelf() {
        // Cached after the first non-null lookup and not refreshed by later user-list changes
        // until the user-list cache is cleaned. A null result is retried on the next call.
        if (mSelfUser == null) {
            mSelfUser = getCacheUserBySomoUid(SomoVariable.getSomoUid());
        }
        return mSelfUser;
    }

    /**
     * Read from AppConfig, not from the cached self user.
     */
    public static String getSelfUid() {
        return AppConfig.getAppUid();
    }

    public static SimpleMapList<UserKey> getSubList() {
        if (getInstance().mSubList == null) {
            getInstance().mSubList = new SimpleMapList<>();
        }
        return getInstance().mSubList;
    }

    public static boolean isSubscribingShare() {
        return getInstance().isPlaySharing;
    }

    public static void setSubscribingShare(boolean isSubscribing) {
        getInstance().isPlaySharing = isSubscribing;
    }

    /**
     * 保存全体禁麦状态
     */
    public void setSessionAllMuteState(int state) {
        mSessionAllMuteState = state;
    }

    /**
     * Adds or removes the view for uid in the share map or the camera map, chosen by isShare. It
     * returns the view previously under uid or the one removed, null if none. Both maps are
     * created here, so getPlayingView returns null until this has run once.
     */
    public SomoVideoView handlePlayView(String uid, SomoVideoView view, boolean add, boolean isShare) {
        if (mPlayViews == null) {
            mPlayViews = new SimpleArrayMap<>();
        }
        if (mPlayShareViews == null) {
            mPlayShareViews = new SimpleArrayMap<>();
        }
        if (isShare) {
            if (add) {
                return mPlayShareViews.put(uid, view);
            } else {
                return mPlayShareViews.remove(uid);
            }
        }
        if (add) {
            return mPlayViews.put(uid, view);
        } else {
            return mPlayViews.remove(uid);
        }

    }

    public SomoVideoView getPlayingView(String uid, boolean isShare) {
        if (isShare) {
            return mPlayShareViews == null ? null : mPlayShareViews.get(uid);
        }
        return mPlayViews == null ? null : mPlayViews.get(uid);
    }

    public void stopOtherVideo(SimpleArrayMap<String, SomoVideoView> views, String excludeId) {
        if (views == null || views.size() == 0) {
            return;
        }
        // Keys are collected first and removed afterwards, because removing during the index loop
        // would shift later entries and skip some.
        List<String> callBackList = new LinkedList<>();
        for (int i = 0; i < views.size(); i++) {
            String session = views.keyAt(i);
            if (!TextUtils.equals(session, excludeId)) {
                callBackList.add(session);
            }
        }
        LogKit.i("find %d view to stop", callBackList.size());
        for (String session : callBackList) {
            // Each view leaves the map before setStopPlay runs on it.
            SomoVideoView view = views.remove(session);
            if (view != null) {
                view.setStopPlay();
            }
        }
    }

    public void stopAllVideoView() {

        // With an empty exclusion, only an entry keyed by the empty string would stay.
        stopOtherVideo(mPlayShareViews, "");
        stopOtherVideo(mPlayViews, "");
    }

    public void stopOtherShareVideo(String appUid) {
        // Only share views are stopped; camera views stay untouched.
        stopOtherVideo(mPlayShareViews, appUid);
    }

    /**
     * 是否可以打开麦克风
     */
    public boolean canOpenMic() {
        return mSessionAllMuteState != 1;
    }

    public void onVideoSize(String somoUid, boolean isShare, int width, int height) {
        SomoUser user = getCacheUserBySomoUid(somoUid);
        if (user == null) {
            return;
        }
        // The somoUid is resolved to the cached user, and its appUid becomes the view key. Size
        // updates reach a view only if it was registered under that appUid.
        SomoVideoView view = getPlayingView(user.getAppUid(), isShare);
        if (view != null) {
            view.setCaptureSize(width, height);
        }
    }

    public int getVvd() {
        return mVvd;
    }

    public int getAvd() {
        return mAvd;
    }
}
