/*
 * Retrofit interface for the account service: email verification code, email login, authentication
 * with a UserBean body and QR-code login confirmation. Each @POST carries an absolute URL, which
 * Retrofit uses instead of the client's base URL, and sends its argument as the JSON body; the
 * returned Observable emits the reply wrapped in a ResponseBean typed per call.
 */
package tech.veldetor.meeting.module.net.api;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

import tech.veldetor.meeting.module.handle.bean.AuthBean;
import tech.veldetor.meeting.net.bean.account.LoginBean;
import tech.veldetor.meeting.module.net.bean.ResponseBean;
import tech.veldetor.meeting.module.net.bean.UserBean;
import tech.veldetor.meeting.module.net.bean.account.GetEmailCodeResultBean;
import tech.veldetor.meeting.module.net.bean.account.QRCodeLoginResultBean;

public interface AccountApi {
    //0 获取验证码
    @POST("https://udb.video.vendor.example/api/v1/udb/login/email/code")
    Observable<ResponseBean<GetEmailCodeResultBean>> queryEmailCode(@Body JsonObject task);
    //1 登录
    @POST("https://udb.video.vendor.example/api/v1/udb/login/email")
    Observable<ResponseBean<LoginBean>> loginByEmail(@Body JsonObject task);
    //2 认证
    @POST("https://udb.video.vendor.example/api/v1/udb/auth")
    Observable<ResponseBean<AuthBean>> auth(@Body UserBean body);
    //3 二维码登录
    @POST("https://udb.video.vendor.example/api/v1/udb/login/qrcode/confirm")
    Observable<ResponseBean<QRCodeLoginResultBean>> loginByQRCode(@Body JsonObject body);
}
