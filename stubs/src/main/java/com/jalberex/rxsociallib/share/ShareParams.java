// Stand-in for the WeChat social SDK wrapper (rxsociallib), which no repository serves. Only the
// members this app calls are here.
package com.jalberex.rxsociallib.share;

/** A web page to share. */
public class ShareParams {
}
