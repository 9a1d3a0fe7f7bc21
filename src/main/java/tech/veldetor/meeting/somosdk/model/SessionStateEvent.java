/*
 * Gson-mapped session state reply: the JSON keys rescode, code and vvd fill the three private
 * fields, read and written through plain accessors.
 */
package tech.veldetor.meeting.somosdk.model;

import com.google.gson.annotations.SerializedName;

public class SessionStateEvent {

    /**
     * 服务器返回的状态码
     */
    @SerializedName("rescode")
    private int mResCode;
    /**
     * somo code
     */
    @SerializedName("code")
    private String mSomoCode;


    /**
     * Mapped from the JSON key "vvd"; it stays 0 when the key is absent from the reply.
     */
    @SerializedName("vvd")
    private int vvd;


    public int getResCode() {
        return mResCode;
    }

    public void setResCode(int code) {
        this.mResCode = code;
    }


    public String getSomoCode() {
        return mSomoCode;
    }

    public void setSomoCode(String code) {
        this.mSomoCode = code;
    }

    public void setVvd(int vvd) {
        this.vvd = vvd;
    }

    public int getVvd() {
        return vvd;
    }
}
