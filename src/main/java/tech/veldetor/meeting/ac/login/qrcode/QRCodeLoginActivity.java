/*
 * Confirms a login by QR code. start() passes the scanned code as the "code" extra, onPrepared
 * reads it back, and the login button hands it to QRCodePresenter. The presenter calls
 * onLoginStart, onLoginResult and onLoginFinish around the request. The button is disabled while
 * the request runs, and afterwards the screen either closes on success or shows an error line.
 * Network changes reported through onNetworkChange show or hide that same error line.
 */
package tech.veldetor.meeting.ac.login.qrcode;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import tech.veldetor.meeting.app.R;
import tech.veldetor.meeting.base.BaseActivity;
import tech.veldetor.meeting.base.IBaseView;
import tech.veldetor.meeting.exception.SomoException;
import tech.veldetor.meeting.kit.LogKit;
import tech.veldetor.meeting.kit.NetUtils;
import tech.veldetor.meeting.kit.ToastKit;
import tech.veldetor.meeting.net.bean.ResponseBean;
import tech.veldetor.meeting.net.bean.account.QRCodeLoginResultBean;

public class QRCodeLoginActivity extends BaseActivity<QRCodePresenter> implements IBaseView {

    @BindView(R.id.btnQRCodeLogin)
    Button mBtnLogin;
    @BindView(R.id.tvQRCodeError)
    TextView mTvError;

    /**
     * Scanned code from the launching intent; it is null if the intent carried no "code" extra,
     * and it is sent to the presenter unchanged.
     */
    private String mCode;

    public static void start(Context context, String code) {
        Intent intent = new Intent(context, QRCodeLoginActivity.class);
        intent.putExtra("code", code);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.qrcode_login_activity;
    }

    @Override
    public void onPrepared() {
        mCode = getIntent().getStringExtra("code");
    }

    @OnClick({R.id.btnQRCodeCancel, R.id.ivQrCodeClose})
    void onCancelClick() {
        onBackPressed();
    }

    @OnClick(R.id.btnQRCodeLogin)
    void onLoginClick() {
        // With no connection the user gets a toast and the presenter is not called, so no request
        // is sent that cannot succeed.
        if (!NetUtils.isNetworkConnected(this)) {
            ToastKit.showInfo(R.string.qrcode_login_net_disconnect);
            return;
        }
        mPresenter.loginByQRCode(mCode);
    }

    public void onLoginStart() {
        mBtnLogin.setClickable(false);
    }

    public void onLoginFinish() {
        mBtnLogin.setClickable(true);
    }

    public void onLoginResult(ResponseBean<QRCodeLoginResultBean> response, SomoException e) {
        // A null response means the request failed with an exception. A response that is not
        // successful is handled the same way: both show the fixed connect-error text rather than
        // the exception's message.
        if (response != null && response.isSuccess()) {
            ToastKit.showInfo("登录成功");
            finish();
        } else {
            mTvError.setText(getString(R.string.qrcode_login_net_connect_error));
            mTvError.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onNetworkChange(int netWorkType, int reqId, boolean startMonitor) {
        LogKit.i("netWorkType=%d", netWorkType);
        // 0: disconnected, 1/2: connected
        switch (netWorkType) {
            case 0:
                mTvError.setText(getString(R.string.qrcode_login_net_disconnect));
                mTvError.setVisibility(View.VISIBLE);
                break;
            case 1:
            case 2:
                mTvError.setVisibility(View.GONE);
                break;
        }
    }

}
