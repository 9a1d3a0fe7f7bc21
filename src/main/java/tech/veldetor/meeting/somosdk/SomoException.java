/*
 * Checked exception that carries an @ErrorCode integer with its message, and can render both as a
 * JSON object with the keys "error" and "msg".
 */
package tech.veldetor.meeting.somosdk;

import org.json.JSONException;
import org.json.JSONObject;

public class SomoException extends Exception {

    @ErrorCode
    private int mErrorCode;

    public SomoException(@ErrorCode int errorCode, String errorMsg) {
        super(errorMsg);
        mErrorCode = errorCode;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getErrorMsg() {
        return getMessage();
    }

    public String toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("error", mErrorCode);
            json.put("msg", getMessage());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
