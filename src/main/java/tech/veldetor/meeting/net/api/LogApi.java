package tech.veldetor.meeting.net.api;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

import com.google.gson.JsonObject;
import tech.veldetor.meeting.net.bean.JsonResponseBean;

/**
 * 日志上传相关的接口
 */
public interface LogApi {

    /**
     * 上报日志文件
     */
    @POST("https://uploads.service.example/api/v1/file/log/upload")
    Observable<JsonResponseBean> uploadLog(@Body JsonObject jsonObject);

    /**
     * 上报统计数据
     */
    @POST("https://stats.service.example/api/v1/device/report")
    Observable<JsonResponseBean> reportStatistics(@Body JsonObject jsonObject);
}
