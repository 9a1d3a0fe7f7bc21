/*
 * Runs the in-meeting screen: it binds the views of meeting_activity, hands them to
 * MeetingPresenter and the toolbar manager, and turns presenter callbacks into toasts, banners,
 * dialogs, a pay countdown and an invite-code panel. It also feeds device events back to the
 * presenter and toolbar: headset, Bluetooth and HDMI broadcasts, call state from a bound
 * PhoneListenService, notch geometry, taps on the root view and configuration changes. The flag
 * mAppRestart is shared across the lifecycle. onCreate sets it when a saved state exists,
 * onPrepared then skips all wiring, and onRestoreInstanceState leaves the meeting using the saved
 * invite code and password. onDestroy closes dialogs, unregisters and unbinds, then asks the
 * presenter to make sure the meeting is left.
 */
package tech.veldetor.meeting.ac.meeting;

import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;

import notchtools.geek.com.notchtools.NotchTools;
import notchtools.geek.com.notchtools.core.NotchProperty;
import notchtools.geek.com.notchtools.core.OnNotchCallBack;

import tech.veldetor.meeting.SomoMeetingManager;
import tech.veldetor.meeting.SomoUIBase;
import tech.veldetor.meeting.VideoMediator;
import tech.veldetor.meeting.ac.meeting.floatwindow.MeetingActivityObserver;
import tech.veldetor.meeting.ac.meeting.meetingtoolbar.MeetingToolbarLayout;
import tech.veldetor.meeting.ac.meeting.meetingtoolbar.MeetingToolbarManager;
import tech.veldetor.meeting.ac.meeting.phone.PhoneListenService;
import tech.veldetor.meeting.ac.meeting.view.MeetingRelativeLayout;
import tech.veldetor.meeting.ac.meeting.view.MeetingToastLayout;
import tech.veldetor.meeting.app.view.CustomPopWindow;
import tech.veldetor.meeting.app.view.LoadingLayout;
import tech.veldetor.meeting.base.SomoBaseActivity;
import tech.veldetor.meeting.constants.app.net.NetStatus;
import tech.veldetor.meeting.kit.AppKit;
import tech.veldetor.meeting.kit.AudioDeviceKit;
import tech.veldetor.meeting.kit.DensityKit;
import tech.veldetor.meeting.kit.LogKit;
import tech.veldetor.meeting.kit.ScreenKit;
import tech.veldetor.meeting.kit.SoftKeyboardKit;
import tech.veldetor.meeting.kit.StorageKit;
import tech.veldetor.meeting.kit.ThreadKit;
import tech.veldetor.meeting.kit.TimerKit;
import tech.veldetor.meeting.model.MeetingInfo;
import tech.veldetor.meeting.model.MeetingUserInfo;
import tech.veldetor.meeting.module.chat.ChatLayout;
import tech.veldetor.meeting.module.layout.common.BothLayout;
import tech.veldetor.meeting.receiver.ExtendSpeakerStateReceiver;
import tech.veldetor.meeting.receiver.IHeadSetListener;
import tech.veldetor.meeting.receiver.PhoneStatusReceiver;
import tech.veldetor.meeting.somoui.R;
import tech.veldetor.meeting.ui.loading.LoadingDialog;
import tech.veldetor.meeting.ui.widget.MeetingCodeFormatter;

/**
 * The activity passes itself as the listener in several places: gestures to mRootView, headset
 * events to the receiver, the ServiceConnection to bindService and unbindService, and the notch
 * callback to NotchTools.
 */
public class MeetingActivity extends SomoBaseActivity<MeetingPresenter>
        implements IMeetingView, IHeadSetListener, MeetingRelativeLayout.GestureListener,
        PhoneStatusReceiver.PhoneStatusListener, ServiceConnection, OnNotchCallBack {


    private static final String TAG = "MeetingActivity";

    /**
     * Intent extra key that start() fills with the isCreate argument.
     */
    private static final String IS_CREATE = "is_create";
    /**
     * True when onCreate received a non-null saved state. It makes onPrepared return early and
     * makes onRestoreInstanceState leave the meeting; it is cleared there and set again by
     * leaveMeetingOnAppRestart.
     */
    private boolean mAppRestart;

    /**
     * 支付  时长控制器
     */
    private TimerKit mPayTimer;

    /**
     * 耳机广播
     */
    private ExtendSpeakerStateReceiver mHeadsetPlugReceiver;
    // 主布局及特殊弹窗
    ViewGroup mMeetingContent;
    RelativeLayout mRlAudioModeView;

    /**
     * 底部提示信息的Toast
     */
    MeetingToastLayout mMeetingToastLayout;
    /**
     * 未支付相关View
     */
    ViewGroup mVgPay;
    /**
     * Rewritten on every tick of the pay timer and replaced with the no-time text when the timer
     * finishes.
     */
    TextView mTvPayTime;
    Button mBtnPay;
    /**
     * 会议主体及中心显示内容
     */
    FrameLayout mScreenLayout;
    /**
     * Reports confirmed single taps back to this activity through GestureListener, but only after
     * onPrepared has set the listener.
     */
    MeetingRelativeLayout mRootView;
    /**
     * 结束或离开会议时的等待弹窗
     */
    TextView mTvQuitLoading;

    /**
     * 点击邀请界面，打开的邀请提示内容
     */
    View mIvCloseInvite;
    TextView mTvInviteCodeName;
    TextView mTvInviteCodeContent;
    /**
     * Large invite code, formatted by MeetingCodeFormatter. onPasswordUpdate moves it down 41dp
     * when a password is present, to make room for the password line.
     */
    TextView mTvInviteCodeBig;
    /**
     * Password line of the invite panel; it is hidden whenever the password is empty.
     */
    TextView mTvAliasCodeBig;
    /**
     * Invite panel, shown only while exactly one user is present and nothing is shared. The close
     * icon hides it, and a night-mode change restyles it only while it is visible.
     */
    View mViewInviteCodeBig;

    /**
     * 是否处于前台
     */
    private boolean isForeground;

    /**
     * 最后一次网络差提示的时间
     */
    private long mLastBadNetToastTimeStamp;
    /**
     * 加载中提示
     */
    private LoadingLayout mLoadingLayout;
    /**
     * 音频模式提示是否已显示
     */

    private boolean isAudioModeTipsShowed = false;
    /**
     * 横屏下首次显示小窗时的提示窗
     */
    private CustomPopWindow mBigScreenTipsPopUp;

    View mTvMeetingInvite;
    /**
     * 底部控制栏
     */
    MeetingToolbarLayout mMeetingToolbarLayout;
    // 聊天窗
    ChatLayout mChatLayout;
    // 音频提示
    View mAudioTipsView;
    // 离开会议确认弹窗
    private BothLayout mBothLayoutLeaveMeeting;
    private BothLayout mBothLayout;

    private BothLayout mLeaveDialogOnMeetingError;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start the meeting from a non-activity context. Any
     * exception from startActivity is printed and swallowed, so the caller gets no failure signal.
     */
    public static void start(Context context, boolean isCreate) {
        try {
            // 进入会议
            Intent intent = new Intent(context, MeetingActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(IS_CREATE, isCreate);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected boolean isFullScreen() {
        return true;
    }


    @Override
    protected boolean isKeepScreenOn() {
        return true;
    }

    /**
     * The presenter writes its state into the bundle before super saves the view state;
     * onRestoreInstanceState later reads "inviteCode" and "pwd" from that bundle.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        mPresenter.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * This acts only on a recreation flagged by onCreate, and it leaves the meeting instead of
     * rejoining. Clearing the flag makes it run once per recreation; a finishing activity skips
     * it.
     */
    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        // appCrash
        if (mAppRestart) {
            if (isFinishing()) {
                return;
            }

            LogKit.i("leaveMeetingOnAppRestart");
            mAppRestart = false;
            // Bundle.getString yields null for an absent key, and both values go to the presenter
            // as they are.
            String inviteCode = savedInstanceState.getString("inviteCode");
            String pwd = savedInstanceState.getString("pwd");
            // 重启时离开会议
            mPresenter.leaveMeetingOnRestart(inviteCode, pwd);
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The flag is set before super.onCreate, so any setup the base class runs from its own
        // onCreate already sees the restart.
        if (savedInstanceState != null) {
            LogKit.i("app restart!");
            mAppRestart = true;
        }
        super.onCreate(savedInstanceState);
        // The hardware volume keys then change the voice-call stream, the one the meeting audio is
        // controlled through here.
        setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
        // 悬浮权限
        getLifecycle().addObserver(new MeetingActivityObserver(this));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Fullscreen is reapplied each time focus returns. Landscape is always fullscreen, and
        // portrait only while the toolbar is hidden. For example, portrait with the toolbar shown
        // gives false, so the status bar is shown translucent.
        if (hasFocus) {
            setFullScreen(ScreenKit.isLandscape(this) || !mMeetingToolbarLayout.isToolbarShown());
        }
    }

    //隐藏虚拟按键  SYSTEM_UI_FLAG_FULLSCREEN
    private void hideNavigationBar() {
        // Sticky immersive mode hides both the status bar and the navigation bar. The LAYOUT_*
        // flags lay the content out as if the bars were absent, so the content does not shift when
        // the bars reappear.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    @Override
    public int getLayoutId() {
        return R.layout.meeting_activity;
    }

    @Override
    protected void bindLayout() {
        // Only view lookups happen here; listeners are attached later in onPrepared. Each id must
        // exist in meeting_activity, or the matching field stays null.
        super.bindLayout();
        mAudioTipsView = findViewById(R.id.dot_tips_audio);
        mRootView = findViewById(R.id.rootView);
        mVgPay = findViewById(R.id.llPay);
        mTvPayTime = findViewById(R.id.tvPayTime);
        mBtnPay = findViewById(R.id.btnPay);

        // 会议号弹窗
        mTvInviteCodeBig = findViewById(R.id.tvInviteCodeBig);
        mTvMeetingInvite = findViewById(R.id.tvMeetingInvite);

        mIvCloseInvite = findViewById(R.id.ivCloseInvite);
        mTvInviteCodeName = findViewById(R.id.tvInviteCodeName);
        mTvInviteCodeContent = findViewById(R.id.tvInviteCodeContent);
        mViewInviteCodeBig = findViewById(R.id.viewInviteCodeBig);

        mTvAliasCodeBig = findViewById(R.id.tvAliasCodeBig);

        mTvQuitLoading = findViewById(R.id.tvQuitLoading);

        mScreenLayout = findViewById(R.id.dualScreenLayout);
        mMeetingContent = findViewById(R.id.layoutContent);
        mMeetingToolbarLayout = findViewById(R.id.meetingToolbarLayout);
        mRlAudioModeView = findViewById(R.id.rlAudioView);
        mChatLayout = findViewById(R.id.chatLayout);

        mMeetingToastLayout = findViewById(R.id.llMeetingToastContainer);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onPrepared() {

        // On a restart nothing below runs: no gesture listener, no receiver, no phone-service
        // binding and no presenter registration. onDestroy null-checks the receiver and guards
        // unbindService for this case.
        if (mAppRestart) {
            return;
        }

        mRootView.setGestureListener(this);
        registerHeadSetReceiver();
        mTvMeetingInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInviteDialog();
            }
        });

        mIvCloseInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewInviteCodeBig.setVisibility(View.GONE);
            }
        });
        // Toolbar button events go through MeetingToolbarManager, which gets both this activity
        // and the presenter.
        mMeetingToolbarLayout.setMeetingToolbarListener(new MeetingToolbarManager(this, mPresenter, this));

        // The view is registered with the presenter before the audio default is applied, so
        // presenter callbacks can reach this activity from then on.
        mPresenter.register(this);
        mPresenter.onAudioDefaultMax(this);

        NotchTools.getFullScreenTools().showNavigation(false);
        // Passing this as the OnNotchCallBack makes NotchTools deliver the notch margin to
        // onNotchPropertyCallback, which sizes the toolbar top.
        NotchTools.getFullScreenTools().fullScreenUseStatusForActivityOnCreate(this, this);

        MeetingCodeFormatter.bind(mTvInviteCodeBig);


    }


    @Override
    protected void onResume() {
        super.onResume();
        // isForeground gates the admin camera and mic toasts, so those are dropped while the
        // activity is paused.
        isForeground = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isForeground = false;
    }

    @Override
    protected void onResumeFromPause() {

        // The speakerphone state is resynced because audio devices may have changed while paused.
        // Hiding the keyboard is posted to the UI queue so it runs after the resume finishes.
        mPresenter.syncSpeakerphoneStatus();

        ThreadKit.postUI(() -> SoftKeyboardKit.hideSoftKeyboard(MeetingActivity.this));
    }

    @Override
    protected void onDestroy() {
        // Teardown order: loading and dialog views are dismissed and nulled first. Then the
        // receiver loses its listener before it is unregistered, so a late broadcast has no
        // target.
        LoadingDialog.dismiss(this);
        if (mBothLayout != null) {
            mBothLayout.dismiss();
            mBothLayout = null;
        }

        if (mLoadingLayout != null) {
            mLoadingLayout.dismiss();
            mLoadingLayout = null;
        }

        if (mLeaveDialogOnMeetingError != null) {
            mLeaveDialogOnMeetingError.dismiss();
            mLeaveDialogOnMeetingError = null;
        }

        dismissConfirmLayout();
        dismissLoadingLayout();
        dismissBigScreenTipsPopUp();

        if (mHeadsetPlugReceiver != null) {
            mHeadsetPlugReceiver.setIHandleListener(null);
            unregisterReceiver(mHeadsetPlugReceiver);
        }
        // unbindService throws IllegalArgumentException when no binding exists, for example after
        // onPrepared returned early, so the call is wrapped and the error only printed.
        try {
            unbindService(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 离开会议
        mPresenter.ensureMeetingLeave();
        super.onDestroy();
    }

    @Override
    public void onNetworkChange(int netWorkType, int previousType, boolean isNetworkLost) {
        LogKit.i(TAG + "-->onNetworkChange--netWorkType=" + netWorkType);

        // Events are dropped while finishing or when the network was lost; only a switch to an
        // available network reaches the toolbar and the presenter.
        if (isFinishing() || isNetworkLost) {
            return;
        }

        mMeetingToolbarLayout.onNetworkChange(netWorkType);
        mPresenter.onNetworkChanged(netWorkType, previousType);
    }

    @Override
    public void showReconnectLoading() {
        // The loader is non-cancelable and always closes after 1500 ms, whatever happens to the
        // reconnect. It is kept in a local, so dismissLoadingLayout and onDestroy never touch it.
        LoadingLayout loadingLayout = new LoadingLayout(this).setCancelable(false)
                .setContent(getString(R.string.meeting_connecting));
        loadingLayout.show();
        ThreadKit.postUIDelay(new Runnable() {
            @Override
            public void run() {
                loadingLayout.dismiss();
            }
        }, 1500);
    }

    @Override
    public void showSwitchToMobileNetConfirm() {
        // This dialog reuses the mBothLayoutLeaveMeeting slot. Closing any open one first keeps a
        // single confirm dialog; left leaves the meeting, right accepts mobile data.
        dismissConfirmLayout();

        mBothLayoutLeaveMeeting = new BothLayout(this, new BothLayout.OnBothListener() {
            @Override
            public void onLeft() {  // 离开会议
                mPresenter.leaveMeeting();
                dismissConfirmLayout();
            }

            @Override
            public void onRight() {
                mPresenter.confirmSwitchToMobileNetwork();
                dismissConfirmLayout();
            }
        }).setCancelable(false).setTitleMsg(getString(R.string.net_changed_mobile)).show();
    }

    public void dismissLoadingLayout() {
        if (mLoadingLayout != null) {
            mLoadingLayout.dismiss();
            mLoadingLayout = null;
        }
    }


    /**
     * 注册耳机插拔监听广播
     */
    private void registerHeadSetReceiver() {
        // The receiver listens for five actions: Bluetooth connection state, the two SCO audio
        // actions, wired headset plug and HDMI audio plug. Its listener is set before registering,
        // so the first broadcast already has a target.
        mHeadsetPlugReceiver = new ExtendSpeakerStateReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
        intentFilter.addAction(AudioManager.ACTION_SCO_AUDIO_STATE_CHANGED);
        intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
        intentFilter.addAction(AudioManager.ACTION_HDMI_AUDIO_PLUG);
        intentFilter.addAction(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED);
        mHeadsetPlugReceiver.setIHandleListener(this);
        registerReceiver(mHeadsetPlugReceiver, intentFilter);
        // 监听电话状态
        openPhoneService();
    }

    private void openPhoneService() {
        Intent serviceIntent = new Intent(this, PhoneListenService.class);
        // BIND_AUTO_CREATE creates the service if needed; the binder arrives in
        // onServiceConnected.
        bindService(serviceIntent, this, Context.BIND_AUTO_CREATE);
    }

    /**
     * 提示离开会议或结束会议
     *
     * @param msg 提示内容
     */
    public void showMeetingLeaveConfirm(String msg) {
        // If a confirm dialog is already open, including the mobile-network one that shares this
        // field, the call does nothing and its msg is dropped, so repeated back presses don't
        // stack dialogs.
        if (mBothLayoutLeaveMeeting == null) {
            LogKit.i(TAG + "-->leaveMeetingActivityNormal  msg=" + msg);
            mBothLayoutLeaveMeeting = new BothLayout(this, new BothLayout.OnBothListener() {
                @Override
                public void onLeft() {
                    dismissConfirmLayout();
                }

                @Override
                public void onRight() {
                    LogKit.i(TAG + "-->leaveMeetingActivityNormal--onRight--leaveMeeting");
                    mPresenter.leaveMeeting();
                    dismissConfirmLayout();
                }
            }).setCancelable(false).setTitleMsg(msg).show();
        }
    }

    private void dismissConfirmLayout() {
        // Nulling the field lets the next confirm request build a fresh dialog instead of being
        // ignored.
        if (mBothLayoutLeaveMeeting != null) {
            mBothLayoutLeaveMeeting.dismiss();
            mBothLayoutLeaveMeeting = null;
        }
    }

    private void showInviteDialog() {
        SomoUIBase.onInvite(this, false);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result for request code 2 is judged by checking the overlay permission directly, not
        // by resultCode.
        if (requestCode == 2) {
            if (!Settings.canDrawOverlays(this)) {
                showToast(getString(R.string.meeting_auth_fail));
            } else {
                showToast(getString(R.string.meeting_auth_success));
            }
        }
    }

    @Override
    public void onBackPressed() {
        LogKit.i(TAG + "-->onBackPressed--exitMeeting");
        // Back never finishes the activity directly; it only opens the leave confirmation.
        showMeetingLeaveConfirm(getString(R.string.meeting_if_quit));
    }

    @Override
    public void onNetStatusChange(int newStatus, int lastStatus) {
        LogKit.i("lastNetStatus:%s, newNetStatus:%s",
                netStatusToText(lastStatus), netStatusToText(newStatus));
        // The bad-network toast is limited to once per 60,000 ms, and the comparison relies on
        // NetStatus values at or above BAD meaning worse. Example: a toast at t=0 and another BAD
        // report at t=30s stays silent; one at t=61s shows again.
        if (newStatus >= NetStatus.BAD && System.currentTimeMillis() - mLastBadNetToastTimeStamp > 60 * 1000) {
            showToast(getString(R.string.meeting_net_bad));
            mLastBadNetToastTimeStamp = System.currentTimeMillis();
        }

        // 判断是否需要提示切换为音频模式
        MeetingInfo meetingInfo = VideoMediator.getMeetingManager().getMeetingInfo();
        // The audio-mode tip shows at most once per activity instance, only for status 3 while
        // this user is the speaker and the meeting is in video mode.
        if (newStatus == 3 &&
                meetingInfo.getSpeakerUser() != null &&
                meetingInfo.getSpeakerUser().isSelf() &&
                meetingInfo.isVideoMode() &&
                !isAudioModeTipsShowed) {
            showAudioModeTipsPopUp();
            isAudioModeTipsShowed = true;
        }

        // Status 4 and 5 each replace the red banner with their own text; any other value clears
        // both network banners.
        if (newStatus == 4) {
            showPermanentToast(getString(R.string.meeting_net_reconnecting), TEXT_COLOR_RED_TYPE);
        } else if (newStatus == 5) {
            showPermanentToast(getString(R.string.meeting_net_broken), TEXT_COLOR_RED_TYPE);
        } else {
            removeAllPermanentToast();
        }
    }

    @Override
    public void updateMeetingTime(long totalSeconds) {
        mMeetingToolbarLayout.updateMeetingTime(totalSeconds);
    }


    @Override
    public void onMeetingLockChanged(boolean locked) {
        LogKit.i(TAG + "--->meetingLock---status=" + locked);
    }

    @Override
    public void finishActivity() {
        LogKit.i(TAG + "-->leaveMeeting");
        finish();
    }

    @Override
    public void setInviteCode(String inviteCode) {
        // Each call also copies the code to the clipboard and shows a toast, so repeated calls
        // repeat both.
        mPresenter.queryAliasName(inviteCode);
        mMeetingToolbarLayout.setInviteCode(inviteCode);
        mTvInviteCodeBig.setText(inviteCode);
        AppKit.copyToClipboard(this, inviteCode);
        showToast(getString(R.string.meeting_code_copied));

        // 更新音视频 Dot 指示
        boolean isOnlyAudio = VideoMediator.getMeetingManager().getMeetingInfo().getAvd() == 2;
        // The audio dot is hidden when getAvd() returns 2 and shown for any other value.
        mAudioTipsView.setVisibility(isOnlyAudio ? View.GONE : View.VISIBLE);
    }

    @Override
    public void meetingCodeInvalid(int errCode) {
        mPresenter.showMeetingInvalidLayout(this);

    }

    @Override
    public void onMeetingCameraStatus(boolean openCamera) {
        // Admin camera and mic notices are shown only while resumed; events that arrive in the
        // background are not replayed.
        if (!isForeground) {
            return;
        }
        if (openCamera) {
            showToast(getString(R.string.meeting_camera_unlimited));
        } else {
            showToast(getString(R.string.meeting_camera_closed_admin));
        }
    }

    @Override
    public void onMicMuteByAdmin(boolean isMicOpen) {
        if (!isForeground) {
            return;
        }
        if (isMicOpen) {
            showToast(getString(R.string.meeting_mic_unlimited));
        } else {
            showToast(getString(R.string.meeting_mic_closed_admin));
        }
    }

    @Override
    public void updateMeetingCameraStatus(boolean isOpen) {
        mMeetingToolbarLayout.onCameraSwitch(isOpen);
    }

    @Override
    public void updateMicOpenNum(int micOpenNum) {

    }

    @Override
    public void setMuteAllStatus(int muteAllStatus) {
        LogKit.i(TAG + "-->setMuteAllStatus muteType=" + muteAllStatus);
        mMeetingToolbarLayout.updateMuteView(muteAllStatus);
    }


    @Override
    public void onAdminMigrate(int uid) {
    }


    @Override
    public void showInviteTipsPopUp() {
        mMeetingToolbarLayout.showInviteTipsPopUp();
    }


    @Override
    public void showAudioModeTipsPopUp() {
        mMeetingToolbarLayout.showAudioModeTipsPopUp();
    }

    @Override
    public void onUserNotPay(int payTime) {
        // The visible pay bar marks an active countdown, so a second call does not restart the
        // timer or the billing check.
        if (mVgPay.getVisibility() == View.VISIBLE) {  // 避免重复弹出
            return;
        }
        mVgPay.setVisibility(View.VISIBLE);
        MeetingUserInfo userInfo = VideoMediator.getMeetingManager().getMeetingInfo().getMyUserInfo();
        // The pay button is shown only when the meeting has this user's info.
        mBtnPay.setVisibility(userInfo == null ? View.GONE : View.VISIBLE);
        mBtnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        mPresenter.startBillingCheck();

        // payTime is widened to long and used as the countdown length in milliseconds.
        startPayTimer(payTime);
    }

    @Override
    public void onUserPayed() {
        // The timer is stopped and dropped before the bar hides, so a later onUserNotPay starts a
        // new countdown.
        stopPayTimer();
        mVgPay.setVisibility(View.GONE);
    }

    private void startPayTimer(long millTime) {

        // millTime is only used when the timer is first built. If one already exists, it is
        // stopped and started again.
        if (mPayTimer == null) {
            mPayTimer = new TimerKit(millTime, 1000, false) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The remaining time is split into minutes and seconds. For example, 125,000
                    // ms gives 2 min 5 s; 45,000 ms gives 0 minutes, so only "45" plus the seconds
                    // unit is shown.
                    long minute = millisUntilFinished / (60 * 1000);
                    long second = (millisUntilFinished % (60 * 1000)) / 1000;
                    mTvPayTime.setText(getString(R.string.meeting_pay_timer) + (minute > 0 ? minute + getString(R.string.meeting_min) + second + getString(R.string.meeting_sec) : second + getString(R.string.meeting_sec)));
                }

                @Override
                public void onFinish() {
                    mTvPayTime.setText(R.string.meeting_no_time);
                }
            };
        } else {
            mPayTimer.stop();
        }
        mPayTimer.start();
    }

    private void stopPayTimer() {
        // Nulling the timer makes the next startPayTimer build a new one with its new duration.
        if (mPayTimer != null) {
            mPayTimer.stop();
            mPayTimer = null;
        }
    }


    public void leaveMeetingOnAppRestart(String inviteCode, String pwd) {
        // Does nothing while finishing; otherwise it marks the restart state and leaves through
        // the presenter's normal path.
        if (isFinishing()) {
            return;
        }
        LogKit.i("");
        mAppRestart = true;
        mPresenter.leaveMeeting();
    }

    @Override
    public void onExtendSpeakerStatusChange(boolean on) {
        LogKit.i("on=" + on);
        // The presenter is null-checked before syncing, but the toolbar is updated either way.
        if (mPresenter != null) {
            mPresenter.syncSpeakerphoneStatus();
        }
        mMeetingToolbarLayout.onExtendSpeakerStatusChange(on);
    }

    /**
     * RelativeLayout 触发 单击
     */
    @Override
    public void onSingleTapConfirmed() {
        LogKit.i(TAG + "-->IRelativeLayoutListener onSingleTapUp");
        // When the keyboard is up, a tap only hides it. Otherwise the presenter may consume the
        // tap; if it does not, fullscreen is toggled.
        if (SoftKeyboardKit.isSoftKeyboardShow(this, 300)) {
            SoftKeyboardKit.hideSoftKeyboard(this);
        } else {
            if (!mPresenter.onSingleTapConfirmed()) {

                // touch 全屏
                boolean fullscreen = !ScreenKit.isScreenPortrait(this) || mMeetingToolbarLayout.isToolbarShown();
                setFullScreen(fullscreen);
                mMeetingToolbarLayout.onSingleTapConfirmed();
            }
        }
    }

    @Override
    public void onCallStateChanged(int state) {
        LogKit.i(TAG + "-->onCallStateChanged  status=" + state);
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The cast expects the binder from PhoneListenService, the only service bound here.
        PhoneListenService.PhoneBinder phoneBinder = (PhoneListenService.PhoneBinder) service;
        PhoneListenService phoneListenService = phoneBinder.getService();
        phoneListenService.setPhoneListener(new PhoneListenService.PhoneListener() {
            @Override
            public void onCallStateChanged(int state) {
                LogKit.i(TAG + "-->onServiceConnected---state=" + state);
                // An off-hook call state leaves the meeting.
                if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
                    mPresenter.leaveMeeting();
                }
                if (state == TelephonyManager.CALL_STATE_IDLE) {
                    // 空闲状态，用户再开启扬声器
                    LogKit.i("isOpenSpeaker=%b", SomoMeetingManager.getInstance().getMeetingInfo().isOpenSpeaker());
                    // After the call goes idle, the speakerphone is turned back on after 800 ms.
                    // The setting is re-read inside the runnable, so a change made during the
                    // delay is respected.
                    ThreadKit.postUIDelay(new Runnable() {
                        @Override
                        public void run() {
                            if (!SomoMeetingManager.getInstance().getMeetingInfo().isOpenSpeaker()) {
                                return;
                            }

                            AudioDeviceKit.setSpeakerphoneOn(getApplicationContext(), true);
                        }
                    }, 800);
                }
            }
        });
    }


    @Override
    public void onServiceDisconnected(ComponentName name) {
    }

    @Override
    public void showOnShareKickByOtherUser() {
        // The dialog waits 500 ms. A missing share user or name falls back to the generic kicked
        // text, and any exception is printed so it cannot escape the UI thread.
        ThreadKit.postUIDelay(new Runnable() {
            @Override
            public void run() {
                try {
                    // 被踢出共享者，取出名字显示
                    MeetingUserInfo userInfo = VideoMediator.getMeetingManager().getMeetingInfo().getShareUser();
                    if (userInfo == null || null == userInfo.getUserName()) {
                        showDialog(getString(R.string.meeting_notice), getString(R.string.meeting_kicked_share_name_empty),
                                null, getString(R.string.meeting_ok), null);
                    } else {
                        showDialog(getString(R.string.meeting_notice), getString(R.string.meeting_kicked_share, userInfo.getUserName()),
                                null, getString(R.string.meeting_ok), null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 500);
    }


    @Override
    public void onMeetingNameSet(String meetingName) {
        mMeetingToolbarLayout.onMeetingNameSet(meetingName);
    }

    @Override
    public void onPasswordUpdate(String pwd) {
        // The 41dp top margin is set only for a non-empty password; an empty one hides the
        // password line and leaves the current margin as it is.
        mTvAliasCodeBig.setVisibility(TextUtils.isEmpty(pwd) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(pwd)) {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) mTvInviteCodeBig.getLayoutParams();
            lp.setMargins(0, DensityKit.dip2px(this, 41), 0, 0);
            mTvInviteCodeBig.setLayoutParams(lp);
        }
        mMeetingToolbarLayout.onPasswordUpdate(pwd);
        mTvAliasCodeBig.setText("密码：" + pwd);
    }

    @Override
    public void showLeaveMeetingTips() {
        if (mTvQuitLoading != null) {
            mTvQuitLoading.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void showToast(int resId, Object... args) {
        showToast(getString(resId, args));
    }

    /**
     * Passed as the type of network banners so MeetingToastLayout shows them in red.
     */
    private static final int TEXT_COLOR_RED_TYPE = 1;

    @Override
    public void showToast(String message) {
        // Transient toasts use type 0 and last argument 1; permanent banners pass 0 as the last
        // argument.
        mMeetingToastLayout.addToast(message, 0, 1);
    }

    public void showPermanentToast(String message, int type) {
        // Only one network banner is shown at a time, because both known ones are removed before
        // the new one is added.
        removeAllPermanentToast();
        mMeetingToastLayout.addToast(message, type, 0);
    }

    public void removeAllPermanentToast() {
        // Removal matches by text, so these strings must equal the ones passed to
        // showPermanentToast.
        removePermanentToast(getString(R.string.meeting_net_broken));
        removePermanentToast(getString(R.string.meeting_net_reconnecting));
    }

    public void removePermanentToast(String message) {
        mMeetingToastLayout.removeTargetToast(message);
    }


    @Override
    public void onUserNumChanged(int userNum) {
        mMeetingToolbarLayout.onUserNumChanged(userNum);
        // 非共享状态下，只有一人时显示邀请码
        mViewInviteCodeBig.setVisibility(userNum == 1 &&
                !VideoMediator.getMeetingManager().getMeetingInfo().hasShare() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onVideoListVisibilityChange(View view, int visibility) {
        //空实现
    }

    @Override
    public void scrollToAudioMode(boolean isAudioMode) {
        // 根据类型展示不同的页面
        mRlAudioModeView.setVisibility(isAudioMode ? View.VISIBLE : View.GONE);
        mMeetingContent.setVisibility(isAudioMode ? View.GONE : View.VISIBLE);

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mPresenter.onConfigurationChanged();

        // The chat margin depends on orientation, and the tip popup is anchored to the old layout,
        // so both are redone first.
        updateChatLayout();

        // 关闭大屏显示指引
        dismissBigScreenTipsPopUp();

        boolean isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        setFullScreen(isLandscape || !mMeetingToolbarLayout.isToolbarShown());

        // mCurrentTheme comes from the base class. Only a change to night NO or YES updates it and
        // restyles the invite panel; UNDEFINED leaves it alone.
        int currentNightMode = (newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK);
        if (mCurrentTheme == currentNightMode) {
            return;
        }
        if (currentNightMode == Configuration.UI_MODE_NIGHT_NO
                || currentNightMode == Configuration.UI_MODE_NIGHT_YES) {
            mCurrentTheme = currentNightMode;
            refreshViewInviteCode();
        }
    }

    private void refreshViewInviteCode() {
        // The drawables and colors are re-resolved so the new night-mode resources take effect; a
        // hidden panel is skipped.
        if (mViewInviteCodeBig.getVisibility() == View.GONE) {
            return;
        }

        mViewInviteCodeBig.setBackground(ActivityCompat.getDrawable(this, R.drawable.meeting_activity_invite_code_bg));
        mTvInviteCodeName.setTextColor(ActivityCompat.getColor(this, R.color.meeting_activity_invite_dialog_title_text_color));
        mTvInviteCodeBig.setTextColor(ActivityCompat.getColor(this, R.color.meeting_activity_invite_dialog_code_text_color));
        mTvAliasCodeBig.setTextColor(ActivityCompat.getColor(this, R.color.meeting_activity_invite_dialog_psd_text_color));
        mTvInviteCodeContent.setTextColor(ActivityCompat.getColor(this, R.color.meeting_activity_invite_dialog_hint_text_color));
        mTvMeetingInvite.setBackgroundResource(R.drawable.meeting_activity_invite_btn_shape);
    }

    /**
     * Raw notch margin from NotchTools; 0 means unknown and turns off the chat offset.
     */
    private int mNotchViewHeight;

    @Override
    public void onNotchPropertyCallback(NotchProperty notchProperty) {
        mNotchViewHeight = notchProperty.getMarginTop();
        int notchViewHeight = mNotchViewHeight;
        // The status-bar fallback goes only to the toolbar; mNotchViewHeight keeps the raw 0.
        if (notchViewHeight == 0) {    // 获取不到刘海高度时，使用状态栏高度
            notchViewHeight = NotchTools.getFullScreenTools().getStatusHeight(getWindow());
        }
        mMeetingToolbarLayout.setNotchViewHeight(notchViewHeight);
        mMeetingToolbarLayout.updateRlMeetingToolbarTop(notchViewHeight);

    }

    /**
     * 设置聊天窗位置
     */
    private void updateChatLayout() {
        if (mNotchViewHeight == 0) {
            return;
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mChatLayout.getLayoutParams();
        // In landscape, the chat is pushed right by the notch height so the notch does not cover
        // it; in portrait the margin is 0.
        layoutParams.leftMargin = ScreenKit.isScreenPortrait(this) ? 0 : mNotchViewHeight;
    }

    @Override
    public void onVideoSliderVisibilityChanged(View view, int scrollViewVisibility) {
        // The tip is only for the video slider appearing in landscape.
        if (!ScreenKit.isScreenPortrait(this) && scrollViewVisibility == View.VISIBLE) {
            showBigScreenTipsPopUp(view);
        }
    }

    private void showBigScreenTipsPopUp(View anchorView) {
        // The flag is written before the popup shows, so the tip appears at most once for as long
        // as StorageKit keeps the key.
        if (StorageKit.getBoolean("meeting_big_screen_popup")) {
            return;
        }
        StorageKit.putBoolean("meeting_big_screen_popup", true);

        if (mBigScreenTipsPopUp == null) {
            mBigScreenTipsPopUp = new CustomPopWindow.Builder(this)
                    .setWith(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setContentView(R.layout.popup_meeting_close_small_display)
                    .build();
        }

        Button btnCloseSmallDisplay = (Button) mBigScreenTipsPopUp.findView(R.id.btnCloseSmallDisplay);
        btnCloseSmallDisplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissBigScreenTipsPopUp();
            }
        });

        View contentView = mBigScreenTipsPopUp.getPopwindow().getContentView();
        // The content is measured first because its size is WRAP_CONTENT, and the offset below
        // needs its width.
        contentView.measure(
                mBigScreenTipsPopUp.makeDropDownMeasureSpec(mBigScreenTipsPopUp.getPopwindow().getWidth()),
                mBigScreenTipsPopUp.makeDropDownMeasureSpec(mBigScreenTipsPopUp.getPopwindow().getHeight())
        );

        // The popup sits left of the anchor by its own width and 53dp above the anchor's bottom.
        // Posting waits until the anchor is laid out.
        final int xOffset = -contentView.getMeasuredWidth();
        final int yOffset = -DensityKit.dip2px(this, 53);
        anchorView.post(new Runnable() {
            @Override
            public void run() {
                mBigScreenTipsPopUp.showAsDropDown(anchorView, xOffset, yOffset, Gravity.START);
            }
        });
    }

    private void dismissBigScreenTipsPopUp() {
        if (mBigScreenTipsPopUp != null) {
            // Nulling the popup forces a rebuild next time; onDestroy and configuration changes
            // also call this.
            mBigScreenTipsPopUp.dismiss();
            mBigScreenTipsPopUp = null;
        }
    }

    public void setFullScreen(boolean isFull) {
        // True hides the status bar through NotchTools; false shows it translucent over the
        // content.
        if (isFull) {
            NotchTools.getFullScreenTools().fullScreenUseStatus(this);
        } else {
            NotchTools.getFullScreenTools().translucentStatusBar(this);
        }
    }

    /**
     * Used only to make network-status log lines readable; unlisted values log as UNKNOWN.
     */
    private String netStatusToText(int status) {

        switch (status) {
            case NetStatus.BEST:
                return "BEST";
            case NetStatus.GOOD:
                return "GOOD";
            case NetStatus.BAD:
                return "BAD";
            case NetStatus.BROKEN:
                return "BROKEN";
            case NetStatus.OFFLINE:
                return "OFFLINE";
            default:
                return "UNKNOWN";
        }
    }

    /**
     * app 切换前后台状态改变
     *
     * @param isForeground true为前台，false为后台
     */
    @Override
    public void onAppVisibilityChanged(boolean isForeground) {

    }
}
