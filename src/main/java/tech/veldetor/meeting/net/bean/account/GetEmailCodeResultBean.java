/*
 * Plain data holder pairing an email address with a code string.
 */
package tech.veldetor.meeting.net.bean.account;

public class GetEmailCodeResultBean {
    public String code;
    public String email;
}
