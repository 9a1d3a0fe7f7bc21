/*
 * Callback taking a meeting event id, a numeric reason and message text.
 */
package tech.veldetor.meeting.meetingsdk;

public interface MeetingEventListener {
    void onMeetingEvent(long eventId, int errorReason, String msg);
}
