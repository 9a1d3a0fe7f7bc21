/*
 * A plain holder of public fields for one call request: appid, code, mid, title, and the sender's
 * and target's ids. It has no behaviour.
 */
package tech.veldetor.meeting.somosdk;

/**
 * Call请求
 */

public class CallRequest {
    public int appid;
    public String code;
    public long mid;
    public String senderName;
    public long senderUid;
    public String senderAppUid;
    public String title;
    public long targetUid;
    public int targetOS;
    public String targetAppUid;
}
