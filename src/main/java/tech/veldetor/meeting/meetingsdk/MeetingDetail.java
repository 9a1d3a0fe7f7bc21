/*
 * Plain mutable record of one meeting's data, with public fields and a toString that prints all of
 * them. MeetingSDK.queryMeetingInfoByMid takes an instance of it as its second argument.
 */
package tech.veldetor.meeting.meetingsdk;

public class MeetingDetail {
    public long   mid;
    public String name;
    public String code;
    public long   uid;
    public int    dt;
    public long   create;
    public long   start;
    public long   start3;
    public long   end;
    public int    type;
    public long   shareId;
    public int    status;   //MeetingConstant.MeetingDetailStatus
    public int    locked;
    public int    tenant;
    public int avd;//和老会议一致转格式化的
    public int vvd;//没有格式化的

    @Override
    public String toString() {
        // Prints every field, but lists shareId before type, which differs from the declaration
        // order. Name and code are quoted, and null strings appear as null.
        return "MeetingDetail{" +
                "mid=" + mid +
                ", name='" + name + '\'' +
                ", code='" + code + '\'' +
                ", uid=" + uid +
                ", dt=" + dt +
                ", create=" + create +
                ", start=" + start +
                ", start3=" + start3 +
                ", end=" + end +
                ", shareId=" + shareId +
                ", type=" + type +
                ", status=" + status +
                ", locked=" + locked +
                ", tenant=" + tenant +
                ", avd=" + avd +
                ", vvd=" + vvd +
                '}';
    }
}
