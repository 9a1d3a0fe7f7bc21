// Stand-in for Tencent's push SDK (XG/TPNS), which no repository serves. Only the members this app
// calls are here. No push server feeds the stand-in, so no notification is ever clicked.
package com.tencent.android.tpush;

/** A push notification the user clicked. */
public class XGPushClickedResult {

    private String title;

    public String getTitle() {
        return title;
    }
}
