/*
 * Bit flags naming which user fields changed; flag = true lets lint accept OR-ed combinations,
 * e.g. CAMERA | MIC = 0x06.
 */
package tech.veldetor.meeting.constants.app;

import androidx.annotation.IntDef;

@IntDef(flag = true, value = {UpdateFields.NONE, UpdateFields.ROLE, UpdateFields.CAMERA, UpdateFields.MIC, UpdateFields.NAME, UpdateFields.SPEAKER})
public @interface UpdateFields {
    int NONE = 0x00;
    int ROLE = 0x01;
    int CAMERA = 0x02;
    int MIC = 0x04;
    int NAME = 0x08;
    int SPEAKER = 0x10;
}
