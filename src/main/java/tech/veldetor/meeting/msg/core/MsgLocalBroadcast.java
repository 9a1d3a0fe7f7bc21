/*
 * Singleton that maps MsgAction objects onto LocalBroadcastManager Intents and tracks registered
 * receivers by category, then by action. sendMsg packs the five payloads into extras under fixed
 * keys; each receiver made by register unpacks the same keys and calls the MsgInterface's onMsg.
 * Unregistering by category or in full uses that table to find receivers to release.
 */
package tech.veldetor.meeting.msg.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息广播
 */

public class MsgLocalBroadcast {
    /**
     * Keys shared by sendMsg and the receivers in register; changing one side alone makes that
     * payload arrive as its default.
     */
    private final static String LONG_MSG = "long_msg";
    private final static String STRING_MSG = "string_msg";
    private final static String BOOLEAN_MSG = "boolean_msg";
    private final static String MAP_MSG = "map_msg";
    private final static String BUNDLE_MSG = "bundle_msg";

    private static MsgLocalBroadcast sMsgLocalBroadcast = new MsgLocalBroadcast();
    private MsgLocalBroadcast() {
    }
    public static MsgLocalBroadcast getInstance() {
        return sMsgLocalBroadcast;
    }

    /**
     * Category to (action to receiver); actions from one register call all point at the same
     * receiver object.
     */
    private final HashMap<String, HashMap<String, BroadcastReceiver>> receivers = new HashMap<>();

    public void register(Context context, final MsgInterface msgInterface, String... actions) {
        if (context == null || msgInterface == null || actions == null) {
            return;
        }
        List<String> needReceiver = new ArrayList<>();
        // Keeps only actions this category lacks; if category A already holds "x", register(A,
        // "x", "y") keeps just "y".
        for (String action : actions) {
            HashMap<String, BroadcastReceiver> receiver = receivers.get(msgInterface.getCategory());
            if (receiver == null || receiver.get(action) == null) {
                needReceiver.add(action);
            }
        }
        // When every action is already registered no receiver is created, so repeat calls do not
        // double onMsg.
        if (needReceiver.isEmpty()) {
            return;
        }

        LocalBroadcastManager instance = LocalBroadcastManager.getInstance(context);

        BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if(!TextUtils.isEmpty(action)) {
                    // Missing extras fall back to 0, null or false; an Intent with an empty action
                    // is ignored.
                    msgInterface.onMsg(action, intent.getLongExtra(LONG_MSG, 0), intent.getStringExtra(STRING_MSG), intent.getBooleanExtra(BOOLEAN_MSG, false), (Map<String, Object>) intent.getSerializableExtra(MAP_MSG), intent.getBundleExtra(BUNDLE_MSG));
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        for (int i = 0; i < needReceiver.size(); i++) {
            intentFilter.addAction(needReceiver.get(i));
            saveReceiver(msgInterface.getCategory(), needReceiver.get(i), broadcastReceiver);
        }
        instance.registerReceiver(broadcastReceiver, intentFilter);
    }

    private void saveReceiver(String category, String action, BroadcastReceiver receiver) {
        HashMap<String, BroadcastReceiver> receiverMap = receivers.get(category);
        if (receiverMap == null) {
            receiverMap = new HashMap<>();
            receivers.put(category, receiverMap);
        }
        receiverMap.put(action, receiver);
    }

    private void unregisterReceiver(LocalBroadcastManager instance, HashMap<String, BroadcastReceiver> receiverMap) {
        if (receiverMap != null && receiverMap.size() > 0) {
            // A receiver shared by several actions is passed here more than once; each failure is
            // caught and printed so the rest still get released.
            for (BroadcastReceiver receiver : receiverMap.values()) {
                try {
                    instance.unregisterReceiver(receiver);
                } catch(Throwable e){
                    e.printStackTrace();
                }
            }
            receiverMap.clear();
        }
    }

    public void unregister(Context context, String category) {
        // The category entry is removed before release, so a later register for it starts fresh.
        HashMap<String, BroadcastReceiver> receiverMap = receivers.remove(category);
        unregisterReceiver(LocalBroadcastManager.getInstance(context), receiverMap);
    }

    public void unRegisterAll(Context context) {
        if(receivers != null && receivers.size() > 0) {
            for (HashMap<String, BroadcastReceiver> values : receivers.values()) {
                unregisterReceiver(LocalBroadcastManager.getInstance(context), values);
            }
            receivers.clear();
        }
    }

    public static void sendMsg(Context context, MsgAction msgAction){
        Intent intent = new Intent(msgAction.getAction());
        Bundle bundle = msgAction.getBundleMsg();
        intent.putExtra(LONG_MSG, msgAction.getLongMsg());
        intent.putExtra(STRING_MSG, msgAction.getStringMsg());
        intent.putExtra(BOOLEAN_MSG, msgAction.isBooleanMsg());
        intent.putExtra(BUNDLE_MSG, bundle);
        // The map must implement Serializable, such as HashMap, or this cast throws
        // ClassCastException; a null map passes through as null.
        intent.putExtra(MAP_MSG, (Serializable) msgAction.getMapMsg());
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

}
