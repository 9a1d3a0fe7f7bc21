package tech.veldetor.meeting.module.meeting.model;

public interface IMeetingModel {
    /**
     * true when the meeting connection starts to break off, false when it is back.
     */
    void setStartBrokenConnectNet(boolean isStartBrokenNet);
}
