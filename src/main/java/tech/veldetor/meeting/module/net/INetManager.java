/*
 * Declares the app's account and user network operations: authentication and login,
 * verification-code and forgotten-password steps, avatar upload and setting, name and password
 * changes, user and meeting-participant name lookups, a payment order query, an update check and
 * statistics reporting. Every method returns void, so results are delivered outside these
 * signatures.
 */
package tech.veldetor.meeting.module.net;

import java.util.List;

public interface INetManager {

    void auth();

    void authForLogin();

    void authLogin(String phone, String password);

    /*
       上传头像
       @param path: md5名字
       @param url: 图片地址
     */
    void upLoadAvarter(String path, String url);

    /*
       设置头像
       @param url: 图片地址
     */
    void setVarter(String url);

    void queryWxPayOrder(String cookie);

    void checkoutUpdate();

    /**
     * 未登录模式，通过手机号和密码登录
     * @param phoneNumber 手机号码
     * @param password 密码
     */
    void login(String phoneNumber, String password);

    void queryAuthCode(String phoneNumber);

    void forget(String phoneNumber);

    void forgetVerify(String phoneNumber, String code);

    void forgetReset(String phoneNumber, String password, String code);

    void nameSet(String name);

    void resetPassword(String oldPassword, String newPassword);

    void queryUserList();

    void queryMeetingUserName(List<Long> uidList);

    void queryUinfo();

    void queryUinfoAndAvater(int userId, List<Integer> tenantList);

    void onDeviceNameSet(long mid, String name);

    void reportStatistics(String userId);

}
