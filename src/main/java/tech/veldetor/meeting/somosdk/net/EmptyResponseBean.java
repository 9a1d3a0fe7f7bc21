/*
 * ResponseBean with String data; call and ackCall parse their responses into it through parseResp.
 */
package tech.veldetor.meeting.somosdk.net;

public class EmptyResponseBean extends ResponseBean<String> {
    public EmptyResponseBean() {
        super();
    }

    public EmptyResponseBean(int errorCode) {
        super(errorCode);
    }

    public EmptyResponseBean(String errorMessage) {
        super(errorMessage);
    }
}
