package tech.veldetor.meeting.module.meeting.bean;

/**
 * Plain data holder for one meeting; fields are assigned directly with no validation.
 */
public class MeetingInfoBean {
    public long id; // 会议ID
    public long uid; // 用户ID
    public String code; // 会议识别码
    public long start; // 开始时间
    public int dt; // 会议时长
    public long create; // 创建时间
    public int locked;
    public int type; // 会议规模
    public int status; // 会议状态
    public int avd; // 最大会议人数
    public int paid; // 收费类型
}
