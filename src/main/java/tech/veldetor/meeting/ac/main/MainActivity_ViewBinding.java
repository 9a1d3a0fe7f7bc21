/*
 * Binds MainActivity's tab bar and content pager fields to the tableLayout and vp_content views
 * inside the given source view, and Butter Knife's required lookup fails if either is missing or
 * of another type. unbind clears both fields. It first drops its own target reference, so a second
 * unbind throws instead of running twice.
 */
package tech.veldetor.meeting.ac.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import tech.veldetor.meeting.app.R;

/**
 * Butter Knife binding for MainActivity: the tab bar and the pager of main_activity.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tableLayout, "field 'mTabLayout'", TabLayout.class);
    target.mVpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mVpContent'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mVpContent = null;
  }
}
