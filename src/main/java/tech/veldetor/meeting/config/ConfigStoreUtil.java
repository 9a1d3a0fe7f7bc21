/*
 * Wraps one private SharedPreferences file with typed put and get helpers for AppConfig, and opens
 * the file lazily from AppConfig's context on first access. Each key constant names one stored
 * setting.
 */
package tech.veldetor.meeting.config;

import android.content.Context;
import android.content.SharedPreferences;

class ConfigStoreUtil {

    final static String KEY_APP_VER_CODE = "KEY_APP_VER_CODE";

    final static String KEY_APP_VER_NAME = "KEY_APP_VER_NAME";

    final static String KEY_ENV_TYPE = "KEY_ENV_TYPE";

    final static String KEY_UPDATE_TYPE = "KEY_UPDATE_TYPE";

    final static String KEY_DEVICE_TYPE = "KEY_DEVICE_TYPE";

    final static String KEY_APP_ID = "KEY_APP_ID";

    final static String KEY_APP_UID = "KEY_APP_UID";

    final static String KEY_APP_NAME = "KEY_APP_NAME";

    final static String KEY_SDK_MODE = "KEY_SDK_MODE";

    final static String KEY_DEBUG_MODE = "KEY_DEBUG_MODE";

    private final static String SP_NAME = "somo_config_sp";



    private static SharedPreferences mSharedPreferences;

    /**
     * The instance is cached after the first call. AppConfig.setContext must have run before that
     * first call, or the null context throws here.
     */
    private static SharedPreferences getSP() {
        if(mSharedPreferences == null){
            mSharedPreferences = AppConfig.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        return mSharedPreferences;
    }

    /**
     * Writes use apply, so they reach disk asynchronously, while a read right after already sees
     * the new value in memory.
     */
    static void put(String key, String value){
        getSP().edit().putString(key, value).apply();
    }

    static String getString(String key, String defaultValue){
        return getSP().getString(key, defaultValue);
    }

    static void put(String key, int value){
        getSP().edit().putInt(key, value).apply();
    }

    /**
     * Reading a key as a different type than it was stored with throws ClassCastException.
     */
    static int getInt(String key, int defaultValue){
        return getSP().getInt(key, defaultValue);
    }


    static void put(String key, boolean value){
        getSP().edit().putBoolean(key, value).apply();
    }

    static boolean getBoolean(String key, boolean defaultValue){
        return getSP().getBoolean(key, defaultValue);
    }
}
