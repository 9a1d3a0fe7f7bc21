/*
 * Callback through which ExtendSpeakerStateReceiver reports the external speaker's new on/off
 * state.
 */
package tech.veldetor.meeting.receiver;

public interface IHeadSetListener {
    void onExtendSpeakerStatusChange(boolean extendSpeakerOn);
}
