/*
 * A String-typed ResponseBean with no body of its own, built empty, from an error code, or from an
 * exception message.
 */
package tech.veldetor.meeting.net.bean;

/**
 * 无body的response
 */

public class NullResponseBean extends ResponseBean<String> {
    public NullResponseBean() {
        super();
    }

    public NullResponseBean(int errorCode) {
        super(errorCode);
    }

    public NullResponseBean(String exceptionMsg) {
        super(exceptionMsg);
    }
}
