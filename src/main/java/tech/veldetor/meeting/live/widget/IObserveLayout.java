/*
 * Contract for views that subscribe to session data, either to a single LiveData or to the whole
 * LiveDataSource, using the supplied activity for the subscription.
 */
package tech.veldetor.meeting.live.widget;

import androidx.lifecycle.LiveData;

import tech.veldetor.meeting.live.base.SomoFragmentActivity;
import tech.veldetor.meeting.live.model.SessionModel;

public interface IObserveLayout<T> {

    /**
     * 观察单个LiveData的变化
     **/
    void applayObserve(SomoFragmentActivity fragmentActivity, LiveData data);

    /**
     * 使用直播数据源进行监听
     **/
    void applayObserve(SomoFragmentActivity fragmentActivity, SessionModel.LiveDataSource liveDataSource);

}
