/*
 * Int codes for open (1) and closed (2) video, with @IntDef limiting annotated values to these
 * two.
 */
package tech.veldetor.meeting.module.view.core;

import androidx.annotation.IntDef;

@IntDef({
        ViewStatus.VIDEO_OPEN,
        ViewStatus.VIDEO_CLOSE
})
public @interface ViewStatus {
    int VIDEO_OPEN = 1;
    int VIDEO_CLOSE = 2;
}
