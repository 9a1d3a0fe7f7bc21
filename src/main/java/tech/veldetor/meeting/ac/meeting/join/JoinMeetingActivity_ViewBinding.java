/*
 * Looks up JoinMeetingActivity's annotated views by id, stores them in its fields, and wires the
 * join button to onJoinClick. unbind clears them again. findRequiredViewAsType throws when an id
 * is missing or has the wrong view type, so the layout must contain all seven ids used here.
 */
package tech.veldetor.meeting.ac.meeting.join;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tech.veldetor.meeting.ac.meeting.listener.PasteEditText;
import tech.veldetor.meeting.app.R;

public class JoinMeetingActivity_ViewBinding implements Unbinder {
  private JoinMeetingActivity target;

  private View viewBtnJoin;

  @UiThread
  public JoinMeetingActivity_ViewBinding(JoinMeetingActivity target) {
    // This form searches the whole window's decor view, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinMeetingActivity_ViewBinding(final JoinMeetingActivity target, View source) {
    this.target = target;

    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.etMeetingCode, "field 'mEtCode'", PasteEditText.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.etMeetingPwd, "field 'mEtPwd'", EditText.class);
    target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'mEtUserName'", EditText.class);
    target.mCbMic = Utils.findRequiredViewAsType(source, R.id.cbMic, "field 'mCbMic'", CheckBox.class);
    target.mCbCamera = Utils.findRequiredViewAsType(source, R.id.cbCamera, "field 'mCbCamera'", CheckBox.class);
    target.mTvError = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'mTvError'", TextView.class);
    viewBtnJoin = Utils.findRequiredView(source, R.id.btnJoin, "method 'onJoinClick'");
    // The debouncing listener drops a click that comes in quick succession after another, so a
    // double tap runs onJoinClick once.
    viewBtnJoin.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJoinClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinMeetingActivity target = this.target;
    // unbind may run only once. The first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtCode = null;
    target.mEtPwd = null;
    target.mEtUserName = null;
    target.mCbMic = null;
    target.mCbCamera = null;
    target.mTvError = null;

    // Removing the listener stops the button from keeping a reference to the activity.
    viewBtnJoin.setOnClickListener(null);
    viewBtnJoin = null;
  }
}
