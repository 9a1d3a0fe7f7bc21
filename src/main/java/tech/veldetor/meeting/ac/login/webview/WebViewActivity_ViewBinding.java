/*
 * Connects WebViewActivity's layout to its fields. The back text view is bound and given a
 * debouncing click listener that calls onViewClicked. The title text and the WebView are only
 * looked up and stored. unbind nulls the three fields, detaches the back listener, and throws if
 * called again.
 */
package tech.veldetor.meeting.ac.login.webview;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tech.veldetor.meeting.app.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  private View view7f09029a;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // Using the decor view makes the lookups cover the whole activity layout, which must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    // This view is both a field and a click target, so it is also kept in view7f09029a for unbind
    // to detach.
    view = Utils.findRequiredView(source, R.id.tvBack, "field 'mIvLeftBack' and method 'onViewClicked'");
    target.mIvLeftBack = Utils.castView(view, R.id.tvBack, "field 'mIvLeftBack'", TextView.class);
    view7f09029a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mTvWebViewTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvWebViewTitle'", TextView.class);
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    // target is null after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLeftBack = null;
    target.mTvWebViewTitle = null;
    target.mWebview = null;

    view7f09029a.setOnClickListener(null);
    view7f09029a = null;
  }
}
