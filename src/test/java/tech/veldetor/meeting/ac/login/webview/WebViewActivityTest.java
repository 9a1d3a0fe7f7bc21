/*
 * Tests that the two links in the privacy dialog shown on first start, and the two links under the
 * sign-in button, open pages shipped in the app's assets. The test goes from the splash screen to
 * the sign-in screen, where the dialog appears. page taps one link at a time, reads the URL that
 * the opened WebViewActivity's WebView loaded, checks that the asset exists and holds a body tag,
 * and returns the URL for comparison.
 */
package tech.veldetor.meeting.ac.login.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import tech.veldetor.meeting.ac.login.auth.AuthLoginActivity;
import tech.veldetor.meeting.ac.splash.SplashActivity;
import tech.veldetor.meeting.app.R;
import tech.veldetor.meeting.testing.AppRun;

/**
 * On the first start the sign-in screen shows the privacy dialog; its 《…》 links, like
 * those under the sign-in button, open the user agreement and the privacy policy shipped in assets.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    /** Taps the n-th 《…》 link of a text and returns the page the opened WebViewActivity loads. */
    private static String page(Activity from, TextView text, int link) {
        ClickableSpan[] spans = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        // Each text must carry exactly two links, the user agreement at index 0 and the privacy
        // policy at index 1, in the order getSpans returns them.
        assertEquals(2, spans.length);
        spans[link].onClick(text);
        WebViewActivity web = AppRun.next(from, WebViewActivity.class);
        String url = Shadows.shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
        String asset = url.substring("file:///android_asset/".length());
        try (InputStream in = web.getAssets().open(asset)) {
            // The "\\A" delimiter matches only at the start of the input, so next() returns the
            // whole file as one token.
            assertTrue(asset, new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next().contains("<body>"));
        } catch (java.io.IOException e) {
            // A missing asset becomes an assertion failure that names the path, instead of an
            // IOException.
            throw new AssertionError("no asset " + asset, e);
        }
        return url;
    }

    @Test
    public void thePrivacyDialogAndTheAgreementLineOpenTheShippedPages() {
        AppRun.backend();
        SplashActivity splash = AppRun.open(SplashActivity.class);
        AppRun.until(() -> AppRun.started(splash) != null);
        AuthLoginActivity auth = AppRun.next(splash, AuthLoginActivity.class);

        // The sign-in screen shows the privacy dialog as it opens on first start, so that dialog
        // is the latest one Robolectric recorded.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView content = dialog.findViewById(R.id.tvDialogPrivacyContent);
        assertEquals("file:///android_asset/www/index.html", page(auth, content, 0));
        assertEquals("file:///android_asset/www/user_privacy.html", page(auth, content, 1));

        TextView agreement = auth.findViewById(R.id.tvUserAgreement);
        assertEquals("file:///android_asset/www/index.html", page(auth, agreement, 0));
        assertEquals("file:///android_asset/www/user_privacy.html", page(auth, agreement, 1));
    }
}
