/*
 * Logs in to a fixed partner endpoint with the app key, secret and device id, and turns the JSON
 * reply into a MeetingEvent.Init with a response code, cookie, uid, dt, tenant and appid. verify
 * builds the request body once, then opens a new connection for each attempt. A non-200 status
 * uses up one of three attempts, while any exception ends the loop at once. A 200 reply that
 * parses is returned straight away; every other path falls through to respcode 100. It blocks on
 * network I/O, so it is marked for a worker thread.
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
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import tech.veldetor.meeting.kit.AppKit;
import tech.veldetor.meeting.kit.LogKit;

/**
 * init信令，获取cookie和授权
 */

class InitSDK {
    protected static final String LOGIN_PARTNER = "https://udb.video.partner.example/api/v1/udb/login/partner";

    /**
     * The number of attempts; only non-200 statuses use them up.
     */
    protected static final int RETRY_TIME = 3;
    /**
     * Both timeouts are in milliseconds, so connecting and reading each get three seconds.
     */
    protected static final int CONNECTION_TIME_OUT = 3000;
    protected static final int READ_TIME_OUT = 3000;

    private String mAppKey;
    private String mAppSecret;
    private String mDeviceId;
    private String mRequestMethod = "POST";

    /**
     * @param appKey    公钥
     * @param appSecret 密钥
     * @param deviceId  设备唯一id
     */
    public InitSDK(String appKey, String appSecret, String deviceId) {
        mAppKey = appKey;
        mAppSecret = appSecret;
        mDeviceId = deviceId;
    }

    /**
     * 验证appKey和appSecret
     */
    @WorkerThread
    public MeetingEvent.Init verify() {
        Map<String, String> header = new HashMap<>();
        header.put("Content-Type", "application/json");
        header.put("accept", "*/*");
        header.put("charset", "UTF-8");

        // If a put fails, the error is only logged, and the request still goes out with the fields
        // that were set.
        JSONObject reqBody = new JSONObject();
        try {
            reqBody.put("appkey", mAppKey);
            reqBody.put("secret", mAppSecret);
            reqBody.put("device", mDeviceId);
            reqBody.put("dt", "1");
            reqBody.put("os", "1");
            reqBody.put("osver", "" + Build.VERSION.SDK_INT); //系统版本
            reqBody.put("model", AppKit.getDeviceModel()); //设备型号
            reqBody.put("version", "1.1.1"); //版本号
        } catch (JSONException e) {
            LogKit.e("error=%s", e.toString());
        }
        // Only the key and device are logged; the secret stays out of this line.
        LogKit.d("reqBody appkey=" + mAppKey + ", device=" + mDeviceId);

        MeetingEvent.Init result = new MeetingEvent.Init();
        HttpURLConnection conn = null;
        // Counts down from RETRY_TIME. For example, three 500 replies take it 3→2→1→0, and the
        // loop exits to the failure path.
        int i = RETRY_TIME;
        try {
            // 仅在非200响应时重试，异常时直接结束
            while (i > 0) {
                // A fresh connection is opened on every pass, because one HttpURLConnection
                // carries a single request.
                URL url = new URL(LOGIN_PARTNER);
                conn = (HttpURLConnection) url.openConnection();
                for (String key : header.keySet()) {
                    conn.setRequestProperty(key, header.get(key));
                }
                conn.setRequestMethod(mRequestMethod);
                conn.setConnectTimeout(CONNECTION_TIME_OUT);
                conn.setReadTimeout(READ_TIME_OUT);
                conn.setDoInput(true);
                conn.setDoOutput(true);

                if (!TextUtils.isEmpty(reqBody.toString())) {
                    OutputStream os = conn.getOutputStream();
                    BufferedOutputStream bos = new BufferedOutputStream(os);
                    bos.write(reqBody.toString().getBytes("UTF-8"));
                    bos.flush();
                    bos.close();
                    os.close();
                }

                // getResponseCode sends the request and waits for the status line, bounded by the
                // read timeout.
                int rc = conn.getResponseCode();
                if (rc != HttpURLConnection.HTTP_OK) {
                    i--;
                    continue;
                }

                InputStream is = conn.getInputStream();
                BufferedReader br = new BufferedReader(new InputStreamReader(is));
                StringBuilder respBody = new StringBuilder();
                String line = null;
                while ((line = br.readLine()) != null) {
                    respBody.append(line);
                }
                br.close();
                is.close();

                try {
                    LogKit.i("respBody length=%d", respBody.length());
                    JSONObject jsonObject = new JSONObject(respBody.toString());
                    // A missing code reads as 0. A missing data object leaves cookie and uid null.
                    // Inside data, dt defaults to 1, and tenant and appid default to 0.
                    result.respcode = jsonObject.optInt("code");
                    JSONObject data = jsonObject.optJSONObject("data");
                    if (data != null) {
                        result.cookie = data.optString("cookie");
                        result.uid = data.optString("uid");
                        result.dt = data.optInt("dt", 1);
                        result.tenant = data.optInt("tenant", 0);
                        result.appid = data.optInt("appid", 0);
                    }
                    LogKit.i("result=%s", result);
                    // This returns whenever the body parses, even if the server's own code reports
                    // failure, so callers must check respcode.
                    return result;
                } catch (Exception e) {
                    e.printStackTrace();
                    LogKit.e("error=%s", e.toString());
                    // A body that is not valid JSON ends the loop without a retry, so it is
                    // reported as 100, the same as a connection failure.
                    break;
                }
            }
        } catch (Exception e) {
            LogKit.e("error=%s", e.toString());
        } finally {
            // Runs on the success return as well as on every failure path.
            if (conn != null) {
                conn.disconnect();
            }
        }

        // 连接失败
        result.respcode = 100;
        // Reached after three non-200 replies, after a parse failure, or after any I/O exception;
        // respcode 100 covers all of these alike.
        return result;
    }


}
