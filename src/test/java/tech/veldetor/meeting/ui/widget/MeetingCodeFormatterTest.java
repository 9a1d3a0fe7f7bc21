/*
 * Checks MeetingCodeFormatter.bind on a bare EditText: digits that are set get regrouped with
 * spaces, text with any other character is left alone, and text already present when bind runs is
 * grouped at once.
 */
package tech.veldetor.meeting.ui.widget;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The grouping the join screen and the invite code show: 3+3+3 up to ten digits, 3+4+4 from eleven. */
@RunWith(RobolectricTestRunner.class)
public class MeetingCodeFormatterTest {

    /**
     * Each call binds a fresh field, so the tests share no formatter state.
     */
    private EditText field() {
        EditText editText = new EditText(RuntimeEnvironment.getApplication());
        MeetingCodeFormatter.bind(editText);
        return editText;
    }

    @Test
    public void groupsTypedDigitsAndKeepsTheCursorAtTheEnd() {
        EditText code = field();
        code.setText("123456789");
        assertEquals("123 456 789", code.getText().toString());
        // After regrouping the cursor sits after the last character, e.g. at 11 for 123 456 789.
        assertEquals(code.length(), code.getSelectionStart());

        code.setText("12345678901");
        // Eleven digits switch to 3+4+4 grouping.
        assertEquals("123 4567 8901", code.getText().toString());

        code.setText("123 45");
        // A short code loses its spaces: 123 45 becomes 12345.
        assertEquals("12345", code.getText().toString());
    }

    @Test
    public void leavesTextWithOtherCharactersAsTyped() {
        EditText code = field();
        // One letter among the digits keeps the whole text as typed.
        code.setText("12a456789");
        assertEquals("12a456789", code.getText().toString());
    }

    @Test
    public void groupsTextThatWasThereBeforeBinding() {
        EditText code = new EditText(RuntimeEnvironment.getApplication());
        code.setText("1234567");
        MeetingCodeFormatter.bind(code);
        // Seven digits already in the field are grouped when bind runs, giving 123 456 7.
        assertEquals("123 456 7", code.getText().toString());
    }
}
