package tech.veldetor.meeting.ac.zxing;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import tech.veldetor.meeting.ac.splash.IntentDispatcher;
import tech.veldetor.meeting.app.R;
import tech.veldetor.meeting.base.BaseActivity;
import tech.veldetor.meeting.kit.LogKit;
import tech.veldetor.meeting.kit.ThreadKit;

public class ZXingScanControlActivity extends BaseActivity<ZXingScanPresenter> implements QRCodeView.Delegate {

    private static final String TAG = ZXingScanControlActivity.class.getSimpleName();

    @BindView(R.id.zxingview)
    ZXingView mZxingview;

    @BindView(R.id.vsWebView)
    ViewStub mVsWebView;
    private WebView mWebView;

    @Override
    public int getLayoutId() {
        return R.layout.zxing_scan_control_activity;
    }

    @Override
    protected void onStart() {
        super.onStart();
        ThreadKit.postUIDelay(new Runnable() {
            @Override
            public void run() {
                // The delegate is set before the camera starts so that the first recognised code
                // already reaches onScanQRCodeSuccess.
                mZxingview.setDelegate(ZXingScanControlActivity.this);
                mZxingview.startCamera(); // 打开摄像头开始预览，但是并未开始识别
                mZxingview.startSpotAndShowRect(); // 显示扫描框，并且开始识别
            }
        }, 100L);
    }

    @OnClick(R.id.tvBack)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onStop() {
        mZxingview.stopCamera(); // 关闭摄像头预览，并且隐藏扫描框
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mZxingview.onDestroy(); // 销毁二维码扫描控件
        // mWebView exists only after a network URL was scanned, so it is null whenever the scanner
        // never produced one.
        if (null != mWebView) {
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        LogKit.i(TAG + "-->onScanQRCodeSuccess---result:" + result);
        // The empty check also covers null, so a null result never reaches startsWith and falls
        // through to the URL test.
        if (!TextUtils.isEmpty(result) && result.startsWith("somo://")) {
            //如果二维码是指定的uri,那么跳转界面
            IntentDispatcher.dispatchUri(result);
            finish();
        } else if (URLUtil.isNetworkUrl(result)) {
            //如果二维码不是指定的uri,那么显示webView
            // 因为需要展示webView, 所以隐藏扫码相关的View
            mZxingview.setVisibility(View.GONE);
            // 初始化 ViewStub, 并加载 WebView
            initWebView(mVsWebView.inflate());
            // initWebView on the line above has just assigned mWebView, which is why this call
            // cannot see null.
            mWebView.loadUrl(result);
        } else {
            showToast(getString(R.string.qr_code_spot_error));
            mZxingview.startSpot(); // 重新开始二维码识别
        }
    }

    public void onCameraAmbientBrightnessChanged(boolean isDark) {
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        showToast(getString(R.string.qr_code_open_camera_error));
    }

    @Override
    public void onPrepared() {

    }

    /**
     * Looks up the WebView inside the view the stub inflated, then enables JavaScript and turns
     * off file and content access before any URL is loaded.
     */
    private void initWebView(View inflatedView) {
        mWebView = inflatedView.findViewById(R.id.webView);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setAllowContentAccess(false);
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }
}
