/*
 * Pairs a raw event map, which receivers read as key-to-meeting-info entries, with a typed body.
 */
package tech.veldetor.meeting.live.data.notification;

import java.util.Map;

/**
 * 通知对象，默认{@link DefaultNotification}实现{@link Notification}
 */
public interface Notification<T> {

    Map event();

    T body();

    void setBody(T body);

    void setEventInfo(Map eventInfo);
}
