/*
 * Callback for a finished network event, carrying its event code, result code and message.
 */
package tech.veldetor.meeting.module.net;

public interface INetListener {
    void onNetEvent(@NetEvent int eventCode, int retCode, String retMsg);
}
