// Stand-in for the WeChat social SDK wrapper (rxsociallib), which no repository serves. Only the
// members this app calls are here.
package com.jalberex.rxsociallib.login;

/** Parameters of a WeChat authorization request. */
public class LoginParams {
}
