package tech.veldetor.meeting.somosdk.net;

/**
 * Envelope {code, msg, data} of the SDK's own requests. Same shape as the app's, so it reuses
 * module.net.bean.ResponseBean; isSuccess() means code == 0.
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
