/*
 * Delivers session results for creating and joining a meeting to a SessionEventObserver.
 * notifyChange takes a map from session events to meeting info and, for each entry, posts a
 * main-thread task that stores the meeting info in a field and then sets the event. The wrapper
 * built in observe picks the callback from the event type and reads that field, so both the event
 * and its meeting info come from the same task.
 */
package tech.veldetor.meeting.live.data;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import java.util.Map;

import tech.veldetor.meeting.kit.LogKit;
import tech.veldetor.meeting.kit.ThreadKit;
import tech.veldetor.meeting.live.data.base.SingleLiveEvent;
import tech.veldetor.meeting.live.data.notification.Notification;
import tech.veldetor.meeting.live.data.notification.NotificationReceiver;
import tech.veldetor.meeting.model.MeetingInfo;
import tech.veldetor.meeting.somosdk.SessionEvent;

public class SessionLiveData extends SingleLiveEvent<SessionEvent.BaseEvent> implements NotificationReceiver {

    /**
     * Meeting info of the event most recently set, written on the main thread in the same task as
     * setValue and read only by the wrapping observer.
     */
    private MeetingInfo meetingInfo;


    /**
     * Null events are logged and dropped, and event types other than 1 and 2 produce no callback.
     */
    public void observe(LifecycleOwner owner, SessionEventObserver observer) {
        super.observe(owner, new Observer<SessionEvent.BaseEvent>() {
            @Override
            public void onChanged(@Nullable SessionEvent.BaseEvent baseEvent) {
                if (baseEvent == null) {
                    LogKit.i("SessionEvent empty");
                    return;
                }
                switch (baseEvent.eventType) {
                    case 1: {
                        // Type 1 must carry a SessionEvent.Create and type 2 a SessionEvent.Join,
                        // because the event is cast by its type number alone.
                        SessionEvent.Create newBaseEvent = (SessionEvent.Create) baseEvent;
                        // With no stored meeting info, the event is logged and dropped, so neither
                        // onCreateRes nor onJoinRes is called for it.
                        if (SessionLiveData.this.meetingInfo == null) {
                            LogKit.i("meetinginfo null,can not create meeting error");
                            return;
                        }
                        observer.onCreateRes(SessionLiveData.this.meetingInfo, newBaseEvent.rescode);
                        break;
                    }
                    case 2: {
                        SessionEvent.Join newBaseEvent = (SessionEvent.Join) baseEvent;
                        if (SessionLiveData.this.meetingInfo == null) {
                            LogKit.i("meetinginfo null,can not create meeting error");
                            return;
                        }
                        // Reentry holds only for a non-zero event id equal to the stored meeting's
                        // id: mid 42 with getMeetingId() 42 gives true, while mid 0 gives false
                        // even when the stored id is also 0.
                        boolean isReentry = newBaseEvent.mid != 0 && newBaseEvent.mid == SessionLiveData.this.meetingInfo.getMeetingId();
                        observer.onJoinRes(SessionLiveData.this.meetingInfo, newBaseEvent.rescode, isReentry);
                        break;
                    }
                }
            }
        });
    }

    @Override
    public void notifyChange(Notification notification) {
        // Precondition: keys must be SessionEvent.BaseEvent and values MeetingInfo, since the raw
        // map's entries are cast when read.
        Map<SessionEvent.BaseEvent, MeetingInfo> baseEventMeetingInfoMap = notification.event();
        for (Map.Entry<SessionEvent.BaseEvent, MeetingInfo> entry : baseEventMeetingInfoMap.entrySet()) {
            SessionEvent.BaseEvent key = entry.getKey();
            MeetingInfo meetingInfo = entry.getValue();
            LogKit.i("Key = " + key + ", Value = " + meetingInfo);
            // Each event is set on the main thread in its own task with its own meeting info;
            // postValue would deliver only the last event of the loop.
            ThreadKit.postUI(() -> {
                this.meetingInfo = meetingInfo;
                setValue(key);
            });
        }
    }

    public interface SessionEventObserver {
        void onCreateRes(MeetingInfo meetingInfo, int rescode);

        void onJoinRes(MeetingInfo meetingInfo, int rescode, boolean isReentry);
    }
}
