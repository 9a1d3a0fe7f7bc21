/*
 * Overrides the context-menu handler so that a listener hears about plain and plain-text pastes.
 * The default handling runs first, and its result is returned unchanged. With no callback set, the
 * view behaves like a normal AppCompatEditText.
 */
package tech.veldetor.meeting.ac.meeting.listener;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText that reports pastes from its context menu. The callback runs after the pasted text has
 * been inserted.
 */
public class PasteEditText extends AppCompatEditText {

    private OnPasteCallback mOnPasteCallback;

    public PasteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPasteCallback(OnPasteCallback onPasteCallback) {
        mOnPasteCallback = onPasteCallback;
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // Calling super first is what lets the callback see the inserted text. The callback then
        // fires for a paste id whether or not super consumed it.
        boolean consumed = super.onTextContextMenuItem(id);
        if ((id == android.R.id.paste || id == android.R.id.pasteAsPlainText) && mOnPasteCallback != null) {
            mOnPasteCallback.onPaste();
        }
        return consumed;
    }

    public interface OnPasteCallback {
        void onPaste();
    }
}
