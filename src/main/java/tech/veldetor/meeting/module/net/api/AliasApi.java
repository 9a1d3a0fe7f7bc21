/*
 * Retrofit declarations for the meeting-number (alias) endpoints on the vmt service. Each method
 * sends a POST with a Gson JsonObject as the body and returns an RxJava Observable of the decoded
 * reply. Most replies wrap an alias item, list or password bean in ResponseBean. setAdmin instead
 * yields a NullResponseBean, whose data is only a String.
 */
package tech.veldetor.meeting.module.net.api;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

import com.google.gson.JsonObject;
import tech.veldetor.meeting.module.net.bean.NullResponseBean;
import tech.veldetor.meeting.module.net.bean.ResponseBean;
import tech.veldetor.meeting.module.net.bean.alias.AliasItemBean;
import tech.veldetor.meeting.module.net.bean.alias.AliasListBean;
import tech.veldetor.meeting.module.net.bean.alias.AliasPasswordBean;

/**
 * Every path is a full URL, so the Retrofit base URL is ignored for these calls. The body keys are
 * not typed here, so callers must build each JsonObject with the field names the server reads.
 */
public interface AliasApi {

    /**
     * 添加会议号
     */
    @POST("https://vmt.video.veldetor.tech/api/v1/vmt/alias/sub/add")
    Observable<ResponseBean<AliasItemBean>> createAlias(@Body JsonObject jsonObject);

    /**
     * 获取会议号列表
     */
    @POST("https://vmt.video.veldetor.tech/api/v1/vmt/alias/list")
    Observable<ResponseBean<AliasListBean>> queryAliasList(@Body JsonObject jsonObject);

    /**
     * 分享会议号，获取会议号详情
     */
    @POST("https://vmt.video.veldetor.tech/api/v1/vmt/alias/query")
    Observable<ResponseBean<AliasItemBean>> queryAliasDetail(@Body JsonObject jsonObject);

    /**
     * 修改会议号名称
     */
    @POST("https://vmt.video.veldetor.tech/api/v1/vmt/alias/set/name")
    Observable<ResponseBean<AliasItemBean>> renameAlias(@Body JsonObject jsonObject);

    //修改管理员
    @POST("https://vmt.video.veldetor.tech/api/v1/vmt/alias/set/admin")
    Observable<NullResponseBean> setAdmin(@Body JsonObject jsonObject);

    //会议号密码设置
    @POST("https://vmt.video.veldetor.tech/api/v1/vmt/alias/set/password")
    Observable<ResponseBean<AliasItemBean>> changeAliasPassword(@Body JsonObject jsonObject);

    /*查询会议号密码*/
    @POST("https://vmt.video.veldetor.tech/api/v1/vmt/alias/query/password")
    Observable<ResponseBean<AliasPasswordBean>> queryAliasPassword(@Body JsonObject jsonObject);
}
