/*
 * Turns maps of meeting rules to meeting info into LiveData values, and routes each rule code to
 * one callback of a MeetingRuleObserver. For each map entry, notifyChange posts a main-thread task
 * that stores the entry's meeting info in a shared field and then sets the rule. The wrapping
 * observer created in observe reads that field when the rule arrives, so the field must be written
 * before setValue within the same task.
 */
package tech.veldetor.meeting.live.data;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import java.util.Map;

import tech.veldetor.meeting.constants.meeting.admin.MicMuteAllValue;
import tech.veldetor.meeting.kit.LogKit;
import tech.veldetor.meeting.kit.ThreadKit;
import tech.veldetor.meeting.live.data.base.MediatorLiveEvent;
import tech.veldetor.meeting.live.data.notification.Notification;
import tech.veldetor.meeting.live.data.notification.NotificationReceiver;
import tech.veldetor.meeting.model.MeetingInfo;
import tech.veldetor.meeting.somosdk.model.MeetingRule;

public class MeetingRuleLiveData extends MediatorLiveEvent<MeetingRule> implements NotificationReceiver {

    /**
     * Holds the meeting info of the entry being dispatched; it is set just before its rule.
     */
    private MeetingInfo meetingInfo;

    /**
     * Wraps the caller's observer under the owner's lifecycle, so the caller gets only mapped
     * callbacks; rule codes not listed in the switch produce no callback at all.
     */
    public void observe(LifecycleOwner owner, MeetingRuleObserver observer) {
        super.observe(owner, new Observer<MeetingRule>() {
            @Override
            public void onChanged(@Nullable MeetingRule rule) {
                // Codes 1010 and 9001 report the mic rule with false and 9002 with true, while
                // 1001 passes the stored info's all-mute value; 2011 and 2012 share one case where
                // the flag is true only for 2012, so 2011 calls onMyCameraRuleChanged(info,
                // false).
                switch (rule.rule) {
                    case 1010:
                    case 9001:
                        // The field is read at delivery time, so it holds the meeting info that
                        // the same posted task stored just before setValue.
                        observer.onMyMicRuleChanged(meetingInfo, false);
                        break;
                    case 9002:
                        observer.onMyMicRuleChanged(meetingInfo, true);
                        break;
                    case 1001:
                        observer.onMicMuteAll(meetingInfo, meetingInfo.getAllMute());
                        break;
                    case 2011:
                    case 2012:
                        observer.onMyCameraRuleChanged(meetingInfo, rule.rule == 2012);
                        break;
                }
            }
        });
    }

    @Override
    public void notifyChange(Notification notification) {
        // Precondition: keys must be MeetingRule and values MeetingInfo, because the map is raw
        // and each entry is cast when it is read in the loop.
        Map<MeetingRule, MeetingInfo> ruleMeetingInfoMap = notification.event();
        for (Map.Entry<MeetingRule, MeetingInfo> entry : ruleMeetingInfoMap.entrySet()) {
            MeetingRule key = entry.getKey();
            MeetingInfo meetingInfo = entry.getValue();
            LogKit.i("Key = " + key + ", Value = " + meetingInfo);
            // Each entry is set on the main thread in its own task, so every rule reaches the
            // observer with its own meeting info; postValue would keep only the last one.
            ThreadKit.postUI(() -> {
                this.meetingInfo = meetingInfo;
                setValue(key);
            });
        }
    }

    public interface MeetingRuleObserver {

        void onMyMicRuleChanged(MeetingInfo meetingInfo, boolean isRequestSpeak);

        void onMicMuteAll(MeetingInfo meetingInfo, @MicMuteAllValue int micMuteAll);

        void onMyCameraRuleChanged(MeetingInfo meetingInfo, boolean isOpenCamera);
    }
}
