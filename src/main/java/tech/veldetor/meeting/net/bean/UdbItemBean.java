/*
 * Serializable user or device record as returned by the user endpoints, with type, role and status
 * tied to the IntDef codes. getDisplayName picks a readable label, and equals and hashCode use
 * only id, so records with the same id match in sets and maps even when other fields differ.
 */
package tech.veldetor.meeting.net.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Objects;

public class UdbItemBean implements Serializable {

    public long id;

    //1:盒子 2:用户 3:pad 4:tv
    @UserType
    public int type;

    public String name;

    //0:普通用户 1：管理员 2:boss 999：平台管理员
    @UserRole
    public int role;

    /**
     * 0正常 1禁用 2测试 3新建
     */
    @UserStatus
    public int status;

    public String mobile;

    public String wxid;

    public String passport;

    public String device;

    public String email;

    public int tenant;

    /**
     * 账号创建的时间戳
     */
    public long cts;


    /**
     * Same fallback order as the extended record, but it ends with id; mobile and email are
     * returned even when they hold the text "null".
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
            return id + "";
        }
    }

    /**
     * 是否是普通用户
     */
    public boolean isNormalUser() {
        // True only for type 2; boxes, pads and TVs return false.
        return UserType.USER == type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class check means a ContactItemBean never equals a plain UdbItemBean, even
        // when the ids are the same.
        if (o == null || getClass() != o.getClass()) return false;
        UdbItemBean that = (UdbItemBean) o;
        return id == that.id;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }
}
