/*
 * Serializable invitation payload. A Builder collects the fields the caller sets in a Bundle, and
 * build copies them into a new CallRequest. CallLogic.call then fills appid, the sender uids,
 * timestamp, mid and code before sending. The object goes out as Base64-wrapped JSON, and
 * handleCall on the receiving side reads mid back from that JSON; @Keep keeps the class from being
 * removed or renamed by code shrinking.
 */
package tech.veldetor.meeting.somosdk.function.call;

import android.os.Bundle;

import androidx.annotation.Keep;

import java.io.Serializable;

import tech.veldetor.meeting.somosdk.SomoConstants;

/**
 * 呼叫请求
 */

@Keep
public class CallRequest implements Serializable {
    public long timestamp;
    // 通用Push附带的数据
    public int targetOS;
    public String title;
    public String content;
    public String ring;
    // ID类
    public String targetAppUid;
    public String targetSomoUid;
    public String senderAppUid;
    public String senderSomoUid;
    public int appid;
    // 业务自定义数据（透传）
    public String senderName;
    public String customData;
    public long mid;
    public String code;

    /**
     * Package-private, so code outside this package gets instances only through Builder.build.
     */
    CallRequest() {
    }

    public static class Builder {

        private Bundle mData;

        public Builder() {
            mData = new Bundle();
        }

        public Builder setTargetAppUid(String targetAppUid) {
            mData.putString("targetAppUid", targetAppUid);
            return this;
        }

        public Builder setTargetSomoUid(String targetSomoUid) {
            mData.putString("targetSomoUid", targetSomoUid);
            return this;
        }

        public Builder setTargetOs(@SomoConstants.OS int targetOs) {
            mData.putInt("targetOS", targetOs);
            return this;
        }

        public Builder setSenderName(String senderName) {
            mData.putString("senderName", senderName);
            return this;
        }

        public Builder setTitle(String title) {
            mData.putString("title", title);
            return this;
        }

        public Builder setContent(String content) {
            mData.putString("content", content);
            return this;
        }

        public Builder setRing(String ring) {
            mData.putString("ring", ring);
            return this;
        }

        public Builder setCustomData(String customData) {
            mData.putString("customData", customData);
            return this;
        }

        /**
         * Unset strings come back null and an unset targetOS as 0, because Bundle.getInt defaults
         * to 0. Each build returns a fresh object, so one Builder can make several requests.
         */
        public CallRequest build() {
            CallRequest request = new CallRequest();
            request.targetAppUid = mData.getString("targetAppUid");
            request.targetSomoUid = mData.getString("targetSomoUid");
            request.targetOS = mData.getInt("targetOS");
            request.senderName = mData.getString("senderName");
            request.title = mData.getString("title");
            request.content = mData.getString("content");
            request.ring = mData.getString("ring");
            request.customData = mData.getString("customData");
            return request;
        }
    }
}
