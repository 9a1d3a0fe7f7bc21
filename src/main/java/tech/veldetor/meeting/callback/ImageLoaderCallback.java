/*
 * Pluggable image loader that takes an ICON_TYPE shape constant (normal, circle or GIF), the
 * target view, a URL, dimensions and a default image.
 */
package tech.veldetor.meeting.callback;

import android.widget.ImageView;

public interface ImageLoaderCallback {
    /**
     * 加载图片
     */
    void loadImage(@ICON_TYPE int type, ImageView imageView, String url, int size, int height, int default_img);

    /**
     * 支持的图片类型
     */
    @interface ICON_TYPE {
        int TYPE_NORMAL = 1;
        int TYPE_CIRCLE = 2;
        int TYPE_GIF = 3;
    }
}
