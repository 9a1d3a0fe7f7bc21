/*
 * Holds process-wide app settings in static fields and mirrors most setters into ConfigStoreUtil's
 * shared preferences, so getters can fall back to the stored value when the in-memory one is
 * unset. setContext must run before any persisting setter or stored read, since ConfigStoreUtil
 * opens its preferences from the context held here. DEBUG, IS_STANDARD_ROM and the context itself
 * live only in memory.
 */
package tech.veldetor.meeting.config;

import android.content.Context;
import android.text.TextUtils;

import tech.veldetor.meeting.constants.meeting.base.DeviceType;
import tech.veldetor.meeting.constants.meeting.base.EnvType;
import tech.veldetor.meeting.constants.meeting.base.OSType;

public class AppConfig {
    public static boolean DEBUG = false;
    public static int APP_ID = 1;
    public static String APP_VERSION_NAME;
    public static int APP_VERSION_CODE = 0;
    public  static int UPDATE_TYPE = 1;
    public  @EnvType static int ENV_TYPE = 2;
    public  @DeviceType static int DEVICE_TYPE = 8;
    public  final static @OSType int OS = 1;
    /**
     * 应用全局环境
     */
    private static Context sApplicationContext;

    private static String mAppUid;
    private static String mAppName;
    private static Boolean IS_DEBUG_MODE = false;
    private static Boolean IS_SDK_MODE = false;
    private static Boolean IS_ENABLE_AGR_VIDEO = false;

    public static boolean IS_STANDARD_ROM = false;


    /**
     * Kept in memory only. ConfigStoreUtil reads it the first time it opens preferences, so a null
     * here at that point fails inside ConfigStoreUtil.
     */
    public static void setContext(Context context) {
        sApplicationContext = context;
    }

    public static Context getContext() {
        return sApplicationContext;
    }

    /**
     * Persisting setters assign the field first, so the same process sees the new value at once,
     * and then hand it to ConfigStoreUtil for storage.
     */
    public static void setAppVersionCode(int versionCode) {
        APP_VERSION_CODE = versionCode;
        ConfigStoreUtil.put(ConfigStoreUtil.KEY_APP_VER_CODE, versionCode);
    }

    public static void setAppVersionName(String versionName) {
        APP_VERSION_NAME = versionName;
        ConfigStoreUtil.put(ConfigStoreUtil.KEY_APP_VER_NAME, versionName);
    }

    /**
     * 设置设备环境
     */
    public static void setEnvType(@EnvType int envType){
        ENV_TYPE = envType;

        ConfigStoreUtil.put(ConfigStoreUtil.KEY_ENV_TYPE, envType);
    }


    /**
     * 设置设备类型
     */
    public static void setDeviceType(@DeviceType int deviceType){
        DEVICE_TYPE = deviceType;

        ConfigStoreUtil.put(ConfigStoreUtil.KEY_DEVICE_TYPE, deviceType);
    }

    public static void setUpdateType(int updateType){
        UPDATE_TYPE = updateType;
        ConfigStoreUtil.put(ConfigStoreUtil.KEY_UPDATE_TYPE, updateType);
    }

    /**
     * The stored value is read only while the field is 0. The field is public and starts at 8, so
     * this needs setDeviceType(0) or a direct assignment first.
     */
    public static int getDeviceType(){
        if(DEVICE_TYPE != 0){
            return DEVICE_TYPE;
        }

        return ConfigStoreUtil.getInt(ConfigStoreUtil.KEY_DEVICE_TYPE, 0);
    }

    /**
     * With the initial DEVICE_TYPE of 8, this returns true until a different type is set.
     */
    public static boolean isTV(){
        return getDeviceType() == 8;
    }

    public static void setAppId(int appId){
        APP_ID = appId;
        ConfigStoreUtil.put(ConfigStoreUtil.KEY_APP_ID, appId);
    }

    /**
     * Same rule as getDeviceType: the field starts at 1, and only 0 falls back to the stored id,
     * which defaults to 0.
     */
    public static int getAppId() {
        if(APP_ID != 0){
            return APP_ID;
        }

        return ConfigStoreUtil.getInt(ConfigStoreUtil.KEY_APP_ID, 0);
    }

    public static void setAppUid(String appUid){
        mAppUid = appUid;
        ConfigStoreUtil.put(ConfigStoreUtil.KEY_APP_UID, appUid);
    }

    /**
     * A null or empty uid in memory falls back to the stored string and then to an empty string.
     * getAppName follows the same order.
     */
    public static String getAppUid(){
        if(!TextUtils.isEmpty(mAppUid)){
            return mAppUid;
        }

        return ConfigStoreUtil.getString(ConfigStoreUtil.KEY_APP_UID, "");
    }

    public static void setAppName(String appName){
        mAppName = appName;
        ConfigStoreUtil.put(ConfigStoreUtil.KEY_APP_NAME, appName);
    }

    public static String getAppName(){
        if(!TextUtils.isEmpty(mAppName)){
            return mAppName;
        }

        return ConfigStoreUtil.getString(ConfigStoreUtil.KEY_APP_NAME, "");
    }

    public static void setIsSdkMode(boolean isSdkMode) {
        IS_SDK_MODE = isSdkMode;
        ConfigStoreUtil.put(ConfigStoreUtil.KEY_SDK_MODE, isSdkMode);
    }

    public static boolean isSdkMode() {
        if(IS_SDK_MODE != null){
            return IS_SDK_MODE;
        }
        return ConfigStoreUtil.getBoolean(ConfigStoreUtil.KEY_SDK_MODE, false);
    }

    public static void setDebug(boolean debug) {
        DEBUG = debug;
    }

    public static void setIsDebugMode(boolean isDebugMode) {
        IS_DEBUG_MODE = isDebugMode;
        ConfigStoreUtil.put(ConfigStoreUtil.KEY_DEBUG_MODE, isDebugMode);
    }

    public static boolean isDebugMode() {
        if(IS_DEBUG_MODE != null){
            return IS_DEBUG_MODE;
        }
        return ConfigStoreUtil.getBoolean(ConfigStoreUtil.KEY_DEBUG_MODE, false);
    }

    public static void setIsStandardRom(boolean isStandardRom) {
        IS_STANDARD_ROM = isStandardRom;
    }
}
