/*
 * Declares a Retrofit endpoint that uploads an image as a JSON body and returns an Observable
 * carrying the upload result inside ResponseBean.
 */
package tech.veldetor.meeting.net.api;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

import com.google.gson.JsonObject;
import tech.veldetor.meeting.net.bean.ResponseBean;
import tech.veldetor.meeting.net.bean.UploadFileResultBean;

public interface FileApi {

    /**
     * The absolute URL bypasses the Retrofit base URL, so uploads always reach this file host.
     */
    @POST("https://file.video.example/api/v1/file/image/upload")
    Observable<ResponseBean<UploadFileResultBean>> uploadImage(@Body JsonObject req);
}
