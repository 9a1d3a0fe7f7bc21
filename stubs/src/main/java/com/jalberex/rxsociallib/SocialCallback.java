// Stand-in for the WeChat social SDK wrapper (rxsociallib), which no repository serves. Only the
// members this app calls are here.
package com.jalberex.rxsociallib;

import com.jalberex.rxsociallib.exception.SocialException;

/**
 * Result of a social operation (login, share), called on the main thread.
 *
 * @param <P> the parameters the operation was started with
 * @param <R> the result type
 */
public interface SocialCallback<P, R> {

    void onSuccess(String platform, P params, R result);

    void onError(String platform, P params, SocialException e);
}
