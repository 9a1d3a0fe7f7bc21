/*
 * Shows one alias's details and lets users with admin permission rename it, change its password or
 * pick its admin. The alias arrives serialized in the start intent and is rendered at once by
 * updateWithAlias. The presenter reloads it on start and again on every return from pause.
 * mAliasItem is set only by updateWithAlias, and every click handler reads it, so actions use the
 * most recently rendered data.
 */
package tech.veldetor.meeting.ac.alias;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import tech.veldetor.meeting.ac.alias.presenter.AliasDetailPresenter;
import tech.veldetor.meeting.app.R;
import tech.veldetor.meeting.base.BaseActivity;
import tech.veldetor.meeting.kit.AppKit;
import tech.veldetor.meeting.kit.RegexKit;
import tech.veldetor.meeting.kit.ToastKit;
import tech.veldetor.meeting.net.bean.alias.AliasItemBean;

public class AliasDetailActivity extends BaseActivity<AliasDetailPresenter> {

  @BindView(R.id.tvSubMeetingRoomName)
  TextView     mTvName;
  @BindView(R.id.tvSubMeetingRoomCode)
  TextView     mTvCode;
  @BindView(R.id.imSubMeetingRoomLock)
  View         mViewLock;
  @BindView(R.id.tvSubMeetingRoomAdminName)
  TextView     mTvAdminName;
  @BindView(R.id.rlSubMeetingRoomNameEdit)
  RelativeLayout mRlSubMeetingRoomNameEdit;
  @BindView(R.id.ivAdminEdit)
  View         mIvAdminEdit;
  @BindView(R.id.rlSubMeetingRoomPassword)
  ViewGroup    mRlPassword;
  @BindView(R.id.tvSubMeetingRoomPassword)
  TextView     mTvPassword;
  @BindView(R.id.ivSubMeetingRoomPassword)
  ImageView mIvSubMeetingRoomPassword;

  /**
   * The last alias rendered; only updateWithAlias assigns it.
   */
  AliasItemBean mAliasItem;

  public static void start(Context context, AliasItemBean bean) {
    Intent intent =   new Intent(context, AliasDetailActivity.class);
    intent.putExtra("alias", bean);
    context.startActivity(intent);
  }

  @Override
  public int getLayoutId() {
    return R.layout.sub_meeting_room_detail_layout;
  }

  @Override
  public void onPrepared() {
    Intent   intent = getIntent();
    // The start intent must carry the alias extra, because updateWithAlias dereferences it right
    // away.
    AliasItemBean alias = (AliasItemBean) intent.getSerializableExtra("alias");
    updateWithAlias(alias);
    mPresenter.loadAliasDetail(alias);
  }

  @Override
  protected void onResumeFromPause() {
    super.onResumeFromPause();
    // Refetches on each return, so the screen does not keep showing the data it had before the
    // pause.
    mPresenter.loadAliasDetail(mAliasItem);
  }

  @OnClick(R.id.tvSubMeetingRoomCodeCopy)
  void onCopyClick() {
    // Copies the raw code, without the spaces that are added for display.
    AppKit.copyToClipboard(this, mAliasItem.code);
    ToastKit.showInfo("会议号已复制");
  }

  @OnClick(R.id.tvSubMeetingRoomJoin)
  void onJoinClick() {
    mPresenter.joinMeeting(mAliasItem);
  }

  // 有管理权限才能选择管理员
  @OnClick(R.id.rlSubMeetingRoomAdmin)
  void onChooseAdminClick() {
    // Without admin permission the tap does nothing.
    if (mAliasItem.hasAdminPermission()) {
      mPresenter.gotoChooseAdmin(mAliasItem.id);
    }
  }

  // 有管理权限才能改名称
  @OnClick(R.id.rlSubMeetingRoomNameEdit)
  void onRenameAliasClick() {
    if (mAliasItem.hasAdminPermission()) {
      mPresenter.gotoRenameAlias(mAliasItem);
    }
  }

  // 有管理权限才能改密码
  @OnClick(R.id.rlSubMeetingRoomPassword)
  void onChangePasswordClick() {
    if (mAliasItem.hasAdminPermission()) {
      mPresenter.gotoChangePassword(mAliasItem);
    }
  }


/*
  显示名称，有密码时显示小锁图标。

  管理员字段:有权限时显示编辑按钮，用来修改管理员。

  有权限时，显示明文密码和编辑按钮;否则密码显示为 ****，没有密码时显示“无”。
*/

  public void updateWithAlias(AliasItemBean alias) {
    mAliasItem = alias;
    // An empty name falls back to showing the code as the title.
    if (TextUtils.isEmpty(alias.name)) {
      mTvName.setText(alias.code);
    } else {
      mTvName.setText(alias.name);
    }

    // For codes of length 7 to 12, the next block sets the same spaced text again. Codes of 6 or
    // fewer characters are shown as is.
    if (alias.code.length() > 6) {
      mTvCode.setText(RegexKit.addSpaceInCode(alias.code));
    } else {
      mTvCode.setText(alias.code);
    }

    if (alias.code.length() > 6 && alias.code.length() < 13) {
      mTvCode.setText(RegexKit.addSpaceInCode(alias.code));
    } else if (alias.code.length() == 13) {
      String partCode = alias.code.substring(10);
      mTvCode.setText(String.format("%s%s", RegexKit.addSpaceInCode(alias.code.substring(0, 10)), partCode));
    }

    if (alias.has_password) {
      // Only an admin sees the plain password; everyone else sees the mask even though a password
      // exists.
      mTvPassword.setText(alias.hasAdminPermission() ? alias.password : "****");
    } else {
      mTvPassword.setText("无");
    }
    mIvSubMeetingRoomPassword.setVisibility(alias.hasAdminPermission() ? View.VISIBLE : View.GONE);
    // The lock icon follows has_password alone, whatever the user's permission.
    mViewLock.setVisibility(alias.has_password ? View.VISIBLE : View.GONE);
    mTvAdminName.setText(alias.adminName);
    mRlSubMeetingRoomNameEdit.setVisibility(alias.hasAdminPermission() ? View.VISIBLE : View.GONE);
    mIvAdminEdit.setVisibility(alias.hasAdminPermission() ? View.VISIBLE : View.GONE);
  }
}
