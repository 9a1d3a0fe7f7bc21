/*
 * Binds the view fields of ParticipantsActivity from a source view and attaches click handlers;
 * unbind undoes both. Each field is looked up by resource id. A missing view, or one of the wrong
 * type, makes Utils throw, and the quoted field description appears in the error. The eight
 * clickable views all call target.onViewClicked through a DebouncingOnClickListener. Each of them
 * is also kept in its own view7f field so unbind can detach the listener. The constructor needs
 * the layout already set on the activity, and unbind may be called only once.
 */
package tech.veldetor.meeting.ac.participants;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tech.veldetor.meeting.app.R;

public class ParticipantsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null means the bindings have been cleared.
   */
  private ParticipantsActivity target;

  /**
   * This field and the seven below are kept only so unbind can remove their click listeners.
   */
  private View view7f0900d5;

  private View view7f0900d6;

  private View view7f090148;

  private View view7f0902d9;

  private View view7f090293;

  private View view7f090298;

  private View view7f0902b3;

  private View view7f0902b1;

  @UiThread
  public ParticipantsActivity_ViewBinding(ParticipantsActivity target) {
    // Searches the whole window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParticipantsActivity_ViewBinding(final ParticipantsActivity target, View source) {
    this.target = target;

    // A temporary reused for each clickable view, between lookup and cast.
    View view;
    // Looks up and casts in one step; the string is used only in the error message.
    target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.tvLeft, "field 'mTvLeft'", TextView.class);
    // The description names both the field and the method, because a missing view would break
    // both.
    view = Utils.findRequiredView(source, R.id.flLeft, "field 'mFlLeft' and method 'onViewClicked'");
    target.mFlLeft = Utils.castView(view, R.id.flLeft, "field 'mFlLeft'", FrameLayout.class);
    view7f0900d5 = view;
    // The debouncing listener ignores further clicks until its reset runs on the main thread, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view passed here is the only thing that tells the eight handlers apart.
        target.onViewClicked(clickedView);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.flRight, "field 'mFlRight' and method 'onViewClicked'");
    target.mFlRight = Utils.castView(view, R.id.flRight, "field 'mFlRight'", FrameLayout.class);
    view7f0900d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mSearchIcon = Utils.findRequiredViewAsType(source, R.id.search_icon, "field 'mSearchIcon'", ImageView.class);
    target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'mEdtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivSearchClose, "field 'mIvSearchClose' and method 'onViewClicked'");
    target.mIvSearchClose = Utils.castView(view, R.id.ivSearchClose, "field 'mIvSearchClose'", ImageView.class);
    view7f090148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSearchClose, "field 'mTvSearchClose' and method 'onViewClicked'");
    target.mTvSearchClose = Utils.castView(view, R.id.tvSearchClose, "field 'mTvSearchClose'", TextView.class);
    view7f0902d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // A view needed only as a field, so it gets no listener and no view7f field.
    target.mLlShowSearch = Utils.findRequiredViewAsType(source, R.id.llShowSearch, "field 'mLlShowSearch'", LinearLayout.class);
    target.mTvMasterMicControl = Utils.findRequiredViewAsType(source, R.id.tvMasterMicControl, "field 'mTvMasterMicControl'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvAllMute, "field 'mTvAllMute' and method 'onViewClicked'");
    target.mTvAllMute = Utils.castView(view, R.id.tvAllMute, "field 'mTvAllMute'", TextView.class);
    view7f090293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancelAllMute, "field 'mTvCancelAllMute' and method 'onViewClicked'");
    target.mTvCancelAllMute = Utils.castView(view, R.id.tvCancelAllMute, "field 'mTvCancelAllMute'", TextView.class);
    view7f090298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvInvite, "field 'mTvInvite' and method 'onViewClicked'");
    target.mTvInvite = Utils.castView(view, R.id.tvInvite, "field 'mTvInvite'", TextView.class);
    view7f0902b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Bound as a field only; unbind just nulls it.
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'mLlBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvGetMasterPermission, "field 'mTvGetMasterPermission' and method 'onViewClicked'");
    target.mTvGetMasterPermission = Utils.castView(view, R.id.tvGetMasterPermission, "field 'mTvGetMasterPermission'", TextView.class);
    view7f0902b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ParticipantsActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are released, so repeated calls fail at the check above.
    this.target = null;

    // Drops the activity's references to its views once it no longer uses them.
    target.mTvLeft = null;
    target.mFlLeft = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mFlRight = null;
    target.mSearchIcon = null;
    target.mEdtSearch = null;
    target.mIvSearchClose = null;
    target.mTvSearchClose = null;
    target.mLlShowSearch = null;
    target.mTvMasterMicControl = null;
    target.mRecyclerView = null;
    target.mTvAllMute = null;
    target.mTvCancelAllMute = null;
    target.mTvInvite = null;
    target.mLlBottom = null;
    target.mTvGetMasterPermission = null;

    // Each anonymous listener holds target, so a view kept alive would otherwise keep the activity
    // reachable.
    view7f0900d5.setOnClickListener(null);
    view7f0900d5 = null;
    view7f0900d6.setOnClickListener(null);
    view7f0900d6 = null;
    view7f090148.setOnClickListener(null);
    view7f090148 = null;
    view7f0902d9.setOnClickListener(null);
    view7f0902d9 = null;
    view7f090293.setOnClickListener(null);
    view7f090293 = null;
    view7f090298.setOnClickListener(null);
    view7f090298 = null;
    view7f0902b3.setOnClickListener(null);
    view7f0902b3 = null;
    // The last of the eight clickable views; after this, nothing bound here refers to the
    // activity.
    view7f0902b1.setOnClickListener(null);
    view7f0902b1 = null;
  }
}
