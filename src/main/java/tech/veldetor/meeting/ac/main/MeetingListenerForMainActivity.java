/*
 * Turns meeting kick and meeting close events into a non-cancellable message dialog shown on the
 * main presenter's activity.
 */
package tech.veldetor.meeting.ac.main;

import tech.veldetor.meeting.app.R;
import tech.veldetor.meeting.listener.BaseMeetingListener;
import tech.veldetor.meeting.model.MeetingInfo;
import tech.veldetor.meeting.module.layout.common.BothLayout;

public class MeetingListenerForMainActivity extends BaseMeetingListener {

    private MainPresenter mMainPresenter;

    public MeetingListenerForMainActivity(MainPresenter presenter) {
        mMainPresenter = presenter;
    }

    @Override
    public void onMeKick(MeetingInfo info, int reason) {
        // 0 marks an unmapped reason: only reasons 2, 3 and 4 have messages, so any other kick
        // reason shows no dialog. E.g. reason 3 picks the other-device message.
        int resId = 0;
        if (reason == 3) {
            resId = R.string.meeting_kicked_other_device;
        } else if (reason == 2) {
            resId = R.string.meeting_kicked_other_meeting;
        } else if (reason == 4) {
            resId = R.string.meeting_kicked_admin;
        }
        if(resId != 0) {
            showMeetingErrorDialog(mMainPresenter.getActivity().getString(resId));
        }
    }

    @Override
    public void onMeetingClose(MeetingInfo info, int reason) {
        String msg = "本次会议已结束，感谢使用蓝猫微会!";
        // Reason 2 swaps in the free-meeting-ended text; every other reason uses the general
        // meeting-ended text.
        if(reason == 2) {
            msg = "本次免费会议已结束，感谢使用蓝猫微会!";
        }
        showMeetingErrorDialog(msg);
    }

    private void showMeetingErrorDialog(String errorMsg) {
        // The dialog cannot be cancelled and shows only the right button.
        new BothLayout(mMainPresenter.getActivity())
                .setTitleMsg(errorMsg)
                .setCancelable(false)
                .setOnlyRightBotton().show()
                .setOnBothListener(new BothLayout.OnBothListener() {
                    @Override
                    public void onLeft() {

                    }

                    @Override
                    public void onRight() {
                    }
                });
    }
}
