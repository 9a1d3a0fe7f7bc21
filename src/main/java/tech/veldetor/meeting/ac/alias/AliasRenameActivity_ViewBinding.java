/*
 * Wires the name field, action button, clear icon and error text of AliasRenameActivity to its
 * fields. Clicks on the action button go to onRenameAliasClick, and clicks on the clear icon go to
 * onNameClearClick. The two clickable views are held separately so unbind can remove their
 * listeners after it clears the activity's fields. A second unbind call throws.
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

public class AliasRenameActivity_ViewBinding implements Unbinder {
  private AliasRenameActivity target;

  /**
   * The action button as found in the layout, held so unbind can drop its click listener.
   */
  private View view2131296911;

  /**
   * The clear icon, held for the same reason.
   */
  private View view2131296582;

  @UiThread
  public AliasRenameActivity_ViewBinding(AliasRenameActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AliasRenameActivity_ViewBinding(final AliasRenameActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout, and the message names the
    // field it was meant for.
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.etSubMeetingRoomName, "field 'mEtName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvAction, "field 'mTvAction' and method 'onRenameAliasClick'");
    target.mTvAction = Utils.castView(view, R.id.tvAction, "field 'mTvAction'", TextView.class);
    view2131296911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRenameAliasClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSubMeetingRoomNameClear, "field 'mIvNameClear' and method 'onNameClearClick'");
    target.mIvNameClear = Utils.castView(view, R.id.ivSubMeetingRoomNameClear, "field 'mIvNameClear'", ImageView.class);
    view2131296582 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNameClearClick();
      }
    });
    // The error text has no click handler, so it needs no saved view for unbind.
    target.mTvNameError = Utils.findRequiredViewAsType(source, R.id.tvSubMeetingRoomNameEditError, "field 'mTvNameError'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AliasRenameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;
    target.mTvAction = null;
    target.mIvNameClear = null;
    target.mTvNameError = null;

    view2131296911.setOnClickListener(null);
    view2131296911 = null;
    view2131296582.setOnClickListener(null);
    view2131296582 = null;
  }
}
