/*
 * Lets the user rename the alias passed in the start intent. The name field opens with the current
 * name and the keyboard shown. The action button is enabled only while the text is non-empty,
 * differs from the old name and passes RegexKit.checkName. Tapping the action hands the alias id
 * and the typed text to the presenter. Its reply comes back through onRenameResult, which closes
 * the screen on success or shows an error toast.
 */
package tech.veldetor.meeting.ac.alias;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import tech.veldetor.meeting.ac.alias.presenter.AliasRenamePresenter;
import tech.veldetor.meeting.ac.login.LoginTextWatcher;
import tech.veldetor.meeting.app.R;
import tech.veldetor.meeting.base.BaseActivity;
import tech.veldetor.meeting.exception.SomoErrorCode;
import tech.veldetor.meeting.exception.SomoException;
import tech.veldetor.meeting.kit.RegexKit;
import tech.veldetor.meeting.kit.SoftKeyboardKit;
import tech.veldetor.meeting.kit.ToastKit;
import tech.veldetor.meeting.net.bean.ResponseBean;
import tech.veldetor.meeting.net.bean.alias.AliasItemBean;

public class AliasRenameActivity extends BaseActivity<AliasRenamePresenter> {

  /**
   * The alias travels as a Serializable extra under the key "alias", which onPrepared reads back.
   * The activity must be started with that extra, or onPrepared dereferences null.
   */
  public static void start(Context context, AliasItemBean aliasItem) {
    Intent intent = new Intent(context, AliasRenameActivity.class);
    intent.putExtra("alias", aliasItem);
    context.startActivity(intent);
  }

  @BindView(R.id.etSubMeetingRoomName)
  EditText mEtName;
  @BindView(R.id.tvAction)
  TextView mTvAction;
  @BindView(R.id.ivSubMeetingRoomNameClear)
  ImageView mIvNameClear;
  @BindView(R.id.tvSubMeetingRoomNameEditError)
  TextView mTvNameError;

  private AliasItemBean mAliasItem;
  /**
   * Both are copied from the intent's alias at startup. mAid names the alias in the rename
   * request, and mOldName is the baseline the button check compares against.
   */
  private long mAid;
  private String mOldName;

  @Override
  public void onPrepared() {
    mAliasItem = (AliasItemBean) getIntent().getSerializableExtra("alias");
    mAid = mAliasItem.id;
    mOldName = mAliasItem.name;

    mEtName.setText(mOldName);

    SoftKeyboardKit.openSoftKeyboard(mEtName, this);

    // Starts disabled because the field still holds the unchanged old name.
    mTvAction.setEnabled(false);

    mEtName.addTextChangedListener(new LoginTextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        String newName = s.toString();
        if (newName.length() == 0) {
          mIvNameClear.setVisibility(View.GONE);
          mTvAction.setEnabled(false);
        } else {
          mIvNameClear.setVisibility(View.VISIBLE);

          // The trimmed text is compared, so an old name "Room" and the input "Room " count as
          // unchanged and keep the button disabled.
          if (getNewName().equals(mOldName)) {
            mTvAction.setEnabled(false);
          } else if (RegexKit.checkName(s)) {
            mTvAction.setEnabled(true);
          } else {
            mTvAction.setEnabled(false);
          }
        }
      }
    });
  }

  @OnClick(R.id.tvAction)
  void onRenameAliasClick() {
    String name = mEtName.getText().toString();
    mPresenter.renameAliasSubName(mAid, name);
  }

  @OnClick(R.id.ivSubMeetingRoomNameClear)
  void onNameClearClick() {
    mEtName.setText("");
  }

  /**
   * A successful response shows a toast and closes the screen. Any other outcome is read from the
   * exception.
   */
  public void onRenameResult(ResponseBean<AliasItemBean> bean, SomoException ex) {
    if (null != bean && bean.isSuccess()) {
      ToastKit.showInfo("更改成功");
      finish();
      return;
    }

    // No connection, timeout and connection error all share one disconnect message. Every other
    // code is shown inside the failure toast.
    if (ex.getCode() == SomoErrorCode.NET_CONNECT_NONE || ex.getCode() == SomoErrorCode.NET_CONNECT_TIMEOUT || ex.getCode() == SomoErrorCode.NET_CONNECT_ERROR) {
      ToastKit.showInfo(getString(R.string.qrcode_login_net_disconnect));
      return;
    }

    ToastKit.showInfo("更改失败[code: %d]", ex.getCode());
  }

  @Override
  public int getLayoutId() {
    return R.layout.sub_meeting_room_name_edit_layout;
  }

  /**
   * Trimmed, so leading or trailing spaces alone never count as a change.
   */
  private String getNewName() {
    return mEtName.getText().toString().trim();
  }
}
