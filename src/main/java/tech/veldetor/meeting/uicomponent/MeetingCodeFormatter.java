/*
 * Rewrites a text view's content as it changes into digit groups separated by spaces. Seven to ten
 * characters become groups of three; eleven or more become a group of three followed by groups of
 * four. Each setText fires onTextChanged again. The regex guards stop that loop once the text
 * already has the target shape.
 */
package tech.veldetor.meeting.uicomponent;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

public class MeetingCodeFormatter implements TextWatcher {

    public static void bind(TextView textView) {
        new MeetingCodeFormatter(textView).bind();
    }

    private TextView mTextView;

    private MeetingCodeFormatter(TextView textView) {
        mTextView = textView;
    }

    public void bind() {
        mTextView.addTextChangedListener(this);
    }

    public void unbind() {
        mTextView.removeTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        int oldLen = s.length();
        String newValue = s.toString();
        String withoutSpace = newValue.replace(" ", "");
        int woLen = withoutSpace.length();
        // At six characters or fewer any spaces are stripped, so deleting back below seven undoes
        // grouping: "123 45" becomes "12345".
        if ((woLen <= 6) && (oldLen > woLen)) {
            //减字
            setText(withoutSpace);
        } else if ((woLen > 6) && (woLen < 11)
                && !newValue.matches("^(\\d{3} )+\\d{1,3}$")) {
            // Groups of three with no trailing space: "1234567" becomes "123 456 7".
            String replaced = withoutSpace.replaceAll("(.{3})(?!$)", "$1 ");
            setText(replaced);
        } else if ((woLen >= 11)
                && !newValue.matches("^(\\d{3} )(\\d{4} )+\\d{1,4}$")) {
            // leading placeholder makes the first group 3 digits, the rest 4
            String replaced = "x"
                    .concat(withoutSpace)
                    .replaceAll("(.{4})(?!$)", "$1 ")
                    .substring(1);
            setText(replaced);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    private void setText(String text) {
        mTextView.setText(text);
        if (mTextView instanceof EditText) {
            // The rewrite resets the text, so the cursor is moved back to the end.
            try {
                ((EditText) mTextView).setSelection(mTextView.length());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
