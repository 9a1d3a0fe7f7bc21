/*
 * Declares a Retrofit call that posts a JSON body to check for an app update and emits the wrapped
 * result as an RxJava Observable.
 */
package tech.veldetor.meeting.net.api;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

import com.google.gson.JsonObject;
import tech.veldetor.meeting.net.bean.ResponseBean;
import tech.veldetor.meeting.net.bean.app.UpdateBean;

public interface AppApi {

    /**
     * Because this URL is absolute, Retrofit uses it as is and ignores the base URL set on the
     * client.
     */
    @POST("https://update.video.example/api/v1/version/check")
    Observable<ResponseBean<UpdateBean>> checkAppUpdate(@Body JsonObject req);
}
