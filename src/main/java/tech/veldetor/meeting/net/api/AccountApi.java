package tech.veldetor.meeting.net.api;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

import com.google.gson.JsonObject;
import tech.veldetor.meeting.net.bean.JsonResponseBean;
import tech.veldetor.meeting.net.bean.RegCodeBean;
import tech.veldetor.meeting.net.bean.ResponseBean;
import tech.veldetor.meeting.net.bean.account.AuthBean;
import tech.veldetor.meeting.net.bean.account.GetEmailCodeResultBean;
import tech.veldetor.meeting.net.bean.account.LoginBean;
import tech.veldetor.meeting.net.bean.account.QRCodeLoginResultBean;

/**
 * 账号相关的接口
 */
public interface AccountApi {

    /**
     * 获取授权信息
     */
    @POST("https://users.service.example/api/v1/udb/auth")
    Observable<ResponseBean<AuthBean>> auth(@Body JsonObject jsonObject);

    /**
     * 二维码认证辅助登录
     */
    @POST("https://users.service.example/api/v1/udb/login/qrcode/confirm")
    Observable<ResponseBean<QRCodeLoginResultBean>> loginByQRCode(@Body JsonObject jsonObject);

    /**
     * 邮箱发送验证码
     */
    @POST("https://users.service.example/api/v1/udb/login/email/code")
    Observable<ResponseBean<GetEmailCodeResultBean>> queryEmailCode(@Body JsonObject jsonObject);

    /**
     * 邮箱登录
     */
    @POST("https://users.service.example/api/v1/udb/login/email")
    Observable<ResponseBean<LoginBean>> loginByEmail(@Body JsonObject jsonObject);

    /**
     * 手机验证码发送
     */
    @POST("https://users.service.example/api/v1/udb/login/mobile/code")
    Observable<ResponseBean<RegCodeBean>> queryMobileCode(@Body JsonObject jsonObject);

    /**
     * 手机号+验证码 登录
     */
    @POST("https://users.service.example/api/v1/udb/login/mobile")
    Observable<ResponseBean<LoginBean>> loginByMobileCode(@Body JsonObject jsonObject);

    /**
     * 账号+密码 登录
     */
    @POST("https://users.service.example/api/v1/udb/login")
    Observable<ResponseBean<LoginBean>> loginByAccount(@Body JsonObject jsonObject);

    /**
     * 重置密码
     */
    @POST("https://users.service.example/api/v1/udb/password/reset")
    Observable<JsonResponseBean> resetPassword(@Body JsonObject jsonObject);

    /**
     * 忘记密码
     */
    @POST("https://users.service.example/api/v1/udb/password/forget")
    Observable<JsonResponseBean> forgetPassword(@Body JsonObject jsonObject);

    /**
     * 验证验证码 用于忘记密码
     */
    @POST("https://users.service.example/api/v1/udb/password/forget/verify")
    Observable<JsonResponseBean> forgetPasswordVerify(@Body JsonObject jsonObject);

    /**
     * 重置密码 用于忘记密码
     */
    @POST("https://users.service.example/api/v1/udb/password/forget/reset")
    Observable<JsonResponseBean> forgetPasswordReset(@Body JsonObject jsonObject);
}
