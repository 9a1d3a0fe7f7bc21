/*
 * Turns a call-request broadcast into a Handler message, so the request is handled on the thread
 * behind the Handler passed in and not inside onReceive. The intent's data string, nid and
 * timestamp extras are copied into a Bundle under the same keys and sent with what code 1001.
 */
package tech.veldetor.meeting.somosdk.function.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import tech.veldetor.meeting.kit.LogKit;

/**
 * 会中收到的broadcast，需要发送msg给logic线程处理
 */
class PushReceiver extends BroadcastReceiver {
    private Handler mMeetingWorker;

    public PushReceiver(Handler worker) {
        mMeetingWorker = worker;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        LogKit.i("action=%s", action);

        // Any other action is logged and dropped.
        if ("tech.veldetor.sdk.action.CALL_REQUEST".equals(action)) {
            String packaged = intent.getStringExtra("data");
            // When the nid or timestamp extra is missing, 0 is sent in its place.
            long nid = intent.getLongExtra("nid", 0L);
            long timestamp = intent.getLongExtra("timestamp", 0L);

            // obtain takes a Message from the shared pool, and sendMessage passes it to the
            // Handler's queue.
            Message msg = Message.obtain();
            msg.what = 1001;
            Bundle data = new Bundle();
            data.putString("data", packaged);
            data.putLong("nid", nid);
            data.putLong("timestamp", timestamp);
            msg.setData(data);
            mMeetingWorker.sendMessage(msg);
        }
    }
}
