/*
 * Base RxJava observer for network calls. It turns failed ResponseBean replies and any thrown
 * error into one onError(SomoException, index) callback, and successes into onNext(value, index).
 * The fluent setters must be called before subscribing, because onSubscribe reads them to register
 * the disposable and to show a loading dialog. onFinish, reached from onError or onComplete, hides
 * that dialog. Exceptions thrown by subclass callbacks are printed and swallowed.
 */
package tech.veldetor.meeting.rx;

import android.content.Context;

import androidx.annotation.CallSuper;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import tech.veldetor.meeting.exception.SomoException;
import tech.veldetor.meeting.net.bean.ResponseBean;
import tech.veldetor.meeting.ui.loading.LoadingDialog;

public abstract class NetObserver<T> implements Observer<T> {

    /**
     * Shared no-op observer. Its fields are unset by default, so it neither shows loading nor
     * registers its disposable.
     */
    public static final NetObserver NONE = new NetObserver<Object>() {
        @Override
        protected void onError(SomoException e, int index) {
            // Do nothing
        }

        @Override
        protected void onNext(Object o, int index) {
            // Do nothing
        }
    };

    private boolean mToastError = false;
    private CompositeDisposable mCompositeDisposable;

    /**
     * Counts the callbacks delivered to subclasses. onNext and onError share it, so two successes
     * followed by an error give indices 0, 1 and 2.
     */
    private int mItemIndex;

    private boolean mShowLoading;

    private Context mContext;
    private long mLoadingDelay;

    public final NetObserver<T> showLoading(Context context) {
        mContext = context;
        mShowLoading = true;
        mLoadingDelay = 0;
        return this;
    }

    public final NetObserver<T> showLoading(Context context, long delayInMillis) {
        mContext = context;
        mShowLoading = true;
        mLoadingDelay = delayInMillis;
        return this;
    }

    public final NetObserver<T> setToastError(boolean set) {
        mToastError = set;
        return this;
    }

    public final NetObserver<T> bindDisposable(CompositeDisposable compositeDisposable) {
        mCompositeDisposable = compositeDisposable;
        return this;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (null != mCompositeDisposable) {
            mCompositeDisposable.add(d);
        }

        if (mShowLoading) {
            showLoading();
        }
    }

    private void showLoading() {
        // The dialog is keyed by this observer's toString, so dismissLoading closes the same
        // dialog this call opened.
        LoadingDialog.show(mContext, this.toString(), mLoadingDelay);
    }

    private void dismissLoading() {
        LoadingDialog.dismiss(this.toString());
    }

    @Override
    public final void onNext(T bean) {
        try {
            if (bean instanceof ResponseBean) {
                ResponseBean responseBean = (ResponseBean) bean;
                if (!responseBean.isSuccess()) {
                    // 按接口协议处理errorCode
                    onError(new SomoException(responseBean.code, responseBean.msg));
                    return;
                }
            }
            onNext(bean, mItemIndex++);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onError(Throwable e) {
        try {
            // 打印异常
            e.printStackTrace();
            if (!(e instanceof SomoException)) {
                SomoException exception = new SomoException(e);
                onError(exception, mItemIndex++);
            } else {
                onError((SomoException) e, mItemIndex++);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // Placed in finally so the loading dialog is hidden even when the subclass onError
            // throws.
            onFinish();
        }
    }

    @Override
    @CallSuper
    public void onComplete() {
        onFinish();
    }

    @CallSuper
    protected void onFinish() {
        if (mShowLoading) {
            dismissLoading();
        }
    }

    protected abstract void onError(SomoException e, int index);

    protected abstract void onNext(T t, int index);
}
