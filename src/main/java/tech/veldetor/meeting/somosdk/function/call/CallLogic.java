/*
 * Handles meeting invitations. call checks a CallRequest, looks up the target's somo uid over the
 * network when needed, Base64-wraps the request JSON and sends it. handleCall takes a push bundle,
 * falls back to the server call list, drops ids it has already seen, checks that the meeting is
 * open and raises event 10001. ackCall reports accept or reject and raises 10002. call, handleCall
 * and ackCall require that init has run and destroy has not. init starts a CallPoller, registers a
 * PushReceiver and broadcasts the somo uid; destroy stops the poller and unregisters the receiver.
 */
package tech.veldetor.meeting.somosdk.function.call;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.util.LongSparseArray;
import android.util.Pair;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.reflect.TypeToken;
import tech.veldetor.meeting.config.AppConfig;
import tech.veldetor.meeting.kit.JsonKit;
import tech.veldetor.meeting.kit.LogKit;
import tech.veldetor.meeting.meetingsdk.MeetingSDK;
import tech.veldetor.meeting.somosdk.SomoException;
import tech.veldetor.meeting.somosdk.SomoSDKApi;
import tech.veldetor.meeting.somosdk.SomoVariable;
import tech.veldetor.meeting.somosdk.net.EmptyResponseBean;
import tech.veldetor.meeting.somosdk.net.ResponseBean;
import tech.veldetor.meeting.somosdk.net.SomoNetApi;
import tech.veldetor.meeting.somosdk.net.call.CallItem;
import tech.veldetor.meeting.somosdk.net.call.CallItemList;
import tech.veldetor.meeting.somosdk.net.commo.UdbItem;
import tech.veldetor.meeting.somosdk.net.commo.VmtItemWrap;

/**
 * 呼叫处理逻辑
 */

public class CallLogic {
    /**
     * REST before init, INITED after it, DESTROYED after destroy. assertInit accepts only INITED
     * and throws 9001 otherwise; calling init again after destroy sets INITED again.
     */
    enum WorkerStatus {
        REST,
        INITED,
        DESTROYED
    }

    private WorkerStatus mWorkerStatus = WorkerStatus.REST;

    private int mAppId;
    private String mAppUid;
    private String mEncodedAppUid;
    private String mSomoUid;
    private MeetingSDK mMeetingSDK;
    private SomoNetApi mSomoNetApi;
    private Handler mMeetingWorker;
    private CallPoller mCallPoller;
    private PushReceiver mPushReceiver;

    /**
     * Ids of calls already passed on, created lazily and filled by isHandleCallItem; nothing in
     * this class removes entries, so they last as long as this object.
     */
    private LongSparseArray<Boolean> mCallItemHandleMap;

    public CallLogic(int appId, String encodedAppUid, String appUid, String somoUid, MeetingSDK meetingSDK,
                     SomoNetApi somoNetApi, Handler meetingWorker) {
        mAppId = appId;
        mEncodedAppUid = encodedAppUid;
        mAppUid = appUid;
        mSomoUid = somoUid;
        mMeetingSDK = meetingSDK;
        mSomoNetApi = somoNetApi;
        mMeetingWorker = meetingWorker;
    }

    /**
     * Both helpers tear down any previous poller and receiver before making new ones, so calling
     * init twice still leaves one of each. The + "" turns a null uid into the text null.
     */
    public void init() {
        mWorkerStatus = WorkerStatus.INITED;
        startCallPoller();
        registerPushReceiver();
        sendToPushSDK(mSomoUid + "");
    }

    public void destroy() {
        mWorkerStatus = WorkerStatus.DESTROYED;
        stopCallPoller();
        unregisterPushReceiver();
    }

    /**
     * Fills fields of request in place. Example: status 3 with createUid 77 and password p sets
     * mid 77 and code p, then sends; status 9 throws 2001; a status in neither list, such as 4,
     * returns without sending or throwing.
     */
    public void call(CallRequest request, long createUid, String password) throws SomoException {
        assertInit();
        // Either target id is enough, because callImpl looks up the somo uid from the app uid when
        // only that one is set.
        if (TextUtils.isEmpty(request.targetAppUid) && TextUtils.isEmpty(request.targetSomoUid)) {
            throw new SomoException(9002, "目标UID不能为空");
        }

        if (TextUtils.isEmpty(request.title) && TextUtils.isEmpty(request.content)) {
            throw new SomoException(9002, "title和content不能都为空");
        }

        request.appid = mAppId;
        request.senderAppUid = mAppUid;
        request.senderSomoUid = mSomoUid;
        request.timestamp = System.currentTimeMillis();

        int meetingStatus = mMeetingSDK.getMeetingStatus();
        LogKit.i("meetingStatus=" + meetingStatus);
        switch (meetingStatus) {
            case 0:
            case 1:
            case 2:
            case 9:
                throw new SomoException(2001, "发起邀请需要先创建会话");
            // 以下状态可以发起通话
            case 3:
            case 5:
            case 6:
            case 7:
                request.mid = createUid;
                request.code = password;
                callImpl(request, createUid);
                break;
            default:
                break;
        }
    }

    private void callImpl(CallRequest request, long createUid) throws SomoException {
        LogKit.i(JsonKit.toJson(request));
        if (TextUtils.isEmpty(request.targetSomoUid)) {
            String encodeAppUid = encodeAppUid(request.targetAppUid);
            ResponseBean<UdbItem> responseBean = mSomoNetApi.appUidToSomoUid(encodeAppUid);
            if (responseBean != null && responseBean.isSuccess() && responseBean.data != null) {
                request.targetSomoUid = responseBean.data.id + "";
            } else {
                throw new SomoException(9003, "获取somo uid失败");
            }
        }

        // The message carries the whole request, mid and code included, which handleCall on the
        // receiving side decodes to read mid. NO_WRAP keeps the Base64 on one line.
        String message = Base64.encodeToString(JsonKit.toJson(request).getBytes(), Base64.NO_WRAP);
        EmptyResponseBean responseBean = mSomoNetApi.call(request.appid, request.targetSomoUid,
                request.targetOS, request.mid, message, request.title, request.content, request.ring);
        if (responseBean != null && responseBean.isSuccess()) {
            // Success goes out as event 10, built by onApiSuccess with msg and error 0. Failure
            // reaches the caller as SomoException code 1 and raises no event.
            onApiSuccess(SomoSDKApi.CALL, "发起邀请成功", createUid);
        } else {
            throw new SomoException(1, "发起邀请失败");
        }
    }

    /**
     * Example: app key k and app uid 42 give the Base64 of k42, which is azQy. A null key or uid
     * is concatenated as the text null.
     */
    private String encodeAppUid(String appUid) {
        return Base64.encodeToString((SomoVariable.getAppKey() + appUid).getBytes(), Base64.NO_WRAP);
    }

    /**
     * The dedup key is checkResult.first, the push or call-list id, not the nid read from the
     * bundle, which is only logged. JSON errors are printed and swallowed.
     */
    public void handleCall(Bundle data) throws SomoException {
        assertInit();
        long nid = data.getLong("nid");
        long timestamp = data.getLong("timestamp");
        String callData = data.getString("data");
        LogKit.i("nid=%d, timestamp=%d, data=%s", nid, timestamp, callData);
        Pair<Long, String> checkResult = parseCallPush(callData);
        // 本地解析失败时从网络拉取
        if (checkResult == null || checkResult.second == null || checkResult.second.length() == 0) {
            checkResult = queryCallFromNet();
        }

        if (checkResult == null || checkResult.second == null || checkResult.second.length() == 0) {
            LogKit.i("check call fail!");
            return;
        }

        String message = new String(Base64.decode(checkResult.second, Base64.NO_WRAP)); // 解码数据
        try {
            // The id is recorded before the JSON is parsed and before the meeting is checked, so a
            // repeat of the same id is dropped even when this first attempt fails or the meeting
            // is not open.
            boolean isDone = isHandleCallItem(checkResult.first);
            LogKit.i("latest call is handle = " + isDone);
            if (isDone) {
                return;
            }
            JSONObject object = new JSONObject(message);
            object.put("id", checkResult.first);
            long createUid = object.optLong("mid");
            boolean isOk = checkMeetingStatus(createUid);
            LogKit.i("statusOk=%b, callData=%s", isOk, message);
            if (isOk) {
                mMeetingSDK.onMeetingEvent(createUid, 10001, object.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns null unless callData is JSON whose type is exactly call and whose data is present.
     * Malformed JSON leaves type empty and also gives null, which makes handleCall fall back to
     * the network.
     */
    private Pair<Long, String> parseCallPush(String callData) {
        if (callData != null && callData.length() > 0) {
            String type = "";
            try {
                JSONObject object = new JSONObject(callData);
                type = object.optString("type");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if ("call".equals(type)) {
                PushData<String> pushData = (PushData<String>)
                        JsonKit.fromJson(callData, new TypeToken<PushData<String>>(){}.getType());
                if (pushData != null && pushData.data != null) {
                    return new Pair<>(pushData.id, pushData.data);
                }
            }
        }

        return null;
    }

    private void startCallPoller() {
        stopCallPoller();
        mCallPoller = new CallPoller(mSomoNetApi);
        mCallPoller.startPolling();
    }

    private void stopCallPoller() {
        if (mCallPoller != null) {
            mCallPoller.stopPolling();
            mCallPoller = null;
        }
    }

    private LongSparseArray<Boolean> getCallItemHandleMap() {
        if (mCallItemHandleMap == null) {
            mCallItemHandleMap = new LongSparseArray<>();
        }

        return mCallItemHandleMap;
    }

    /**
     * 记录已处理的呼叫，已处理过时返回 true
     */
    public boolean isHandleCallItem(long nid) {
        // Checks and marks in one call: the first query for an id stores it and returns false, and
        // any later query returns true. Example: 5, then 5 again, gives false, then true.
        if (getCallItemHandleMap().indexOfKey(nid) >= 0) return true;
        else getCallItemHandleMap().put(nid, true);

        return false;
    }

    /**
     * Only the first list entry is looked at; when it is not STATUS_PENDING the result is null,
     * even if later entries are pending.
     */
    private Pair<Long, String> queryCallFromNet() {
        ResponseBean<CallItemList> responseBean = mSomoNetApi.queryCallList();
        if (responseBean != null && responseBean.isSuccess()) {
            CallItemList data = responseBean.data;
            if (data == null || data.callItems == null || data.callItems.size() == 0) {
                LogKit.i("call list is empty");
                return null;
            }

            // 服务端响铃为0，已经接听为1，拒绝为2，超时为3
            CallItem callItem = data.callItems.get(0);
            if (callItem.status != CallStatus.STATUS_PENDING) {
                LogKit.i("latest call is processed, status=%d", callItem.status);
                return null;
            }

            return new Pair<>(callItem.id, callItem.data);
        }
        LogKit.w("query call list fail!");
        return null;
    }

    private void onApiSuccess(int api, String msg, long createUid) {
        JSONObject object = new JSONObject();
        try {
            object.put("msg", msg);
            object.put("error", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mMeetingSDK.onMeetingEvent(createUid, apiToEvent(api), object.toString());
    }

    /**
     * A missing callId defaults to 0 and a missing accept to false, so a bare bundle sends a
     * reject for call 0. Event 10002, with the accept flag, follows only a successful server
     * reply.
     */
    public void ackCall(Bundle data) throws SomoException, JSONException {
        assertInit();
        long id = data.getLong("callId", 0);
        long createUid = data.getLong("mid");
        boolean accept = data.getBoolean("accept", false);
        EmptyResponseBean responseBean = mSomoNetApi.ackCall(id, createUid, accept);
        if (responseBean == null || !responseBean.isSuccess()) {
            throw new SomoException(1, "ack call fail!");
        }

        JSONObject object = new JSONObject();
        object.put("error", 0);
        object.put("msg", "ack call success");
        object.put("accept", accept);

        mMeetingSDK.onMeetingEvent(createUid, 10002, object.toString());
    }

    private void assertInit() throws SomoException {
        if (mWorkerStatus != WorkerStatus.INITED) {
            throw new SomoException(9001, "SomoSDK还未初始化");
        }
    }

    /**
     * setPackage limits the broadcast to this app's own package. Any exception, including a
     * missing application context, is logged and not thrown.
     */
    private void sendToPushSDK(String somoUid) {
        LogKit.i("uid=%s", somoUid);
        Intent intent = new Intent();
        intent.setAction("tech.veldetor.sdk.action.INIT");
        intent.putExtra("uid", somoUid);
        try {
            intent.setPackage(AppConfig.getContext().getPackageName());
            AppConfig.getContext().sendBroadcast(intent);
        } catch (Exception e) {
            LogKit.e(e);
        }
    }

    /**
     * From API 33 the flagged overload marks the receiver as not exported, so other apps cannot
     * deliver to it; older versions use the plain overload.
     */
    private void registerPushReceiver() {
        LogKit.i();
        unregisterPushReceiver();

        PushReceiver receiver = new PushReceiver(mMeetingWorker);
        IntentFilter filter = new IntentFilter("tech.veldetor.sdk.action.CALL_REQUEST");
        mPushReceiver = receiver;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            AppConfig.getContext().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            AppConfig.getContext().registerReceiver(receiver, filter);
        }
    }

    /**
     * The null check keeps a receiver from being unregistered twice, which Android rejects with
     * IllegalArgumentException.
     */
    private void unregisterPushReceiver() {
        if (mPushReceiver != null) {
            LogKit.i();
            AppConfig.getContext().unregisterReceiver(mPushReceiver);
            mPushReceiver = null;
        }
    }
    // 检查会议情况
    private boolean checkMeetingStatus(long createUid) {
        ResponseBean<VmtItemWrap> responseBean = mSomoNetApi.queryMeetingInfo(createUid);
        if (responseBean != null && responseBean.isSuccess()) {
            VmtItemWrap vmtItemWrap = responseBean.data;
            if (vmtItemWrap == null || vmtItemWrap.getVmt() == null) {
                return false;
            }
            int status = vmtItemWrap.getVmt().status;
            LogKit.i("status = " + status);
            // Only status 0 counts as open here; a failed request, missing data or any other
            // status gives false, and handleCall then drops the call.
            if (status == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * ackCall posts 10002 directly instead of going through this map; any api other than CALL or
     * ACK_CALL falls back to 10000.
     */
    private int apiToEvent(int api) {
        switch (api) {
            case SomoSDKApi.CALL: return 10;
            case SomoSDKApi.ACK_CALL: return 10002;
        }

        return 10000;
    }
}
