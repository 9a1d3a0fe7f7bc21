/*
 * Base fragment that inflates a subclass layout, binds its views with ButterKnife and builds a
 * presenter from the subclass's generic type argument. onCreateView drives setup: after binding,
 * init creates and attaches the presenter, calls onPrepared, and registers one local and one
 * activity-level receiver for connectivity changes. onDestroy undoes all of this, detaching the
 * presenter and unregistering both receivers. Three flags track visibility and view readiness for
 * one-time lazy loading.
 */
package tech.veldetor.meeting.base;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.lang.reflect.ParameterizedType;

import tech.veldetor.meeting.kit.AppKit;
import tech.veldetor.meeting.kit.LogKit;
import tech.veldetor.meeting.kit.ToastKit;
import tech.veldetor.meeting.msg.MsgManager;
import tech.veldetor.meeting.receiver.LocalNetworkChangeReceiver;
import tech.veldetor.meeting.receiver.NetworkChangeReceiver;

/**
 * Description：Fragment封装基类
 */

public abstract class BaseFragment<P extends BaseFragmentPresenter> extends Fragment implements IBaseView, LocalNetworkChangeReceiver.NetworkChangeListener {
    protected P mPresenter;

    /**
     * Name of the runtime subclass, so log lines identify the concrete fragment.
     */
    private final String TAG = this.getClass().getSimpleName();
    private boolean isInitData = false;//控制Fragment数据只加载一次
    private boolean isVisibleToUser = false;//Fragment对用户是否可见
    private boolean isPrepareView = false;

    private LocalNetworkChangeReceiver mLocalNetworkChangeReceiver;
    private NetworkChangeReceiver mNetworkChangeReceiver;

    /**
     * butterKnife绑定
     */
    private Unbinder mUnbinder;
    /**
     * True from onStop until the next onResume.
     */
    private boolean mIsIntoStopFragment;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        LogKit.i(TAG+"-->onAttach");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogKit.i(TAG+"-->onCreate");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogKit.i(TAG+"-->onCreateView");
        // Inflated without attaching; the fragment manager adds the returned view to the
        // container.
        View view = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        // Runs before onViewCreated, so onPrepared sees bound views while isPrepareView is still
        // false.
        init();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogKit.i(TAG+"-->onViewCreated");
        isPrepareView = true;
    }

    /**
     * If the view is recreated, receivers from the previous pass are unregistered first, so at
     * most one of each stays registered. The activity-level registration relies on getActivity()
     * being non-null, which holds during onCreateView.
     */
    private void init() {
        initPresenter();
        // 注册广播
        if (mLocalNetworkChangeReceiver != null) {
            LocalBroadcastManager.getInstance(AppKit.getApplicationContext()).unregisterReceiver(mLocalNetworkChangeReceiver);
        }
        if (mNetworkChangeReceiver != null) {
            getActivity().unregisterReceiver(mNetworkChangeReceiver);
        }
        mLocalNetworkChangeReceiver = new LocalNetworkChangeReceiver(this);
        LocalBroadcastManager.getInstance(AppKit.getApplicationContext()).registerReceiver(mLocalNetworkChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        mNetworkChangeReceiver = new NetworkChangeReceiver();
        getActivity().registerReceiver(mNetworkChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * Detaches any earlier presenter, disposing its subscriptions, before replacing it. onPrepared
     * is called only when a presenter was created.
     */
    private void initPresenter() {
        LogKit.i(TAG+"-->initPresenter");
        if (mPresenter != null) {
            mPresenter.onDetached();
        }
        mPresenter = onCreatePresenter();
        if (mPresenter != null) {
            mPresenter.setView(this);
            mPresenter.setFragment(this);
            mPresenter.onAttached();
            LogKit.i(TAG+"-> " + this.getClass().getSimpleName() + " initPresenter is success");

            onPrepared();
        } else {
            LogKit.e(TAG+"-> " + this.getClass().getSimpleName() + " initPresenter is fail mPresenter=" + mPresenter);
        }
    }

    /**
     * Reads the runtime class's direct generic superclass, so it works when the concrete fragment
     * extends BaseFragment<SomePresenter> directly. If that superclass has no type arguments, null
     * is returned. If the argument is not a Class, such as a type variable, or the presenter has
     * no public no-argument constructor, the exception is logged and null is returned. Subclasses
     * may override this to build the presenter themselves.
     */
    protected P onCreatePresenter() {
        LogKit.i(TAG+"--->this.getClass().getGenericSuperclass()---="+this.getClass().getGenericSuperclass());
        if (this.getClass().getGenericSuperclass() instanceof ParameterizedType && ((ParameterizedType) (this.getClass().getGenericSuperclass())).getActualTypeArguments().length > 0) {
            ParameterizedType superType = (ParameterizedType) this.getClass().getGenericSuperclass();
            Class<P> cls = null;
            try {
                cls = (Class<P>) superType.getActualTypeArguments()[0];
                mPresenter = cls.getConstructor().newInstance();
                return mPresenter;
            } catch (Exception e) {
                LogKit.e(TAG+"-> " + this.getClass().getSimpleName() + " onCreatePresenter error:" + e.getMessage());
            }
        }
        return null;
    }

    public abstract void onPrepared();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        lazyInitData();
    }

    /**
     * Called from both setUserVisibleHint and onActivityCreated because either may arrive last;
     * isInitData turns true once, when the fragment is visible and its view exists.
     */
    private void lazyInitData() {
        LogKit.i(TAG+"-->lazyInitData");
        if (!isInitData && isVisibleToUser && isPrepareView ) {
            isInitData = true;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        lazyInitData();
    }

    @Override
    public void onStart() {
        super.onStart();
        LogKit.i(TAG+"-->onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        LogKit.i(TAG+"-->onResume");
        mIsIntoStopFragment = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        LogKit.i(TAG+"-->onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        mIsIntoStopFragment = true;
        LogKit.i(TAG+"-->onStop");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogKit.i(TAG+"-->onDestroyView");
    }

    /**
     * Releases what init and onCreateView set up, in the same order: both receivers, the
     * presenter, the view bindings, then unregisters the host activity from MsgManager.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        LogKit.i(TAG+"-->onDestroy");
        getActivity().unregisterReceiver(mNetworkChangeReceiver);
        LocalBroadcastManager.getInstance(AppKit.getApplicationContext()).unregisterReceiver(mLocalNetworkChangeReceiver);

        if (mPresenter != null) {
            mPresenter.onDetached();
            LogKit.i(this.getClass().getSimpleName() + " mPresenter onDetached");
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }

        MsgManager.unregister(getActivity());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LogKit.i(TAG+"-->onDetach");
    }

    public void onToast(final String msg) {
        ToastKit.showInfo(msg);
    }

    @Override
    public void onNetworkChange(int netType, int netState, boolean isConnected) {
        //监听网络
    }

    protected abstract @LayoutRes
    int getLayoutId();

    public void onPageSelected() {
        //页面被选中回调
    }

    public void onPageUnselected() {
        //页面被取消回调
    }

}
