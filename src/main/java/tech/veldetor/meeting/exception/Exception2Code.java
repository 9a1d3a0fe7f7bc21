/*
 * Classifies a throwable by type into a network error code. Anything else, including null, gives
 * APP_ERROR. The three network types do not inherit from one another, so the order of the checks
 * does not matter.
 */
package tech.veldetor.meeting.exception;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class Exception2Code {

    @SomoErrorCode
    public static int toCode(Throwable e) {
        if (e instanceof UnknownHostException) {
            return SomoErrorCode.NET_CONNECT_NONE;
        } else if (e instanceof SocketTimeoutException) {
            return SomoErrorCode.NET_CONNECT_TIMEOUT;
        } else if (e instanceof ConnectException) {
            return SomoErrorCode.NET_CONNECT_ERROR;
        }
        return SomoErrorCode.APP_ERROR;
    }
}
