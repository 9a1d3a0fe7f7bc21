/*
 * Fixes the ResponseBean payload to a Gson JsonObject; each constructor forwards nothing, a ret
 * code or the data to the parent.
 */
package tech.veldetor.meeting.net.bean;

import com.google.gson.JsonObject;

/**
 * 返回JsonObject的网络请求数据
 */
public class JsonResponseBean extends ResponseBean<JsonObject> {

    public JsonResponseBean() {
    }

    public JsonResponseBean(int ret) {
        super(ret);
    }

    public JsonResponseBean(JsonObject data) {
        super(data);
    }

}
