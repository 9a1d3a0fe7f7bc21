/*
 * Callback contract in which an implementer reports its category and receives messages carrying
 * several typed payload fields.
 */
package tech.veldetor.meeting.msg.core;

import android.os.Bundle;

import java.util.Map;

/**
 * Action广播回调接口
 */
public interface MsgInterface {
    String getCategory();

    void onMsg(String action, long longmsg,String msg, boolean booleanMsg, Map<String, Object> mapMsg, Bundle bundleMsg);
}
