/*
 * A raw MediatorLiveData subclass that only adds logging after adding a source and after
 * registering an observer, and otherwise passes both calls through; T is not used, so values stay
 * untyped here.
 */
package tech.veldetor.meeting.live.data.base;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import tech.veldetor.meeting.kit.LogKit;

/**
 * 会议事件消息通知
 */
public class MediatorLiveEvent<T> extends MediatorLiveData {

    @Override
    public void addSource(@NonNull LiveData source, @NonNull Observer onChanged) {
        super.addSource(source, onChanged);
        LogKit.i("addSource source =" + source.getValue());
    }

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer observer) {
        super.observe(owner, observer);
        LogKit.i("observe ");
    }
}
