/*
 * Connects ResetPasswordActivity's view fields to the views in its layout by id. It routes taps on
 * the submit, two clear-icon and back views to the activity's onViewClicked. Each of those four
 * views gets a DebouncingOnClickListener, which filters rapid repeated clicks. unbind reverses all
 * of it and may be called only once.
 */
package tech.veldetor.meeting.ac.password;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tech.veldetor.meeting.app.R;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private ResetPasswordActivity target;

  /**
   * The four clickable views are kept only so unbind can remove their listeners.
   */
  private View mLayoutResetView;

  private View ivCleanPwdView;

  private View ivCleanAgainPwdView;

  private View tvBackView;

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    // Uses the window's decor view as the root that every id lookup searches.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tvAction, "field 'mLayoutReset' and method 'onViewClicked'");
    target.mLayoutReset = Utils.castView(view, R.id.tvAction, "field 'mLayoutReset'", TextView.class);
    mLayoutResetView = view;
    // The anonymous listener captures target, which is why unbind must detach it to release the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a click handler are only looked up and cast to the field's type.
    target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tvAccount, "field 'mTvAccount'", TextView.class);
    target.mEdtPwd = Utils.findRequiredViewAsType(source, R.id.edtPwd, "field 'mEdtPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivCleanPwd, "field 'mIvCleanPwd' and method 'onViewClicked'");
    target.mIvCleanPwd = Utils.castView(view, R.id.ivCleanPwd, "field 'mIvCleanPwd'", ImageView.class);
    ivCleanPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mEdtAgainPwd = Utils.findRequiredViewAsType(source, R.id.edtAgainPwd, "field 'mEdtAgainPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivCleanAgainPwd, "field 'mIvCleanAgainPwd' and method 'onViewClicked'");
    target.mIvCleanAgainPwd = Utils.castView(view, R.id.ivCleanAgainPwd, "field 'mIvCleanAgainPwd'", ImageView.class);
    ivCleanAgainPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBack, "field 'mTResetBack' and method 'onViewClicked'");
    target.mTResetBack = Utils.castView(view, R.id.tvBack, "field 'mTResetBack'", TextView.class);
    tvBackView = view;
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
    ResetPasswordActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutReset = null;
    target.mTvAccount = null;
    target.mEdtPwd = null;
    target.mIvCleanPwd = null;
    target.mEdtAgainPwd = null;
    target.mIvCleanAgainPwd = null;
    target.mTResetBack = null;

    // Removing each listener drops the view's reference to the activity held through the captured
    // target.
    mLayoutResetView.setOnClickListener(null);
    mLayoutResetView = null;
    ivCleanPwdView.setOnClickListener(null);
    ivCleanPwdView = null;
    ivCleanAgainPwdView.setOnClickListener(null);
    ivCleanAgainPwdView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
