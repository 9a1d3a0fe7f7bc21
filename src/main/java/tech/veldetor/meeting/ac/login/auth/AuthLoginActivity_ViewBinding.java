/*
 * Binds AuthLoginActivity's view fields by resource ID and routes clicks on six views to its
 * onViewClicked. The constructor looks up each view under the given source and casts it to the
 * field's type; a missing or wrongly typed view fails with a message naming the field. unbind
 * reverses this once: it nulls the target's fields, detaches each click listener and drops the
 * held views. A second call throws.
 */
package tech.veldetor.meeting.ac.login.auth;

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

public class AuthLoginActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null marks the binding as cleared.
   */
  private AuthLoginActivity target;

  /**
   * Views kept only so that unbind can detach their listeners.
   */
  private View ivAuthNumClearView;

  private View ivAuthCodeClearView;

  private View tvAuthCodeView;

  private View layoutLoginView;

  private View ivWeChatLoginView;

  private View tvLoginByPwdView;

  @UiThread
  public AuthLoginActivity_ViewBinding(AuthLoginActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthLoginActivity_ViewBinding(final AuthLoginActivity target, View source) {
    this.target = target;

    View view;
    target.mEdAuthAccount = Utils.findRequiredViewAsType(source, R.id.edAuthAccount, "field 'mEdAuthAccount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivAuthNumClear, "field 'mIvAuthNumClear' and method 'onViewClicked'");
    target.mIvAuthNumClear = Utils.castView(view, R.id.ivAuthNumClear, "field 'mIvAuthNumClear'", ImageView.class);
    ivAuthNumClearView = view;
    // The debouncing listener ignores quick repeated clicks, so a fast double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdtAuthCode = Utils.findRequiredViewAsType(source, R.id.edtAuthCode, "field 'mEdtAuthCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivAuthCodeClear, "field 'mIvAuthCodeClear' and method 'onViewClicked'");
    target.mIvAuthCodeClear = Utils.castView(view, R.id.ivAuthCodeClear, "field 'mIvAuthCodeClear'", ImageView.class);
    ivAuthCodeClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAuthCode, "field 'mTvAuthCode' and method 'onViewClicked'");
    target.mTvAuthCode = Utils.castView(view, R.id.tvAuthCode, "field 'mTvAuthCode'", TextView.class);
    tvAuthCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvUserAgreement = Utils.findRequiredViewAsType(source, R.id.tvUserAgreement, "field 'mTvUserAgreement'", TextView.class);
    target.mIvLogin = Utils.findRequiredViewAsType(source, R.id.ivLogin, "field 'mIvLogin'", ImageView.class);
    target.mTvLogin = Utils.findRequiredViewAsType(source, R.id.tvLogin, "field 'mTvLogin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutLogin, "field 'mLayoutLogin' and method 'onViewClicked'");
    // No cast here, because the target field is declared as a plain View.
    target.mLayoutLogin = view;
    layoutLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvCodeSentTips = Utils.findRequiredViewAsType(source, R.id.tvCodeSentTips, "field 'mTvCodeSentTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivWeChatLogin, "field 'mIvWeChatLogin' and method 'onViewClicked'");
    target.mIvWeChatLogin = Utils.castView(view, R.id.ivWeChatLogin, "field 'mIvWeChatLogin'", ImageView.class);
    ivWeChatLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a click target: the activity has no field for this view, so nothing is assigned.
    view = Utils.findRequiredView(source, R.id.tvLoginByPwd, "method 'onViewClicked'");
    tvLoginByPwdView = view;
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
    AuthLoginActivity target = this.target;
    // Throws instead of doing nothing, so a second unbind is reported rather than silently
    // ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdAuthAccount = null;
    target.mIvAuthNumClear = null;
    target.mEdtAuthCode = null;
    target.mIvAuthCodeClear = null;
    target.mTvAuthCode = null;
    target.mTvUserAgreement = null;
    target.mIvLogin = null;
    target.mTvLogin = null;
    target.mLayoutLogin = null;
    target.mTvCodeSentTips = null;
    target.mIvWeChatLogin = null;

    // Detaching the listeners removes the views' references to the target held by the anonymous
    // click classes.
    ivAuthNumClearView.setOnClickListener(null);
    ivAuthNumClearView = null;
    ivAuthCodeClearView.setOnClickListener(null);
    ivAuthCodeClearView = null;
    tvAuthCodeView.setOnClickListener(null);
    tvAuthCodeView = null;
    layoutLoginView.setOnClickListener(null);
    layoutLoginView = null;
    ivWeChatLoginView.setOnClickListener(null);
    ivWeChatLoginView = null;
    tvLoginByPwdView.setOnClickListener(null);
    tvLoginByPwdView = null;
  }
}
