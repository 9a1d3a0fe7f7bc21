/*
 * Billing validity flag together with its end date, kept as a string.
 */
package tech.veldetor.meeting.module.net.bean;

public class UserBillingValidBean {
    public boolean valid;
    //结束时间
    public String endDate;
}
