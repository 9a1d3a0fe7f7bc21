/*
 * Wires AliasCreateActivity's name, password and admin views into its fields, and sends taps on
 * the create button and the admin row to onCreateClick and onAdminClick. unbind() reverses all of
 * this and can run only once, because a second call finds target already null and throws.
 */
package tech.veldetor.meeting.ac.alias;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tech.veldetor.meeting.app.R;

public class AliasCreateActivity_ViewBinding implements Unbinder {
  private AliasCreateActivity target;

  /**
   * Held only so unbind() can clear the create button's listener.
   */
  private View clickCreate;

  private View clickAdmin;

  @UiThread
  public AliasCreateActivity_ViewBinding(AliasCreateActivity target) {
    // Searches the whole decor view, so the layout must already be set; a missing required id
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AliasCreateActivity_ViewBinding(final AliasCreateActivity target, View source) {
    this.target = target;

    View view;
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.etSubMeetingRoomNameEdit, "field 'mEtName'", EditText.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.etSubMeetingRoomPassword, "field 'mEtPwd'", EditText.class);
    target.mTvAdmin = Utils.findRequiredViewAsType(source, R.id.tvSubMeetingRoomAdminName, "field 'mTvAdmin'", TextView.class);
    // The create button is not stored on the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.tvSubMeetingRoomCreate, "method 'onCreateClick'");
    clickCreate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSubMeetingRoomAdmin, "method 'onAdminClick'");
    clickAdmin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdminClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AliasCreateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;
    target.mEtPwd = null;
    target.mTvAdmin = null;

    // Removing the listeners breaks their captured reference to the activity.
    clickCreate.setOnClickListener(null);
    clickCreate = null;
    clickAdmin.setOnClickListener(null);
    clickAdmin = null;
  }
}
