/*
 * Wires QRCodeLoginActivity's layout to its fields and click handlers. The constructor finds the
 * login button, error text, close icon and cancel button in the source view and stores the two
 * fields on the target. It attaches debouncing click listeners that call onLoginClick or
 * onCancelClick. The three clickable views are kept so unbind can detach their listeners; unbind
 * clears fields and listeners and may run only once.
 */
package tech.veldetor.meeting.ac.login.qrcode;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tech.veldetor.meeting.app.R;

public class QRCodeLoginActivity_ViewBinding implements Unbinder {
  private QRCodeLoginActivity target;

  private View view7f09005f;

  private View view7f09013b;

  private View view7f09005e;

  @UiThread
  public QRCodeLoginActivity_ViewBinding(QRCodeLoginActivity target) {
    // Binding against the window's decor view means the lookups search the whole activity layout,
    // so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QRCodeLoginActivity_ViewBinding(final QRCodeLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, using the description string to name the field
    // or method that needed it.
    view = Utils.findRequiredView(source, R.id.btnQRCodeLogin, "field 'mBtnLogin' and method 'onLoginClick'");
    target.mBtnLogin = Utils.castView(view, R.id.btnQRCodeLogin, "field 'mBtnLogin'", Button.class);
    view7f09005f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoginClick();
      }
    });
    target.mTvError = Utils.findRequiredViewAsType(source, R.id.tvQRCodeError, "field 'mTvError'", TextView.class);
    // The close icon and the cancel button both route to onCancelClick.
    view = Utils.findRequiredView(source, R.id.ivQrCodeClose, "method 'onCancelClick'");
    view7f09013b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnQRCodeCancel, "method 'onCancelClick'");
    view7f09005e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QRCodeLoginActivity target = this.target;
    // target doubles as the bound flag: it is null after the first unbind, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnLogin = null;
    target.mTvError = null;

    view7f09005f.setOnClickListener(null);
    view7f09005f = null;
    view7f09013b.setOnClickListener(null);
    view7f09013b = null;
    view7f09005e.setOnClickListener(null);
    view7f09005e = null;
  }
}
