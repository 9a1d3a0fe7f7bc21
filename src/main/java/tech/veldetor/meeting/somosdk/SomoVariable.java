/*
 * Static holder for SDK-wide credentials and ids. initParam sets the app key, secret, somo uid,
 * cookie and device id together, setAppIdAndTenant sets the two Integer ids, and cleanData resets
 * all of them. Most fields are package-visible, so classes in this package can also write them
 * directly.
 */
package tech.veldetor.meeting.somosdk;

/**
 * SDK 公共变量的管理
 */

public class SomoVariable {
    static final boolean HANGUP_IN_CALL = true;

    private static String mAppKey;
    private static String mAppSecret;

    static String mDeviceId;
    static String mSomoUid;
    static String mCookie;
    static Integer mAppId;
    static Integer mTenant;

    public static void initParam(String appKey, String appSecret, String somoUid, String cookie, String deviceId) {
        mAppKey = appKey;
        mAppSecret = appSecret;
        mSomoUid = somoUid;
        mCookie = cookie;
        mDeviceId = deviceId;
    }

    public static String getAppKey() {
        return mAppKey;
    }

    public static String getAppSecret() {
        return mAppSecret;
    }

    public static String getDeviceId() {
        return mDeviceId;
    }

    public static String getSomoUid() {
        return mSomoUid;
    }

    public static String getCookie() {
        return mCookie;
    }

    public static void setAppIdAndTenant(Integer appId, Integer tenant) {
        mAppId = appId;
        mTenant = tenant;
    }

    public static Integer getAppId() {
        return mAppId;
    }

    public static Integer getTenant() {
        return mTenant;
    }

    /**
     * Strings reset to empty rather than null, while appId and tenant become null.
     */
    public static void cleanData()  {
        initParam("","","","","");
        setAppIdAndTenant(null, null);
    }

    // 其他地方需要使用的辅助函数
    public static String decodeAppUid(String id, int appId, int tenant,String encodeAppUid) {
        return SomoDataStore.decodeAppUid(id, appId, tenant, encodeAppUid);
    }

    // videoView的dt
    static final int VVD_SOMO = 1;
    static final int VVD_AGR = 2;
    public static int getVvd() {
        return SomoDataStore.getInstance().getVvd();
    }

    /**
     * Always returns 1, the same value as VVD_SOMO.
     */
    public static int getDt() {
            return 1;
    }

    /**
     * True for every dt except VVD_AGR (2); for example 0, 1 and 5 all count as somo video.
     */
    public static boolean isSomoVideo(int dt) {
        return VVD_AGR != dt;
    }
}
