package tech.veldetor.meeting.module.meeting.model;

/**
 * Receives what the meeting model decides on its own, e.g. what 1 (MeetingModel.EVENT_LEAVE_MEETING)
 * asks to leave the meeting.
 */
public interface IModelListener {
    void onModelEvent(int what, int arg);
}
