// Stand-in for the WeChat social SDK wrapper (rxsociallib), which no repository serves. Only the
// members this app calls are here.
package com.jalberex.rxsociallib.platform.wechat;

/** Receives the data a WeChat mini program hands back when it opens this app. */
public interface WechatMiniProgramCallback {

    void onCallback(String uri);
}
