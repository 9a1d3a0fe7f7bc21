// Stand-in for the WeChat social SDK wrapper (rxsociallib), which no repository serves. Only the
// members this app calls are here.
package com.jalberex.rxsociallib.share;

/** A web page to share: title, description, thumbnail and address. */
public class ShareParams {

    public String title;
    public String description;
    /** Drawable resource of the thumbnail. */
    public int thumbResId;
    public String webPageUrl;
}
