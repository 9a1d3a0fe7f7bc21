/*
 * Carries the code and message from IRequestCallback.onError so toPostObservable subscribers can
 * read them.
 */
package tech.veldetor.meeting.module.net.core;

public class NetRequestException extends Exception {
    private int mCode;
    private String mMsg;

    public NetRequestException(int code, String msg) {
        this.mCode = code;
        this.mMsg = msg;
    }

    public int getCode() {
        return mCode;
    }

    public String getMsg() {
        return mMsg;
    }
}
