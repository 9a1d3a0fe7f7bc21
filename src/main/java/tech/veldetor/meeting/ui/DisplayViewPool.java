/*
 * Keeps up to ten DisplayView instances that were handed back, keyed by their MeetingUserInfo, so
 * that a later create for the same user can reuse one instead of building a new view. The cache is
 * an LruCache, so once it is full the least recently used entry is dropped.
 */
package tech.veldetor.meeting.ui;

import android.content.Context;
import android.util.LruCache;

import tech.veldetor.meeting.kit.LogKit;
import tech.veldetor.meeting.model.MeetingUserInfo;

/**
 * 回收再利用DisplayView
 */
public class DisplayViewPool {
    private Context mContext;
    private int MAX_CACHE_SIZE = 10;
    /**
     * The capacity is read from MAX_CACHE_SIZE when this field is initialised, so changing
     * MAX_CACHE_SIZE afterwards does not resize the cache.
     */
    private final LruCache<MeetingUserInfo, DisplayView> mDisplayViews = new LruCache<>(MAX_CACHE_SIZE);

    public DisplayViewPool(Context context) {
        mContext = context;
    }

    public DisplayView create(MeetingUserInfo userInfo) {
        // Using remove instead of get means a pooled view is handed out at most once. A reused
        // view is still given the userInfo object passed in.
        DisplayView displayView = mDisplayViews.remove(userInfo);
        if (displayView == null) {
            displayView = new DisplayView(mContext, userInfo);
        } else {
            displayView.setUserInfo(userInfo);
        }
        LogKit.i("uid=%d, view=%s", userInfo.getUserId(), displayView);
        return displayView;
    }


    public void recycle(DisplayView displayView) {
        LogKit.i("uid=%d, view=%s", displayView.getUserInfo().getUserId(), displayView);
        // A second recycle under an equal key replaces the view cached earlier.
        mDisplayViews.put(displayView.getUserInfo(), displayView);
    }

    public void clear() {
        mDisplayViews.evictAll();
    }
}
