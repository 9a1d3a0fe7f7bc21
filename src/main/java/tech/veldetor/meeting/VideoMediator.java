/*
 * Wires the meeting, account, network, statistics and chat managers together behind one lazily
 * created singleton and relays their events as app messages. The private constructor builds each
 * manager once, registers the mediator as the account listener and passes it to NetManager2 and
 * StatisticsManager as their callback, so network results come back through onNetEvent and logins
 * through onLogin. Static getters reach the managers through getInstance, and init has to run
 * first because the constructor reads the stored application context. The join, leave and logout
 * flows update stored flags or managers and then broadcast named messages through MsgManager.
 */
package tech.veldetor.meeting;

import android.Manifest;
import android.content.Context;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import tech.veldetor.meeting.account.AccountListener;
import tech.veldetor.meeting.account.AccountManager;
import tech.veldetor.meeting.account.AccountStore;
import tech.veldetor.meeting.chat.ChatManager;
import tech.veldetor.meeting.chat.ChatManagerImpl;
import tech.veldetor.meeting.config.SMConfig;
import tech.veldetor.meeting.kit.LogKit;
import tech.veldetor.meeting.kit.StorageKit;
import tech.veldetor.meeting.listener.ImMeetingListener;
import tech.veldetor.meeting.listener.MeetingListenerManager;
import tech.veldetor.meeting.module.chat.ChatSenderImpl;
import tech.veldetor.meeting.module.handle.IHandleListener;
import tech.veldetor.meeting.module.layout.ILayoutManager;
import tech.veldetor.meeting.module.net.INetListener;
import tech.veldetor.meeting.module.net.NetManager2;
import tech.veldetor.meeting.module.statistics.IStatisticsListener;
import tech.veldetor.meeting.module.statistics.IStatisticsManager;
import tech.veldetor.meeting.module.statistics.StatisticsManager;
import tech.veldetor.meeting.msg.MsgManager;
import tech.veldetor.meeting.net.NetApiService;
import tech.veldetor.meeting.net.bean.account.LoginBean;
import tech.veldetor.meeting.permission.PermissionCheck;
import tech.veldetor.meeting.permission.PermissionResultCallback;
import tech.veldetor.meeting.task.JoinMeetingTask;

/**
 * 消息中介类
 */
public class VideoMediator implements INetListener, IHandleListener, IStatisticsListener, AccountListener {
    private static final String TAG = VideoMediator.class.getSimpleName();

    /**
     * Single shared instance, assigned only inside getInstance when it is still null.
     */
    private static VideoMediator sVideoMediator;
    private IMeetingManager mMeetingManager;
    private AccountManager mAccountManager;
    private NetManager2 mNetManager2;
    private NetApiService mNetApiService;
    private IStatisticsManager mStatisticsManager;
    private ChatManager mChatManager;

    /**
     * Set by init and read only by the constructor, so it has to be set before the first
     * getInstance call for SomoMeetingManager to receive it.
     */
    private static Context sApplicationContext;


    /**
     * The account manager is obtained before the meeting and network managers that take it. Both
     * the IM and app listeners are added to the same MeetingListenerManager that the meeting
     * manager reports to, so meeting events reach the chat and app handlers.
     */
    private VideoMediator() {
        mMeetingManager = new SomoMeetingManager(sApplicationContext);
        mAccountManager = AccountManager.instance();
        mAccountManager.addListener(this);
        mMeetingManager.setAccountManager(mAccountManager);
        mNetManager2 = new NetManager2(mAccountManager, this);

        mNetApiService = NetApiService.instance();
        // NetApiService gets an AccountStore built on this same account manager.
        mNetApiService.setAccountStore(new AccountStore(mAccountManager));

        mMeetingManager.setMeetingListener(MeetingListenerManager.getInstance());
        mStatisticsManager = new StatisticsManager(this);

        mChatManager = new ChatManagerImpl();
        // The chat sender is built on the meeting manager, so chat depends on that instance.
        mChatManager.setSender(new ChatSenderImpl(mMeetingManager));
        mChatManager.setChatEnabled(!StorageKit.getBoolean("chat_on"));
        mChatManager.setMaxMessageSize(SMConfig.MAX_IM_NUM);

        MeetingListenerManager.getInstance().addMeetingListener(new ImMeetingListener(mChatManager));
        MeetingListenerManager.getInstance().addMeetingListener(new MeetingListenerForApp());
    }

    /**
     * Double-checked lazy creation: the outer test skips the lock once the instance exists, and
     * the inner test stops two threads that both saw null from each building a mediator.
     */
    public static VideoMediator getInstance() {
        if (null == sVideoMediator) {
            synchronized (VideoMediator.class) {
                if (null == sVideoMediator) {
                    sVideoMediator = new VideoMediator();
                }
            }
        }
        return sVideoMediator;
    }

    /**
     * The environment type and context are stored first. The call to getStatisticsManager then
     * builds the singleton, if none exists yet, with that context, and afterwards initialises
     * statistics with it.
     */
    public static void init(Context appContext, int envType){
        SMConfig.ENV_TYPE = envType;
        sApplicationContext = appContext;
        MsgManager.init(appContext);
        getStatisticsManager().init(appContext);
    }

    public static IMeetingManager getMeetingManager() {
        return getInstance().mMeetingManager;
    }

    public static NetManager2 getINetManager2() {
        return getInstance().mNetManager2;
    }

    public static NetApiService getNetApiService() {
        return getInstance().mNetApiService;
    }

    public static IStatisticsManager getStatisticsManager() {
        return getInstance().mStatisticsManager;
    }

    public static ChatManager getChatManager(){
        return getInstance().mChatManager;
    }

    public static AccountManager getAccountManager(){
        return getInstance().mAccountManager;
    }

    /**
     * Maps network callbacks to app messages by code, where what == 0 counts as success. For codes
     * 11 and 12 the result string is forwarded only on success, otherwise an empty string is sent:
     * onNetEvent(12, 0, r) sends ("upload_image", 0, r) while onNetEvent(12, 5, r) sends
     * ("upload_image", 5, ""). Codes 22 and 23 send "user_payed" on success and only log
     * otherwise; other codes are ignored. Exceptions from sending are printed, not rethrown.
     */
    @Override
    public void onNetEvent(int code, int what, String result) {
        switch (code) {
            case 11:
                try {
                    if (what == 0) {
                        MsgManager.sendMsg("avarter_set", what, result);
                    } else {
                        MsgManager.sendMsg("avarter_set", what, "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 12:

                try {
                    if (what == 0) {

                        MsgManager.sendMsg("upload_image", what, result);
                    } else {
                        MsgManager.sendMsg("upload_image", what, "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 22:
            case 23:
                try {


                    if (what == 0) {
                        MsgManager.sendMsg("user_payed");
                    } else {
                        LogKit.e("支付失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDataEvent(int code, Object object) {
    }

    @Override
    public void onStatisticsEvent(String event) {
    }

    /**
     * Leaves the meeting first, then posts "meeting_leave"; this method itself finishes no
     * activity.
     */
    public void leaveMeetingAndFinishActivity() {
        mMeetingManager.leaveMeeting();
        MsgManager.sendMsg("meeting_leave");
    }


    /**
     * Copies the default camera and mic settings into per-join flags and asks only for the
     * permissions whose flag is on. JoinMeetingTask starts from the permission callback whether or
     * not any permission was denied.
     */
    public void startJoinMeeting(final String edtCode, final String password) {
        List<String> permissionList = new ArrayList<>();

        final String keyCameraOpen = "meeting_camera_open_of_join";
        final String keyMicOpen = "meeting_mic_open_of_join";

        StorageKit.putBoolean(keyCameraOpen, StorageKit.getBoolean("camera_default_on", true));
        StorageKit.putBoolean(keyMicOpen, StorageKit.getBoolean("mic_default_stats", true));

        // With the camera default on and the mic default off, only CAMERA ends up in the request
        // list.
        if (StorageKit.getBoolean(keyCameraOpen, true)) {
            permissionList.add(Manifest.permission.CAMERA);
        }
        if (StorageKit.getBoolean(keyMicOpen, true)) {
            permissionList.add(Manifest.permission.RECORD_AUDIO);
        }

        PermissionCheck permissionCheck = new PermissionCheck(SomoUIApplication.getCurrentActivity());
        permissionCheck.setResultCallback(new PermissionResultCallback() {
            @Override
            public void onResult(@NonNull List<String> permitted, @NonNull List<String> denied) {
                // Each denied permission turns its own flag off, so the stored flags record what
                // was refused. Denying RECORD_AUDIO, for example, leaves the camera flag true and
                // sets the mic flag false.
                if (!denied.isEmpty()) {
                    for (String value : denied) {
                        switch (value) {
                            case Manifest.permission.CAMERA:
                                StorageKit.putBoolean(keyCameraOpen, false);
                                break;
                            case Manifest.permission.RECORD_AUDIO:
                                StorageKit.putBoolean(keyMicOpen, false);
                                break;
                            default:
                        }
                    }
                }
                // Runs after the flags are settled, using the current activity and the account
                // name.
                JoinMeetingTask task = new JoinMeetingTask(SomoUIApplication.getCurrentActivity(), edtCode, password);
                task.setUserName(VideoMediator.getAccountManager().getName());
                task.start();
            }
        }).check(permissionList);
    }

    /**
     * Calls NetApiService logout before the local login data is cleared, then broadcasts
     * "user_logout" with an empty payload.
     */
    public void userLogout() {
        mNetApiService.logout();
        mAccountManager.clearLoginBean();
        MsgManager.sendMsg("user_logout", "");
    }

    /**
     * Account-listener callback that hands the same login data to the meeting manager, to
     * statistics together with 0, and to chat as uid, dt and name.
     */
    @Override
    public void onLogin(LoginBean loginBean) {
        mMeetingManager.setLoginInfo(loginBean);

        getStatisticsManager().setLoginInfo(0, loginBean);

        mChatManager.setMyUserInfo(loginBean.getUid(), loginBean.getDt(), loginBean.getName());
    }

    @Override
    public void onLogout() {

    }

    public static ILayoutManager getLayoutManager() {

        return null;
    }

    /**
     * Returns the same object as getStatisticsManager.
     */
    public static IStatisticsManager getIStatisticsManager() {
        return getInstance().mStatisticsManager;
    }

    // The module.* managers below are not created here, so like getLayoutManager they return null.
    public static tech.veldetor.meeting.module.handle.IHandleManager getIHandleManager() {
        return null;
    }

    public static tech.veldetor.meeting.module.meeting.IMeetingManager getIMeetingManager() {
        return null;
    }

    public static tech.veldetor.meeting.module.net.INetManager getINetManager() {
        return null;
    }

    public static tech.veldetor.meeting.module.view.IViewManager getIViewManager() {
        return null;
    }
}
