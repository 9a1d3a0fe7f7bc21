/*
 * Base presenter for fragments that holds the view and fragment references set by BaseFragment and
 * collects RxJava subscriptions so they can be disposed together on detach.
 */
package tech.veldetor.meeting.base;

import androidx.fragment.app.Fragment;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import tech.veldetor.meeting.kit.LogKit;

/**
 * Description：Fragment的presenter层，
 * 保持View的接口引用，并与Model进行交互，完成业务逻辑后，
 * 主动调用View层的接口显示数据。
 */

public abstract class BaseFragmentPresenter<V extends IBaseView> {

    protected V mView;
    protected Fragment mFragment;
    private CompositeDisposable mCompositeDisposable;

    public BaseFragmentPresenter() {
        LogKit.i("BaseFragmentPresenter init");
    }

    protected void setView(V view) {
        this.mView = view;
    }

    protected abstract void onAttached();

    public void setFragment(Fragment context) {
        this.mFragment = context;
    }

    public Fragment getFragment() {
        return mFragment;
    }

    /**
     * 解除绑定View视图，防止出现内存泄露的问题
     */
    protected void onDetached() {
        // Disposes every collected subscription and clears both references; a later addDisposable
        // starts a fresh container.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
            mCompositeDisposable = null;
        }
        mView = null;
        mFragment = null;
        LogKit.i("BaseFragmentPresenter onDetached");

    }

    /**
     * The container is created lazily, so it exists only once something is added or requested.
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
