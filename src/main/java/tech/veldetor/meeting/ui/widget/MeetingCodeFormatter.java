/*
 * Reformats digit-only text in a TextView into space-separated groups as it changes: up to 6
 * digits are shown with no spaces, 7 to 10 in groups of three, and 11 or more as three then groups
 * of four. bind registers it as a TextWatcher and re-sets the current text so existing content is
 * formatted at once. Each onTextChanged pass rewrites the text only when its spacing differs from
 * the target pattern, so the nested callback caused by setText sees a matching string and stops.
 */
package tech.veldetor.meeting.ui.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

/**
 * 会议号分组显示输入
 */
public class MeetingCodeFormatter implements TextWatcher {

    private TextView mTextView;

    public static MeetingCodeFormatter bind(TextView textView) {
        return new MeetingCodeFormatter(textView).bind();
    }

    private MeetingCodeFormatter(TextView textView) {
        mTextView = textView;
    }

    public MeetingCodeFormatter bind() {
        mTextView.addTextChangedListener(this);
        // Setting the same text fires onTextChanged, which formats whatever the view already held.
        mTextView.setText(mTextView.getText());
        return this;
    }

    public MeetingCodeFormatter unbind() {
        mTextView.removeTextChangedListener(this);
        return this;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        int length = s.length();
        String curText = s.toString();
        String code = curText.replace(" ", "");
        // Any character other than digits and spaces leaves the text alone; an empty string also
        // fails the + and returns.
        if (!code.matches("^\\d+$")) {
            return;
        }
        int size = code.length();
        // length > size means spaces are present, so short codes get them stripped.
        if (size <= 6 && length > size) {
            setText(code);
        } else if (size > 6 && size < 11 && !curText.matches("^(\\d{3} )+\\d{1,3}$")) {
            // A space follows every three characters except at the end, e.g. "1234567" becomes
            // "123 456 7".
            setText(code.replaceAll("(.{3})(?!$)", "$1 "));
        } else if (size >= 11 && !curText.matches("^(\\d{3} )(\\d{4} )+\\d{1,4}$")) {
            // 前面补一个占位字符, 使第一组为3位, 之后每4位一组, 最后再去掉占位字符
            String tmp = "x".concat(code);
            // For "12345678901" the padded "x12345678901" becomes "x123 4567 8901", and dropping
            // the "x" gives "123 4567 8901".
            tmp = tmp.replaceAll("(.{4})(?!$)", "$1 ").substring(1);
            setText(tmp);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    private void setText(String text) {
        mTextView.setText(text);
        if (mTextView instanceof EditText) {
            try {
                ((EditText) mTextView).setSelection(mTextView.length());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
