/*
 * Integer codes 1 to 5 for tenant size tiers; IntDef lets lint check ints marked with this
 * annotation against these values.
 */
package tech.veldetor.meeting.net.bean.tenant;

import androidx.annotation.IntDef;

@IntDef({TenantScale.SCALE_50,
        TenantScale.SCALE_300,
        TenantScale.SCALE_1000,
        TenantScale.SCALE_10000,
        TenantScale.SCALE_100000})
public @interface TenantScale {
    int SCALE_50 = 1;
    int SCALE_300 = 2;
    int SCALE_1000 = 3;
    int SCALE_10000 = 4;
    int SCALE_100000 = 5;
}
