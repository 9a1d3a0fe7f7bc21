package tech.veldetor.meeting.model;

/**
 * 会议
 */
public class MeetingInfoBean {

    /**
     * Fields are public and unvalidated, and they hold whatever values are assigned.
     */
    public long uid;// 会议主持人uid
    public int avd;
    public int type;// 加入会议类型，0：正常加入
    public long start;// 会议开始的时间戳
    public long create;
    public int dt;// 加入会议设备
    public int paid;// 是否购买了付费套餐
    public long id;// id
    public String code;// 会议号
    public int status;
    public int locked;// 会议是否锁定
}
