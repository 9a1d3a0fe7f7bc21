/*
 * Public-field element of CallItemList.callItems, parsed from queryCallList responses.
 */
package tech.veldetor.meeting.somosdk.net.call;

public class CallItem {
    public long id;
    public long mid;
    public long stamp;
    public long uid;
    public long peer;
    public String data;
    public int status;
}
