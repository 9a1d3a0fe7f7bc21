package tech.veldetor.meeting.net.bean;

/**
 * 通用返回的实体类 {code, msg, data}.
 * The envelope itself lives in module.net.bean.ResponseBean; this name is the one the net.* layer
 * uses. Being a subclass, its beans also pass the instanceof check in base.BaseObserver.
 */
public class ResponseBean<T> extends tech.veldetor.meeting.module.net.bean.ResponseBean<T> {

    public ResponseBean(int code) {
        super(code);
    }

    public ResponseBean(T data) {
        super(data);
    }

    public ResponseBean() {
    }
}
