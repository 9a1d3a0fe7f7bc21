/*
 * Shows a bundled HTML page from the app's assets. start() passes a type extra, onPrepared picks
 * the title and page for that type, and initWebView loads the page with JavaScript enabled. While
 * the WebView is still hidden, gaining window focus shows a loading dialog. When a page finishes
 * loading, the page is restyled for day or night mode through a script call, the view slides in
 * and becomes visible, and the dialog is dismissed. Any navigation offered to the client is
 * redirected to the local index page.
 */
package tech.veldetor.meeting.ac.login.webview;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import tech.veldetor.meeting.app.R;
import tech.veldetor.meeting.base.BaseActivity;
import tech.veldetor.meeting.kit.DayNightModeKit;
import tech.veldetor.meeting.ui.loading.LoadingDialog;

public class WebViewActivity extends BaseActivity<WebviewPresenter> {

    /**
     * Intent extra key holding one of the two type values below; it is read in onPrepared.
     */
    public static final String KEY_TYPE = "key_type";
    public static final String PRIVACY_TYPE = "privacy";//隐私政策
    public static final String USER_PROTOCOL_TYPE = "user_protocol";//用户协议

    @BindView(R.id.webview)
    WebView mWebview;
    @BindView(R.id.tvBack)
    TextView mIvLeftBack;
    @BindView(R.id.tvTitle)
    TextView mTvWebViewTitle;
    private String mType;
    private String mContentUrl;//指定要打开的页面
    @Override
    public int getLayoutId() {
        return R.layout.webview_activity;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    public void onPrepared() {
        // This default page is kept for the user agreement type, for an unknown type, and when the
        // intent is null; only the privacy type swaps in another page.
        mContentUrl = "file:///android_asset/www/index.html";
        Intent intent = getIntent();
        if (intent != null) {
            mType = intent.getStringExtra(KEY_TYPE);

            // Calling equals on the constant avoids a null pointer when the extra is missing.
            if (PRIVACY_TYPE.equals(mType)) {
                mTvWebViewTitle.setText(getString(R.string.user_privacy));
                mContentUrl = "file:///android_asset/www/user_privacy.html";

            } else if (USER_PROTOCOL_TYPE.equals(mType)) {
                mTvWebViewTitle.setText(getString(R.string.web_view_activity_title));

            }
        }
        initWebView();



    }

    private void initWebView() {
        mWebview.loadUrl(mContentUrl);// 加载url
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //  拦截跳转，在当前WebView加载本地首页
                view.loadUrl("file:///android_asset/www/index.html");
                // Returning true tells the WebView the client handled the navigation, so the
                // requested URL is not loaded and the index page is loaded instead.
                return true;
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                // The styling script runs only after the page has finished loading, when the
                // page's own functions can be called.
                initWebViewStyle(DayNightModeKit.isNightMode(WebViewActivity.this));
                mWebview.startAnimation(createShowAnimation());
                mWebview.setVisibility(View.VISIBLE);
                dismissLoading();
            }
        });
        mWebview.getSettings().setJavaScriptEnabled(true);// 开启Javascript交互
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // While the WebView is still GONE, a focus gain shows the loading dialog; once the page is
        // visible, later focus changes skip it.
        if (hasFocus && mWebview.getVisibility() == View.GONE) {
            showLoading();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }



    @OnClick(R.id.tvBack)
    public void onViewClicked() {
        finish();
    }

    public static void start(Context context, String type) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(KEY_TYPE, type);
        context.startActivity(intent);
    }

    private void initWebViewStyle(boolean isNightMode) {
        // Night mode gives a black background with white text and day mode the reverse, passed as
        // hex strings into the script.
        String bgColor = isNightMode ? "#000000" : "#ffffff";
        String textColor = isNightMode ? "#ffffff" : "#000000";
        // 设置背景颜色和字体颜色
        String js = "javascript:changeBackground('" + bgColor + "', '" + textColor + "')";
        mWebview.evaluateJavascript(js, null);
    }

    private void showLoading() {
        LoadingDialog.show(this);
    }

    private void dismissLoading() {
        // The dialog closes after a 300 ms delay, the same length as the slide-in animation.
        LoadingDialog.dismiss(this, 300L);
    }

    private Animation createShowAnimation() {
        // The view starts one full width to the right (1.0 relative to itself) and ends at its
        // laid-out position with no vertical movement, so the page slides in from the right.
        TranslateAnimation ta = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0);
        ta.setDuration(300);
        return ta;
    }
}
