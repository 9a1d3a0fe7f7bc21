/*
 * Adapts LoadingDialog to RxJava: apply chains side-effect hooks onto the upstream without
 * touching its items, so composing it ties the tagged dialog to a subscription. Every subscription
 * with the same tag shares one dialog instance. The first terminal event or disposal of any of
 * them hides it for all.
 */
package tech.veldetor.meeting.uicomponent;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * Shows the tagged loading dialog on subscribe. It hides it on onError, onComplete or
 * disposal.
 */
public class LoadingTransformer<Upstream> implements ObservableTransformer<Upstream, Upstream> {

    /**
     * Generic factory, so the element type is inferred at the compose call site.
     */
    public static  <T> LoadingTransformer<T> create(Context context, String tag, long delay) {
        return new LoadingTransformer<>(context, tag, delay);
    }

    private Context mContext;
    private String mTag;
    private long mDelay;

    private LoadingTransformer(Context context, String tag, long delay) {
        mContext = context;
        mTag = tag;
        mDelay = delay;
    }

    @Override
    public ObservableSource<Upstream> apply(Observable<Upstream> upstream) {
        return upstream.doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                // The delay passes through. A source that finishes inside the delay never shows
                // the dialog, because the dismiss clears the entry first.
                LoadingDialog.show(mContext, mTag, mDelay);
            }
        }).doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Dismissing a tag with no entry does nothing, so overlapping hooks are harmless.
                LoadingDialog.dismiss(mTag);
            }
        }).doOnComplete(new Action() {
            @Override
            public void run() throws Exception {
                LoadingDialog.dismiss(mTag);
            }
        }).doOnDispose(new Action() {
            @Override
            public void run() throws Exception {
                LoadingDialog.dismiss(mTag);
            }
        });
    }
}
