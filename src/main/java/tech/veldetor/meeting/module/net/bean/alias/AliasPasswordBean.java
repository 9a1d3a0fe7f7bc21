/*
 * Holds a single alias password string in a public field.
 */
package tech.veldetor.meeting.module.net.bean.alias;

public class AliasPasswordBean {
    public String password;
}
