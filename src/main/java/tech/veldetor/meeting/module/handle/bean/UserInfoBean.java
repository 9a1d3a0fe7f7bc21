package tech.veldetor.meeting.module.handle.bean;

import android.text.TextUtils;

import java.util.List;

/**
 * Answer of the user-name query (/udb/uinfo/query): the infos of the requested uids.
 */
public class UserInfoBean {

    private List<UsersBean> uinfos;

    public List<UsersBean> getUinfos() {
        return uinfos;
    }

    public static class UsersBean {
        private long uid;
        private String name;
        private String passport;
        private String mobile;
        private String email;
        private String device;
        //type: 1-设备Box 2-用户账号 3-设备Pad 4-设备TV
        private int type;
        //头像
        private String avarter;

        public long getUid() {
            return uid;
        }

        public String getAvarter() {
            return avarter;
        }

        /**
         * Name, passport, device (TV only), mobile, email, then the uid, as in UInfoItemBean.
         */
        public String getDisplayName() {
            if (!TextUtils.isEmpty(name) && !name.equals("null")) {
                return name;
            }
            if (!TextUtils.isEmpty(passport) && !passport.equals("null")) {
                return passport;
            }
            if (type == 4 && !TextUtils.isEmpty(device) && !device.equals("null")) {
                return device;
            }
            if (!TextUtils.isEmpty(mobile)) {
                return mobile;
            }
            if (!TextUtils.isEmpty(email)) {
                return email;
            }
            return "" + uid;
        }

        /**
         * First non-empty of passport, mobile, email, device, as in ContactItemBean; "" if none.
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
    }
}
