package tech.veldetor.meeting.net.api;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

import com.google.gson.JsonObject;
import tech.veldetor.meeting.net.bean.ResponseBean;
import tech.veldetor.meeting.net.bean.UdbItemBean;
import tech.veldetor.meeting.net.bean.tenant.TenantInviteCodeBean;
import tech.veldetor.meeting.net.bean.tenant.TenantItemBean;

/**
 * 企业相关的接口
 */
public interface TenantApi {
    /**
     * 添加企业
     *
     * @param jsonObject 请求参数
     * @return 请求结果
     */
    @POST("https://users.service.example/api/v1/udb/tenant/add")
    Observable<ResponseBean<TenantItemBean>> addTenant(@Body JsonObject jsonObject);

    /**
     * 获取单个企业信息
     *
     * @param tenantId 企业id
     * @return 请求结果
     */
    @POST("https://users.service.example/api/v1/udb/tenant/{tenantId}")
    Observable<ResponseBean<TenantItemBean>> getTenant(@Path("tenantId") long tenantId);

    /**
     * 申请加入企业
     *
     * @param jsonObject 请求参数
     * @return 请求结果
     */
    @POST("https://users.service.example/api/v1/udb/tenant/invite/join")
    Observable<ResponseBean<UdbItemBean>> joinTenant(@Body JsonObject jsonObject);

    /**
     * 添加成员
     *
     * @param jsonObject 请求参数
     * @return 请求结果
     */
    @POST("https://users.service.example/api/v1/udb/tenant/user/add")
    Observable<ResponseBean<UdbItemBean>> addUser(@Body JsonObject jsonObject);

    /**
     * 删除成员
     *
     * @param jsonObject 请求参数
     * @return 请求结果
     */
    @POST("https://users.service.example/api/v1/udb/tenant/user/remove")
    Observable<ResponseBean<UdbItemBean>> removeUser(@Body JsonObject jsonObject);

    /**
     * 退出企业
     *
     * @param jsonObject 请求参数
     * @return 请求结果
     */
    @POST("https://users.service.example/api/v1/udb/tenant/user/leave")
    Observable<ResponseBean<UdbItemBean>> leaveTenant(@Body JsonObject jsonObject);

    /**
     * 设置用户权限
     *
     * @param jsonObject 请求参数
     * @return 请求结果
     */
    @POST("https://users.service.example/api/v1/udb/tenant/set/role")
    Observable<ResponseBean<TenantItemBean>> setTenantRole(@Body JsonObject jsonObject);

    /**
     * 设置企业规模
     *
     * @param jsonObject 请求参数
     * @return 请求结果
     */
    @POST("https://users.service.example/api/v1/udb/tenant/set/scale")
    Observable<ResponseBean<TenantItemBean>> setTenantScale(@Body JsonObject jsonObject);

    /**
     * 修改企业名称
     *
     * @param jsonObject 请求参数
     */
    @POST("https://users.service.example/api/v1/udb/tenant/set/name")
    Observable<ResponseBean<TenantItemBean>> setTenantName(@Body JsonObject jsonObject);
    /**
     * 查看邀请码
     */
    @POST("https://users.service.example/api/v1/udb/tenant/invite/code")
    Observable<ResponseBean<TenantInviteCodeBean>> getInviteCode(@Body JsonObject jsonObject);
}
