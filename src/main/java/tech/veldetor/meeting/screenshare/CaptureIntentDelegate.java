/*
 * Hosts the screen-capture permission request. It launches the intent passed in its
 * capture_request_intent extra for a result, then forwards the result code and data to
 * ScreenCaptureService as a capture_request_result start command, and finishes itself.
 */
package tech.veldetor.meeting.screenshare;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CaptureIntentDelegate extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivityForResult((Intent) getIntent().getParcelableExtra("capture_request_intent"), 1024);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // The request code 1024 is not checked, so any result that returns here is forwarded.
            Intent captureReceiveIntent = new Intent(CaptureIntentDelegate.this, ScreenCaptureService.class);
            captureReceiveIntent.setAction("capture_request_result");
            captureReceiveIntent.putExtra("capture_result_code", resultCode);
            captureReceiveIntent.putExtra("capture_result_intent", data);
            startService(captureReceiveIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }
}
