/*
 * Drives the local user's screen share inside a meeting activity. It checks the network and the
 * speaker role before offering a start dialog, then asks the meeting manager to start or stop
 * sharing. It reacts to the share events the manager sends back through the meeting listener
 * callbacks: it shows or hides the sharing tip, runs the capture service in the foreground with an
 * ongoing notification, and creates or tears down a floating control whose stop click ends the
 * share. onAttach must run first, because it looks up the tip view, registers the listener, gets
 * the notification manager and creates the channel; onDetach stops any active share and
 * unregisters.
 */
package tech.veldetor.meeting.ac.meeting.presenter;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.app.NotificationCompat;

import notchtools.geek.com.notchtools.NotchTools;
import notchtools.geek.com.notchtools.core.NotchProperty;
import notchtools.geek.com.notchtools.core.OnNotchCallBack;

import tech.veldetor.meeting.VideoMediator;
import tech.veldetor.meeting.base.SomoBaseActivity;
import tech.veldetor.meeting.config.AppConfig;
import tech.veldetor.meeting.kit.DensityKit;
import tech.veldetor.meeting.kit.LogKit;
import tech.veldetor.meeting.kit.NetUtils;
import tech.veldetor.meeting.kit.ResourceKit;
import tech.veldetor.meeting.kit.ScreenKit;
import tech.veldetor.meeting.kit.ThreadKit;
import tech.veldetor.meeting.kit.ToastKit;
import tech.veldetor.meeting.listener.BaseMeetingListener;
import tech.veldetor.meeting.listener.MeetingListenerManager;
import tech.veldetor.meeting.model.MeetingInfo;
import tech.veldetor.meeting.model.MeetingUserInfo;
import tech.veldetor.meeting.module.layout.common.CommonLayout;
import tech.veldetor.meeting.screenshare.FloatingManager;
import tech.veldetor.meeting.screenshare.ScreenShareRequestCallback;
import tech.veldetor.meeting.somosdk.SessionEvent;
import tech.veldetor.meeting.somosdk.constans.SelfShareState;
import tech.veldetor.meeting.somoui.R;

/**
 * Receives meeting events only while registered, between onAttach and onDetach. As the notch
 * callback, it also gets the cutout height used to push the sharing tip down.
 */
public class ScreenSharePresenter extends BaseMeetingListener implements OnNotchCallBack {
    View mScreenSharingTip;
    SomoBaseActivity mActivity;


    boolean mShowEntry = true;

    public void setShowEntry(boolean showEntry) {
        mShowEntry = showEntry;
    }

    public ScreenSharePresenter(SomoBaseActivity activity) {
        mActivity = activity;
    }

    public void onAttach() {
        // The tip view must exist in the activity layout, since updateStartBtn and both margin
        // methods use it directly.
        mScreenSharingTip = mActivity.findViewById(R.id.tvScreenSharing);

        MeetingListenerManager.getInstance().addMeetingListener(this);
        mNotificationManager = (NotificationManager) mActivity.getSystemService(Context.NOTIFICATION_SERVICE);
        createNotificationChannel();
        // Passes this as the OnNotchCallBack, so the cutout height arrives later through
        // onNotchPropertyCallback.
        NotchTools.getFullScreenTools().fullScreenUseStatusForActivityOnCreate(mActivity, this);
    }

    public void onDetach() {
        // Ends an active share before unregistering, so sharing does not outlive the activity that
        // started it.
        if (isSharing()) {
            stopShare();
        }
        MeetingListenerManager.getInstance().removeMeetingListener(this);
    }

    public void onClickStartShare() {
        // Checks the network before anything else, so neither starting nor stopping is attempted
        // while offline.
        if (!NetUtils.isNetworkConnected(AppConfig.getContext())) {
            ToastKit.showInfo(R.string.toast_network_not_connect);
            return;
        }
        LogKit.i("");
        // Acts as a toggle: when not sharing it opens the start dialog, and when sharing it shows
        // a closed toast and requests a stop.
        if (!isSharing()) {
            showStartDialog();
        } else {
            ToastKit.showInfo(R.string.screen_share_closed);
            stopShare();
        }
    }


    private void showStartDialog() {
        MeetingInfo info = VideoMediator.getMeetingManager().getMeetingInfo();
        // When another user holds the speaker role, only an informational dialog naming that
        // speaker is shown and no share starts. With no speaker, or with self as speaker, the
        // start dialog is offered.
        if (info.getSpeakerUser() != null && !info.getSpeakerUser().isSelf()) {
            MeetingUserInfo speakerUser = info.getSpeakerUser();
            mActivity.showDialog(null, ResourceKit.getString(R.string.screen_share_not_speaker,
                    speakerUser.getUserName()),
                    null, ResourceKit.getString(R.string.screen_share_ok), null);
        } else {
            CommonLayout commonLayout = mActivity.showDialog(ResourceKit.getString(R.string.screen_share),
                    ResourceKit.getString(R.string.screen_share_tips),
                    null,
                    ResourceKit.getString(R.string.screen_share_start),

                    new CommonLayout.OnCommonListener() {
                        @Override
                        public void onLeft() {

                        }

                        @Override
                        public void onRight(boolean checkBox) {
                            // Only the right button starts sharing; the left button does nothing
                            // and the dialog can also be cancelled.
                            startShare();
                        }
                    });
            commonLayout.setTitleDrawableLeft(R.drawable.meeting_icon_screen_share_circle_black);
            commonLayout.setCancelable(true);
        }
    }

    public boolean isSharing() {
        // Reads the state from the meeting info rather than a local flag, so it reflects whatever
        // the meeting manager last recorded.
        return VideoMediator.getMeetingManager().getMeetingInfo().isMyScreenSharing();
    }

    public void startShare() {
        LogKit.i("");
        // Only requests the start; success or failure comes later through onMyShareStart and
        // onMyShareState.
        VideoMediator.getMeetingManager().startShare(mActivity.getApplicationContext());
    }

    public void stopShare() {
        LogKit.i("");
        VideoMediator.getMeetingManager().stopShare();
    }

    private void updateStartBtn() {
        mScreenSharingTip.setVisibility(isSharing() ? View.VISIBLE : View.GONE);
    }


    public void showOnShareKickByOtherUser() {
        // Waits 500 ms, then reads the share user at run time rather than when scheduled. If that
        // user or its name is null, it shows a message without a name. Exceptions are printed and
        // swallowed.
        ThreadKit.postUIDelay(new Runnable() {
            @Override
            public void run() {
                try {
                    MeetingUserInfo meetingUserInfo = VideoMediator.getMeetingManager().getMeetingInfo().getShareUser();
                    if (meetingUserInfo == null || meetingUserInfo.getUserName() == null) {
                        mActivity.showDialog(getString(R.string.meeting_notice),
                                getString(R.string.meeting_kicked_share_name_empty),
                                null, getString(R.string.meeting_ok), null);
                    } else {
                        mActivity.showDialog(getString(R.string.meeting_notice),
                                getString(R.string.meeting_kicked_share, meetingUserInfo.getUserName()),
                                null, getString(R.string.meeting_ok), null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 500);
    }

    /**
     * Forwards the varargs as format arguments to the activity's string lookup.
     */
    private String getString(int id, Object... args) {
        return mActivity.getString(id, args);
    }

    @Override
    public void onJoinRes(MeetingInfo mi, int resCode, boolean isRejoin) {
        super.onJoinRes(mi, resCode, isRejoin);
        // On a join or rejoin response while the meeting info still marks a self share, the share
        // restarts if nobody else holds it (share user null or self). Otherwise it is stopped so
        // the other user's share stands.
        if (isSharing()) {
            if (mi.getShareUser() == null || mi.getShareUser().isSelf()) {
                LogKit.i("resume my share on join");
                startShare();
            } else {
                LogKit.i("other user is sharing, stop my share.");
                stopShare();
            }

        }
    }

    @Override
    public void onMyShareStart(MeetingInfo mi, int resCode) {
        // A resCode of 0 means the share started; any other code is shown in a failure toast and
        // followed by a stop request.
        if (resCode == 0) {
            ToastKit.showInfo("开始屏幕分享");
            updateStartBtn();
        } else {
            ToastKit.showInfo("发起屏幕分享失败[code:%d]", resCode);
            stopShare();
        }
    }

    @Override
    public void onMyShareStop(MeetingInfo mi, int reason) {
        // Hides the tip and cancels the notification that shares NOTIFICATION_ID with the
        // foreground service.
        updateStartBtn();
        removeNotification();

    }

    /**
     * 被踢出共享
     */
    @Override
    public void onMyShareKick(MeetingInfo mi, int reason) {
        // Stops locally first. Reason 2 toasts the speaker's display name, or an empty name if
        // there is no speaker. Reason 1 shows the delayed kicked dialog. Any other reason only
        // refreshes the tip.
        stopShare();

        if (reason == 2) {
            //更换主讲人导致被踢出
            MeetingUserInfo speakerUser = mi.getSpeakerUser();
            ToastKit.showInfo(R.string.speaker_role_change, speakerUser != null ? speakerUser.getDisplayName() : "");
        } else if (reason == 1) {
            showOnShareKickByOtherUser();
        }

        updateStartBtn();
    }

    @Override
    public void onMyShareState(MeetingInfo mi, SessionEvent.SelfShareEvent event) {
        super.onMyShareState(mi, event);
        LogKit.i(event.toString());
        // CAPTURE_STATE uses the FloatingManager that PERMISSION_RESULT creates when its state is
        // true. CAPTURE_STATE therefore needs a prior PERMISSION_RESULT with state true.
        switch (event.event) {
            case SelfShareState.INIT:
                // INIT carries the capture service that showNotification puts into the foreground.
                showNotification(event.service);
                break;
            case SelfShareState.PERMISSION_RESULT:
                if (event.state) {
                    // Each granted permission result replaces any earlier FloatingManager. Of its
                    // callbacks, only the user's stop click acts, by calling stopShare.
                    mFloatingManager = new FloatingManager(mActivity);
                    mFloatingManager.setRequestCallback(new ScreenShareRequestCallback() {
                        @Override
                        public void onRequestResult(boolean grant, int resultCode) {
                            //悬浮窗是否开启成功
                        }

                        @Override
                        public void onCaptureStateChange(boolean state) {
                            //捕获屏幕权限 true 已授权  false 未授权
                        }

                        @Override
                        public void onUserClickStop() {
                            stopShare();
                        }

                    });
                } else {
                    // A denied permission removes the notification posted at INIT.
                    removeNotification();
                }
                break;
            case SelfShareState.CAPTURE_STATE:
                if (event.state) {
                    // A true capture state shows the floating control; a false one destroys the
                    // floats and removes the notification.
                    mFloatingManager.createFloat();
                } else {
                    mFloatingManager.destroyAll();
                    removeNotification();
                }

                break;
        }
    }

    public void onConfigurationChanged() {
        // A height of 0 means no notch was reported, so the margins are left alone. Otherwise
        // portrait puts the tip that far down and landscape sets the top margin to 0. For example,
        // a height of 80 px gives a top margin of 80 in portrait and 0 in landscape; the right
        // margin is 2 dp converted to pixels.
        if (mNotchViewHeight == 0) {
            return;
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mScreenSharingTip.getLayoutParams();
        layoutParams.topMargin = ScreenKit.isScreenPortrait(mActivity) ? mNotchViewHeight : 0;
        layoutParams.rightMargin = DensityKit.dip2px(mActivity, 2);
    }

    //-----------------------------notification------------------------------
    private NotificationManager mNotificationManager;
    /**
     * The same id is used by startForeground and by cancel, so removeNotification clears the
     * notification the service posted.
     */
    private static final int NOTIFICATION_ID = 3;
    private FloatingManager mFloatingManager;

    private void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id must match the one the builder uses, and its sound is disabled.
            // Channels are created only on API 26 and above.
            NotificationChannel notificationChannel = new NotificationChannel("capture_service", "屏幕共享通知", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setSound(null, null);
            mNotificationManager.createNotificationChannel(notificationChannel);
        }
    }

    private void showNotification(Service server) {
        // A null service is logged and skipped, leaving no notification and no foreground service.
        if (server == null) {
            LogKit.i("null server!!! please check.");
            return;
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mActivity, "capture_service")
                .setSmallIcon(AppConfig.isSdkMode() ? mActivity.getApplicationInfo().icon : R.drawable.logo_small_somo)
                .setLargeIcon(BitmapFactory.decodeResource(mActivity.getResources(), mActivity.getApplicationInfo().icon))
                .setContentTitle(getString(R.string.app_name))
                .setContentText("您正在共享屏幕内容")
                .setOngoing(true)
                .setDefaults(NotificationCompat.DEFAULT_VIBRATE);
        // Tapping the notification opens the app's launch activity. The fixed request code with
        // FLAG_UPDATE_CURRENT keeps a single PendingIntent that is refreshed on each call.
        Intent intent = mActivity.getPackageManager().getLaunchIntentForPackage(mActivity.getPackageName());
        builder.setContentIntent(PendingIntent.getActivity(mActivity, 1024, intent, PendingIntent.FLAG_UPDATE_CURRENT));
        server.startForeground(NOTIFICATION_ID, builder.build());
    }

    private void removeNotification() {
        mNotificationManager.cancel(NOTIFICATION_ID);
    }

    int mNotchViewHeight;

    @Override
    public void onNotchPropertyCallback(NotchProperty notchProperty) {
        // Stored for onConfigurationChanged. Here the top margin is set to the full height
        // whatever the orientation, and a height of 0 leaves the margins unchanged.
        mNotchViewHeight = notchProperty.getMarginTop();
        if (mNotchViewHeight == 0) {
            return;
        }

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mScreenSharingTip.getLayoutParams();
        layoutParams.topMargin = mNotchViewHeight;
        layoutParams.rightMargin = DensityKit.dip2px(mActivity, 2);
    }

}
