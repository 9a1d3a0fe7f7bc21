/*
 * RxJava Observer base that turns failed ResponseBean results into errors, numbers each delivered
 * item or error, and can show a loading dialog. The builder-style setters are called before
 * subscribing; onSubscribe then adds the disposable to the bound container and opens the dialog.
 * Subclasses implement the indexed onNext and onError, and onFinish closes the dialog after an
 * error or on completion.
 */
package tech.veldetor.meeting.base;

import android.content.Context;

import androidx.annotation.CallSuper;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import tech.veldetor.meeting.exception.Exception2Code;
import tech.veldetor.meeting.exception.SomoException;
import tech.veldetor.meeting.module.net.bean.ResponseBean;
import tech.veldetor.meeting.ui.loading.LoadingDialog;

/**
 * Description：统一处理响应结果、错误与加载框的Observer基类
 */
public abstract class BaseObserver<T> implements Observer<T> {

    private CompositeDisposable mCompositeDisposable;
    private int mItemIndex;
    private boolean mToastError;
    private Context mContext;
    private boolean mShowLoading;
    /**
     * Delay passed to LoadingDialog.show; the one-argument showLoading sets it to 0.
     */
    private long mLoadingDelay;

    public final BaseObserver<T> showLoading(Context context) {
        mContext = context;
        mShowLoading = true;
        mLoadingDelay = 0L;
        return this;
    }

    public final BaseObserver<T> showLoading(Context context, long delay) {
        mContext = context;
        mShowLoading = true;
        mLoadingDelay = delay;
        return this;
    }

    public final BaseObserver<T> setToastError(boolean toastError) {
        mToastError = toastError;
        return this;
    }

    public final BaseObserver<T> bindDisposable(CompositeDisposable compositeDisposable) {
        mCompositeDisposable = compositeDisposable;
        return this;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.add(d);
        }
        if (mShowLoading) {
            showLoading();
        }
    }

    /**
     * The observer's toString is the dialog key, so show and dismiss match for the same observer
     * instance.
     */
    private void showLoading() {
        LoadingDialog.show(mContext, toString(), mLoadingDelay);
    }

    private void dismissLoading() {
        LoadingDialog.dismiss(toString());
    }

    protected abstract void onNext(T t, int itemIndex);

    protected abstract void onError(SomoException e, int itemIndex);


    /**
     * A ResponseBean whose isSuccess is false goes to onError instead, which also ends loading.
     * Exceptions thrown by the subclass's onNext are printed and swallowed.
     */
    @Override
    public final void onNext(T t) {
        try {
            if (t instanceof ResponseBean) {
                ResponseBean bean = (ResponseBean) t;
                if (!bean.isSuccess()) {
                    onError(new SomoException(bean.code, bean.msg));
                    return;
                }
            }
            // One counter numbers both successes and errors: two items followed by an error get
            // indexes 0, 1 and 2.
            onNext(t, mItemIndex++);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Errors that are not SomoException are wrapped first. If the subclass handler throws, that
     * exception is mapped through Exception2Code and delivered once more with the next index;
     * onFinish runs either way.
     */
    @Override
    public final void onError(Throwable e) {
        try {
            e.printStackTrace();
            if (!(e instanceof SomoException)) {
                e = new SomoException(e);
            }
            onError((SomoException) e, mItemIndex++);
        } catch (Exception e2) {
            e2.printStackTrace();
            SomoException exception = new SomoException(Exception2Code.toCode(e2), e2.getMessage());
            onError(exception, mItemIndex++);
        } finally {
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

}
