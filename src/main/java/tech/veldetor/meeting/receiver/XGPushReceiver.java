package tech.veldetor.meeting.receiver;

import android.content.Context;

import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import tech.veldetor.meeting.kit.LogKit;

/**
 * Handles push service callbacks by logging them: the registration token, the content of text
 * messages, and the titles of clicked or shown notifications. Unregister and tag results are
 * ignored, and so is every errorCode.
 */
public class XGPushReceiver extends XGPushBaseReceiver {

    @Override
    public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message) {
        // Logs getOtherPushToken without checking errorCode, so it also runs for failed
        // registrations.
        LogKit.i("xinge register result, result=" + message.getOtherPushToken());
    }

    @Override
    public void onUnregisterResult(Context context, int errorCode) {

    }

    @Override
    public void onSetTagResult(Context context, int errorCode, String tagName) {

    }

    @Override
    public void onDeleteTagResult(Context context, int errorCode, String tagName) {

    }

    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
        LogKit.i("xinge push message, msg=" + message.getContent());
    }

    @Override
    public void onNotifactionClickedResult(Context context, XGPushClickedResult message) {
        // A click only logs the title; no screen is opened here.
        LogKit.i("xinge push message, title=" + message.getTitle());
    }

    @Override
    public void onNotifactionShowedResult(Context context, XGPushShowedResult message) {
        LogKit.i("xinge push message, title=" + message.getTitle());
    }
}
