/*
 * Public-field record reached through VmtItemWrap.getVmt in the response that queryMeetingInfo
 * parses.
 */
package tech.veldetor.meeting.somosdk.net.commo;

public class VmtItem {
    public long id;
    public long shareId;
    public long uid;
    public long start;
    public long start3;
    public int tenant;
    public long end;
    public int status;
    public int avd;
    public int locked;
    public String pptUrl;
    public String videoUrl;
    public int dt;
    public String code;
}
