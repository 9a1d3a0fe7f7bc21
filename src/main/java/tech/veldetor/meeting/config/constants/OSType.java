/*
 * Int codes for the client operating system, checked by lint through @IntDef.
 */
package tech.veldetor.meeting.config.constants;

import androidx.annotation.IntDef;

@IntDef({
        OSType.ANDROID,
        OSType.IOS
})
public @interface OSType {
    int ANDROID = 1;
    int IOS = 2;


}
