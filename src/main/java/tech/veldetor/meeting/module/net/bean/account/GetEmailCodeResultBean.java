/*
 * Holds an email address and a code as two public string fields.
 */
package tech.veldetor.meeting.module.net.bean.account;

public class GetEmailCodeResultBean {
    public String code;
    public String email;
}
