/*
 * Listens for a call-request broadcast and forwards its data string, nid and timestamp to the
 * MeetingWorker as message 1001, packed in a Bundle. Any other action is only logged.
 */
package tech.veldetor.meeting.somosdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import tech.veldetor.meeting.kit.LogKit;

/**
 * 消息接收BroadcastReceiver
 */

class PushReceiver extends BroadcastReceiver {
    private MeetingWorker mMeetingWorker;

    public PushReceiver(MeetingWorker meetingWorker) {
        mMeetingWorker = meetingWorker;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        LogKit.i("action=%s", action);

        // Missing nid or timestamp extras arrive as 0, and a missing data extra arrives as null.
        if ("tech.veldetor.sdk.action.CALL_REQUEST".equals(action)) {
            String data = intent.getStringExtra("data");
            long nid = intent.getLongExtra("nid", 0);
            long timestamp = intent.getLongExtra("timestamp", 0);
            // Message.obtain takes a message from the global pool rather than allocating a new
            // one.
            Message msg = Message.obtain();
            msg.what = 1001;
            Bundle bundle = new Bundle();
            bundle.putString("data", data);
            bundle.putLong("nid", nid);
            bundle.putLong("timestamp", timestamp);
            msg.setData(bundle);
            mMeetingWorker.sendMessage(msg);
        }
    }
}
