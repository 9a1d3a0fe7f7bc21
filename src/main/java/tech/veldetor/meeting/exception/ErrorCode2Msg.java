/*
 * Maps error codes to string resources. Only NET_CONNECT_NONE has an entry, so every other code
 * yields an empty string.
 */
package tech.veldetor.meeting.exception;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;

import tech.veldetor.meeting.app.R;
import tech.veldetor.meeting.kit.ResourceKit;

class ErrorCode2Msg {

    private static final SparseIntArray sCodeMsgArray;
    static {
        sCodeMsgArray = new SparseIntArray();
        sCodeMsgArray.append(SomoErrorCode.NET_CONNECT_NONE, R.string.toast_network_not_connect);
    }

    @NonNull
    static String toMsg(@SomoErrorCode int code) {
        // SparseIntArray.get returns 0 for a missing key, and 0 is never a valid resource id.
        int res = sCodeMsgArray.get(code);
        if (res != 0) {
            return ResourceKit.getString(res);
        }
        return "";
    }
}
