/*
 * Retrofit call that posts a JSON body to the log-upload endpoint and reads the reply as a
 * NullResponseBean.
 */
package tech.veldetor.meeting.module.net.api;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

import tech.veldetor.meeting.module.net.bean.NullResponseBean;

public interface FileApi {
    //9 日志上传
    @POST("https://file.video.vendor.example/api/v1/file/log/upload")
    Observable<NullResponseBean> uploadLog(@Body JsonObject body);
}
