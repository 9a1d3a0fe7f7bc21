/*
 * Binds CreateTenantActivity's annotated fields and click handler to views in its layout. The
 * constructor looks up each required view by id and assigns it to the matching activity field. It
 * also installs debouncing listeners that send four views' clicks to onViewClicked. Those four
 * views are kept here so that unbind can detach their listeners. unbind then clears every field
 * and can succeed only once per binding.
 */
package tech.veldetor.meeting.ac.tenant.create;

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

public class CreateTenantActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and a second unbind uses that as the signal to throw.
   */
  private CreateTenantActivity target;

  /**
   * This and the three click-view fields below are kept only so unbind can remove their listeners.
   */
  private View tvBackView;

  private View tvTenantCreateView;

  private View rlTenantScaleView;

  private View tvTenantCompleteView;

  @UiThread
  public CreateTenantActivity_ViewBinding(CreateTenantActivity target) {
    // With no source given, views are looked up in the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateTenantActivity_ViewBinding(final CreateTenantActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view has the wrong type. The
    // description string names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mRlMyTenantCreate = Utils.findRequiredViewAsType(source, R.id.rlMyTenantCreate, "field 'mRlMyTenantCreate'", ViewGroup.class);
    target.mLlTenantCreateSuccess = Utils.findRequiredViewAsType(source, R.id.llTenantCreateSuccess, "field 'mLlTenantCreateSuccess'", ViewGroup.class);
    target.mEtTenantName = Utils.findRequiredViewAsType(source, R.id.etTenantName, "field 'mEtTenantName'", EditText.class);
    target.mTvTenantScale = Utils.findRequiredViewAsType(source, R.id.tvTenantScale, "field 'mTvTenantScale'", TextView.class);
    target.mTvTenantAdmin = Utils.findRequiredViewAsType(source, R.id.tvTenantAdmin, "field 'mTvTenantAdmin'", TextView.class);
    // The target field is a plain View, so no type cast is requested.
    target.mTvTenantInputError = Utils.findRequiredView(source, R.id.tvTenantInputError, "field 'mTvTenantInputError'");
    view = Utils.findRequiredView(source, R.id.tvBack, "method 'onViewClicked'");
    tvBackView = view;
    // A debouncing listener ignores further clicks until the current one is handled, so a quick
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTenantCreate, "method 'onViewClicked'");
    tvTenantCreateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlTenantScale, "method 'onViewClicked'");
    rlTenantScaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTenantComplete, "method 'onViewClicked'");
    tvTenantCompleteView = view;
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
    CreateTenantActivity target = this.target;
    // The target is cleared before the fields, which makes any repeat call fail right here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The view fields are nulled so the activity no longer holds its views after unbinding.
    target.mTvTitle = null;
    target.mRlMyTenantCreate = null;
    target.mLlTenantCreateSuccess = null;
    target.mEtTenantName = null;
    target.mTvTenantScale = null;
    target.mTvTenantAdmin = null;
    target.mTvTenantInputError = null;

    // Each listener captures target, so it is detached before the reference is dropped.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvTenantCreateView.setOnClickListener(null);
    tvTenantCreateView = null;
    rlTenantScaleView.setOnClickListener(null);
    rlTenantScaleView = null;
    tvTenantCompleteView.setOnClickListener(null);
    tvTenantCompleteView = null;
  }
}
