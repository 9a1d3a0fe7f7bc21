/*
 * Holds a raw event map and a typed body through plain accessors; the map starts as an empty
 * HashMap, so event() is non-null until setEventInfo replaces it.
 */
package tech.veldetor.meeting.live.data.notification;

import java.util.HashMap;
import java.util.Map;

public class DefaultNotification<T> implements Notification<T> {

    private Map eventInfo = new HashMap<>();
    private T body;

    @Override
    public Map event() {
        return eventInfo;
    }

    @Override
    public T body() {
        return body;
    }

    @Override
    public void setBody(T body) {
        this.body = body;
    }

    @Override
    public void setEventInfo(Map eventInfo) {
        this.eventInfo = eventInfo;
    }
}
