/*
 * ResponseBean with a String payload; the three constructors forward nothing, a ret code or the
 * data to the parent.
 */
package tech.veldetor.meeting.net.bean;

/**
 * 返回String的网络请求数据
 */
public class StringResponseBean extends ResponseBean<String> {

    public StringResponseBean() {
    }

    public StringResponseBean(int ret) {
        super(ret);
    }

    public StringResponseBean(String data) {
        super(data);
    }
}
