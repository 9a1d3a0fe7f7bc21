/*
 * Plain holder pairing a code with email, device and mobile values.
 */
package tech.veldetor.meeting.module.net.bean;

public class RegCodeBean {

    public String email;
    public String device;
    public String mobile;
    public String code;
}
