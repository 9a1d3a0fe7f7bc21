package tech.veldetor.meeting.model;

import java.util.ArrayList;
import java.util.List;

import tech.veldetor.meeting.kit.ThreadKit;

/**
 * Holds observers and delivers field-change callbacks to them through ThreadKit.postUI, never
 * inline.
 */
public class DataObservable<T> {
    private List<Observer> mObservers = new ArrayList<>();

    public void addObserver(Observer observer) {
        // Adding an observer that equals one already held is ignored, so each gets one callback
        // per change.
        if (!mObservers.contains(observer))
            mObservers.add(observer);
    }

    public void removeObserver(Observer observer) {
        mObservers.remove(observer);
    }

    public void notifyChange(final T instance, final String field, final Object data) {
        ThreadKit.postUI(new Runnable() {
            @Override
            public void run() {
                // The list is read when the task runs, so observers added or removed after posting
                // are counted. A copy is iterated, so onDataChanged may change the list; such
                // changes take effect from the next notification.
                for (Observer observer : new ArrayList<>(mObservers))
                    observer.onDataChanged(instance, field, data);
            }
        });
    }

    public void notifyChange(final Observer observer, final T instance, final String field, final Object data) {
        ThreadKit.postUI(new Runnable() {
            @Override
            public void run() {
                observer.onDataChanged(instance, field, data);
            }
        });
    }

    public interface Observer<T> {
        void onDataChanged(T instance, String field, Object data);
    }
}
