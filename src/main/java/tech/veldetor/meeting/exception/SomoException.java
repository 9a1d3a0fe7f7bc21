/*
 * Exception carrying a SomoErrorCode and an optional message. The throwable constructor derives
 * the code through Exception2Code and leaves mMsg null.
 */
package tech.veldetor.meeting.exception;

import android.text.TextUtils;

public class SomoException extends Exception {

    @SomoErrorCode
    private int mCode;
    private String mMsg;

    public SomoException(@SomoErrorCode int code, String msg) {
        mCode = code;
        mMsg = msg;
    }

    public SomoException(Throwable e) {
        super(e);
        mCode = Exception2Code.toCode(e);
    }

    @SomoErrorCode
    public int getCode() {
        return mCode;
    }

    public String getMsg() {
        return mMsg;
    }

    public String getToastMsg() {
        StringBuilder msg = new StringBuilder();
        if (mMsg != null) {
            msg.append(mMsg);
        }
        // For example, a null message with code -1001 gives "[code: -1001]", and message "x" gives
        // "x[code: -1001]".
        return msg.append("[code: ").append(mCode).append("]").toString();
    }

    @Override
    public String getMessage() {
        // When mMsg is empty, the superclass message is used. For a wrapped cause, that is the
        // cause's toString.
        if (!TextUtils.isEmpty(mMsg)) {
            return mMsg;
        }
        return super.getMessage();
    }

    @Override
    public String toString() {
        return "SomoException{" +
                "code=" + mCode +
                ", msg='" + mMsg + '\'' +
                '}';
    }
}
