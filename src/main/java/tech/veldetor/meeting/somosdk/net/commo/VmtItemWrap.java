/*
 * Pairs an int mid with a VmtItem; queryMeetingInfo parses its response body into a ResponseBean
 * holding this type.
 */
package tech.veldetor.meeting.somosdk.net.commo;

public class VmtItemWrap {

    private int mid;

    public int getMid() {
        return mid;
    }

    public void setMid(int mid) {
        this.mid = mid;
    }

    public VmtItem getVmt() {
        return vmt;
    }

    public void setVmt(VmtItem vmt) {
        this.vmt = vmt;
    }

    private VmtItem vmt;
}
