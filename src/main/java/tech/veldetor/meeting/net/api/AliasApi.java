package tech.veldetor.meeting.net.api;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

import com.google.gson.JsonObject;
import tech.veldetor.meeting.net.bean.JsonResponseBean;
import tech.veldetor.meeting.net.bean.ResponseBean;
import tech.veldetor.meeting.net.bean.alias.AliasItemBean;
import tech.veldetor.meeting.net.bean.alias.AliasListBean;
import tech.veldetor.meeting.net.bean.alias.AliasPasswordBean;

/**
 * 别名相关的接口
 */
public interface AliasApi {

    /**
     * 获取别名列表
     */
    @POST("https://rooms.service.example/api/v1/vmt/alias/list")
    Observable<ResponseBean<AliasListBean>> queryAliasList(@Body JsonObject jsonObject);

    /**
     * 设置别名密码
     */
    @POST("https://rooms.service.example/api/v1/vmt/alias/set/password")
    Observable<ResponseBean<AliasItemBean>> changeAliasPassword(@Body JsonObject jsonObject);

    /**
     * 别名详情
     */
    @POST("https://rooms.service.example/api/v1/vmt/alias/query")
    Observable<ResponseBean<AliasItemBean>> queryAliasDetail(@Body JsonObject jsonObject);

    /**
     * 查询别名密码
     */
    @POST("https://rooms.service.example/api/v1/vmt/alias/query/password")
    Observable<ResponseBean<AliasPasswordBean>> queryAliasPassword(@Body JsonObject jsonObject);

    /**
     * 创建别名
     */
    @POST("https://rooms.service.example/api/v1/vmt/alias/sub/add")
    Observable<ResponseBean<AliasItemBean>> createAlias(@Body JsonObject jsonObject);

    /**
     * 重命名别名
     */
    @POST("https://rooms.service.example/api/v1/vmt/alias/set/name")
    Observable<ResponseBean<AliasItemBean>> renameAlias(@Body JsonObject jsonObject);

    /**
     * 设置用户为管理员
     */
    @POST("https://rooms.service.example/api/v1/vmt/alias/set/admin")
    Observable<JsonResponseBean> setAdmin(@Body JsonObject jsonObject);
}
