/*
 * Connects SettingFragment's fields to the views of its layout and sends the four clickable
 * entries to onViewClicked. The constructor looks up each view by id, reports the field name in
 * its error if a view is missing or of the wrong type, and wraps each click in a
 * DebouncingOnClickListener. unbind clears the fragment's fields and detaches the click listeners;
 * it can run only once, because it clears target on the first call.
 */
package tech.veldetor.meeting.ac.main.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tech.veldetor.meeting.app.R;

public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; a second unbind finds null and throws.
   */
  private SettingFragment target;

  /**
   * Kept so unbind can still remove their listeners after the fragment fields are cleared.
   */
  private View rlUserAccountView;
  private View rlMyTenantView;
  private View rlAboutUsView;

  private View llPayView;

  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    // The description string is what the error names if the lookup fails.
    target.mIvHeadIcon = Utils.findRequiredViewAsType(source, R.id.ivHeadIcon, "field 'mIvHeadIcon'", ImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'mTvUserName'", TextView.class);
    target.mTvUserAccountNum = Utils.findRequiredViewAsType(source, R.id.tvUserAccountNum, "field 'mTvUserAccountNum'", TextView.class);
    // Clickable views are found once as plain Views, then cast to the field type and kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.rlUserAccount, "field 'mRlUserAccount' and method 'onViewClicked'");
    target.mRlUserAccount = Utils.castView(view, R.id.rlUserAccount, "field 'mRlUserAccount'", RelativeLayout.class);
    rlUserAccountView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSiMicMeeting = Utils.findRequiredViewAsType(source, R.id.siMicMeeting, "field 'mSiMicMeeting'", SettingSwitchItemView.class);
    target.mSiVideoMeeting = Utils.findRequiredViewAsType(source, R.id.siVideoMeeting, "field 'mSiVideoMeeting'", SettingSwitchItemView.class);
    target.mSiNightMode = Utils.findRequiredViewAsType(source, R.id.siNightMode, "field 'mSiNightMode'", SettingSwitchItemView.class);
    view = Utils.findRequiredView(source, R.id.rlMyTenant, "field 'mRlMyTenant' and method 'onViewClicked'");
    target.mRlMyTenant = Utils.castView(view, R.id.rlMyTenant, "field 'mRlMyTenant'", SettingItemView.class);
    rlMyTenantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlAboutUs, "field 'mRlAboutUs' and method 'onViewClicked'");
      target.mRlAboutUs = Utils.castView(view, R.id.rlAboutUs, "field 'mRlAboutUs'", SettingItemView.class);
    rlAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPay, "field 'mPayLayout' and method 'onViewClicked'");
      target.mPayLayout=Utils.castView(view, R.id.llPay, "field 'mPayLayout'", SettingItemView.class);
      llPayView = view;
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
    SettingFragment target = this.target;
    // A second call fails here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHeadIcon = null;
    target.mTvUserName = null;
    target.mTvUserAccountNum = null;
    target.mRlUserAccount = null;
    target.mSiMicMeeting = null;
    target.mSiVideoMeeting = null;
    target.mSiNightMode = null;
    target.mRlMyTenant = null;
    target.mRlAboutUs = null;
    target.mPayLayout=null;

    // Removing the listeners lets the views drop the anonymous listeners that hold the fragment.
    rlUserAccountView.setOnClickListener(null);
    rlUserAccountView = null;
    rlMyTenantView.setOnClickListener(null);
    rlMyTenantView = null;
    rlAboutUsView.setOnClickListener(null);
    rlAboutUsView = null;

    llPayView.setOnClickListener(null);
    llPayView = null;
  }
}
