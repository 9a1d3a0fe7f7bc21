/*
 * Starts a JoinMeetingTask for the activity after requesting the camera and microphone permissions
 * that the stored open-on-join flags call for. The task starts whatever the permission result is.
 * A denied permission only switches off its matching stored flag first. The task's outcome comes
 * back through JoinCallback to the activity.
 */
package tech.veldetor.meeting.ac.join;

import android.Manifest;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import tech.veldetor.meeting.base.BasePresenter;
import tech.veldetor.meeting.kit.StorageKit;
import tech.veldetor.meeting.model.MeetingInfo;
import tech.veldetor.meeting.permission.PermissionCheck;
import tech.veldetor.meeting.permission.PermissionResultCallback;
import tech.veldetor.meeting.task.JoinMeetingTask;

public class JoinMeetingPresenter extends BasePresenter<JoinMeetingActivity> {

    public void joinMeeting(String code, String pwd, String username) {
        // The task is built and configured here, but it is started only inside the permission
        // result callback.
        JoinMeetingTask joinMeetingTask = new JoinMeetingTask(getActivity(), code, pwd);
        joinMeetingTask.setCallback(new JoinCallback());
        joinMeetingTask.setUserName(username);

        List<String> permissions = new ArrayList<>();
        // Only the permissions for devices flagged to open on join are requested. If both flags
        // are false the list is empty.
        if (StorageKit.getBoolean("meeting_camera_open_of_join", false)) {
            permissions.add(Manifest.permission.CAMERA);
        }
        if (StorageKit.getBoolean("meeting_mic_open_of_join", false)) {
            permissions.add(Manifest.permission.RECORD_AUDIO);
        }
        new PermissionCheck(getActivity())
                .setResultCallback(new PermissionResultCallback() {
                    @Override
                    public void onResult(@NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                        // Each denied permission turns off its stored open-on-join flag before the
                        // task starts. Granted permissions leave their flags unchanged.
                        if (!deniedList.isEmpty()) {
                            for (String permission : deniedList) {
                                switch (permission) {
                                    case Manifest.permission.RECORD_AUDIO:
                                        StorageKit.putBoolean("meeting_mic_open_of_join", false);
                                        break;
                                    case Manifest.permission.CAMERA:
                                        StorageKit.putBoolean("meeting_camera_open_of_join", false);
                                        break;
                                }
                            }
                        }

                        // The join starts after the check even if every requested permission was
                        // denied.
                        joinMeetingTask.start();
                    }
                }).check(permissions);

    }

    private class JoinCallback implements JoinMeetingTask.JoinMeetingCallback {
        @Override
        public void onJoinSuccess(MeetingInfo meetingInfo) {
            // If mView is null by the time the task reports, the result is dropped.
            if (mView != null) {
                mView.onJoinSuccess();
            }
        }

        @Override
        public void onJoinFail(int failCode) {
            if (mView != null) {
                mView.onJoinError(failCode);
            }
        }
    }
}
