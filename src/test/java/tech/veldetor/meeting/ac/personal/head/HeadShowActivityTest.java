/*
 * Follows an avatar change from the profile through HeadShowActivity's picker sheet, answers the
 * pick by hand, then checks the server. The resulting URL must be stored under upload_image_url
 * and must equal the avarter field returned by queryMyUserInfo. That URL must serve JPEG bytes
 * even though a PNG was picked.
 */
package tech.veldetor.meeting.ac.personal.head;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;

import javax.imageio.ImageIO;

import tech.veldetor.meeting.VideoMediator;
import tech.veldetor.meeting.ac.main.MainActivity;
import tech.veldetor.meeting.ac.personal.PersonalActivity;
import tech.veldetor.meeting.app.R;
import tech.veldetor.meeting.kit.StorageKit;
import tech.veldetor.meeting.testing.AppRun;

/**
 * Change my avatar. The picker can't pick a real photo here, so the test answers the
 * picker's request with a picture file in PictureSelector's own result format.
 */
@RunWith(RobolectricTestRunner.class)
public class HeadShowActivityTest {

    @Test
    public void aPickedPictureIsCompressedUploadedAndBecomesMyAvatar() throws Exception {
        AppRun.signIn("13800004901");
        MainActivity main = AppRun.open(MainActivity.class);
        AppRun.click(main, R.id.rlUserAccount);
        PersonalActivity profile = AppRun.next(main, PersonalActivity.class);
        AppRun.click(profile, R.id.rlHeadIcon);
        HeadShowActivity screen = AppRun.next(profile, HeadShowActivity.class);

        AppRun.click(screen, R.id.tvAction);
        // The sheet item is matched by its literal text.
        AppRun.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从手机相册选择").performClick();
        AppRun.settle();
        // The picker is started for a result; the captured Intent is the same request that
        // receiveResult answers below.
        Intent pick = Shadows.shadowOf(screen).getNextStartedActivityForResult().intent;
        assertNotNull(pick);

        File picture = new File(screen.getCacheDir(), "picked.png");
        // A blank 400 by 400 RGB image is written as a PNG into the app's cache, so the result
        // names a file that really exists.
        ImageIO.write(new BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB), "png", picture);
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getAbsolutePath());
        // The same file is given as both the original and the compressed path, with the compressed
        // flag set.
        media.setCompressPath(picture.getAbsolutePath());
        media.setCompressed(true);
        Shadows.shadowOf(screen).receiveResult(pick, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));

        // Success is recognised by the literal toast text.
        AppRun.until(() -> AppRun.toast() != null && "设置成功".equals(AppRun.toast()));
        String url = StorageKit.getString("upload_image_url");
        assertEquals(url, AppRun.answer(VideoMediator.getNetApiService().queryMyUserInfo()).data.avarter);
        byte[] served = read(new URL(url));
        // 0xFF 0xD8 is the JPEG start-of-image marker, so the served file is a JPEG although a PNG
        // was picked. The length check guards the two reads.
        assertTrue(served.length > 2 && (served[0] & 0xff) == 0xff && (served[1] & 0xff) == 0xd8);
    }

    /**
     * Reads the whole stream into memory in 8 KB chunks, copying only the n bytes each read
     * returns, until read gives -1. try-with-resources closes the stream even if reading throws.
     */
    private static byte[] read(URL url) throws Exception {
        try (InputStream in = url.openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
