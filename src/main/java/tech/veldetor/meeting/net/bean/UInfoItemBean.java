/*
 * Holds one extended user record and derives a readable label from it.
 */
package tech.veldetor.meeting.net.bean;

import android.text.TextUtils;

public class UInfoItemBean {
    public long uid;

    public int tenant;

    public int role;

    public String name;

    public int type;

    public String mobile;

    public String email;

    public String passport;

    public String device;

    public String tenantName;

    public String avarter;

    /**
     * Order is name, passport, device (only for DEVICE_TV), mobile, email, then the uid as text;
     * the literal "null" is skipped only for the first three. E.g. name "null", empty passport,
     * type 2 and mobile "138" gives "138".
     */
    public String getDisplayName() {
        if (!TextUtils.isEmpty(name) && !name.equals("null")) {
            return name;
        } else if (!TextUtils.isEmpty(passport) && !passport.equals("null")) {
            return passport;
        } else if (type == UserType.DEVICE_TV && !TextUtils.isEmpty(device) && !device.equals("null")) {
            return device;
        } else if (!TextUtils.isEmpty(mobile)) {
            return mobile;
        } else if (!TextUtils.isEmpty(email)) {
            return email;
        } else {
            return uid + "";
        }
    }
}
