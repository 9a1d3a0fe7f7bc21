// Stand-in for Tencent's push SDK (XG/TPNS), which no repository serves. Only the members this app
// calls are here.
package com.tencent.android.tpush;

/**
 * Result of an asynchronous push operation such as {@link XGPushManager#registerPush}.
 */
public interface XGIOperateCallback {

    /**
     * @param data for registration, the device token
     * @param flag operation flag, 0 for a normal result
     */
    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
