/*
 * Dispatches user-related meeting notifications to a UserMeetingObserver: users added, updated or
 * removed, this user kicked, and mic or camera changes. The LiveData value is only the notify type
 * as an Integer, while the payload travels in three fields (user info, meeting info and kick
 * reason). notifyChange fills these fields on the main thread just before setting the type, and
 * the wrapper built in observe reads them when the type arrives. The incoming notification must be
 * a UserMeetingNotification, whose type decides whether the map keys are kick reasons or user
 * infos.
 */
package tech.veldetor.meeting.live.data;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import java.util.Map;

import tech.veldetor.meeting.constants.meeting.user.KickReason;
import tech.veldetor.meeting.kit.ThreadKit;
import tech.veldetor.meeting.live.data.base.SingleLiveEvent;
import tech.veldetor.meeting.live.data.notification.DefaultNotification;
import tech.veldetor.meeting.live.data.notification.Notification;
import tech.veldetor.meeting.live.data.notification.NotificationReceiver;
import tech.veldetor.meeting.live.model.user.UserNotifyType;
import tech.veldetor.meeting.model.MeetingInfo;
import tech.veldetor.meeting.model.MeetingUserInfo;

/**
 * 会议用户消息通知
 */
public class UserMeetingLiveData extends SingleLiveEvent implements NotificationReceiver {

    /**
     * Each payload field is overwritten only by notifications that use it, so a kick leaves
     * userInfo from the previous user notification in place.
     */
    private MeetingUserInfo userInfo;
    private MeetingInfo mMeetingInfo;

    @KickReason
    private int kickReason;

    public void observe(LifecycleOwner owner, UserMeetingObserver observer) {
        super.observe(owner, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer userNotifyType) {
                // Types 0 to 5 map to the six callbacks, and any other value produces no callback;
                // the value is unboxed here, so it must not be null.
                switch (userNotifyType) {
                    case 0:
                        observer.onUserAdd(mMeetingInfo, userInfo);
                        break;
                    case 1:
                        observer.onUserUpdate(mMeetingInfo, userInfo);
                        break;
                    case 2:
                        observer.onUserRemove(mMeetingInfo, userInfo);
                        break;
                    case 3:
                        observer.onMeKick(mMeetingInfo, kickReason);
                        break;
                    case 4:
                        // The mic and camera cases read the status from the stored user info at
                        // delivery time: getMicStatus for type 4 and getCameraStatus for type 5.
                        observer.onUserMicChanged(mMeetingInfo, userInfo, userInfo.getMicStatus());
                        break;
                    case 5:
                        observer.onUserCameraChanged(mMeetingInfo, userInfo, userInfo.getCameraStatus());
                        break;
                }
            }
        });
    }

    @Override
    public void notifyChange(Notification notification) {
        // Stored and set on the main thread, one task per notification, so each type is dispatched
        // with its own payload; with postValue a second notification would overwrite the first.
        ThreadKit.postUI(() -> {
            // The cast runs inside the posted task, so passing any other Notification type fails
            // on the main thread rather than in the caller.
            UserMeetingNotification userMeetingNotification = (UserMeetingNotification) notification;
            Map<Object, MeetingInfo> val = userMeetingNotification.event();
            // Every iteration overwrites the same fields, so with several entries only the last
            // one in the map's iteration order is dispatched.
            for (Map.Entry<Object, MeetingInfo> entry : val.entrySet()) {
                // 被踢出时 key 为踢出原因，其余情况为用户信息
                if (userMeetingNotification.getUserNotifyType() == UserNotifyType.USER_KICK) {
                    // For a kick the Object key is cast to int, so it must be a boxed Integer.
                    kickReason = (int) entry.getKey();
                } else {
                    userInfo = (MeetingUserInfo) entry.getKey();
                }
                mMeetingInfo = entry.getValue();
            }
            // Set once per notification, even when the map is empty. In that case the previously
            // stored payload is dispatched again.
            setValue(userMeetingNotification.getUserNotifyType());
        });
    }

    public interface UserMeetingObserver {
        void onUserAdd(MeetingInfo meetingInfo, MeetingUserInfo userInfo);

        void onUserUpdate(MeetingInfo meetingInfo, MeetingUserInfo userInfo);

        void onUserRemove(MeetingInfo meetingInfo, MeetingUserInfo userInfo);

        void onMeKick(MeetingInfo meetingInfo, @KickReason int kickReason);

        void onUserMicChanged(MeetingInfo meetingInfo, MeetingUserInfo userInfo, int micStatus);

        void onUserCameraChanged(MeetingInfo meetingInfo, MeetingUserInfo userInfo, int cameraStatus);
    }

    /**
     * Adds the notify type to a raw DefaultNotification; the receiver uses that type both to
     * interpret the map keys and as the value it sets.
     */
    public static class UserMeetingNotification extends DefaultNotification {

        @UserNotifyType
        private int userNotifyType;

        public int getUserNotifyType() {
            return userNotifyType;
        }

        public void setUserNotifyType(@UserNotifyType int userNotifyType) {
            this.userNotifyType = userNotifyType;
        }

    }
}
