/*
 * Binds the scanner view and the WebView stub into the activity's fields, and routes back-button
 * clicks to onViewClicked through a debounced listener. unbind undoes all of this and may run only
 * once.
 */
package tech.veldetor.meeting.ac.zxing;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import tech.veldetor.meeting.app.R;

public class ZXingScanControlActivity_ViewBinding implements Unbinder {
  private ZXingScanControlActivity target;

  private View tvBackView;

  @UiThread
  public ZXingScanControlActivity_ViewBinding(ZXingScanControlActivity target) {
    // Uses the window's decor view as the root, so all three ids are searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZXingScanControlActivity_ViewBinding(final ZXingScanControlActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type fails here, with a message naming the field.
    target.mZxingview = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'mZxingview'", ZXingView.class);
    target.mVsWebView = Utils.findRequiredViewAsType(source, R.id.vsWebView, "field 'mVsWebView'", ViewStub.class);
    view = Utils.findRequiredView(source, R.id.tvBack, "method 'onViewClicked'");
    // The clicked view is kept only so that unbind can detach its listener later.
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZXingScanControlActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mZxingview = null;
    target.mVsWebView = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
