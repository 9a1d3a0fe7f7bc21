/*
 * Joins an existing meeting by invite code and optional password, and reports the outcome to an
 * optional JoinMeetingCallback or, without one, as a toast. start shows a loading dialog,
 * registers a listener and initialises the SDK. After a successful init, SDK mode joins directly,
 * while other modes first call the auth API and join only when it succeeds. The join result then
 * either opens MeetingActivity or, when the app cannot come to the foreground, records the invite
 * code instead. Both success and failure unregister the listener and dismiss the dialog.
 */
package tech.veldetor.meeting.task;

import android.app.Activity;
import android.content.Context;

import tech.veldetor.meeting.SomoUI;
import tech.veldetor.meeting.SomoUIBase;
import tech.veldetor.meeting.VideoMediator;
import tech.veldetor.meeting.ac.meeting.MeetingActivity;
import tech.veldetor.meeting.base.BaseObserver;
import tech.veldetor.meeting.config.AppConfig;
import tech.veldetor.meeting.device.DeviceSwitch;
import tech.veldetor.meeting.exception.SomoException;
import tech.veldetor.meeting.kit.AppKit;
import tech.veldetor.meeting.kit.PermissionKit;
import tech.veldetor.meeting.kit.ThreadKit;
import tech.veldetor.meeting.kit.ToastKit;
import tech.veldetor.meeting.listener.BaseMeetingListener;
import tech.veldetor.meeting.listener.MeetingListenerManager;
import tech.veldetor.meeting.model.MeetingInfo;
import tech.veldetor.meeting.net.bean.ResponseBean;
import tech.veldetor.meeting.net.bean.account.AuthBean;
import tech.veldetor.meeting.somoui.R;
import tech.veldetor.meeting.ui.loading.LoadingDialog;
import tech.veldetor.meeting.ui.loading.LoadingTransformer;

public class JoinMeetingTask {
    private Activity mActivity;
    private MeetingListener mListener;
    private JoinMeetingCallback mCallback;
    private String mInviteCode;
    private String mUserName;
    private String mPwd;

    public JoinMeetingTask(Activity activity, String inviteCode, String pwd) {
        mActivity = activity;
        mInviteCode = inviteCode;
        // A null password is stored as an empty string, so joinMeeting and setPassword never
        // receive null.
        mPwd = pwd != null ? pwd : "";
    }

    public void setCallback(JoinMeetingCallback callback) {
        mCallback = callback;
    }

    public void setUserName(String name) {
        mUserName = name;
    }

    public void start() {
        LoadingDialog.show(mActivity);
        mListener = new MeetingListener();
        MeetingListenerManager.getInstance().addMeetingListener(mListener);
        // The listener is added before sdkInit so the init callback reaches it; unlike
        // CreateMeetingTask, SomoUI's key and secret are passed whatever the mode.
        VideoMediator.getMeetingManager().sdkInit(SomoUI.mAppKey, SomoUI.mAppSecret, AppConfig.getAppUid());
    }

    private class MeetingListener extends BaseMeetingListener {
        @Override
        public void onSdkInit(int resCode, String somoUid) {
            super.onSdkInit(resCode, somoUid);
            if (resCode == 0) {
                if (SomoUIBase.isSDKMode()) {
                    joinMeeting();
                } else {
                    joinAuth();
                }
            } else {
                // An init failure ends the task the same way a join failure does.
                onJoinFail(resCode);
            }
        }

        @Override
        public void onJoinRes(MeetingInfo roomInfo, int resCode, boolean nativeJoin) {
            if (resCode == 0) {
                onJoinSuccess(roomInfo);
            } else {
                onJoinFail(resCode);
            }
        }
    }

    /**
     * 验证登录
     */
    private void joinAuth() {
        VideoMediator.getNetApiService().auth()
                .compose(LoadingTransformer.create(mActivity, "auth", 500L))
                .subscribe(new BaseObserver<ResponseBean<AuthBean>>() {

                    @Override
                    protected void onNext(ResponseBean<AuthBean> responseBean, int httpCode) {
                        // Any successful auth response continues to the join; its body is not
                        // inspected.
                        joinMeeting();
                    }

                    @Override
                    protected void onError(SomoException e, int httpCode) {
                        // The exception's code flows on to toastJoinError, so a code outside the
                        // listed cases gets the network-error message.
                        onJoinFail(e.getCode());
                    }
                });
    }

    /**
     * 加入会议
     */
    private void joinMeeting() {
        LoadingTransformer.create(mActivity, "queryMeetingId", 500L);
        // The invite code is saved on the shared MeetingInfo before joining; the starting camera
        // and microphone state come from DeviceSwitch.
        VideoMediator.getMeetingManager().getMeetingInfo().setJoinInviteCode(mInviteCode);
        VideoMediator.getMeetingManager().joinMeeting(mInviteCode, mPwd, DeviceSwitch.isCameraOpenOnJoin(),
                DeviceSwitch.isMicOpenOnJoin(), mUserName);

        // The host callback hears of the join request here, before onJoinRes reports whether it
        // succeeded.
        if (SomoUI.getSomoUICallback() != null) {
            SomoUI.getSomoUICallback().onSessionJoin(mInviteCode);
        }
    }

    private Context getContext() {
        // A null or finishing activity is replaced by the application context, so the foreground
        // checks and the activity start still get a context.
        if (mActivity != null && !mActivity.isFinishing()) {
            return mActivity;
        }
        return AppConfig.getContext();
    }

    private void onJoinSuccess(MeetingInfo meetingInfo) {
        // Removed first so that no further join results reach this task.
        MeetingListenerManager.getInstance().removeMeetingListener(mListener);
        if (!AppKit.isAppForeground(getContext()) && !PermissionKit.isAllowedBackgroundStartAppXiaoMi(getContext())) {
            //后台加入直接回调结果，因为后台无法startActivity加入会议界面
            meetingInfo.setIntentInviteCode(meetingInfo.getInviteCode());
        } else {
            //界面统一获取密码，保存到内存中
            VideoMediator.getMeetingManager().getMeetingInfo().setPassword(mPwd);
            MeetingActivity.start(getContext(), false);
        }
        if (mCallback != null) {
            mCallback.onJoinSuccess(meetingInfo);
        }
        // Dismissed after the callback, using mActivity rather than the fallback from getContext.
        LoadingDialog.dismiss(mActivity);
    }

    private void onJoinFail(final int resCode) {
        ThreadKit.postUI(new Runnable() {
            @Override
            public void run() {
                // The removal goes through ThreadKit.postUI, while the dismissal and callback
                // below run directly on the current thread.
                MeetingListenerManager.getInstance().removeMeetingListener(mListener);
            }
        });
        LoadingDialog.dismiss(mActivity);
        // With a callback set, the callback alone reports the failure and no toast is shown.
        if (mCallback != null) {
            mCallback.onJoinFail(resCode);
        } else {
            toastJoinError(resCode);
        }
    }

    private void toastJoinError(int resCode) {
        int messageId;
        // Maps server codes to messages. For example, 2003 picks meeting_full, breaks and is shown
        // after the switch, while 2011, 2012 and any unlisted code show their message and return
        // at once.
        switch (resCode) {
            case 2001:
                messageId = R.string.meeting_code_no_exist;
                break;
            case 2002:
                messageId = R.string.meeting_end;
                break;
            case 2003:
                messageId = R.string.meeting_full;
                break;
            case 2004:
                messageId = R.string.meeting_locked;
                break;
            case 2011:
                messageId = R.string.meeting_password_error;
                ToastKit.showInfo(messageId, resCode);
                return;
            case 2012:
                messageId = R.string.invalid_tenant;
                ToastKit.showInfo(messageId, resCode);
                return;
            default:
                messageId = R.string.toast_network_connect_error;
                ToastKit.showInfo(messageId, resCode);
                return;
        }
        ToastKit.showInfo(messageId, resCode);
    }

    public interface JoinMeetingCallback {
        /**
         * 加入成功
         */
        void onJoinSuccess(MeetingInfo meetingInfo);

        /**
         * 加入失败
         */
        void onJoinFail(int resCode);
    }
}
