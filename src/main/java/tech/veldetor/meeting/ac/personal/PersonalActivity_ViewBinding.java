/*
 * Binds thirteen of the activity's fields to views found by id and sends clicks on five views to
 * onViewClicked; unbind clears the fields and removes the listeners. The avatar row, logout text
 * and name row are both fields and click sources. The back text and modify-password row are only
 * click sources, so the activity holds no field for them. Lookups go through Butter Knife's
 * required-view helpers, which throw if an id is missing, using message strings that name the
 * field or method involved.
 */
package tech.veldetor.meeting.ac.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tech.veldetor.meeting.ac.main.setting.SettingItemView;
import tech.veldetor.meeting.app.R;

public class PersonalActivity_ViewBinding implements Unbinder {
  private PersonalActivity target;

  /**
   * The five view fields are kept only so unbind can remove their click listeners.
   */
  private View mRlHeadIconView;

  private View mTvLogoutView;

  private View mLlUserNameView;

  private View mTvBackView;

  private View mLlModifyPwdView;

  @UiThread
  public PersonalActivity_ViewBinding(PersonalActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalActivity_ViewBinding(final PersonalActivity target, View source) {
    this.target = target;

    target.mIvHeadRightArrow = Utils.findRequiredViewAsType(source, R.id.ivHeadRightArrow, "field 'mIvHeadRightArrow'", ImageView.class);
    View view;
    // Fetched once, then cast for the field and given a listener, because this view is both a
    // bound field and a click source.
    view = Utils.findRequiredView(source, R.id.rlHeadIcon, "field 'mRlHeadIcon' and method 'onViewClicked'");
    target.mRlHeadIcon = Utils.castView(view, R.id.rlHeadIcon, "field 'mRlHeadIcon'", RelativeLayout.class);
    mRlHeadIconView = view;
    // Each click listener is a Butter Knife debouncing listener, which ignores further clicks
    // until the main thread has finished with the current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlMeetingAccount = Utils.findRequiredViewAsType(source, R.id.llMeetingAccount, "field 'mLlMeetingAccount'", SettingItemView.class);
    target.mLlPhoneNum = Utils.findRequiredViewAsType(source, R.id.llPhoneNum, "field 'mLlPhoneNum'", SettingItemView.class);
    target.mLlEmail = Utils.findRequiredViewAsType(source, R.id.llEmail, "field 'mLlEmail'", SettingItemView.class);
    target.mLlTenant = Utils.findRequiredViewAsType(source, R.id.llTenant, "field 'mLlTenant'", SettingItemView.class);
    target.mLlAccountStatus = Utils.findRequiredViewAsType(source, R.id.llAccountStatus, "field 'mLlAccountStatus'", SettingItemView.class);
    view = Utils.findRequiredView(source, R.id.tvLogout, "field 'mTvLogout' and method 'onViewClicked'");
    target.mTvLogout = Utils.castView(view, R.id.tvLogout, "field 'mTvLogout'", TextView.class);
    mTvLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llName, "field 'mLlUserName' and method 'onViewClicked'");
    target.mLlUserName = Utils.castView(view, R.id.llName, "field 'mLlUserName'", SettingItemView.class);
    mLlUserNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvHeadIcon = Utils.findRequiredViewAsType(source, R.id.ivHeadIcon, "field 'mIvHeadIcon'", ImageView.class);
    target.mRlValidity = Utils.findRequiredViewAsType(source, R.id.rlValidity, "field 'mRlValidity'", SettingItemView.class);
    // Bound as a plain View, with no type check or cast.
    target.mDividingLine = Utils.findRequiredView(source, R.id.DividingLine, "field 'mDividingLine'");
    target.mLlAccount = Utils.findRequiredViewAsType(source, R.id.llAccount, "field 'mLlAccount'", SettingItemView.class);
    // Bound only for its click, with no field on the activity, so the error message names only the
    // method; the modify-password row below works the same way.
    view = Utils.findRequiredView(source, R.id.tvBack, "method 'onViewClicked'");
    mTvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llModifyPwd, "method 'onViewClicked'");
    mLlModifyPwdView = view;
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
    PersonalActivity target = this.target;
    // A second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later call fails the check above.
    this.target = null;

    target.mIvHeadRightArrow = null;
    target.mRlHeadIcon = null;
    target.mLlMeetingAccount = null;
    target.mLlPhoneNum = null;
    target.mLlEmail = null;
    target.mLlTenant = null;
    target.mLlAccountStatus = null;
    target.mTvLogout = null;
    target.mLlUserName = null;
    target.mIvHeadIcon = null;
    target.mRlValidity = null;
    target.mDividingLine = null;
    target.mLlAccount = null;

    // Removing the listeners drops the anonymous classes that hold the activity, including those
    // on the two views that have no activity field.
    mRlHeadIconView.setOnClickListener(null);
    mRlHeadIconView = null;
    mTvLogoutView.setOnClickListener(null);
    mTvLogoutView = null;
    mLlUserNameView.setOnClickListener(null);
    mLlUserNameView = null;
    mTvBackView.setOnClickListener(null);
    mTvBackView = null;
    mLlModifyPwdView.setOnClickListener(null);
    mLlModifyPwdView = null;
  }
}
