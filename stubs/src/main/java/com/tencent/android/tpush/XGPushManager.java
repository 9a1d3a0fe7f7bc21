// Stand-in for Tencent's push SDK (XG/TPNS), which no repository serves. Only the members this app
// calls are here. The real SDK registers the device with Tencent's push service, which then
// delivers server-sent messages. Nothing is served here: registration is done locally (a device
// token is made once and kept), the result goes to the callback and to the app's push receiver as
// the SDK would report it, and account binding is recorded. Nothing is sent anywhere and no
// messages ever arrive.
package com.tencent.android.tpush;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.UUID;

public class XGPushManager {

    private static final String TAG = "XGPush";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_ACCOUNT = "account";

    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    private XGPushManager() {
    }

    /**
     * Registers this device for push. The callback gets the device token in onSuccess on the main
     * thread, and the app's {@link XGPushBaseReceiver} gets the register result.
     */
    public static void registerPush(Context context, final XGIOperateCallback callback) {
        final Context appContext = context.getApplicationContext();
        final String token = getToken(appContext);
        if (XGPushConfig.isDebug()) {
            Log.d(TAG, "registerPush (local stand-in), token=" + token);
        }
        sMainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(token, 0);
                Intent intent = new Intent(XGPushBaseReceiver.ACTION_FEEDBACK);
                intent.setPackage(appContext.getPackageName());
                intent.putExtra(XGPushBaseReceiver.EXTRA_FEEDBACK_TYPE, XGPushBaseReceiver.FEEDBACK_REGISTER);
                intent.putExtra(XGPushBaseReceiver.EXTRA_ERROR_CODE, 0);
                appContext.sendBroadcast(intent);
            }
        });
    }

    /**
     * Binds the registered device to an app account, so the server could push to the account. The
     * stand-in records the account only.
     */
    public static void bindAccount(Context context, String account) {
        XGPushConfig.prefs(context).edit().putString(KEY_ACCOUNT, account).apply();
        if (XGPushConfig.isDebug()) {
            Log.d(TAG, "bindAccount (local stand-in), account=" + account);
        }
    }

    private static synchronized String getToken(Context context) {
        SharedPreferences prefs = XGPushConfig.prefs(context);
        String token = prefs.getString(KEY_TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_TOKEN, token).apply();
        }
        return token;
    }
}
