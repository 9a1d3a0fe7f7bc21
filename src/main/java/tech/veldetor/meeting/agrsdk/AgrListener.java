/*
 * Callback that receives a user's volume together with the local user's id.
 */
package tech.veldetor.meeting.agrsdk;

public interface AgrListener {

    void onUserVolumeChange(long userId, long localUserId, int volume);

}
