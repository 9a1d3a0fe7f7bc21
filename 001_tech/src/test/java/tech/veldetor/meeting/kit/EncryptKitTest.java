package tech.veldetor.meeting.kit;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The password form the account server gets: MD5 hex of what was typed; "" stays "". */
@RunWith(RobolectricTestRunner.class)
public class EncryptKitTest {

    @Test
    public void buildsTheMd5OfThePassword() {
        assertEquals("e10adc3949ba59abbe56e057f20f883e", EncryptKit.buildPassword("123456"));
        assertEquals("", EncryptKit.buildPassword(""));
        assertEquals("", EncryptKit.buildPassword(null));
    }
}
