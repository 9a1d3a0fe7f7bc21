// Stand-in for the WeChat social SDK wrapper (rxsociallib), which no repository serves. Only the
// members this app calls are here.
package com.jalberex.rxsociallib.login;

/** Result of a successful login. */
public class LoginResult {

    public UserInfo userInfo;

    /** The user's profile on the platform. */
    public static class UserInfo {
        public String nickname;
    }
}
