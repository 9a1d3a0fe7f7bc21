/*
 * User or device record from the udb service, with numeric codes for status, role and type. Its
 * display name falls back through several fields down to the id. Equality and hashing use only id
 * and the exact runtime class, so a ContactItemBean never equals a UdbItemBean with the same id.
 */
package tech.veldetor.meeting.module.net.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Objects;

public class UdbItemBean implements Serializable {

            //uid主机账号
    public   long          id;
            //用户名 手机/邮箱/微信 byob(xxxxxx_yyy) 设备名(，可编辑) SIP账户
            public String        passport;
    public  int          tenant;
    public String        name;
            //微信
    public  String        wxid;
            //手机号
    public  String        mobile;
            //邮箱
    public  String        email;

            //type 类型：1-设备Box 2-用户账号 3-设备Pad 4-设备TV"
    public  int           type;
            //role 角色：0-普通用户，1-普通管理员 2-Boss
    public  int           role;
            //status 状态：0-正常使用，1-禁用，2-测试，3-待激活"
    public  int           status;
            //创建时间
    public  long          cts;

    /** BYOB-设备号 */
    public String         device;

    /**
     * The chain is name, passport, device (TV type only), mobile, email, and finally the id. Name,
     * passport and device are also rejected when they hold the text "null"; mobile and email are
     * rejected only when empty.
     */
    public String getDisplayName(){
        if(!TextUtils.isEmpty(name) && !name.equals("null")){
            return name;
        }
        if(!TextUtils.isEmpty(passport) && !passport.equals("null")){
            return passport;
        }
        if (type == UDB_TYPE_DEVICE_TV&& !TextUtils.isEmpty(device) && !device.equals("null")) return device;
        if(!TextUtils.isEmpty(mobile)){
            return mobile;
        }
        if(!TextUtils.isEmpty(email)){
            return email;
        }
        return ""+id;
    }

    /**
     * Values of the status field: 0 normal, 1 disabled, 2 test, 3 awaiting activation.
     */
    public static final int UDB_STATUS_NORMAL = 0;
    public static final int UDB_STATUS_DISABLE = 1;
    public static final int UDB_STATUS_TEST = 2;
    public static final int UBD_STATUS_NEW = 3;

    /**
     * Values of the role field: 0 user, 1 tenant admin, 2 boss, plus 999 as a further role code.
     */
    public static final int UDB_ROLE_USER = 0;
    public static final int UDB_ROLE_TENANT_ADMIN = 1;
    public static final int UDB_ROLE_TENANT_BOSS = 2;
    public static final int UDB_ROLE_SOMO_ADMIN = 999;

    /**
     * Values of the type field. ContactItemBean.chinese and compareTo key on 1 (Box) and 2 (user).
     */
    public static final int UDB_TYPE_DEVICE_BOX = 1;
    public static final int UDB_TYPE_USER = 2;
    public static final int UDB_TYPE_DEVICE_PAD = 3;
    public static final int UDB_TYPE_DEVICE_TV = 4;

    public boolean isNormalUser(){
       return type == UDB_TYPE_USER;
    }

    /**
     * getClass rather than instanceof means a subclass instance and a base instance are never
     * equal, even with matching ids.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        UdbItemBean that = (UdbItemBean) o;
        return id == that.id;
    }

    /**
     * Hashes only id, matching equals, so beans with the same id land in the same bucket of a
     * HashSet or HashMap.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id);
    }
}
