/*
 * Int codes for build environments, 0 to 2, checked by lint through @IntDef.
 */
package tech.veldetor.meeting.config.constants;

import androidx.annotation.IntDef;

@IntDef({
        EnvType.DEV,
        EnvType.ST,
        EnvType.RELEASE
})
public @interface EnvType {
    int DEV = 0;
    int ST = 1;
    int RELEASE = 2;
}
