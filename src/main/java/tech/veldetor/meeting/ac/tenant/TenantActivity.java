/*
 * Shows the user's company in one of four layouts, all set through toggleTenantLayout. The empty
 * layout appears when there is no company. The member layout has a leave button. The admin layout
 * offers Edit, and admin edit mode makes the name and scale editable and turns the action into
 * Save. onPrepared asks the presenter to load the tenant, and the presenter's callbacks pick the
 * layout. mEditMode mirrors the last layout chosen and steers both the action button and back
 * navigation. A text watcher checks the name on each change and enables or dims the action button.
 * Scale is shown as text from the tenant_scales array and handled as a 1-based number when loading
 * and saving.
 */
package tech.veldetor.meeting.ac.tenant;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import tech.veldetor.meeting.VideoMediator;
import tech.veldetor.meeting.ac.personal.dialog.ActionSheetDialog;
import tech.veldetor.meeting.ac.tenant.create.CreateTenantActivity;
import tech.veldetor.meeting.app.R;
import tech.veldetor.meeting.base.BaseActivity;
import tech.veldetor.meeting.kit.RegexKit;
import tech.veldetor.meeting.kit.StorageKit;
import tech.veldetor.meeting.kit.ToastKit;
import tech.veldetor.meeting.module.layout.common.CommonLayout;
import tech.veldetor.meeting.net.bean.ResponseBean;
import tech.veldetor.meeting.net.bean.UdbItemBean;
import tech.veldetor.meeting.net.bean.tenant.TenantItemBean;

/**
 * 我的企业
 */
public class TenantActivity extends BaseActivity<TenantPresenter> implements ITenantView {

    /**
     * Container shown when the user has a company; the empty container below always has the
     * opposite visibility.
     */
    @BindView(R.id.llMyTenant_user)
    ViewGroup mLlMyTenantUser;
    @BindView(R.id.llMyTenant_empty)
    ViewGroup mLlMyTenantEmpty;

    @BindView(R.id.etTenantName)
    EditText mEtTenantName;
    /**
     * Leave button, shown only in the member layout.
     */
    @BindView(R.id.tvTenantUntied)
    View mBtnLeaveTenant;
    /**
     * Title-bar action: Edit in admin mode, Save in edit mode, hidden for members and when there
     * is no company.
     */
    @BindView(R.id.tvAction)
    TextView mTvRight;

    @BindView(R.id.rlTenantScale)
    ViewGroup mRlTenantScale;
    @BindView(R.id.ivTenantScale)
    View mIvTenantScale;
    @BindView(R.id.tvTenantScale)
    TextView mTvTenantScale;
    @BindView(R.id.tvTenantAdmin)
    TextView mTvTenantAdmin;
    /**
     * Hint shown while the name fails RegexKit.checkTenantName.
     */
    @BindView(R.id.tvTenantInputError)
    View mTvTenantInputError;

    /**
     * Scale picked in the dialog, 1-based; it stays 0 until the user picks one, and saveTenant
     * sends it either way.
     */
    private int mNewScale = 0;
    /**
     * Equals the editMode of the last toggleTenantLayout call and decides what the action button
     * and back do.
     */
    private boolean mEditMode;
    /**
     * Admin name passed in by start, shown unchanged for whichever tenant is loaded.
     */
    private String mTenantAdminName;
    private String[] mTenantScales;

    /**
     * Reads the stored admin name when the screen is opened, so a later change in storage does not
     * reach an open screen.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, TenantActivity.class);
        intent.putExtra("admin", StorageKit.getString("tenant_admin_name"));
        context.startActivity(intent);
    }

    @Override
    public void onPrepared() {
        mTenantAdminName = getIntent().getStringExtra("admin");
        mTenantScales = getResources().getStringArray(R.array.tenant_scales);
        mPresenter.loadMyTenantInfo();
        // The watcher also fires when updateTenantView calls setText, which checks the loaded name
        // again.
        mEtTenantName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean inputValid = RegexKit.checkTenantName(s);
                updateSaveState(inputValid);
            }
        });
    }

    /**
     * Invalid input shows the hint and makes the action button disabled and half transparent;
     * valid input restores full opacity and clickability.
     */
    private void updateSaveState(boolean inputValid) {
        mTvTenantInputError.setVisibility(inputValid ? View.GONE : View.VISIBLE);
        mTvRight.setEnabled(inputValid);
        mTvRight.setClickable(inputValid);
        mTvRight.setAlpha(inputValid ? 1f : 0.5f);
    }

    @Override
    public void onBackPressed() {
        // The invalid-input look is reset first, so leaving edit mode with a bad name does not
        // leave the action button disabled. In edit mode, back only returns to admin mode; the
        // edited text and mNewScale are kept.
        updateSaveState(true);
        if (mEditMode) {
            showAdminMode();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.tvBack, R.id.rlTenantScale, R.id.tvAction, R.id.tvTenantCreate, R.id.tvTenantUntied})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvBack:  //返回
                if (mEditMode) {
                    updateSaveState(true);
                    showAdminMode();
                } else {
                    // Outside edit mode this goes through onBackPressed, which repeats the reset
                    // and closes the screen.
                    onBackPressed();
                }
                break;
            case R.id.rlTenantScale: //选择企业规模
                showScaleSelectDialog();
                break;
            case R.id.tvAction:
                if (mEditMode) {
                    saveTenant();
                } else {
                    showEditMode();
                }
                break;
            case R.id.tvTenantCreate:
                CreateTenantActivity.start(this);
                finish(); //创建新企业，直接结束当前页面
                break;
            case R.id.tvTenantUntied:
                leaveTenant();
                break;
        }
    }

    // 解绑企业
    private void leaveTenant() {
        // The network check runs before the confirmation dialog, so offline the dialog is not
        // shown.
        if (!checkNetworkValidAndToast()) {
            return;
        }
        showDialog("解绑企业", "是否确认解绑企业【" + mEtTenantName.getText() + "】？",
                "取消", "确认", new CommonLayout.OnCommonListener() {
                    @Override
                    public void onLeft() {
                    }

                    @Override
                    public void onRight(boolean isCancel) {
                        // Only the confirm callback sends the leave request; the cancel callback
                        // is empty.
                        mPresenter.leaveTenant();
                    }
                });
    }

    @Override
    public void onLeaveTenantResult(ResponseBean<UdbItemBean> bean, Throwable e) {
        // A null bean from the error path and an unsuccessful response both end in the failure
        // toast; only success switches to the empty layout.
        if (bean != null && bean.isSuccess()) {
            showEmptyMode();
        } else {
            ToastKit.showInfo("解绑失败");
        }
    }

    @Override
    public void onTenantLoad(TenantItemBean tenant) {
        if (tenant == null) {
            showEmptyMode();
        } else {
            // The role comes from the account manager, not from the loaded tenant.
            boolean isAdmin = VideoMediator.getAccountManager().isTenantAdmin();
            if (isAdmin) {
                showAdminMode();
            } else {
                showUserMode();
            }
            updateTenantView(tenant);
            // Called after setText has triggered the watcher, so the loaded state always shows as
            // valid.
            updateSaveState(true);
        }
    }

    @Override
    public void onTenantSaveSuccess(TenantItemBean tenant) {
        // A successful save leaves edit mode and redraws from the tenant passed back; on failure
        // the screen stays in edit mode with the user's input.
        showAdminMode();
        updateTenantView(tenant);
        ToastKit.showInfo(R.string.save_success);
    }

    @Override
    public void onTenantSaveFailed(Throwable e) {
        ToastKit.showInfo(R.string.save_fail);
    }

    private void updateTenantView(TenantItemBean tenant) {
        mEtTenantName.setText(tenant.name);
        // Clamps the 1-based scale into the array. With five entries, scale 3 shows index 2, scale
        // 0 or below shows index 0, and scale 9 shows index 4.
        int scale = Math.max(0, Math.min(mTenantScales.length - 1, tenant.scale - 1));
        mTvTenantScale.setText(mTenantScales[scale]);
        mTvTenantAdmin.setText(mTenantAdminName);
    }

    /**
     * 管理员模式
     */
    private void showAdminMode() {
        toggleTenantLayout(true, true, false);
    }

    /**
     * 编辑状态，管理员模式的子模式
     */
    private void showEditMode() {
        toggleTenantLayout(true, true, true);
    }

    /**
     * 成员模式
     */
    private void showUserMode() {
        toggleTenantLayout(true, false, false);
    }

    /**
     * 无企业模式
     */
    private void showEmptyMode() {
        toggleTenantLayout(false, false, false);
    }

    /**
     * showTenant 显示企业页面
     * isAdmin 是否管理员
     * editMode 是否编辑中
     */
    private void toggleTenantLayout(boolean showTenant, boolean isAdmin, boolean editMode) {
        mLlMyTenantUser.setVisibility(showTenant ? View.VISIBLE : View.GONE);
        mLlMyTenantEmpty.setVisibility(showTenant ? View.GONE : View.VISIBLE);
        mTvRight.setVisibility(isAdmin ? View.VISIBLE : View.GONE);
        mTvRight.setText(editMode ? R.string.save : R.string.edit);
        // The leave button needs both a shown company and a non-admin user, which only the member
        // layout gives.
        mBtnLeaveTenant.setVisibility(showTenant && !isAdmin ? View.VISIBLE : View.GONE);
        mEtTenantName.setEnabled(editMode);
        // The scale row accepts clicks only in edit mode, so the scale dialog opens only then.
        mRlTenantScale.setClickable(editMode);
        mIvTenantScale.setVisibility(editMode ? View.VISIBLE : View.GONE);
        // Set last, so every mode switch keeps mEditMode matching the layout on screen.
        mEditMode = editMode;
    }

    // 保存企业
    private void saveTenant() {
        if (!checkNetworkValidAndToast()) {
            return;
        }
        String name = mEtTenantName.getText().toString();
        // Only a blank name is rejected here; other format rules rely on the watcher having
        // disabled the button.
        if (name.trim().length() == 0) {
            ToastKit.showInfo("请输入企业名称");
            return;
        }
        mPresenter.saveTenant(name, mNewScale);
    }

    private void showScaleSelectDialog() {
        ActionSheetDialog dialog = new ActionSheetDialog(this).builder();
        dialog.setTitle(getString(R.string.tenant_scale_dialog_title));
        // Items are added in array order, so the index passed to the click callback matches the
        // array index.
        for (int i = 0; i < mTenantScales.length; i++) {
            dialog.addSheetItem(mTenantScales[i],
                    ActivityCompat.getColor(this, R.color.action_sheet_dialog_content_text_color), new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            setScale(which);
                            // Example: picking the third item gives which 2, shows
                            // mTenantScales[2] and saves scale 3, which updateTenantView later
                            // maps back to index 2.
                            mNewScale = which + 1; //规模从1开始
                        }
                    });
        }
        dialog.show();
    }

    /**
     * Changes only the label; the caller keeps the value to save in mNewScale.
     */
    private void setScale(int which) {
        mTvTenantScale.setText(mTenantScales[which]);
    }

    @Override
    public int getLayoutId() {
        return R.layout.my_tenant_activity;
    }

}
