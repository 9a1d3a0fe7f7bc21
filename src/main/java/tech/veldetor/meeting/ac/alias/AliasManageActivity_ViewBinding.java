/*
 * Binds the alias list and the empty-state image of AliasManageActivity to its fields, and sends
 * taps on the image to onAliasEmptyClick. unbind reverses this and works once per binding.
 */
package tech.veldetor.meeting.ac.alias;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tech.veldetor.meeting.app.R;

public class AliasManageActivity_ViewBinding implements Unbinder {
  private AliasManageActivity target;

  /**
   * Kept so unbind can remove the click listener from the empty-state image after the activity's
   * own field is cleared.
   */
  private View view2131296516;

  @UiThread
  public AliasManageActivity_ViewBinding(AliasManageActivity target) {
    // With no root given, views are looked up from the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AliasManageActivity_ViewBinding(final AliasManageActivity target, View source) {
    this.target = target;

    View view;
    target.mRvAlias = Utils.findRequiredViewAsType(source, R.id.rvAlias, "field 'mRvAlias'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivAliasEmpty, "field 'mIvAliasEmpty' and method 'onAliasEmptyClick'");
    target.mIvAliasEmpty = Utils.castView(view, R.id.ivAliasEmpty, "field 'mIvAliasEmpty'", ImageView.class);
    view2131296516 = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive in quick succession, so a
    // fast double tap reaches onAliasEmptyClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAliasEmptyClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AliasManageActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of detaching the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvAlias = null;
    target.mIvAliasEmpty = null;

    view2131296516.setOnClickListener(null);
    view2131296516 = null;
  }
}
