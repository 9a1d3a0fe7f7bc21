/*
 * Forwards image load requests to one static callback, tagging each with a fixed kind code;
 * requests are dropped until setLoaderCallback runs.
 */
package tech.veldetor.meeting.image;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import tech.veldetor.meeting.callback.ImageLoaderCallback;

public class ImageLoader {

    /**
     * Shared by all callers; while null, both load methods do nothing.
     */
    private static ImageLoaderCallback mLoaderCallback;

    public static void loadGifRes(ImageView targetView, int reurce) {
        try {
            if (mLoaderCallback != null) {
                // Exceptions from the callback are caught and printed, not propagated.
                mLoaderCallback.loadImage(3, targetView, null, reurce, 0, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadUrl(Context context, ImageView targetView, String url, @DrawableRes int placeholder, @DrawableRes int error) {
        if (mLoaderCallback != null) {
            // Callback exceptions propagate to the caller here.
            mLoaderCallback.loadImage(1, targetView, url, 0, placeholder, error);
        }
    }

    /**
     * Replaces any earlier callback; null disables loading.
     */
    public static void setLoaderCallback(ImageLoaderCallback loaderCallback) {
        mLoaderCallback = loaderCallback;
    }
}
