/*
 * Wires TenantManageActivity to its layout. The constructor fills the activity's four view fields
 * and sets listeners on the back, add, continue and complete views, each forwarding to
 * onViewClicked, which dispatches on the view id. The single-argument constructor searches the
 * activity window's decor view, so the layout must already be set. unbind undoes both steps and
 * can run only once.
 */
package tech.veldetor.meeting.ac.tenant.manage;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tech.veldetor.meeting.app.R;

public class TenantManageActivity_ViewBinding implements Unbinder {
  private TenantManageActivity target;

  /**
   * The four clickable views are kept so unbind can remove their listeners later.
   */
  private View view7f09029a;

  private View view7f090319;

  private View view7f090316;

  private View view7f0901fa;

  @UiThread
  public TenantManageActivity_ViewBinding(TenantManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TenantManageActivity_ViewBinding(final TenantManageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails, naming the quoted field, if the id is absent from the source
    // view or the view has a different type.
    target.mRlMyTenantAdd = Utils.findRequiredViewAsType(source, R.id.rlMyTenant_create, "field 'mRlMyTenantAdd'", ViewGroup.class);
    target.mLlTenantAddSuccess = Utils.findRequiredViewAsType(source, R.id.llTenantAddSuccess, "field 'mLlTenantAddSuccess'", ViewGroup.class);
    target.mEtPhoneNum = Utils.findRequiredViewAsType(source, R.id.etPhoneNum, "field 'mEtPhoneNum'", EditText.class);
    target.mEtTenantEmail = Utils.findRequiredViewAsType(source, R.id.etTenantEmail, "field 'mEtTenantEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvBack, "method 'onViewClicked'");
    view7f09029a = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick forwards the view to
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTenantAdd, "method 'onViewClicked'");
    view7f090316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlTenantAddContinue, "method 'onViewClicked'");
    view7f0901fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTenantComplete, "method 'onViewClicked'");
    view7f090319 = view;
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
    TenantManageActivity target = this.target;
    // A second unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlMyTenantAdd = null;
    target.mLlTenantAddSuccess = null;
    target.mEtPhoneNum = null;
    target.mEtTenantEmail = null;

    // Removing the listeners stops these views from keeping references to the activity through the
    // anonymous listeners.
    view7f09029a.setOnClickListener(null);
    view7f09029a = null;
    view7f090316.setOnClickListener(null);
    view7f090316 = null;
    view7f0901fa.setOnClickListener(null);
    view7f0901fa = null;
    view7f090319.setOnClickListener(null);
    view7f090319 = null;
  }
}
