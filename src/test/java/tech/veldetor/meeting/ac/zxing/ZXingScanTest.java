package tech.veldetor.meeting.ac.zxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import stubs.backend.BackendStub;
import tech.veldetor.meeting.VideoMediator;
import tech.veldetor.meeting.ac.login.qrcode.QRCodeLoginActivity;
import tech.veldetor.meeting.ac.splash.IntentDispatcher;
import tech.veldetor.meeting.app.R;
import tech.veldetor.meeting.testing.AppRun;

/**
 * Scanning another device's login QR code confirms that login. There is no camera here, so
 * the scanner's result callback gets the text a scan would decode.
 */
@RunWith(RobolectricTestRunner.class)
public class ZXingScanTest {

    @Test
    public void aScannedLoginCodeIsConfirmedAndOtherTextIsRefused() {
        AppRun.signIn("13800000801");
        // Camera permission is granted before the scan screen opens.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ZXingScanControlActivity scan = AppRun.open(ZXingScanControlActivity.class);

        scan.onScanQRCodeSuccess("not a code");
        AppRun.settle();
        assertEquals(scan.getString(R.string.qr_code_spot_error), AppRun.toast());
        assertFalse(scan.isFinishing());

        String code = BackendStub.newQrCode();
        scan.onScanQRCodeSuccess("somo://loginqrcode?uuid=" + code);
        // The scanner does not confirm on its own; it starts a link Intent, which is taken from
        // the recorded starts.
        Intent link = Shadows.shadowOf(scan).getNextStartedActivity();
        assertNotNull(link);
        ResolveInfo handler = scan.getPackageManager().resolveActivity(link, 0);
        assertEquals(IntentDispatcher.class.getName(), handler.activityInfo.name);
        IntentDispatcher dispatcher = AppRun.open(IntentDispatcher.class, link);

        QRCodeLoginActivity confirm = AppRun.next(dispatcher, QRCodeLoginActivity.class);
        AppRun.click(confirm, R.id.btnQRCodeLogin);
        // The backend must report exactly this signed-in uid as the confirmer of this code.
        long me = VideoMediator.getAccountManager().getUid();
        AppRun.until(() -> BackendStub.qrCodeConfirmedBy(code) == me);
        AppRun.until(confirm::isFinishing);
    }
}
