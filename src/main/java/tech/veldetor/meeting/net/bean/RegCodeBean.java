/*
 * Plain holder for a code and the mobile, email and device fields returned with it.
 */
package tech.veldetor.meeting.net.bean;

public class RegCodeBean {
    public String mobile;
    public String email;
    public String device;
    public String code;
}
