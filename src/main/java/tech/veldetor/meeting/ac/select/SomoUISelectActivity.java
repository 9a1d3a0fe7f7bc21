/*
 * Portrait-only screen offering two ways into a session: create one through SomoUI.createSession
 * with the app uid and name taken from AppConfig, or open JoinMeetingActivity to join one. Any
 * Context can open it through start.
 */
package tech.veldetor.meeting.ac.select;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import tech.veldetor.meeting.SomoUI;
import tech.veldetor.meeting.ac.join.JoinMeetingActivity;
import tech.veldetor.meeting.config.AppConfig;
import tech.veldetor.meeting.somoui.R;

public class SomoUISelectActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen stays in portrait for its whole lifetime, whatever the device rotation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.select_ui_activity);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, SomoUISelectActivity.class));
    }

    public void onCreateClick(View view) {
        SomoUI.createSession(this, true, true, AppConfig.getAppUid(), AppConfig.getAppName());
    }

    public void onJoinClick(View view) {
        JoinMeetingActivity.start(this);
    }
}
