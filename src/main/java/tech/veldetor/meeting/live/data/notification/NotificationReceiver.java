/*
 * Callback through which the live data classes receive a Notification to dispatch.
 */
package tech.veldetor.meeting.live.data.notification;

public interface NotificationReceiver {
    void notifyChange(Notification notification);
}
