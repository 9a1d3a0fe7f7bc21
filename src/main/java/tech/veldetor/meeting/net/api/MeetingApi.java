package tech.veldetor.meeting.net.api;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

import com.google.gson.JsonObject;
import tech.veldetor.meeting.net.bean.StringResponseBean;

/**
 * 会议相关接口
 */
public interface MeetingApi {

    /**
     * 举手操作
     * @param jsonObject 参数
     */
    @POST("https://rooms.service.example/api/v1/vmt/hand/request")
    Observable<StringResponseBean> handRequest(@Body JsonObject jsonObject);

    /**
     * 批准举手
     * @param jsonObject 参数
     */
    @POST("https://rooms.service.example/api/v1/vmt/hand/approve")
    Observable<StringResponseBean> handApprove(@Body JsonObject jsonObject);
}
