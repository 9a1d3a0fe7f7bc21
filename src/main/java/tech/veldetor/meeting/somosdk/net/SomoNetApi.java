/*
 * Client for a set of JSON-over-HTTP endpoints. Each public method builds a JSONObject body, sends
 * it through request, and hands the returned text to parseResp for deserialization into a
 * ResponseBean type. Every method except queryMeetingInfo first calls fillLoginInfo, so the uid,
 * dt and cookie given to the constructor travel with those requests. request makes up to three
 * attempts and returns null if all fail, and parseResp turns null or unparsable text into a null
 * result, so callers must check for null.
 */
package tech.veldetor.meeting.somosdk.net;

import android.text.TextUtils;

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

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import tech.veldetor.meeting.config.AppConfig;
import tech.veldetor.meeting.kit.JsonKit;
import tech.veldetor.meeting.kit.LogKit;
import tech.veldetor.meeting.somosdk.net.call.CallItemList;
import tech.veldetor.meeting.somosdk.net.commo.UdbItem;
import tech.veldetor.meeting.somosdk.net.commo.VmtItemWrap;

public class SomoNetApi {

    /**
     * Milliseconds, passed to setConnectTimeout for each attempt; READ_TIME_OUT likewise bounds
     * each wait for data.
     */
    private static final int CONNECTION_TIME_OUT = 2000;
    private static final int READ_TIME_OUT = 2000;
    /**
     * Total attempts in request, not extra retries: 3 means at most three POSTs.
     */
    private static final int RETRY_TIME = 3;
    private static String POST = "POST";
    private static String URL_GET_UID = "https://udb.meeting-api.example/api/v1/udb/user/query/partner";
    private static String URL_CALL_LIST = "https://vmt.meeting-api.example/api/v1/vmt/call/query";
    private static String URL_CALL = "https://vmt.meeting-api.example/api/v1/vmt/call";
    private static String URL_CALL_ACK = "https://vmt.meeting-api.example/api/v1/vmt/call/ack";
    /**
     * Base for queryMeetingInfo, which appends the meeting id directly, so mid 42 gives a URL
     * ending in /vmt/42.
     */
    private static String URL_MEETING_INFO = "https://vmt.meeting-api.example/api/v1/vmt/";

    /**
     * Key and secret are sent only by appUidToSomoUid.
     */
    private String mAppKey;
    private String mAppSecret;
    private String mCookie;
    /**
     * Sent as "device" by queryCallList, call and ackCall.
     */
    private String mDevice;
    private long mUid;
    private int mDt;

    public SomoNetApi(String appKey, String appSecret, long appUid, int dt, String cookie, String device) {
        mAppKey = appKey;
        mAppSecret = appSecret;
        mUid = appUid;
        mDt = dt;
        mCookie = cookie;
        mDevice = device;
    }

    /**
     * The anonymous TypeToken subclass keeps the generic ResponseBean<CallItemList> type, which a
     * plain class literal would erase.
     */
    public ResponseBean<CallItemList> queryCallList() {
        JSONObject object = new JSONObject();
        fillLoginInfo(object);
        try {
            object.put("device", mDevice);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String respBody = request(URL_CALL_LIST, object.toString());
        return parseResp(respBody, new TypeToken<ResponseBean<CallItemList>>() {
        }.getType());
    }


    public EmptyResponseBean call(int appid, String peer, int peerOs, long mid, String data, String title, String content, String ring) {
        JSONObject object = new JSONObject();
        fillLoginInfo(object);
        try {
            object.put("device", mDevice);
            object.put("appid", appid);
            object.put("mid", mid);
            // Long.parseLong throws NumberFormatException for a non-numeric peer; it is not a
            // JSONException, so it escapes this method.
            object.put("callee", Long.parseLong(peer));
            object.put("callee_os", peerOs);
            object.put("title", title);
            object.put("content", content);
            object.put("data", data);
            // ring is left out entirely when null or empty rather than sent blank.
            if (!TextUtils.isEmpty(ring)) {
                object.put("ring", ring);
            }
            // env is chosen from the AppConfig.DEBUG flag.
            String baseUrl = AppConfig.DEBUG ? "dev" : "production";
            object.put("env", baseUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String respBody = request(URL_CALL, object.toString());
        // A class literal is enough here because EmptyResponseBean is not generic and Class
        // implements Type.
        return parseResp(respBody, EmptyResponseBean.class);
    }

    public EmptyResponseBean ackCall(long id, long mid, boolean accept) {
        JSONObject object = new JSONObject();
        fillLoginInfo(object);
        try {
            object.put("device", mDevice);
            object.put("id", id);
            object.put("mid", mid);
            // true is sent as 1 and false as 2, so 0 never appears.
            object.put("accept", accept ? 1 : 2);
        } catch (JSONException e) {
            e.printStackTrace();

        }
        String respBody = request(URL_CALL_ACK, object.toString());
        return parseResp(respBody, EmptyResponseBean.class);
    }

    public ResponseBean<UdbItem> appUidToSomoUid(String appUid) {
        JSONObject object = new JSONObject();
        fillLoginInfo(object);
        try {
            // Unlike the other calls, this sends appkey and secret and puts the appUid argument,
            // not mDevice, in "device".
            object.put("appkey", mAppKey);
            object.put("secret", mAppSecret);
            object.put("device", appUid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String respBody = request(URL_GET_UID, object.toString());
        return parseResp(respBody, new TypeToken<ResponseBean<UdbItem>>() {
        }.getType());
    }


    public ResponseBean<VmtItemWrap> queryMeetingInfo(long mid) {
        String url = URL_MEETING_INFO + mid;
        // The empty body makes request skip writing, so this POST carries no login info and the id
        // travels only in the path.
        String respBody = request(url, "");
        return parseResp(respBody, new TypeToken<ResponseBean<VmtItemWrap>>() {
        }.getType());
    }

    /**
     * Called before the method-specific puts, so a later put with the same key would replace these
     * values.
     */
    private void fillLoginInfo(JSONObject object) {
        try {
            object.put("uid", mUid);
            object.put("dt", mDt);
            object.put("cookie", mCookie);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null for a null or empty body or on JsonSyntaxException. T is unchecked, so a
     * typeOfT that does not match the caller's declared type fails only at the caller, as a
     * ClassCastException.
     */
    private <T> T parseResp(String respBody, Type typeOfT) {
        T t = null;
        if (respBody != null && respBody.length() != 0) {
            try {
                t = JsonKit.fromJson(respBody, typeOfT);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        return t;
    }

    public void push(int type, int os, String device, String callee, int mid, String name, String data) {
    }

    // POSTs the body as JSON, retrying up to RETRY_TIME times; returns null if no attempt succeeds
    private String request(String urlStr, String reqBody) {
        URL url;
        HttpURLConnection urlConnection = null;
        String result = null;
        // Decremented on each non-200 reply or exception, while a 200 returns at once; with
        // replies 500, 500, 200 the third body is returned.
        int requestNum = RETRY_TIME;
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Content-Type", "application/json");
        headerMap.put("accept", "*/*");
        headerMap.put("charset", "UTF-8");
        LogKit.i("url=%s", urlStr);
        while (requestNum > 0) {
            try {
                url = new URL(urlStr);
                urlConnection = (HttpURLConnection) url.openConnection();
                for (String key : headerMap.keySet()) {
                    urlConnection.setRequestProperty(key, headerMap.get(key));
                }
                urlConnection.setRequestMethod(POST);
                urlConnection.setConnectTimeout(CONNECTION_TIME_OUT);
                urlConnection.setReadTimeout(READ_TIME_OUT);
                urlConnection.setDoInput(true);
                urlConnection.setDoOutput(true);
                // A null or empty body skips writing; doOutput is still set and the method stays
                // POST.
                if (!TextUtils.isEmpty(reqBody)) {
                    OutputStream os = urlConnection.getOutputStream();
                    BufferedOutputStream bos = new BufferedOutputStream(os);
                    bos.write(reqBody.getBytes("UTF-8"));
                    bos.flush();
                    bos.close();
                    os.close();
                }
                // getResponseCode sends the request and waits for the status, bounded by the
                // timeouts.
                int responseCode = urlConnection.getResponseCode();
                if (responseCode == 200) {
                    InputStream inputStream = urlConnection.getInputStream();
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                    StringBuilder stringBuilder = new StringBuilder();
                    String temp;
                    // readLine drops line breaks, so a multi-line body is joined without them
                    // before parsing.
                    while ((temp = bufferedReader.readLine()) != null) {
                        stringBuilder.append(temp);
                    }
                    bufferedReader.close();
                    inputStream.close();
                    result = stringBuilder.toString();
                    LogKit.i("respBody=%s", result);
                    return result;
                } else {
                    requestNum--;
                    if (requestNum == 0) {
                        // last attempt failed: log the server's error body
                        InputStream errorStream = urlConnection.getErrorStream();
                        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(errorStream));
                        StringBuilder stringBuilder = new StringBuilder();
                        String temp;
                        while ((temp = bufferedReader.readLine()) != null) {
                            stringBuilder.append(temp);
                        }
                        bufferedReader.close();
                        errorStream.close();
                        LogKit.i("error=%s", stringBuilder);
                    }
                }
            } catch (Exception e) {
                LogKit.i("error=%s", e.getMessage());
                requestNum--;
            } finally {
                // Runs on every path, including the early return, so each attempt's connection is
                // released.
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
        }
        // Reached only after every attempt failed, when result is still null.
        return result;
    }

}
