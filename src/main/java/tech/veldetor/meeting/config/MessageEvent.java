/*
 * Holds string keys for events, grouped by nested interface into meeting, screen-share and
 * speaker-role sets. Every value is distinct, so each key names exactly one event across all three
 * groups.
 */
package tech.veldetor.meeting.config;

public class MessageEvent {
    /**
     * The constructor is private, so the class can only serve as a namespace for the nested
     * interfaces and cannot be created from outside.
     */
    private MessageEvent() {
    }

    public interface Meeting {
        String LEAVE_FINISH = "meeting_leave_finish";
        String PING_ERROR = "meeting_ping_error";
    }

    public interface ScreenShare {
        String ON_START = "screen_share_on_start";
        String ON_STOP = "screen_share_on_stop";
        String KICK_BY_OTHER_USER = "screen_share_kick_by_other_user";
        String STOP_BY_USER = "screen_share_stop_by_user";
        String SHOW_ENTRY = "screen_share_entry_show";
        String START = "screen_share_start";
        String STOP = "screen_share_stop";
    }

    public interface SpeakerRole {
        String SET_TO_ME = "speaker_set_to_me";
        String REMOVE_FROM_ME = "speaker_remove_from_me";
        String SET_SPEAKER = "set_speaker";
    }

}
