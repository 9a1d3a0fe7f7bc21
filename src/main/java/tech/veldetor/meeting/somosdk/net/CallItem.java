/*
 * Plain data holder for one call record: public mutable fields, no behavior.
 */
package tech.veldetor.meeting.somosdk.net;

public class CallItem  {

    public long id; //CallId
    public long uid;
    public long peer; //对端ID
    public String data;
    public long stamp;
    public int status; //CallStatus
}
