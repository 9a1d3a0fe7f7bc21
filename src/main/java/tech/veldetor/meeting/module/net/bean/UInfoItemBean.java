/*
 * User-info record from uinfo queries, with a display-name fallback chain ending in the uid.
 */
package tech.veldetor.meeting.module.net.bean;

import android.text.TextUtils;

public class UInfoItemBean {
    // uid主机账号
    public long uid;
    //用户名 手机/邮箱/微信 byob(xxxxxx_yyy) 设备名(，可编辑) SIP账户
    public String name;
    //昵称
    public String passport;
    //租户ID
    public int tenant;
    //手机号
    public String mobile;

    //邮箱
    public String email;
    //头像
    public String avarter;
    //type: 1-设备Box 2-用户账号 3-设备Pad 4-设备TV"
    public int type;
    //role 角色：0-普通用户，1-普通管理员 2-Boss
    public int role;

    public String tenantName;

    /** BYOB-设备号 */
    public String device;

    /**
     * Tries name, then passport (both skipped when empty or the literal "null"), then device for
     * type 4, then mobile, then email. For example, name "null", every other field empty and uid
     * 42 gives "42".
     */
    public String getDisplayName(){
        if(!TextUtils.isEmpty(name) && !name.equals("null")){
            return name;
        }
        if(!TextUtils.isEmpty(passport) && !passport.equals("null")){
            return passport;
        }
        if (type == 4 && !TextUtils.isEmpty(device) && !device.equals("null")) return device;
        if(!TextUtils.isEmpty(mobile)){
            return mobile;
        }
        if(!TextUtils.isEmpty(email)){
            return email;
        }
        return ""+ uid;
    }
}
