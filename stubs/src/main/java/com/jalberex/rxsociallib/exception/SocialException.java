// Stand-in for the WeChat social SDK wrapper (rxsociallib), which no repository serves. Only the
// members this app calls are here.
package com.jalberex.rxsociallib.exception;

/** Failure of a social operation, with the wrapper's error code. */
public class SocialException extends Exception {

    /** The platform's app (WeChat) is not installed. */
    public static final int ERR_APP_NOT_INSTALLED = 3;

    private final int errCode;

    public SocialException(int errCode, String message) {
        super(message);
        this.errCode = errCode;
    }

    public int getErrCode() {
        return errCode;
    }
}
