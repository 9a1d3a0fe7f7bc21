// Stand-in for Tencent's push SDK (XG/TPNS), which no repository serves. Only the members this app
// calls are here. The settings are kept in the SDK's own preferences; with no push server and no
// vendor SDKs behind this stand-in they only affect its logging.
package com.tencent.android.tpush;

import android.content.Context;
import android.content.SharedPreferences;

public class XGPushConfig {

    static final String PREFS = "tpush_standin";
    private static final String KEY_DEBUG = "debug";
    private static final String KEY_OTHER_PUSH = "other_push";

    private static volatile boolean sDebug;

    private XGPushConfig() {
    }

    /** Turns the SDK's debug log on or off. */
    public static void enableDebug(Context context, boolean debug) {
        sDebug = debug;
        prefs(context).edit().putBoolean(KEY_DEBUG, debug).apply();
    }

    /**
     * Turns the vendor channels (Xiaomi, Huawei, ...) on or off. The stand-in has no vendor SDKs, so
     * the setting is only recorded and no vendor token is ever obtained.
     */
    public static void enableOtherPush(Context context, boolean enable) {
        prefs(context).edit().putBoolean(KEY_OTHER_PUSH, enable).apply();
    }

    static boolean isDebug() {
        return sDebug;
    }

    static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
