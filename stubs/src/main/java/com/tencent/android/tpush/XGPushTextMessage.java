// Stand-in for Tencent's push SDK (XG/TPNS), which no repository serves. Only the members this app
// calls are here. No push server feeds the stand-in, so no message is ever delivered.
package com.tencent.android.tpush;

/** A pass-through (data) message pushed by the server. */
public class XGPushTextMessage {

    private String content;

    public String getContent() {
        return content;
    }
}
