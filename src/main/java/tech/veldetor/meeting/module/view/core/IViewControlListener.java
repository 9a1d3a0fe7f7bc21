/*
 * Callback that receives the list of users whose video is to be subscribed.
 */
package tech.veldetor.meeting.module.view.core;

import java.util.List;

import tech.veldetor.meeting.common.entity.UserKey;

public interface IViewControlListener {
    void onSubscribeVideo(List<UserKey> subscribeList);

}
