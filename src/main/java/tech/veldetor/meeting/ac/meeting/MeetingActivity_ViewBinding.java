/*
 * Fills MeetingActivity's view fields from its layout and wires seven click handlers, then undoes
 * both in unbind. The constructor looks up each required view by id under the source view, casts
 * it to the field's type and stores it on the target. For clickable views it also keeps the view
 * in a private field and sets a DebouncingOnClickListener that calls the matching target method.
 * unbind clears the target reference, nulls every bound field and removes each listener through
 * the kept views. It can succeed only once; a second call throws IllegalStateException.
 */
package tech.veldetor.meeting.ac.meeting;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tech.veldetor.meeting.ac.meeting.view.MeetingRelativeLayout;
import tech.veldetor.meeting.app.R;

public class MeetingActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity whose fields are filled; unbind sets it to null, which marks the binding
   * as cleared.
   */
  private MeetingActivity target;

  /**
   * Kept so unbind can remove the top toolbar's listener; the other six view fields below do the
   * same for their clickable views.
   */
  private View view7f0901f7;

  private View view7f09011e;

  private View view7f0901f1;

  private View view7f09010f;

  private View view7f090111;

  private View view7f090136;

  private View view7f09014d;

  @UiThread
  public MeetingActivity_ViewBinding(MeetingActivity target) {
    // The window's decor view is the lookup root, so the activity's content view must already be
    // set or the required lookups will fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetingActivity_ViewBinding(final MeetingActivity target, View source) {
    // Stored before the lookups so that unbind has a target to clear.
    this.target = target;

    View view;
    // The lookup throws when the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.rlMeetingToolbarTop, "field 'mRlMeetingToolbarTop' and method 'onClickTopBar'");
    // castView throws if the found view is not a RelativeLayout, so a layout change of type shows
    // up here at bind time.
    target.mRlMeetingToolbarTop = Utils.castView(view, R.id.rlMeetingToolbarTop, "field 'mRlMeetingToolbarTop'", RelativeLayout.class);
    view7f0901f7 = view;
    // The debouncing listener drops a second click that arrives before it has re-enabled itself,
    // so a fast double tap calls onClickTopBar once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTopBar();
      }
    });
    // Fields without a handler use findRequiredViewAsType, which finds and casts in one call and
    // keeps no view reference here.
    target.mRlMeetingToolbarBottom = Utils.findRequiredViewAsType(source, R.id.rlMeetingToolbarBottom, "field 'mRlMeetingToolbarBottom'", RelativeLayout.class);
    // mViewChatSend is a plain View, so no cast is done and any view type with this id is
    // accepted.
    target.mViewChatSend = Utils.findRequiredView(source, R.id.chatSendView, "field 'mViewChatSend'");
    view = Utils.findRequiredView(source, R.id.ivExit, "field 'mIvExit' and method 'onClickExit'");
    target.mIvExit = Utils.castView(view, R.id.ivExit, "field 'mIvExit'", ImageView.class);
    view7f09011e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The exit icon routes through the same debouncing, so repeated quick taps do not call
        // onClickExit twice.
        target.onClickExit();
      }
    });
    target.mTvMemberName = Utils.findRequiredViewAsType(source, R.id.tvMemberName, "field 'mTvMemberName'", TextView.class);
    target.mIvShareVidoIcon = Utils.findRequiredViewAsType(source, R.id.ivShareVidoIcon, "field 'mIvShareVidoIcon'", ImageView.class);
    target.mTvToastMsg = Utils.findRequiredViewAsType(source, R.id.tvToastMsg, "field 'mTvToastMsg'", TextView.class);
    target.mIvMeetingLocked = Utils.findRequiredViewAsType(source, R.id.ivMeetingLocked, "field 'mIvMeetingLocked'", ImageView.class);
    target.mTvDisplayMembers = Utils.findRequiredViewAsType(source, R.id.tvDisplayMembers, "field 'mTvDisplayMembers'", TextView.class);
    target.mTvMuteStatus = Utils.findRequiredViewAsType(source, R.id.tvMuteStatus, "field 'mTvMuteStatus'", TextView.class);
    target.mTvMicOpenNum = Utils.findRequiredViewAsType(source, R.id.tvMicOpenNum, "field 'mTvMicOpenNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlDisplayMembers, "field 'mRlDisplayMembers' and method 'onClickDisplayMembers'");
    target.mRlDisplayMembers = Utils.castView(view, R.id.rlDisplayMembers, "field 'mRlDisplayMembers'", RelativeLayout.class);
    view7f0901f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDisplayMembers();
      }
    });
    target.mAudioTipsView = Utils.findRequiredView(source, R.id.dot_tips_audio, "field 'mAudioTipsView'");
    // The layout must use MeetingRelativeLayout for this id; a plain RelativeLayout would fail the
    // cast.
    target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.layoutContent, "field 'mLayoutContent'", MeetingRelativeLayout.class);
    target.mIvDisplayMembers = Utils.findRequiredViewAsType(source, R.id.ivDisplayMembers, "field 'mIvDisplayMembers'", ImageView.class);
    target.mTvMeetingTime = Utils.findRequiredViewAsType(source, R.id.tvMeetingTime, "field 'mTvMeetingTime'", TextView.class);
    target.mTvInviteCode = Utils.findRequiredViewAsType(source, R.id.tvInviteCode, "field 'mTvInviteCode'", TextView.class);
    target.mTvPwd = Utils.findRequiredViewAsType(source, R.id.tvPwd, "field 'mTvPwd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivCameraChange, "field 'mIvCameraChange' and method 'onClickCameraChange'");
    target.mIvCameraChange = Utils.castView(view, R.id.ivCameraChange, "field 'mIvCameraChange'", ImageView.class);
    view7f09010f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCameraChange();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCameraSwitch, "field 'mIvCameraSwitch' and method 'onClickCameraSwitch'");
    target.mIvCameraSwitch = Utils.castView(view, R.id.ivCameraSwitch, "field 'mIvCameraSwitch'", ImageView.class);
    view7f090111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCameraSwitch();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMicrophoneSwitch, "field 'mIvMicrophoneSwitch' and method 'onClickMicrophoneSwitch'");
    target.mIvMicrophoneSwitch = Utils.castView(view, R.id.ivMicrophoneSwitch, "field 'mIvMicrophoneSwitch'", ImageView.class);
    view7f090136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMicrophoneSwitch();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSpeakerSwitch, "field 'mIvSpeakerSwitch' and method 'onClickSpeakerSwitch'");
    target.mIvSpeakerSwitch = Utils.castView(view, R.id.ivSpeakerSwitch, "field 'mIvSpeakerSwitch'", ImageView.class);
    view7f09014d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSpeakerSwitch();
      }
    });
    target.mCBAudioModeSwitch = Utils.findRequiredViewAsType(source, R.id.cbAudioSwitch, "field 'mCBAudioModeSwitch'", CheckBox.class);
    // Typing mVgPay as ViewGroup lets any container class with this id pass the cast.
    target.mVgPay = Utils.findRequiredViewAsType(source, R.id.llPay, "field 'mVgPay'", ViewGroup.class);
    target.mTvPayTime = Utils.findRequiredViewAsType(source, R.id.tvPayTime, "field 'mTvPayTime'", TextView.class);
    target.mBtnPay = Utils.findRequiredViewAsType(source, R.id.btnPay, "field 'mBtnPay'", Button.class);
    target.mTvMeetingName = Utils.findRequiredViewAsType(source, R.id.tvMeetingName, "field 'mTvMeetingName'", TextView.class);
    target.mTvQuitLoading = Utils.findRequiredViewAsType(source, R.id.tvQuitLoading, "field 'mTvQuitLoading'", TextView.class);
    target.mTvTotalNum = Utils.findRequiredViewAsType(source, R.id.tvTotalNum, "field 'mTvTotalNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetingActivity target = this.target;
    // A second unbind, or one after the target was cleared, fails here before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first so the binding no longer holds the activity, even if a later
    // step throws.
    this.target = null;

    // Nulling the fields leaves the activity holding no references to the old views.
    target.mRlMeetingToolbarTop = null;
    target.mRlMeetingToolbarBottom = null;
    target.mViewChatSend = null;
    target.mIvExit = null;
    target.mTvMemberName = null;
    target.mIvShareVidoIcon = null;
    target.mTvToastMsg = null;
    target.mIvMeetingLocked = null;
    target.mTvDisplayMembers = null;
    target.mTvMuteStatus = null;
    target.mTvMicOpenNum = null;
    target.mRlDisplayMembers = null;
    target.mAudioTipsView = null;
    target.mLayoutContent = null;
    target.mIvDisplayMembers = null;
    target.mTvMeetingTime = null;
    target.mTvInviteCode = null;
    target.mTvPwd = null;
    target.mIvCameraChange = null;
    target.mIvCameraSwitch = null;
    target.mIvMicrophoneSwitch = null;
    target.mIvSpeakerSwitch = null;
    target.mCBAudioModeSwitch = null;
    target.mVgPay = null;
    target.mTvPayTime = null;
    target.mBtnPay = null;
    target.mTvMeetingName = null;
    target.mTvQuitLoading = null;
    target.mTvTotalNum = null;

    // Removing the listener stops the view from calling back into the activity; dropping the
    // reference then frees the view from this binding.
    view7f0901f7.setOnClickListener(null);
    view7f0901f7 = null;
    view7f09011e.setOnClickListener(null);
    view7f09011e = null;
    view7f0901f1.setOnClickListener(null);
    view7f0901f1 = null;
    view7f09010f.setOnClickListener(null);
    view7f09010f = null;
    view7f090111.setOnClickListener(null);
    view7f090111 = null;
    view7f090136.setOnClickListener(null);
    view7f090136 = null;
    view7f09014d.setOnClickListener(null);
    view7f09014d = null;
  }
}
