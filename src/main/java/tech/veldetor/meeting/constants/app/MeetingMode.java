/*
 * Int codes for video, audio or fast meeting modes, checked by lint.
 */
package tech.veldetor.meeting.constants.app;

import androidx.annotation.IntDef;

@IntDef({MeetingMode.VIDEO, MeetingMode.AUDIO, MeetingMode.FAST})
public @interface MeetingMode {
    int VIDEO = 0;
    int AUDIO = 1;
    int FAST = 2;
}
