/*
 * Carries a single toolbar-visibility flag, set only by the constructor.
 */
package tech.veldetor.meeting.event;

public class MeetingToolbarToggleEvent {

    private boolean mVisible;

    public MeetingToolbarToggleEvent(boolean visible) {
        this.mVisible = visible;
    }

    public boolean isVisible() {
        return mVisible;
    }
}
