/*
 * Drives meeting creation as a two-step asynchronous chain. start shows a loading dialog,
 * registers an inner listener and initialises the SDK. A successful init triggers createMeeting,
 * and the create result either opens MeetingActivity or shows a failure toast. The listener stays
 * registered across both callbacks and is removed, with the dialog dismissed, on whichever step
 * ends the chain.
 */
package tech.veldetor.meeting.task;

import android.content.Context;

import tech.veldetor.meeting.IMeetingManager;
import tech.veldetor.meeting.SomoUI;
import tech.veldetor.meeting.ac.meeting.MeetingActivity;
import tech.veldetor.meeting.config.AppConfig;
import tech.veldetor.meeting.kit.LogKit;
import tech.veldetor.meeting.kit.ToastKit;
import tech.veldetor.meeting.listener.BaseMeetingListener;
import tech.veldetor.meeting.listener.MeetingListenerManager;
import tech.veldetor.meeting.model.MeetingInfo;
import tech.veldetor.meeting.ui.loading.LoadingDialog;

public class CreateMeetingTask {
    private Context mContext;
    private CreateMeetingListener mCreateMeetingListener;
    private IMeetingManager mMeetingManager;

    public CreateMeetingTask(Context context, IMeetingManager meetingManager) {
        mContext = context;
        mMeetingManager = meetingManager;
    }

    public void start() {
        LoadingDialog.show(mContext);
        mCreateMeetingListener = new CreateMeetingListener();
        // Registered before sdkInit so that the init callback reaches this listener.
        MeetingListenerManager.getInstance().addMeetingListener(mCreateMeetingListener);
        // Only SDK mode passes the key and secret held in SomoUI.
        String appKey = AppConfig.isSdkMode() ? SomoUI.mAppKey : "";
        String appSecret = AppConfig.isSdkMode() ? SomoUI.mAppSecret : "";
        mMeetingManager.sdkInit(appKey, appSecret, AppConfig.getAppUid());
    }

    private class CreateMeetingListener extends BaseMeetingListener {
        @Override
        public void onSdkInit(int resCode, String somoUid) {
            super.onSdkInit(resCode, somoUid);
            LogKit.i("resCode=%d, somoUid=%s", resCode, somoUid);
            // A zero code means success; the listener is kept registered so it can also receive
            // onCreateRes.
            if (resCode == 0) {
                mMeetingManager.createMeeting();
            } else {
                onCreateFail(resCode);
                MeetingListenerManager.getInstance().removeMeetingListener(mCreateMeetingListener);
                LoadingDialog.dismiss(mContext);
            }
        }

        @Override
        public void onCreateRes(MeetingInfo meetingInfo, int resCode) {
            if (resCode == 0) {
                onCreateSuccess(meetingInfo);
            } else {
                onCreateFail(resCode);
            }
            // Runs on both outcomes, so each create result ends the task.
            MeetingListenerManager.getInstance().removeMeetingListener(mCreateMeetingListener);
            LoadingDialog.dismiss(mContext);
        }
    }

    private void onCreateSuccess(MeetingInfo meetingInfo) {
        MeetingActivity.start(mContext, true);
    }

    private void onCreateFail(int resCode) {
        // resCode is ignored; every failure shows the same message.
        ToastKit.showInfo("创建会议失败,请检查网络");
    }
}
