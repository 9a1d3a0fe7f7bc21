// Stand-in for the WeChat social SDK wrapper (rxsociallib), which no repository serves. Only the
// members this app calls are here.
package com.jalberex.rxsociallib.login;

/** Parameters of a WeChat authorization request. */
public class LoginParams {

    /** The scope asked for, e.g. "snsapi_userinfo". */
    public String scope;
    /** Opaque value WeChat returns unchanged with the result. */
    public String state;
}
