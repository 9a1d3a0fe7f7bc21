/*
 * Pins which inputs RegexKit's mobile, email and room-code checks accept and refuse, and how it
 * groups a long code.
 */
package tech.veldetor.meeting.kit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The checks the sign-in screens (mobile or email) and the join path (room code) decide by. */
public class RegexKitTest {

    @Test
    public void tellsMobilesEmailsAndRoomCodesApart() {
        assertTrue(RegexKit.checkMobile("13800138000"));
        // Same length as the accepted number but a different second digit, so the check looks past
        // the count.
        assertFalse(RegexKit.checkMobile("12800138000"));
        assertFalse(RegexKit.checkMobile("1380013800"));
        // A null input is refused rather than throwing.
        assertFalse(RegexKit.checkMobile(null));

        assertTrue(RegexKit.checkEmail("ann.lee@example.org"));
        assertFalse(RegexKit.checkEmail("ann@example"));
        assertFalse(RegexKit.checkEmail("13800138000"));

        assertTrue(RegexKit.checkAliasCode("12345"));
        assertTrue(RegexKit.checkAliasCode("12345678"));
        // Room codes are accepted from five to eight digits; four and nine both fail.
        assertFalse(RegexKit.checkAliasCode("1234"));
        assertFalse(RegexKit.checkAliasCode("123456789"));
        // Eleven digits are grouped 3+4+4, e.g. 12345678901 becomes 123 4567 8901.
        assertEquals("123 4567 8901", RegexKit.addSpaceInCode("12345678901"));
    }
}
