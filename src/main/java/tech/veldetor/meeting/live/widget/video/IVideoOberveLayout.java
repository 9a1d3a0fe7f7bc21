/*
 * Layout contract that adds binding to one user's LiveData on top of the generic observe-layout
 * contract.
 */
package tech.veldetor.meeting.live.widget.video;

import androidx.lifecycle.LiveData;

import tech.veldetor.meeting.live.widget.IObserveLayout;
import tech.veldetor.meeting.model.MeetingUserInfo;

public interface IVideoOberveLayout<T> extends IObserveLayout<T> {

    void applyObserve(LiveData<MeetingUserInfo> liveData);

}
