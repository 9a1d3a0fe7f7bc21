/*
 * Extends the user record with an avatar, a tenant name and a cached pinyin key. getPinyin
 * converts getDisplayName once and keeps the result for sorting, chinese builds a prefixed label,
 * and compareTo orders by type alone, so USER entries follow devices.
 */
package tech.veldetor.meeting.net.bean;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.Serializable;

import tech.veldetor.meeting.kit.StringKit;

/**
 * 联系人
 */
public class ContactItemBean extends UdbItemBean implements Serializable, Comparable<ContactItemBean> {
    private String pinyin;
    public String avarter;
    public String tenantName;//企业名称

    /**
     * Returns the first non-empty value among passport, mobile, email and device; if all are null
     * or empty it returns an empty string rather than the id.
     */
    public String getAccount(){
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

    /**
     * Computed on the first call and then kept, so later changes to the name fields do not update
     * it.
     */
    public String getPinyin(){
        if(pinyin == null){
            this.pinyin = StringKit.toPinyin(getDisplayName());
        }
        return pinyin;
    }
    /**
     * 显示用字符串，盒子设备以 # 开头，其余以 * 开头
     */
    public String chinese(){
        String name = type == UserType.DEVICE_BOX ? "#" + getDisplayName() : "*" + getDisplayName();
        return name.replaceAll(" ", "");// 避免显示空格
    }

    @Override
    public int compareTo(@NonNull ContactItemBean other) {
        // Only type is compared: USER entries sort after all other types, which are all equal.
        if(this.type == other.type || (this.type != UserType.USER && other.type != UserType.USER)) return 0;
        return this.type == UserType.USER ? 1 : -1;
    }
}
