/*
 * Shows a static about screen. onPrepared fills in the app name and a version line built from the
 * build's version name and code. The back view only finishes the activity. start() opens the
 * screen from a given Context.
 */
package tech.veldetor.meeting.ac.main.setting.detail;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import tech.veldetor.meeting.app.BuildConfig;
import tech.veldetor.meeting.app.R;
import tech.veldetor.meeting.base.BaseActivity;

/**
 * 关于我们: the app name and the version of this build.
 */
public class AboutUsActivity extends BaseActivity<AboutUsPresenter> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, AboutUsActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.about_us_activity;
    }

    @Override
    public void onPrepared() {
        TextView tvAppName = findViewById(R.id.tvAboutAppName);
        TextView tvVersion = findViewById(R.id.tvAboutVersion);
        tvAppName.setText(R.string.app_name);
        // The version name and version code are passed as the first and second format arguments of
        // the about_us_version string.
        tvVersion.setText(getString(R.string.about_us_version, BuildConfig.VERSION_NAME, BuildConfig.VERSION_CODE));
        findViewById(R.id.tvBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
