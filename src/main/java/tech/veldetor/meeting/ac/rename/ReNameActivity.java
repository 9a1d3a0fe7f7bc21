/*
 * Edits the user's nickname. The screen opens with the old name from the launching intent, and a
 * text watcher enables the complete button only when the trimmed input is non-empty and differs
 * from that name. The button, or the keyboard's Enter or Done, checks the network and sends the
 * name to ReNamePersenter.userReName. The result comes back in onNameSet, which finishes the
 * screen on code 0. Going back with unsaved changes opens a BothLayout confirmation: its right
 * button finishes the screen and its left button stays.
 */
package tech.veldetor.meeting.ac.rename;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import tech.veldetor.meeting.ac.login.LoginTextWatcher;
import tech.veldetor.meeting.app.R;
import tech.veldetor.meeting.base.BaseActivity;
import tech.veldetor.meeting.kit.NetUtils;
import tech.veldetor.meeting.kit.StorageKit;
import tech.veldetor.meeting.module.layout.common.BothLayout;

public class ReNameActivity extends BaseActivity<ReNamePersenter> implements IReNameView,
        TextView.OnEditorActionListener, BothLayout.OnBothListener {
    
    /**
     * Intent extra key shared by start and onPrepared.
     */
    private static final String OLD_NAME = "oldName";
    
    @BindView(R.id.tvBack)
    TextView mTvLeft;
    
    @BindView(R.id.tvAction)
    TextView mTvRight;
    
    @BindView(R.id.edtReName)
    EditText mEdtReName;
    
    @BindView(R.id.ivCleanReName)
    ImageView mIvCleanReName;
    
    @BindView(R.id.tvErrorContent)
    TextView mTvErrorContent;
    
    /**
     * Name at launch. Every comparison against the edited text uses it, and it is not updated
     * after a rename because a successful rename finishes the screen.
     */
    private String mOldName;
    
    public static void start(Context context, String oldName) {
        Intent intent = new Intent(context, ReNameActivity.class);
        intent.putExtra(OLD_NAME, oldName);
        context.startActivity(intent);
    }
    
    @Override
    public void onPrepared() {
        
        mOldName = getIntent().getStringExtra(OLD_NAME);
        
        mTvLeft.setText(R.string.cancel);
        mTvLeft.setBackground(null);
        
        mTvRight.setText(R.string.complete);
        // The complete button starts disabled because the field first holds the old name.
        mTvRight.setPadding(20, 10, 20, 10);
        mTvRight.setBackground(getResources().getDrawable(R.drawable.edit_complete_default));
        mTvRight.setEnabled(false);
    
        // setText runs before the watcher is attached, so it does not trigger the watcher.
        // setSelection puts the cursor after the last character.
        mEdtReName.setText(mOldName);
        mEdtReName.setSelection(mOldName.length());
        mEdtReName.addTextChangedListener(new LoginTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                String input = editable.toString();
                // Whitespace-only input counts as empty: it disables the button and hides the
                // clear icon.
                if (input.trim().length() == 0) {//没有输入
                    mTvRight.setEnabled(false);
                    mIvCleanReName.setVisibility(View.INVISIBLE);
                    mTvErrorContent.setTextColor(getResources().getColor(R.color.color_ff999999));
                    mTvRight.setBackground(getResources().getDrawable(R.drawable.edit_complete_default));
                } else {//有输入
                    mIvCleanReName.setVisibility(View.VISIBLE);
                    // The comparison uses the trimmed text. With an old name "Tom", typing "Tom "
                    // keeps the button disabled, while "Tomm" enables it.
                    if (mOldName.equals(getNewName())) {//跟原来昵称相同
                        mTvRight.setBackground(getResources().getDrawable(R.drawable.edit_complete_default));
                        mTvRight.setEnabled(false);
                        mTvErrorContent.setTextColor(getResources().getColor(R.color.color_ff999999));
                    } else {//合法昵称
                        mTvRight.setBackground(getResources().getDrawable(R.drawable.edit_complete_success));
                        mTvRight.setEnabled(true);
                        mTvErrorContent.setTextColor(getResources().getColor(R.color.color_ff999999));
                    }
                }
            }
        });
        mEdtReName.setOnEditorActionListener(this);
        
        // Needed because the watcher did not see the initial setText above.
        if (!TextUtils.isEmpty(mOldName)) {
            mIvCleanReName.setVisibility(View.VISIBLE);
        }
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.rename_activity;
    }
    
    private String getNewName() {
        return mEdtReName.getText().toString().trim();
    }
    
    @OnClick({R.id.tvBack, R.id.ivCleanReName, R.id.tvAction})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvBack:
                // The comparison is trimmed, so trailing spaces alone do not count as a change,
                // and the screen closes without asking.
                if (!mOldName.equals(getNewName())) {
                    new BothLayout(this)
                            .setTitleMsg(getString(R.string.edit_quit))
                            .setOnBothListener(this)
                            .show();
                } else {
                    finish();
                }
                break;
            case R.id.ivCleanReName:
                // Clearing also fires the watcher; the explicit reset keeps the button disabled
                // either way.
                mEdtReName.setText("");
                mIvCleanReName.setVisibility(View.INVISIBLE);
                mTvRight.setBackground(getResources().getDrawable(R.drawable.edit_complete_default));
                mTvRight.setEnabled(false);
                break;
            case R.id.tvAction:
                // The network is checked first, so an offline user sees only the network toast
                // even when the field is empty.
                if (!NetUtils.isNetworkConnected(this)) {
                    showToast(getString(R.string.toast_network_not_connect));
                    return;
                } else if (TextUtils.isEmpty(getNewName())) {
                    showToast(getString(R.string.rename_edit_name_null));
                } else {
                    mPresenter.userReName(getNewName());
                }
                break;
            default:
                break;
        }
    }
    
    /**
     * 键盘按键事件监听
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // IME_NULL arrives with a KeyEvent from an Enter key, and DONE comes from the soft
        // keyboard. Any other action is not handled here.
        if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_DONE) {
            if (event != null) {
                // Only ACTION_DOWN submits. The matching ACTION_UP is consumed so that one Enter
                // press does not send twice.
                if (event.getAction() != KeyEvent.ACTION_DOWN) {
                    return true;
                }
                if (mOldName.equals(getNewName()) || TextUtils.isEmpty(getNewName())) {
                    mTvRight.setBackground(getResources().getDrawable(R.drawable.edit_complete_default));
                    mTvRight.setEnabled(false);
                } else {
                    // This path sends non-empty trimmed text that differs from the old name, through
                    // the same network and empty checks the Done button makes.
                    onViewClicked(mTvRight);
                    mTvRight.setBackground(getResources().getDrawable(R.drawable.edit_complete_success));
                    mTvRight.setEnabled(true);
                }
                return true;
            }
            // A null event is not consumed, so the system's default Done handling still runs.
            return false;
        }
        return false;
    }
    
    @Override
    public void onNameSet(int code, String newName) {
        // Code 0 is success. The flag set here is the same one HeadShowPresenter sets after an
        // avatar upload.
        if (code == 0) {
            showToast(getString(R.string.rename_edit_name_success));
            StorageKit.putBoolean("modify_person_info", true);
            ReNameActivity.this.finish();
        } else {
            showToast(getString(R.string.rename_edit_name_fail));
        }
    }
    
    /**
     * BothLayout right button: discards the edit and leaves.
     */
    @Override
    public void onRight() {
        finish();
    }
    
    /**
     * Left button keeps the user on the screen with the edit intact.
     */
    @Override
    public void onLeft() {
    }
}
