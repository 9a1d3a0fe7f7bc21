/*
 * Ties the tagged LoadingDialog to an RxJava stream's lifetime through side-effect operators,
 * without changing the items.
 */
package tech.veldetor.meeting.ui.loading;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * Shows the tagged LoadingDialog on subscribe and dismisses it when the stream errors,
 * completes or is disposed. Streams sharing a tag share one dialog, and the first to terminate dismisses it.
 */
public class LoadingTransformer<Upstream> implements ObservableTransformer<Upstream, Upstream> {

    private Context mContext;
    private String mTag;
    private long mDelay;

    /**
     * The delay applies only to showing; dismissal always runs through the undelayed dismiss(tag).
     */
    public static <T> LoadingTransformer<T> create(final Context context,
                                                    final String tag,
                                                    final long delay) {
        return new LoadingTransformer<>(context, tag, delay);
    }

    private LoadingTransformer(Context context, final String tag, final long delay) {

        mContext = context;
        mTag = tag;
        mDelay = delay;
    }

    @Override
    public ObservableSource<Upstream> apply(Observable<Upstream> upstream) {
        // Runs on every subscription, so subscribing again shows the dialog again. LoadingDialog
        // posts to the UI thread, so the subscribing thread does not matter.
        return upstream.doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                // show
                LoadingDialog.show(mContext, mTag, mDelay);
            }
        }).doOnError(new Consumer<Throwable>() {
            // With a delay of 500 ms and an error at 200 ms, this dismiss removes the tag before
            // the delayed show runs, and that show then adds nothing.
            @Override
            public void accept(Throwable throwable) throws Exception {
                // dismiss
                LoadingDialog.dismiss(mTag);
            }
        }).doOnComplete(new Action() {
            @Override
            public void run() throws Exception {
                // dismiss
                LoadingDialog.dismiss(mTag);
            }
        }).doOnDispose(new Action() {
            // Fires only when the subscriber disposes; a stream that has already errored or
            // completed was dismissed above.
            @Override
            public void run() throws Exception {
                // dismiss
                LoadingDialog.dismiss(mTag);
            }
        });
    }
}
