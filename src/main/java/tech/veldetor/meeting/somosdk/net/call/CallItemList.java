/*
 * Target type for queryCallList responses, holding the returned CallItem list.
 */
package tech.veldetor.meeting.somosdk.net.call;

import java.util.List;

public class CallItemList {
    public long uid;
    public int dt;
    public String device;
    public List<CallItem> callItems;
}
