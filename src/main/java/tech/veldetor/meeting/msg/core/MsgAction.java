/*
 * Mutable value object carrying one broadcast: an action string plus optional long, String,
 * boolean, Map and Bundle payloads. Every constructor chains to the six-argument one, filling any
 * payload it does not take with 0, null or false, and setters let a caller change fields before
 * the object is sent.
 */
package tech.veldetor.meeting.msg.core;

import android.os.Bundle;

import java.util.Map;

/**
 * 消息体Action
 */

public class MsgAction {
    private String mAction;
    private long mLongMsg;
    private String mStringMsg;
    private boolean mBooleanMsg;
    private Map<String, Object> mMapMsg;
    private Bundle mBundleMsg;

    public MsgAction(String action) {
        // The cast picks the (String, String) constructor, so all payloads take their defaults.
        this(action, (String) null);
    }

    public MsgAction(String action, long longMsg) {
        this(action, longMsg, null, false, null, null);
    }

    public MsgAction(String action, String strMsg) {
        this(action, 0, strMsg, false, null, null);
    }

    public MsgAction(String action, String strMsg, boolean booleanMsg) {
        // Goes through the Map constructor with a null map, which in turn supplies long 0 and a
        // null Bundle.
        this(action, strMsg, booleanMsg, null);
    }

    public MsgAction(String action, long longMsg, boolean booleanMsg) {
        this(action, longMsg, null, booleanMsg, null,  null);
    }

    public MsgAction(String action, String strMsg, boolean booleanMsg, Map<String, Object> MapMsg) {
        this(action, 0, strMsg, booleanMsg, MapMsg, null);
    }

    public MsgAction(String action, String strMsg, boolean booleanMsg, Map<String, Object> MapMsg, Bundle bundleMsg) {
        this(action, 0, strMsg, booleanMsg, MapMsg, bundleMsg);
    }

    /**
     * Map and Bundle references are stored as given with no copy, so changes the caller makes
     * before the queued send runs are what gets broadcast.
     */
    public MsgAction(String action, long longMsg, String strMsg, boolean booleanMsg, Map<String, Object> MapMsg, Bundle bundleMsg) {
        this.mAction = action;
        this.mLongMsg = longMsg;
        this.mStringMsg = strMsg;
        this.mBooleanMsg = booleanMsg;
        this.mMapMsg = MapMsg;
        this.mBundleMsg = bundleMsg;
    }

    public String getAction() {
        return mAction;
    }

    public void setAction(String action) {
        this.mAction = action;
    }

    public long getLongMsg() {
        return mLongMsg;
    }

    public void setLongMsg(long longMsg) {
        this.mLongMsg = longMsg;
    }

    public String getStringMsg() {
        return mStringMsg;
    }

    public boolean isBooleanMsg() {
        return mBooleanMsg;
    }

    public void setBooleanMsg(boolean booleanMsg) {
        this.mBooleanMsg = booleanMsg;
    }

    public void setStringMsg(String StringMsg) {
        this.mStringMsg = StringMsg;
    }

    public Map<String, Object> getMapMsg() {
        return mMapMsg;
    }

    public void setMapMsg(Map<String, Object> MapMsg) {
        this.mMapMsg = MapMsg;
    }

    public Bundle getBundleMsg() {
        return mBundleMsg;
    }

    public void setBundleMsg(Bundle bundleMsg) {
        this.mBundleMsg = bundleMsg;
    }
}
