/*
 * Splash screen that hands the start-up decision to SplashPresenter and then leaves for
 * MainActivity or AuthLoginActivity. It finishes itself with no transition animation and runs full
 * screen.
 */
package tech.veldetor.meeting.ac.splash;

import tech.veldetor.meeting.ac.login.auth.AuthLoginActivity;
import tech.veldetor.meeting.ac.main.MainActivity;
import tech.veldetor.meeting.app.R;
import tech.veldetor.meeting.base.BaseActivity;

public class SplashActivity extends BaseActivity<SplashPresenter> implements ISplashView {

    private static final String TAG = "SplashActivity";

    @Override
    public void onPrepared() {
        // When the splash is not the root of its task, for example when opened again over a
        // running app, it closes at once, and neither message registration nor the login check
        // runs.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        mPresenter.register(this);
        mPresenter.handleLogin();
    }

    @Override
    public void jumpToHome() {
        MainActivity.start(this, false);
        finish();
    }

    @Override
    public void jumpToLogin() {
        AuthLoginActivity.start(this);
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // disable sliding animation
        overridePendingTransition(0, 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.splash_activity;
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

}
