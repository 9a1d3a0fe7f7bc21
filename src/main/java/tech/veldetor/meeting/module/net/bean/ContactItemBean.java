/*
 * UdbItemBean extended with avatar and tenant-name fields, plus helpers for showing and ordering
 * contacts. It picks an account string, caches a pinyin form of the display name, and builds a
 * prefixed, space-free sort label.
 */
package tech.veldetor.meeting.module.net.bean;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.Serializable;

import tech.veldetor.meeting.kit.StringKit;

public class ContactItemBean extends UdbItemBean implements Serializable, Comparable<ContactItemBean> {
    public String avarter;
    public String tenantName;


    /**
     * Returns the first non-empty value in the order passport, mobile, email, device.
     * TextUtils.isEmpty counts null as empty, and the result is "" when all four are empty.
     */
    public String getAccount() {
        if (!TextUtils.isEmpty(passport)) {
            return passport;
        } else if (!TextUtils.isEmpty(mobile)) {
            return mobile;
        } else if (!TextUtils.isEmpty(email)) {
            return email;
        } else if (!TextUtils.isEmpty(device)) {
            return device;
        }

        return "";
    }

    private String pinyin;

    /**
     * Computed once from getDisplayName and then reused, so a later change to name or passport
     * leaves the cached pinyin unchanged.
     */
    public String getPinyin() {
        if (pinyin == null) {
            pinyin = StringKit.toPinyin(getDisplayName());
        }
        return pinyin;
    }

    public String chinese() {
        // A Box device gets "#" and every other type gets "*", after which all spaces are removed.
        // For example, a Box named "Room A" becomes "#RoomA".
        String displayName = (type == UdbItemBean.UDB_TYPE_DEVICE_BOX) ? "#" + getDisplayName() : "*" + getDisplayName();
        return displayName.replaceAll(" ", "");
    }
    @Override
    public int compareTo(@NonNull ContactItemBean o) {
        // Only type 2 is ordered: it sorts after any other type, and all other pairs compare
        // equal. For example, type 1 against type 2 returns -1, and type 3 against type 4 returns
        // 0.
        if (type == o.type || (type != 2 && o.type != 2)) {
            return 0;
        } else {
            return type == 2 ? 1 : -1;
        }
    }
}
