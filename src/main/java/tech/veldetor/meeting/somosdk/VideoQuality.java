/*
 * Source-only IntDef of the capture-size codes 2 to 5 that startVideoCapture takes as capSize;
 * each name gives the resolution, and lint flags other ints.
 */
package tech.veldetor.meeting.somosdk;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** 视频采集尺寸 */
@IntDef({
        VideoQuality.SIZE_240x180,
        VideoQuality.SIZE_320x240,
        VideoQuality.SIZE_640x480,
        VideoQuality.SIZE_1280x720
})
@Retention(RetentionPolicy.SOURCE)
public @interface VideoQuality {
    int SIZE_240x180 = 2;
    int SIZE_320x240 = 3;
    int SIZE_640x480 = 4;
    int SIZE_1280x720 = 5;
}
