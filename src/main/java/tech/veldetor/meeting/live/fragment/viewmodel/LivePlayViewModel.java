/*
 * Holds the meeting info and user list for a live playback screen as single-fire LiveData events.
 * onCreateRes posts the meeting info first and then builds the user list from that same meeting's
 * users.
 */
package tech.veldetor.meeting.live.fragment.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import java.util.List;

import tech.veldetor.meeting.live.data.base.SingleLiveEvent;
import tech.veldetor.meeting.model.MeetingInfo;
import tech.veldetor.meeting.model.MeetingUserInfo;
import tech.veldetor.meeting.model.QuickUserList;

public class LivePlayViewModel extends AndroidViewModel {
    /**
     * Each SingleLiveEvent is both the stored value and the channel that observers subscribe to
     * through the getters below.
     */
    private SingleLiveEvent<MeetingInfo> meetingInfoLiveData = new SingleLiveEvent<>();
    private SingleLiveEvent<QuickUserList> meetingUserListLiveData = new SingleLiveEvent<>();

    public LivePlayViewModel(@NonNull Application application) {
        super(application);
    }

    public SingleLiveEvent<MeetingInfo> getMeetingInfoLiveData() {
        return meetingInfoLiveData;
    }

    public SingleLiveEvent<QuickUserList> getMeetingUserListLiveData() {
        return meetingUserListLiveData;
    }

    public void onCreateRes(MeetingInfo meetingInfo){
       meetingInfoLiveData.setValue(meetingInfo);
       addMeetingUser(meetingInfo.getMeetingUsers());
    }

    /**
     * The list is filled only when none exists or it is empty. A non-empty list is posted again
     * unchanged, so later calls don't append users to it.
     */
    private void addMeetingUser(List<MeetingUserInfo> userInfos){
        QuickUserList quickUserList = meetingUserListLiveData.getValue();
        if(quickUserList == null || quickUserList.isEmpty()){
            quickUserList = new QuickUserList();
            quickUserList.addAll(userInfos);
        }
        meetingUserListLiveData.setValue(quickUserList);
    }
}
