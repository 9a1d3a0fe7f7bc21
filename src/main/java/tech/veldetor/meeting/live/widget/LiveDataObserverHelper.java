/*
 * Registers an activity-scoped observer on a LiveData and passes each new value, with the view it
 * was registered for, to one callback, so a single listener can serve several views and tell them
 * apart by the view argument.
 */
package tech.veldetor.meeting.live.widget;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.collection.SimpleArrayMap;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import tech.veldetor.meeting.live.base.SomoFragmentActivity;

public class LiveDataObserverHelper {

    /**
     * Keyed by view id; a later call for the same id overwrites the entry.
     */
    private SimpleArrayMap<Integer, LiveData> mLiveDataCache = new SimpleArrayMap<>();

    /**
     * 监听LiveData变化并回调给对应的视图
     **/
    public void observe(final View view, SomoFragmentActivity activity
            , LiveData target, ViewLiveDataChange liveDataChange) {
        target.observe(activity, new Observer() {
            @Override
            public void onChanged(@Nullable Object t) {
                liveDataChange.onChange(t, view);
            }
        });
        mLiveDataCache.put(view.getId(), target);
    }

    /**
     * 视图数据发生改变
     **/
    public interface ViewLiveDataChange<T> {
        void onChange(T object, View view);
    }
}
