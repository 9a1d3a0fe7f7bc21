/*
 * Retrofit interface for the billing service: a check after login and lists of active users and
 * active tenants. All three post a UserBean as the JSON body and read the reply's data as an
 * untyped JsonObject inside a ResponseBean.
 */
package tech.veldetor.meeting.module.net.api;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

import tech.veldetor.meeting.module.net.bean.ResponseBean;
import tech.veldetor.meeting.module.net.bean.UserBean;

public interface BillingApi {
    //1 登录后的用户认证
    @POST("https://billing.video.vendor.example/api/v1/billing/check")
    Observable<ResponseBean<JsonObject>> billingCheck(@Body UserBean body);
    //2 活跃用户列表
    @POST("https://billing.video.vendor.example/api/v1/billing/user/list/active")
    Observable<ResponseBean<JsonObject>> billingUserActive(@Body UserBean body);
    //3 活跃租户列表
    @POST("https://billing.video.vendor.example/api/v1/billing/tenant/list/active")
    Observable<ResponseBean<JsonObject>> billingTenantActive(@Body UserBean body);
}
