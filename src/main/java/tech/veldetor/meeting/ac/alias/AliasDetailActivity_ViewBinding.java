/*
 * Connects AliasDetailActivity's nine view fields to the views in its layout. It forwards taps on
 * five views (the name row, the password row, the copy text, the join text and the admin row) to
 * the matching handlers. The name and password rows are both stored and clickable, so each is
 * looked up once and then cast. unbind() nulls every field, removes every listener, and throws if
 * it is called a second time.
 */
package tech.veldetor.meeting.ac.alias;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tech.veldetor.meeting.app.R;

public class AliasDetailActivity_ViewBinding implements Unbinder {
  private AliasDetailActivity target;

  /**
   * The five click views are kept so unbind() can remove their listeners.
   */
  private View clickRenameName;

  private View clickPassword;

  private View clickCopy;

  private View clickJoin;

  private View clickAdmin;

  @UiThread
  public AliasDetailActivity_ViewBinding(AliasDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AliasDetailActivity_ViewBinding(final AliasDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tvSubMeetingRoomName, "field 'mTvName'", TextView.class);
    target.mTvCode = Utils.findRequiredViewAsType(source, R.id.tvSubMeetingRoomCode, "field 'mTvCode'", TextView.class);
    // Kept as a plain View with no cast, so the lock may be any view type in the layout.
    target.mViewLock = Utils.findRequiredView(source, R.id.imSubMeetingRoomLock, "field 'mViewLock'");
    target.mTvAdminName = Utils.findRequiredViewAsType(source, R.id.tvSubMeetingRoomAdminName, "field 'mTvAdminName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlSubMeetingRoomNameEdit, "field 'mRlSubMeetingRoomNameEdit' and method 'onRenameAliasClick'");
    // castView checks that the view found above is a RelativeLayout, and it fails with the field
    // name if it is not.
    target.mRlSubMeetingRoomNameEdit = Utils.castView(view, R.id.rlSubMeetingRoomNameEdit, "field 'mRlSubMeetingRoomNameEdit'", RelativeLayout.class);
    clickRenameName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRenameAliasClick();
      }
    });
    // Also uncast, so the admin edit indicator may be any view type.
    target.mIvAdminEdit = Utils.findRequiredView(source, R.id.ivAdminEdit, "field 'mIvAdminEdit'");
    view = Utils.findRequiredView(source, R.id.rlSubMeetingRoomPassword, "field 'mRlPassword' and method 'onChangePasswordClick'");
    // Cast only to ViewGroup, so the password row may be any container layout.
    target.mRlPassword = Utils.castView(view, R.id.rlSubMeetingRoomPassword, "field 'mRlPassword'", ViewGroup.class);
    clickPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePasswordClick();
      }
    });
    target.mTvPassword = Utils.findRequiredViewAsType(source, R.id.tvSubMeetingRoomPassword, "field 'mTvPassword'", TextView.class);
    target.mIvSubMeetingRoomPassword = Utils.findRequiredViewAsType(source, R.id.ivSubMeetingRoomPassword, "field 'mIvSubMeetingRoomPassword'", ImageView.class);
    // The copy, join and admin views get listeners only and are not stored as fields.
    view = Utils.findRequiredView(source, R.id.tvSubMeetingRoomCodeCopy, "method 'onCopyClick'");
    clickCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCopyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSubMeetingRoomJoin, "method 'onJoinClick'");
    clickJoin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJoinClick();
      }
    });
    // The handler called here checks admin permission itself before acting.
    view = Utils.findRequiredView(source, R.id.rlSubMeetingRoomAdmin, "method 'onChooseAdminClick'");
    clickAdmin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseAdminClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AliasDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call throws before touching them.
    this.target = null;

    target.mTvName = null;
    target.mTvCode = null;
    target.mViewLock = null;
    target.mTvAdminName = null;
    target.mRlSubMeetingRoomNameEdit = null;
    target.mIvAdminEdit = null;
    target.mRlPassword = null;
    target.mTvPassword = null;
    target.mIvSubMeetingRoomPassword = null;

    // Removing the listeners stops the views from holding anonymous listeners that reference the
    // activity.
    clickRenameName.setOnClickListener(null);
    clickRenameName = null;
    clickPassword.setOnClickListener(null);
    clickPassword = null;
    clickCopy.setOnClickListener(null);
    clickCopy = null;
    clickJoin.setOnClickListener(null);
    clickJoin = null;
    clickAdmin.setOnClickListener(null);
    clickAdmin = null;
  }
}
