package tech.veldetor.meeting.net.api;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

import com.google.gson.JsonObject;
import tech.veldetor.meeting.net.bean.ResponseBean;
import tech.veldetor.meeting.net.bean.billing.WxPayResultBean;

/**
 * 计费相关的接口
 */
public interface BillingApi {

    /**
     * 检查uid是否可用
     */
    @POST("https://payments.service.example/api/v1/billing/check")
    Observable<ResponseBean<JsonObject>> billingCheck(@Body JsonObject jsonObject);

    /**
     * 获取用户在企业内是否在有效期内
     */
    @POST("https://payments.service.example/api/v1/billing/user/list/active")
    Observable<ResponseBean<JsonObject>> billingUserActive(@Body JsonObject jsonObject);

    /**
     * 企业是否在有效期内
     */
    @POST("https://payments.service.example/api/v1/billing/tenant/list/active")
    Observable<ResponseBean<JsonObject>> billingTenantActive(@Body JsonObject jsonObject);

    /**
     * 查询微信支付订单
     */
    @POST("https://payments.service.example/api/v1/billing/wxpay/query")
    Observable<ResponseBean<WxPayResultBean>> queryWxPayOrder(@Body JsonObject jsonObject);
}
