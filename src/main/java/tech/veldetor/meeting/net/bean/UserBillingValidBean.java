package tech.veldetor.meeting.net.bean;

/**
 * 用户在企业内的有效期查询
 */
public class UserBillingValidBean {
    /**
     * 是否可用 true 可用
     */
    public boolean valid;
    /**
     * 对应计费信息的截止日期
     */
    public String endDate;

}
