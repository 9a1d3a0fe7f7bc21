// Stand-in for Tencent's push SDK (XG/TPNS), which no repository serves. Only the members this app
// calls are here.
package com.tencent.android.tpush;

/** Result of a push registration, given to {@link XGPushBaseReceiver#onRegisterResult}. */
public class XGPushRegisterResult {

    private final String otherPushToken;

    XGPushRegisterResult(String otherPushToken) {
        this.otherPushToken = otherPushToken;
    }

    /** Token of the vendor channel (Xiaomi, Huawei, ...); null when none is registered. */
    public String getOtherPushToken() {
        return otherPushToken;
    }
}
