// Stand-in for Tencent's push SDK (XG/TPNS), which no repository serves. Only the members this app
// calls are here. The app registers its subclass in the manifest; the SDK reports to it with a
// broadcast to the app's own package. The stand-in only ever reports registration results, since
// no push server sends messages to it.
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class XGPushBaseReceiver extends BroadcastReceiver {

    public static final String ACTION_FEEDBACK = "com.tencent.android.xg.vip.action.FEEDBACK";

    static final String EXTRA_FEEDBACK_TYPE = "feedback_type";
    static final String EXTRA_ERROR_CODE = "error_code";
    static final int FEEDBACK_REGISTER = 1;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !ACTION_FEEDBACK.equals(intent.getAction())) {
            return;
        }
        if (intent.getIntExtra(EXTRA_FEEDBACK_TYPE, 0) == FEEDBACK_REGISTER) {
            // No vendor channel exists behind the stand-in, so there is no vendor token.
            onRegisterResult(context, intent.getIntExtra(EXTRA_ERROR_CODE, 0), new XGPushRegisterResult(null));
        }
    }

    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message);

    public abstract void onUnregisterResult(Context context, int errorCode);

    public abstract void onSetTagResult(Context context, int errorCode, String tagName);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tagName);

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotifactionClickedResult(Context context, XGPushClickedResult message);

    public abstract void onNotifactionShowedResult(Context context, XGPushShowedResult message);
}
