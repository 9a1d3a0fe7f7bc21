/*
 * Edits the password of one alias item handed over in the launch intent. start() packs the item
 * under "alias", and onPrepared reads it back, prefills the field and attaches a watcher that
 * switches the action button through setTvActionEnable. Tapping the action passes the alias id and
 * the field text to the presenter's changeAliasPassword. onChangePasswordResult takes the outcome,
 * closing the screen on success and showing a toast otherwise.
 */
package tech.veldetor.meeting.ac.alias;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.Objects;

import tech.veldetor.meeting.ac.alias.presenter.AliasChangePasswordPresenter;
import tech.veldetor.meeting.ac.login.LoginTextWatcher;
import tech.veldetor.meeting.app.R;
import tech.veldetor.meeting.base.BaseActivity;
import tech.veldetor.meeting.exception.SomoErrorCode;
import tech.veldetor.meeting.exception.SomoException;
import tech.veldetor.meeting.kit.SoftKeyboardKit;
import tech.veldetor.meeting.kit.ToastKit;
import tech.veldetor.meeting.net.bean.ResponseBean;
import tech.veldetor.meeting.net.bean.alias.AliasItemBean;

/**
 * 设置别名密码
 */
public class AliasChangePasswordActivity extends BaseActivity<AliasChangePasswordPresenter> {

    @BindView(R.id.tvAction)
    TextView mTvAction;
    @BindView(R.id.etSubMeetingRoomPassword)
    EditText mEtPassword;
    @BindView(R.id.ivSubMeetingRoomPasswordClear)
    ImageView mIvPasswordClear;
    @BindView(R.id.tvSubMeetingRoomPasswordChangeRule)
    TextView mTvPasswordRule;
    @BindView(R.id.tvSubMeetingRoomPasswordChangeError)
    TextView mTvPasswordError;

    private AliasItemBean mAliasItem;
    /**
     * Copied from the item's id in onPrepared and sent with every change request.
     */
    private long mAid;
    private String mPassword;

    /**
     * The "alias" key must match the one onPrepared reads with getSerializableExtra before casting
     * the value back to AliasItemBean.
     */
    public static void start(Context context, AliasItemBean aliasItem) {
        Intent intent = new Intent(context, AliasChangePasswordActivity.class);
        intent.putExtra("alias", aliasItem);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.sub_meeting_room_password_change_layout;
    }

    @Override
    public void onPrepared() {
        // Requires the "alias" extra that start() puts in the intent. Without it, mAliasItem is
        // null and the next line throws.
        mAliasItem = (AliasItemBean) getIntent().getSerializableExtra("alias");
        mAid = mAliasItem.id;
        // The text is set before the watcher is attached, so loading the current password does not
        // run the enable rules. The action starts disabled.
        mEtPassword.setText(mAliasItem.password);
        SoftKeyboardKit.openSoftKeyboard(mEtPassword, this);
        setTvActionEnable(false);
        mEtPassword.addTextChangedListener(new LoginTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Enable rules: an empty field enables the action. Otherwise the action is
                // disabled when the trimmed text equals the current password, and enabled only for
                // lengths 4 to 6. For example, with current "1234", "12345" enables and "123"
                // disables.
                if (s.toString().length() == 0) {
                    mIvPasswordClear.setVisibility(View.GONE);
                    setTvActionEnable(true);
                } else {
                    mIvPasswordClear.setVisibility(View.VISIBLE);
                    if(Objects.equals(mAliasItem.password,getNewPassword())){
                        setTvActionEnable(false);
                    } else {
                        if (s.toString().length() < 4 || s.toString().length() > 6) {
                            setTvActionEnable(false);
                        } else {
                            setTvActionEnable(true);
                        }
                    }

                }
            }
        });
    }

    /**
     * Background and enabled state change together, so the button looks clickable exactly when it
     * can be clicked.
     */
    public void setTvActionEnable(boolean enabled) {
        Drawable drawable;
        if (enabled) {
            drawable = getResources().getDrawable(R.drawable.edit_complete_success);
        } else {
            drawable = getResources().getDrawable(R.drawable.edit_complete_default);
        }
        mTvAction.setBackground(drawable);
        mTvAction.setEnabled(enabled);
    }

    @OnClick(R.id.tvAction)
    void onChangePasswordClick() {
        // The raw, untrimmed text is sent, while the watcher's equality check uses the trimmed
        // form. An empty field sends an empty string, which the watcher allows.
        String password = mEtPassword.getText().toString();
        mPresenter.changeAliasPassword(mAid, password);
    }

    @OnClick(R.id.ivSubMeetingRoomPasswordClear)
    void onPasswordClearClick() {
        // Setting empty text fires the watcher, which hides this clear icon and enables the
        // action.
        mEtPassword.setText("");
    }

    /**
     * 设置别名密码结果
     */
    public void onChangePasswordResult(ResponseBean<AliasItemBean> responseBean, SomoException e) {
        // e is read only when the response is null or not successful, so the caller must pass a
        // non-null exception in that case.
        if (responseBean != null && responseBean.isSuccess()) {
            ToastKit.showInfo("更改成功");
            finish();
        } else {
            // The three connection codes share one disconnect message. Any other code is put into
            // the failure text through the %d placeholder.
            if (e.getCode() == SomoErrorCode.NET_CONNECT_NONE || e.getCode() == SomoErrorCode.NET_CONNECT_TIMEOUT || e.getCode() == SomoErrorCode.NET_CONNECT_ERROR) {
                ToastKit.showInfo(getString(R.string.qrcode_login_net_disconnect));
            } else {
                ToastKit.showInfo("更改失败[code: %d]",e.getCode());
            }
        }
    }

    /**
     * Trimming means text that differs from the current password only by surrounding spaces counts
     * as unchanged and keeps the action disabled.
     */
    private String getNewPassword() {
        return mEtPassword.getText().toString().trim();
    }
}
