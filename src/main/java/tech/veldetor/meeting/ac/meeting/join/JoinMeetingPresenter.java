/*
 * Builds a JoinMeetingTask from the activity's input and first requests camera and microphone
 * permissions, but only for the devices the user chose to start with. It also forwards
 * MsgManager's join success and error messages to the activity. The mic and camera choices come
 * from the StorageKit join keys that the activity writes.
 */
package tech.veldetor.meeting.ac.meeting.join;

import android.Manifest;
import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import tech.veldetor.meeting.VideoMediator;
import tech.veldetor.meeting.base.BasePresenter;
import tech.veldetor.meeting.kit.StorageKit;
import tech.veldetor.meeting.module.permission.PermissionCheck;
import tech.veldetor.meeting.module.permission.PermissionResultCallback;
import tech.veldetor.meeting.msg.MsgManager;
import tech.veldetor.meeting.msg.core.MsgCallback;
import tech.veldetor.meeting.task.JoinMeetingTask;

public class JoinMeetingPresenter extends BasePresenter<JoinMeetingActivity> {

    @Override
    protected void onAttached() {
    }

    public void registerMsg() {
        // Only the two join actions are registered, and any other action falls through the switch.
        // The long code is cast to int before it reaches the activity.
        MsgManager.register(new MsgCallback(getActivity()) {
            @Override
            public void onMsg(String action, long code, String msg, boolean isJson, Map<String, Object> data, Bundle extra) {
                switch (action) {
                    case "meeting_join_success": {
                        mView.onJoinSuccess();
                        break;
                    }
                    case "meeting_join_error": {
                        mView.onJoinError((int) code);
                        break;
                    }
                }
            }
        }, "meeting_join_error", "meeting_join_success");
    }

    public void joinMeeting(String code, String pwd, String userName) {
        JoinMeetingTask task = new JoinMeetingTask(getActivity(), code, pwd);

        //昵称与账号名不同时使用输入的昵称
        if (!Objects.equals(VideoMediator.getAccountManager().getName(), userName)) {
            task.setUserName(userName);
        }

        List<String> permissions = new ArrayList<>();
        // The default here is false, unlike the activity's true, so a missing key requests no
        // permission.
        boolean cameraOpen = StorageKit.getBoolean("meeting_camera_open_of_join",false);
        if (cameraOpen) {
            permissions.add(Manifest.permission.CAMERA);
        }
        boolean micOpen = StorageKit.getBoolean("meeting_mic_open_of_join",false);
        if (micOpen) {
            permissions.add(Manifest.permission.RECORD_AUDIO);
        }

        PermissionCheck permissionCheck = new PermissionCheck(getActivity());
        permissionCheck.setResultCallback(new PermissionResultCallback() {
            @Override
            public void onResult(@NonNull List<String> granted, @NonNull List<String> denied) {
                // Each denied permission turns its device's join key off, so later readers see
                // that device as off. The join still goes ahead with whatever was granted.
                if(!denied.isEmpty()){
                    for(String permission : denied){
                        switch (permission){
                            case Manifest.permission.CAMERA:
                                StorageKit.putBoolean("meeting_camera_open_of_join",false);
                                break;
                            case Manifest.permission.RECORD_AUDIO:
                                StorageKit.putBoolean("meeting_mic_open_of_join",false);
                                break;
                        }
                    }
                }
                task.start();
            }
        }).check(permissions);
    }
}
