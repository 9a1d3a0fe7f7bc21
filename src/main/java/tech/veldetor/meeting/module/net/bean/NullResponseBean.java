/*
 * ResponseBean with String data, for replies whose payload is ignored; constructors simply
 * forward.
 */
package tech.veldetor.meeting.module.net.bean;

public class NullResponseBean extends ResponseBean<String>{
    public NullResponseBean(int code) {
        super(code);
    }
    public NullResponseBean(String data) {
        super(data);
    }
    public NullResponseBean() {
        super();
    }
}
