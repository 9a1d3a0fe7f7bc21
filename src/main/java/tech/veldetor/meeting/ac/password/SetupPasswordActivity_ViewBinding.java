/*
 * Binds the activity's fields to views found by id and sends clicks on four of them to
 * onViewClicked; unbind undoes both. Lookups go through Butter Knife's required-view helpers,
 * which throw if an id is not in the layout, and the message strings name the field or method
 * involved. The four clickable views are also kept here, so unbind can remove their listeners
 * after clearing the activity's fields.
 */
package tech.veldetor.meeting.ac.password;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tech.veldetor.meeting.app.R;

public class SetupPasswordActivity_ViewBinding implements Unbinder {
  private SetupPasswordActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for the three view
   * fields below.
   */
  private View mLayoutResetView;

  private View mIvCleanPwdView;

  private View mIvCleanAgainPwdView;

  private View mTResetBackView;

  @UiThread
  public SetupPasswordActivity_ViewBinding(SetupPasswordActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetupPasswordActivity_ViewBinding(final SetupPasswordActivity target, View source) {
    this.target = target;

    target.mIvReset = Utils.findRequiredViewAsType(source, R.id.ivReset, "field 'mIvReset'", ImageView.class);
    target.mTvReset = Utils.findRequiredViewAsType(source, R.id.tvReset, "field 'mTvReset'", TextView.class);
    View view;
    // The reset layout is both a bound field and a click source, so it is fetched once, cast for
    // the field and then given a listener.
    view = Utils.findRequiredView(source, R.id.layoutReset, "field 'mLayoutReset' and method 'onViewClicked'");
    target.mLayoutReset = Utils.castView(view, R.id.layoutReset, "field 'mLayoutReset'", LinearLayout.class);
    mLayoutResetView = view;
    // Butter Knife's debouncing listener ignores further clicks until the main thread has finished
    // with the current one, so a fast double tap on reset is less likely to send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdtPwd = Utils.findRequiredViewAsType(source, R.id.edtPwd, "field 'mEdtPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivCleanPwd, "field 'mIvCleanPwd' and method 'onViewClicked'");
    target.mIvCleanPwd = Utils.castView(view, R.id.ivCleanPwd, "field 'mIvCleanPwd'", ImageView.class);
    mIvCleanPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdtAgainPwd = Utils.findRequiredViewAsType(source, R.id.edtAgainPwd, "field 'mEdtAgainPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivCleanAgainPwd, "field 'mIvCleanAgainPwd' and method 'onViewClicked'");
    target.mIvCleanAgainPwd = Utils.castView(view, R.id.ivCleanAgainPwd, "field 'mIvCleanAgainPwd'", ImageView.class);
    mIvCleanAgainPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tResetBack, "field 'mTResetBack' and method 'onViewClicked'");
    target.mTResetBack = Utils.castView(view, R.id.tResetBack, "field 'mTResetBack'", TextView.class);
    mTResetBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetupPasswordActivity target = this.target;
    // A second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the check above fails for any later call.
    this.target = null;

    target.mIvReset = null;
    target.mTvReset = null;
    target.mLayoutReset = null;
    target.mEdtPwd = null;
    target.mIvCleanPwd = null;
    target.mEdtAgainPwd = null;
    target.mIvCleanAgainPwd = null;
    target.mTResetBack = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    mLayoutResetView.setOnClickListener(null);
    mLayoutResetView = null;
    mIvCleanPwdView.setOnClickListener(null);
    mIvCleanPwdView = null;
    mIvCleanAgainPwdView.setOnClickListener(null);
    mIvCleanAgainPwdView = null;
    mTResetBackView.setOnClickListener(null);
    mTResetBackView = null;
  }
}
