/*
 * Base presenter for activities that keeps the view and activity references and gathers RxJava
 * subscriptions so they can be disposed on detach.
 */
package tech.veldetor.meeting.base;

import androidx.annotation.CallSuper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import tech.veldetor.meeting.kit.LogKit;

/**
 * Description：Activity的presenter层，
 * 保持View的接口引用，并与Model进行交互，完成业务逻辑后，
 * 主动调用View层的接口显示数据。
 */

public abstract class BasePresenter<V extends IBaseView> {
    protected V mView;
    protected SomoBaseActivity mActivity;
    private CompositeDisposable mCompositeDisposable;

    public BasePresenter() {
        LogKit.i("init");
    }

    protected void setView(V view) {
        this.mView = view;
    }

    protected void onAttached() {
    }

    protected void setActivity(SomoBaseActivity activity) {
        this.mActivity = activity;
    }

    public SomoBaseActivity getActivity() {
        return mActivity;
    }

    /**
     * 释放所有订阅
     */
    @CallSuper
    protected void onDetached() {
        // Only the subscriptions are released; mView and mActivity keep their references, unlike
        // in the fragment presenter. Subclasses that override this must call super.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
            mCompositeDisposable = null;
        }
        LogKit.i("onDetached");
    }

    /**
     * The container is created lazily and created again after onDetached has set it to null.
     */
    public boolean addDisposable(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        return mCompositeDisposable.add(disposable);
    }

    public CompositeDisposable getCompositeDisposable() {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        return mCompositeDisposable;
    }
}
