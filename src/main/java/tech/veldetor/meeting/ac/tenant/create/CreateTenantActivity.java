/*
 * Lets the user create a tenant by entering a name and picking a headcount scale, with the current
 * account name shown as admin. The name field flags invalid input as the user types. The scale
 * picker is an action sheet filled from a string array resource. createTenant runs the local
 * checks and then passes the name and scale to CreateTenantPresenter. The presenter answers
 * through onCreateSuccess, which swaps the form for a success panel, or through onCreateFail.
 */
package tech.veldetor.meeting.ac.tenant.create;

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
import tech.veldetor.meeting.app.R;
import tech.veldetor.meeting.base.BaseActivity;
import tech.veldetor.meeting.kit.RegexKit;
import tech.veldetor.meeting.kit.StorageKit;
import tech.veldetor.meeting.kit.ToastKit;
import tech.veldetor.meeting.module.net.bean.tenant.TenantItemBean;
import tech.veldetor.meeting.module.net.bean.tenant.TenantScale;

public class CreateTenantActivity extends BaseActivity<CreateTenantPresenter> implements ICreateTenantView {

    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.rlMyTenantCreate)
    ViewGroup mRlMyTenantCreate;
    @BindView(R.id.llTenantCreateSuccess)
    ViewGroup mLlTenantCreateSuccess;
    @BindView(R.id.etTenantName)
    EditText mEtTenantName;
    @BindView(R.id.tvTenantScale)
    TextView mTvTenantScale;
    @BindView(R.id.tvTenantAdmin)
    TextView mTvTenantAdmin;
    @BindView(R.id.tvTenantInputError)
    View mTvTenantInputError;
    /**
     * Set to 0 while no scale has been picked. Otherwise it is the picked list position plus 1.
     */
    @TenantScale
    private int mNewScale = 0;

    /**
     * Labels for the scale choices. A label's index is the sheet position that setScale receives.
     */
    private String[] mTenantScales;

    public static void start(Context context) {
        Intent intent = new Intent(context, CreateTenantActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onPrepared() {
        // The labels must be loaded before setScale(2) below, because setScale indexes into this
        // array.
        mTenantScales = getResources().getStringArray(R.array.tenant_scales);
        mTvTenantAdmin.setText(VideoMediator.getAccountManager().getName());
        mEtTenantName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The error view appears only for non-empty text that fails the name regex. A
                // cleared field hides it, and an empty name is instead rejected by a toast in
                // createTenant.
                mTvTenantInputError.setVisibility(s.length() != 0 && !RegexKit.checkTenantName(s) ? View.VISIBLE : View.GONE );
            }
        });
        // Preselects the entry at index 2, so mNewScale starts at 3 and the scale check in
        // createTenant passes without user input.
        setScale(2);
    }

    @Override
    public int getLayoutId() {
        return R.layout.create_tenant_activity;
    }

    /**
     * All four clickable views route here, and the view id chooses the action.
     */
    @OnClick({R.id.tvBack, R.id.tvTenantCreate, R.id.rlTenantScale, R.id.tvTenantComplete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvBack:
                onBackPressed();
                break;
            case R.id.tvTenantCreate:
                createTenant();
                break;
            case R.id.rlTenantScale:
                showScaleSelectDialog();
                break;
            case R.id.tvTenantComplete:
                finish();
                break;
            default:
                break;
        }
    }

    private void showScaleSelectDialog() {
        ActionSheetDialog dialog = new ActionSheetDialog(this).builder();
        dialog.setTitle(getString(R.string.tenant_scale_dialog_title));
        // Sheet items are added in array order, so the position a click reports indexes
        // mTenantScales directly.
        for (int i = 0; i < mTenantScales.length; i++) {
            dialog.addSheetItem(mTenantScales[i],
                    ActivityCompat.getColor(this,R.color.action_sheet_dialog_content_text_color),
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int position) {
                            setScale(position);
                        }
                    });
        }
        dialog.show();
    }

    // List positions start at 0, scale values at 1.
    private void setScale(int position) {
        // Any selection therefore makes mNewScale at least 1, which satisfies the check in
        // createTenant.
        mNewScale = position + 1;
        mTvTenantScale.setText(mTenantScales[position]);
    }


    private void createTenant() {
        String tenantName = mEtTenantName.getText().toString();
        // The checks run in order: empty name, name format, scale, then network. Each failure
        // stops before any request is made.
        if (tenantName.length() == 0) {
            ToastKit.showInfo("请输入企业名称");
            return;
        }
        if (!RegexKit.checkTenantName(tenantName)) {
            ToastKit.showInfo("企业名称只支持中英文+数字+下划线");
            return;
        }
        // This can only trigger while no scale has been set.
        if (mNewScale <= 0) {
            ToastKit.showInfo("请选择人员规模");
            return;
        }

        // When the network check returns false, creation stops without calling the presenter.
        if (!checkNetworkValidAndToast()) {
            return;
        }
        mPresenter.createTenant(tenantName, mNewScale);
    }

    @Override
    public void onCreateSuccess(TenantItemBean bean) {
        // The creation form is hidden and the success panel, whose button finishes the activity,
        // is shown in its place.
        mRlMyTenantCreate.setVisibility(View.GONE);
        mLlTenantCreateSuccess.setVisibility(View.VISIBLE);
        // Saves the current account name under the key tenant_admin_name.
        StorageKit.putString("tenant_admin_name", VideoMediator.getAccountManager().getName());
    }

    @Override
    public void onCreateFail(Throwable e) {
        // The same generic toast is shown for every failure, and the exception itself is not
        // displayed.
        ToastKit.showInfo("创建失败");
    }
}
