/*
 * Base activity for presenter-based screens that binds ButterKnife views after the parent's
 * bindLayout has run and accepts network-change callbacks.
 */
package tech.veldetor.meeting.base;

import android.annotation.SuppressLint;

import butterknife.ButterKnife;

import tech.veldetor.meeting.receiver.LocalNetworkChangeReceiver;

/**
 * Description：Activity的基类
 */

@SuppressLint("Registered")
public abstract class BaseActivity<P extends BasePresenter> extends SomoBaseActivity<P> implements IBaseView, LocalNetworkChangeReceiver.NetworkChangeListener {

    @Override
    protected void bindLayout() {
        super.bindLayout();
        ButterKnife.bind(this);
    }

}
