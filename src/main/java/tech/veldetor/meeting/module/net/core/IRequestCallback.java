/*
 * Receives a request's data string on success, or an error code and message.
 */
package tech.veldetor.meeting.module.net.core;

public interface IRequestCallback {

    void onSuccess(final String message);

    void onError(final int code, final String errMsg);
}
