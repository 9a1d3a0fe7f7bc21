// Stand-in for Tencent's push SDK (XG/TPNS), which no repository serves. Only the members this app
// calls are here. No push server feeds the stand-in, so no notification is ever shown.
package com.tencent.android.tpush;

/** A push notification the SDK showed. */
public class XGPushShowedResult {

    private String title;

    public String getTitle() {
        return title;
    }
}
