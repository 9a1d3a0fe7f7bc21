/*
 * Binds the password-change screen's views to the fields of AliasChangePasswordActivity, and
 * routes taps on the action text and the clear icon to its click methods. The constructor looks up
 * each view in the given root and casts it where a concrete type is needed. unbind() later drops
 * those references and listeners, and it can succeed only once per binding.
 */
package tech.veldetor.meeting.ac.alias;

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

public class AliasChangePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second unbind is detected and rejected.
   */
  private AliasChangePasswordActivity target;

  /**
   * Kept only so unbind() can remove the listener it attached to the action view.
   */
  private View clickTvAction;

  private View clickIvClear;

  @UiThread
  public AliasChangePasswordActivity_ViewBinding(AliasChangePasswordActivity target) {
    // Searches the window's decor view, so the activity's content must already be set; a required
    // id that is not found makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AliasChangePasswordActivity_ViewBinding(final AliasChangePasswordActivity target,
      View source) {
    this.target = target;

    View view;
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.etSubMeetingRoomPassword, "field 'mEtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvAction, "field 'mTvAction' and method 'onChangePasswordClick'");
    target.mTvAction = Utils.castView(view, R.id.tvAction, "field 'mTvAction'", TextView.class);
    clickTvAction = view;
    // The debouncing listener collapses rapid repeated taps, so onChangePasswordClick is not fired
    // several times in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePasswordClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSubMeetingRoomPasswordClear, "field 'mIvPasswordClear' and method 'onPasswordClearClick'");
    target.mIvPasswordClear = Utils.castView(view, R.id.ivSubMeetingRoomPasswordClear, "field 'mIvPasswordClear'", ImageView.class);
    clickIvClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPasswordClearClick();
      }
    });
    target.mTvPasswordRule = Utils.findRequiredViewAsType(source, R.id.tvSubMeetingRoomPasswordChangeRule, "field 'mTvPasswordRule'", TextView.class);
    target.mTvPasswordError = Utils.findRequiredViewAsType(source, R.id.tvSubMeetingRoomPasswordChangeError, "field 'mTvPasswordError'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AliasChangePasswordActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPassword = null;
    target.mTvAction = null;
    target.mIvPasswordClear = null;
    target.mTvPasswordRule = null;
    target.mTvPasswordError = null;

    // Removing the listeners drops their captured reference to the activity, which the views would
    // otherwise keep holding.
    clickTvAction.setOnClickListener(null);
    clickTvAction = null;
    clickIvClear.setOnClickListener(null);
    clickIvClear = null;
  }
}
