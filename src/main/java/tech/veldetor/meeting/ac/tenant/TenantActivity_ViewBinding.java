/*
 * Binds TenantActivity's ButterKnife fields and click handler. The constructor looks up each
 * required view in the given root view, casting where a field has a narrower type. It routes
 * clicks on five views to onViewClicked through debouncing listeners. Those five clickable views
 * are also held here so that unbind can detach their listeners. unbind nulls every bound field on
 * the activity and may run only once per binding.
 */
package tech.veldetor.meeting.ac.tenant;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tech.veldetor.meeting.app.R;

public class TenantActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; while it is non-null the bindings are live.
   */
  private TenantActivity target;

  /**
   * Clickable view held only so unbind can detach its listener; the other view fields below serve
   * the same purpose.
   */
  private View view7f090321;

  private View view7f09028f;

  private View view7f0901fe;

  private View view7f09029a;

  private View view7f09031a;

  @UiThread
  public TenantActivity_ViewBinding(TenantActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TenantActivity_ViewBinding(final TenantActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field when the id is absent from the
    // source, rather than leaving the field null.
    target.mLlMyTenantUser = Utils.findRequiredViewAsType(source, R.id.llMyTenant_user, "field 'mLlMyTenantUser'", ViewGroup.class);
    target.mLlMyTenantEmpty = Utils.findRequiredViewAsType(source, R.id.llMyTenant_empty, "field 'mLlMyTenantEmpty'", ViewGroup.class);
    target.mEtTenantName = Utils.findRequiredViewAsType(source, R.id.etTenantName, "field 'mEtTenantName'", EditText.class);
    // mBtnLeaveTenant is a plain View field, so unlike mTvRight and mRlTenantScale no cast is
    // needed.
    view = Utils.findRequiredView(source, R.id.tvTenantUntied, "field 'mBtnLeaveTenant' and method 'onViewClicked'");
    target.mBtnLeaveTenant = view;
    view7f090321 = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so a fast
    // double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAction, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, R.id.tvAction, "field 'mTvRight'", TextView.class);
    view7f09028f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlTenantScale, "field 'mRlTenantScale' and method 'onViewClicked'");
    target.mRlTenantScale = Utils.castView(view, R.id.rlTenantScale, "field 'mRlTenantScale'", ViewGroup.class);
    view7f0901fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views with no click handler are bound without holding a reference in this object.
    target.mIvTenantScale = Utils.findRequiredView(source, R.id.ivTenantScale, "field 'mIvTenantScale'");
    target.mTvTenantScale = Utils.findRequiredViewAsType(source, R.id.tvTenantScale, "field 'mTvTenantScale'", TextView.class);
    target.mTvTenantAdmin = Utils.findRequiredViewAsType(source, R.id.tvTenantAdmin, "field 'mTvTenantAdmin'", TextView.class);
    target.mTvTenantInputError = Utils.findRequiredView(source, R.id.tvTenantInputError, "field 'mTvTenantInputError'");
    // tvBack and tvTenantCreate have no field on the activity; they are looked up only to attach
    // the click handler.
    view = Utils.findRequiredView(source, R.id.tvBack, "method 'onViewClicked'");
    view7f09029a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTenantCreate, "method 'onViewClicked'");
    view7f09031a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TenantActivity target = this.target;
    // A second call throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    target.mLlMyTenantUser = null;
    target.mLlMyTenantEmpty = null;
    target.mEtTenantName = null;
    target.mBtnLeaveTenant = null;
    target.mTvRight = null;
    target.mRlTenantScale = null;
    target.mIvTenantScale = null;
    target.mTvTenantScale = null;
    target.mTvTenantAdmin = null;
    target.mTvTenantInputError = null;

    // The listeners capture the activity, so removing them stops the views from holding it after
    // unbind.
    view7f090321.setOnClickListener(null);
    view7f090321 = null;
    view7f09028f.setOnClickListener(null);
    view7f09028f = null;
    view7f0901fe.setOnClickListener(null);
    view7f0901fe = null;
    view7f09029a.setOnClickListener(null);
    view7f09029a = null;
    view7f09031a.setOnClickListener(null);
    view7f09031a = null;
  }
}
