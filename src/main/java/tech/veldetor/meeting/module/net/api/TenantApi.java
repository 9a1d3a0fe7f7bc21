/*
 * Retrofit declarations for tenant (enterprise) management on the udb service. The calls cover
 * creating a tenant and its users, reading and renaming a tenant, invite codes, joining and
 * leaving, removing users, and setting roles and scale. Replies arrive as RxJava Observables of
 * ResponseBean wrapping a TenantItemBean, UdbItemBean or TenantInviteCodeBean. Most methods post a
 * JsonObject body. getTenant puts the tenant id into the URL path, and joinTenant declares its
 * values as separate @Field parameters.
 */
package tech.veldetor.meeting.module.net.api;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.POST;
import retrofit2.http.Path;

import com.google.gson.JsonObject;
import tech.veldetor.meeting.module.net.bean.ResponseBean;
import tech.veldetor.meeting.module.net.bean.UdbItemBean;
import tech.veldetor.meeting.module.net.bean.tenant.TenantInviteCodeBean;
import tech.veldetor.meeting.module.net.bean.tenant.TenantItemBean;

/**
 * Each annotation carries an absolute URL, so the Retrofit base URL plays no part. In getTenant
 * the numeric tenantId replaces the {tenantId} segment, so id 7 posts to .../udb/tenant/7 with no
 * body. The user-changing calls (addUser, joinTenant, removeUser, leaveTenant) answer with a
 * UdbItemBean. The tenant-changing calls (addTenant, setTenantName, setTenantRole, setTenantScale)
 * answer with a TenantItemBean.
 */
public interface TenantApi {

    //创建租户
    @POST("https://udb.video.veldetor.tech/api/v1/udb/tenant/add")
    Observable<ResponseBean<TenantItemBean>> addTenant(@Body JsonObject jsonObject);

    //创建租户用户
    @POST("https://udb.video.veldetor.tech/api/v1/udb/tenant/user/add")
    Observable<ResponseBean<UdbItemBean>> addUser(@Body JsonObject jsonObject);

    //租户基本信息
    @POST("https://udb.video.veldetor.tech/api/v1/udb/tenant/{tenantId}")
    Observable<ResponseBean<TenantItemBean>> getTenant(@Path("tenantId") long tenantId);

    //设置租户名称
    @POST("https://udb.video.veldetor.tech/api/v1/udb/tenant/set/name")
    Observable<ResponseBean<TenantItemBean>> setTenantName(@Body JsonObject jsonObject);

    //获取邀请码
    @POST("https://udb.video.veldetor.tech/api/v1/udb/tenant/invite/code")
    Observable<ResponseBean<TenantInviteCodeBean>> getInviteCode(@Body JsonObject jsonObject);

    /*加入企业*/
    @POST("https://udb.video.veldetor.tech/api/v1/udb/tenant/invite/join")
    Observable<ResponseBean<UdbItemBean>> joinTenant(@Field("uid") long uid,
                                                     @Field("dt") int dt,
                                                     @Field("cookie") String cookie,
                                                     @Field("tenant") long tenant,
                                                     @Field("code") String code);

    /*删除用户*/
    @POST("https://udb.video.veldetor.tech/api/v1/udb/tenant/user/remove")
    Observable<ResponseBean<UdbItemBean>> removeUser(@Body JsonObject jsonObject);
    /*自己退出企业*/
    @POST("https://udb.video.veldetor.tech/api/v1/udb/tenant/user/leave")
    Observable<ResponseBean<UdbItemBean>> leaveTenant(@Body JsonObject jsonObject);
    /*设置员工权限*/
    @POST("https://udb.video.veldetor.tech/api/v1/udb/tenant/set/role")
    Observable<ResponseBean<TenantItemBean>> setTenantRole(@Body JsonObject jsonObject);

    //设置企业规模
    @POST("https://udb.video.veldetor.tech/api/v1/udb/tenant/set/scale")
    Observable<ResponseBean<TenantItemBean>> setTenantScale(@Body JsonObject jsonObject);
}
