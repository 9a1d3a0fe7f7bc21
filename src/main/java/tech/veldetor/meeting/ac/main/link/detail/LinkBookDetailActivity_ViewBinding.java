/*
 * Binds the detail activity's views by looking up each id in a source view and storing it, cast to
 * the field's type, on the activity. The five clickable views get debounced listeners that all
 * forward to onViewClicked, and each of those views is also kept in a field so unbind can detach
 * its listener. unbind clears every bound field and listener and may run only once.
 */
package tech.veldetor.meeting.ac.main.link.detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tech.veldetor.meeting.app.R;

public class LinkBookDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bindings; set to null by unbind to mark the bindings cleared.
   */
  private LinkBookDetailActivity target;

  /**
   * Save icon, kept so its click listener can be removed in unbind; the four fields below do the
   * same for cancel, edit, back and remove.
   */
  private View view7f09013f;

  private View view7f09010d;

  private View view7f090118;

  private View view7f09029a;

  private View view7f090324;

  @UiThread
  public LinkBookDetailActivity_ViewBinding(LinkBookDetailActivity target) {
    // Binds against the window's decor view, so the content layout must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LinkBookDetailActivity_ViewBinding(final LinkBookDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mIvHeadIcon = Utils.findRequiredViewAsType(source, R.id.ivHeadIcon, "field 'mIvHeadIcon'", ImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'mTvUserName'", EditText.class);
    target.mTvUserNameError = Utils.findRequiredViewAsType(source, R.id.tvUserNameError, "field 'mTvUserNameError'", TextView.class);
    // Save, cancel and edit need both a field and a click listener, so each is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.ivSave, "field 'mIvSave' and method 'onViewClicked'");
    target.mIvSave = Utils.castView(view, R.id.ivSave, "field 'mIvSave'", ImageView.class);
    view7f09013f = view;
    // Debouncing drops repeated clicks that arrive in quick succession before forwarding to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCancel, "field 'mIvCancel' and method 'onViewClicked'");
    target.mIvCancel = Utils.castView(view, R.id.ivCancel, "field 'mIvCancel'", ImageView.class);
    view7f09010d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvUserAccountNum = Utils.findRequiredViewAsType(source, R.id.tvUserAccountNum, "field 'mTvUserAccountNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivEdit, "field 'mIvEdit' and method 'onViewClicked'");
    target.mIvEdit = Utils.castView(view, R.id.ivEdit, "field 'mIvEdit'", ImageView.class);
    view7f090118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRlUserAccount = Utils.findRequiredViewAsType(source, R.id.rlUserAccount, "field 'mRlUserAccount'", RelativeLayout.class);
    target.mTvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'mTvEmail'", TextView.class);
    target.mTvTenant = Utils.findRequiredViewAsType(source, R.id.tvTenant, "field 'mTvTenant'", TextView.class);
    target.mTvAccountStatus = Utils.findRequiredViewAsType(source, R.id.tvAccountStatus, "field 'mTvAccountStatus'", TextView.class);
    target.mTvTimeValidity = Utils.findRequiredViewAsType(source, R.id.tvTimeValidity, "field 'mTvTimeValidity'", TextView.class);
    target.mLlTenantUserRemove = Utils.findRequiredViewAsType(source, R.id.llTenantUserRemove, "field 'mLlTenantUserRemove'", ViewGroup.class);
    // Back and remove are bound only for clicks; no activity field holds them.
    view = Utils.findRequiredView(source, R.id.tvBack, "method 'onViewClicked'");
    view7f09029a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTenantUserRemove, "method 'onViewClicked'");
    view7f090324 = view;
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
    LinkBookDetailActivity target = this.target;
    // A second unbind call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvHeadIcon = null;
    target.mTvUserName = null;
    target.mTvUserNameError = null;
    target.mIvSave = null;
    target.mIvCancel = null;
    target.mTvUserAccountNum = null;
    target.mIvEdit = null;
    target.mRlUserAccount = null;
    target.mTvEmail = null;
    target.mTvTenant = null;
    target.mTvAccountStatus = null;
    target.mTvTimeValidity = null;
    target.mLlTenantUserRemove = null;

    // Each listener holds the activity, so clearing them releases that reference from the views.
    view7f09013f.setOnClickListener(null);
    view7f09013f = null;
    view7f09010d.setOnClickListener(null);
    view7f09010d = null;
    view7f090118.setOnClickListener(null);
    view7f090118 = null;
    view7f09029a.setOnClickListener(null);
    view7f09029a = null;
    view7f090324.setOnClickListener(null);
    view7f090324 = null;
  }
}
