/*
 * Screen for creating an alias under a parent id that the start intent carries. onPrepared reads
 * that id, opens the keyboard on the name field and shows the signed-in account as the default
 * admin. Choosing another admin goes through the presenter and returns through onActivityResult.
 * onCreateClick validates the name and password before asking the presenter to create, and the
 * presenter reports back through onCreateResult, which toasts the outcome and closes the screen on
 * success.
 */
package tech.veldetor.meeting.ac.alias;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import tech.veldetor.meeting.VideoMediator;
import tech.veldetor.meeting.ac.alias.presenter.AliasCreatePresenter;
import tech.veldetor.meeting.account.AccountManager;
import tech.veldetor.meeting.app.R;
import tech.veldetor.meeting.base.BaseActivity;
import tech.veldetor.meeting.exception.SomoErrorCode;
import tech.veldetor.meeting.exception.SomoException;
import tech.veldetor.meeting.kit.SoftKeyboardKit;
import tech.veldetor.meeting.kit.ToastKit;
import tech.veldetor.meeting.module.net.bean.ResponseBean;
import tech.veldetor.meeting.module.net.bean.alias.AliasItemBean;

public class AliasCreateActivity extends BaseActivity<AliasCreatePresenter> {

  /**
   * Request code that onActivityResult matches to recognise the admin picker's reply.
   */
  private static final int REQUEST_CHOOSE_ADMIN = 10001;

  @BindView(R.id.etSubMeetingRoomNameEdit)
  EditText    mEtName;
  @BindView(R.id.etSubMeetingRoomPassword)
  EditText    mEtPwd;
  @BindView(R.id.tvSubMeetingRoomAdminName)
  TextView    mTvAdmin;

  /**
   * Parent id read from the start intent; it is 0 when the extra is missing.
   */
  private long mParentId;
  /**
   * Admin uid sent with the create request; updateAdmin sets it, falling back to the current
   * account's uid.
   */
  private long mAdminUid;

  public static void start(Context context, long parentId) {
    Intent intent = new Intent(context, AliasCreateActivity.class);
    intent.putExtra("parentId", parentId);
    context.startActivity(intent);
  }

  @Override
  public int getLayoutId() {
    return R.layout.sub_meeting_room_create_layout;
  }

  @Override
  public void onPrepared() {
    mParentId = getIntent().getLongExtra("parentId", 0);
    SoftKeyboardKit.openSoftKeyboard(mEtName, this);
    // Passing uid 0 selects the fallback branch, so the current account is shown as admin until
    // another one is picked.
    updateAdmin(0, null);
  }

  @OnClick(R.id.tvSubMeetingRoomCreate)
  void onCreateClick() {
    // The name is trimmed, so input made only of spaces counts as empty.
    String name = mEtName.getText().toString().trim();
    if (TextUtils.isEmpty(name)) {
      ToastKit.showInfo("会议名称不能为空");
      return;
    }
    String pwd = mEtPwd.getText().toString();
    // The password is not trimmed. An empty password passes, while 1 to 3 characters are rejected:
    // "abc" shows the toast, but "" and "abcd" go through.
    if (pwd.length() > 0 && pwd.length() < 4) {
      ToastKit.showInfo("密码至少需要4位");
      return;
    }
    mPresenter.createAlias(mParentId, name, mAdminUid, pwd);
  }

  @OnClick(R.id.rlSubMeetingRoomAdmin)
  void onAdminClick() {
    mPresenter.startAdminChoose(REQUEST_CHOOSE_ADMIN);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled picker leaves the admin unchanged. A returned uid of 0, or a missing extra,
    // falls back to the current account.
    if (requestCode == REQUEST_CHOOSE_ADMIN && resultCode == RESULT_OK) {
      updateAdmin(data.getLongExtra("uid", 0), data.getStringExtra("name"));
    }
  }

  private void updateAdmin(long uid, String name) {
    if (uid != 0) {
      mAdminUid = uid;
      mTvAdmin.setText(name);
    } else {
      // 不设置管理员时，管理员为自己
      AccountManager accountManager = VideoMediator.getAccountManager();
      mAdminUid = accountManager.getUid();
      mTvAdmin.setText(accountManager.getName());
    }
  }

  /**
   * When bean is null or unsuccessful, the error branch reads the code from exception, so a
   * non-null exception is expected in that case.
   */
  public void onCreateResult(ResponseBean<AliasItemBean> bean, SomoException exception) {
    if (bean != null && bean.isSuccess()) {
      // apiMergeResult 位标志：2 为设置管理员失败，4 为设置密码失败
      boolean changeAdminFail = (bean.apiMergeResult & 2) == 2;
      boolean changePwdFail = (bean.apiMergeResult & 4) == 4;
      if (!changeAdminFail && !changePwdFail) {
        ToastKit.showInfo("创建成功");
      } else {
        StringBuilder sb = new StringBuilder("创建成功，但设置");
        if (changeAdminFail) {
          sb.append("管理员");
        }
        if (changePwdFail) {
          if (changeAdminFail) {
            sb.append("和");
          }
          sb.append("密码");
        }
        sb.append("失败了");
        ToastKit.showInfo(sb.toString());
      }
      // The screen closes on any successful create, even when setting the admin or the password
      // failed.
      finish();
    } else {
      // The three connection codes get the generic disconnected message; any other code is shown
      // inside the failure toast.
      if (exception.getCode() != SomoErrorCode.NET_CONNECT_NONE && exception.getCode() != SomoErrorCode.NET_CONNECT_TIMEOUT && exception.getCode() != SomoErrorCode.NET_CONNECT_ERROR) {
        ToastKit.showInfo("创建失败[code: %d]", exception.getCode());
      } else {
        ToastKit.showInfo(getString(R.string.qrcode_login_net_disconnect));
      }
    }
  }
}
