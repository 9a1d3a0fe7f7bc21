/*
 * Logs the SDK in over HTTP on a worker thread and stores the outcome in SomoVariable. The
 * constructor compares the given key, secret and device id with the stored ones. initialize then
 * chooses a full partner login when any of these changed or a stored credential is missing, and a
 * cookie-based auth call otherwise. Both calls build a JSON body, send it through request, which
 * POSTs with up to three tries and randomized back-off, and parse the reply into a ResponseBean. A
 * failed or rejected reply runs SomoVariable.cleanData and returns an Init carrying the error
 * code.
 */
package tech.veldetor.meeting.somosdk;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import tech.veldetor.meeting.kit.AppKit;
import tech.veldetor.meeting.kit.JsonKit;
import tech.veldetor.meeting.kit.LogKit;
import tech.veldetor.meeting.somosdk.net.ResponseBean;
import tech.veldetor.meeting.somosdk.net.login.SomoPartnerRes;

class SomoInitializer {

    private static final String LOGIN_PARTNER = "https://udb.video.veldetor.tech/api/v1/udb/login/partner";
    private static final String LOGIN_AUTH = "https://udb.video.veldetor.tech/api/v1/udb/auth";
    /**
     * Both timeouts are in milliseconds, as HttpURLConnection expects.
     */
    protected static final int READ_TIME_OUT = 2000;
    protected static final int CONNECTION_TIME_OUT = 2000;

    /**
     * Number of tries for a failed body write or a non-200 status; it also sets the back-off tiers
     * in avoidTime.
     */
    private static final int RETRY_TIME = 3;
    private String mRequestMethod = "POST";
    private String mAppKey;
    private String mAppSecret;
    private String mDeviceId;
    /**
     * Once set it stays true, forcing a partner login on initialize.
     */
    private boolean isConfigChange = false;

    public SomoInitializer(String appKey, String appSecret, String deviceId) {
        // A stored value that is empty never counts as a change, so a first run relies on
        // isFirstLogin's emptiness checks instead.
        checkIsParamChange(SomoVariable.getAppKey(), appKey);
        checkIsParamChange(SomoVariable.getAppSecret(), appSecret);
        checkIsParamChange(SomoVariable.getDeviceId(), deviceId);
        mAppKey = appKey;
        mAppSecret = appSecret;
        mDeviceId = deviceId;
    }

    private void checkIsParamChange(String string1, String string2) {
        if (isConfigChange) {
            return;
        }
        if (!TextUtils.isEmpty(string1)) {
            // Example: stored key "a" with new key "b" sets the flag; an empty stored key with new
            // key "b" leaves it false.
            if (!TextUtils.equals(string1, string2)) {
                isConfigChange = true;
            }
        }
    }

    /**
     * 初始化 sdk
     */
    @WorkerThread
    public SessionEvent.Init initialize() {
        boolean isFirstLogin = isFirstLogin();
        ResponseBean<SomoPartnerRes> res = isFirstLogin
                ? loginPartner(mAppKey, mAppSecret, mDeviceId, SomoVariable.getDt())
                : auth(SomoVariable.getSomoUid(), SomoVariable.getCookie(), SomoVariable.getDt());
        // Success needs a parsed response with code 0 and non-null data.
        if (res != null && res.code == 0 && res.data != null) {
            int code = res.code;
            SomoPartnerRes data = res.data;
            String somoUid = String.valueOf(data.getUid());
            // The somoUid and cookie from the reply are stored on both paths, so an auth call also
            // refreshes the cookie.
            SomoVariable.initParam(mAppKey, mAppSecret, somoUid, data.getCookie(), mDeviceId);
            if (isFirstLogin) {
                // Only a partner login takes appId and tenant from the server; on auth the stored
                // values are copied into data so genInitObject sees the same pair.
                SomoVariable.setAppIdAndTenant(data.getAppid(), data.getTenant());
            } else {
                data.setAppid(SomoVariable.getAppId());
                data.setTenant(SomoVariable.getTenant());
            }
            SessionEvent.Init init = data.genInitObject(code);
            handleVideoDisable(init);
            return init;
        }
        SessionEvent.Init init = new SessionEvent.Init();
        // 100 is reported when no parsed response exists, after a failed request or unparsable
        // JSON; otherwise it is the server's code.
        init.rescode = res == null ? 100 : res.code;
        // Runs on every failed path, including a rejected auth.
        SomoVariable.cleanData();
        handleVideoDisable(init);
        return init;
    }

    private void handleVideoDisable(SessionEvent.Init init) {
    }

    /**
     * 是否需要重新登录；只有所有参数和之前记录的相同时，才能通过 auth 的方式进行初始化
     */
    private boolean isFirstLogin() {
        //配置参数有变化
        if (isConfigChange) {
            return true;
        }
        String mAppKey = SomoVariable.getAppKey();
        if (TextUtils.isEmpty(mAppKey)) {
            return true;
        }
        String mAppSecret = SomoVariable.getAppSecret();
        if (TextUtils.isEmpty(mAppSecret)) {
            return true;
        }
        String mSomoUid = SomoVariable.getSomoUid();
        if (TextUtils.isEmpty(mSomoUid)) {
            return true;
        }
        String mCookie = SomoVariable.getCookie();
        if (TextUtils.isEmpty(mCookie)) {
            return true;
        }
        // A null appId or tenant counts as never stored.
        Integer mAppId = SomoVariable.getAppId();
        if (mAppId == null) {
            return true;
        }
        Integer mTenant = SomoVariable.getTenant();
        if (mTenant == null) {
            return true;
        }
        String mDeviceId = SomoVariable.getDeviceId();
        if (TextUtils.isEmpty(mDeviceId)) {
            return true;
        }
        return false;
    }

    @WorkerThread
    public ResponseBean<SomoPartnerRes> loginPartner(String appKey, String appSecret, String device, int dt) {
        JSONObject reqJson = new JSONObject();
        try {
            reqJson.put("appkey", appKey);
            reqJson.put("secret", appSecret);
            reqJson.put("device", device);
            reqJson.put("dt", dt);
            // os is always 1 and osver is the Android API level sent as a string. A JSONException
            // is only logged, so the body may lack the later fields.
            reqJson.put("os", 1);
            reqJson.put("osver", Build.VERSION.SDK_INT + "");
            reqJson.put("model", AppKit.getDeviceModel());
            reqJson.put("version", "3.0.4");
        } catch (JSONException e) {
            LogKit.e("error=%s", e.toString());
        }
        // Returns null when request or parsing yields nothing.
        String json = request(LOGIN_PARTNER, reqJson.toString());
        Type type = new TypeToken<ResponseBean<SomoPartnerRes>>() {
        }.getType();
        ResponseBean<SomoPartnerRes> resp = parseResp(json, type);
        return resp;
    }

    @WorkerThread
    public ResponseBean<SomoPartnerRes> auth(String uid, String cookie, int dt) {
        JSONObject reqJson = new JSONObject();
        try {
            reqJson.put("uid", uid);
            reqJson.put("cookie", cookie);
            reqJson.put("dt", dt);
        } catch (JSONException e) {
            LogKit.e("error=%s", e.toString());
        }
        String json = request(LOGIN_AUTH, reqJson.toString());
        Type type = new TypeToken<ResponseBean<SomoPartnerRes>>() {
        }.getType();
        ResponseBean<SomoPartnerRes> resp = parseResp(json, type);
        return resp;
    }

    /**
     * 请求 sdk 的登录信息
     *
     * @return 返回的 json 串，失败时返回 null
     */
    private String request(String reqUrl, String reqBody) {
        String respBody;
        // Counts tries; only a failed body write or a non-200 status uses one up.
        int retryTime = RETRY_TIME;
        HttpURLConnection conn = null;
        LogKit.i("reqBody length=%d", reqBody == null ? 0 : reqBody.length());
        while (retryTime > 0) {
            boolean requestFailed = false;
            try {
                URL url = new URL(reqUrl);
                conn = (HttpURLConnection) url.openConnection();
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                headers.put("accept", "*/*");
                headers.put("charset", "UTF-8");
                for (String key : headers.keySet()) {
                    conn.setRequestProperty(key, headers.get(key));
                }
                conn.setRequestMethod(mRequestMethod);
                conn.setConnectTimeout(CONNECTION_TIME_OUT);
                conn.setReadTimeout(READ_TIME_OUT);
                conn.setDoInput(true);
                conn.setDoOutput(true);
                // An empty body skips the write and goes straight to reading the status.
                if (!TextUtils.isEmpty(reqBody)) {
                    OutputStream os = null;
                    try {
                        os = conn.getOutputStream();
                        BufferedOutputStream bos = new BufferedOutputStream(os);
                        bos.write(reqBody.getBytes("UTF-8"));
                        bos.flush();
                        bos.close();
                        os.close();
                    } catch (Exception e) {
                        LogKit.e("error=%s", e.toString());
                        conn.disconnect();
                        conn = null;
                        // Marks the try as failed so the status is not read from the cleared
                        // connection.
                        requestFailed = true;
                    }
                }
                if (!requestFailed && conn.getResponseCode() == 200) {
                    InputStream is = conn.getInputStream();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                    StringBuilder respBuilder = new StringBuilder();
                    String line = null;
                    // readLine drops line breaks, so the reply is joined into one line, which JSON
                    // parsing tolerates.
                    while ((line = reader.readLine()) != null) {
                        respBuilder.append(line);
                    }
                    reader.close();
                    is.close();
                    respBody = respBuilder.toString();
                    LogKit.i("respBody length=%d", respBody.length());
                    if (conn != null) {
                        conn.disconnect();
                    }
                    return respBody;
                } else {
                    if (conn != null) {
                        conn.disconnect();
                        conn = null;
                    }
                    retryTime--;
                    // Example: the first failure leaves 2 tries and sleeps 50–199 ms, and the
                    // second leaves 1 and sleeps 200–499 ms. The third leaves 0, skips the sleep,
                    // ends the loop and returns null.
                    avoidTime(retryTime);
                }
            } catch (Exception e) {
                // Any exception while connecting, reading the status or reading the reply returns
                // null at once, with no further tries.
                LogKit.e("error=%s", e.toString());
                if (conn != null) {
                    conn.disconnect();
                }
                return null;
            }
        }
        if (conn != null) {
            conn.disconnect();
        }
        return null;
    }

    private <T> T parseResp(String json, Type type) {
        // Null or empty input yields null without parsing.
        if (json == null || json.length() == 0) {
            return null;
        }
        T resp = null;
        try {
            // JsonKit parses against the full generic type, so data arrives as a typed
            // SomoPartnerRes; malformed JSON leaves the result null.
            resp = JsonKit.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return resp;
    }

    /**
     * 重试前随机休眠一段时间，重试次数越多休眠越久
     */
    private void avoidTime(int retryTime) {
        int sleepHintTime = 0;
        // Tries used so far: 1 after the first failure, 2 after the second. Any other count falls
        // to the default range of 0–149 ms.
        int time = RETRY_TIME - retryTime;
        Random random = new Random(System.currentTimeMillis());
        switch (time) {
            case 1:
                sleepHintTime = random.nextInt(150) + 50;
                break;
            case 2:
                sleepHintTime = random.nextInt(300) + 200;
                break;
            default:
                sleepHintTime = random.nextInt(150);
                break;
        }
        try {
            // No sleep once no tries remain, since the loop ends next.
            if (retryTime > 0) {
                LogKit.i("sdk init failed %d time,thread sleep %d", time, sleepHintTime);
                Thread.sleep(sleepHintTime);
            }
        } catch (InterruptedException e) {
            // An interrupted sleep is only logged, and the retry goes on.
            LogKit.i("sleep error! InterruptedException,retryTime=%d", retryTime);
            e.printStackTrace();
        }
    }

}
