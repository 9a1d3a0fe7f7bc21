package tech.veldetor.meeting.net.api;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

import com.google.gson.JsonObject;
import tech.veldetor.meeting.net.bean.ContactItemBean;
import tech.veldetor.meeting.net.bean.JsonResponseBean;
import tech.veldetor.meeting.net.bean.ResponseBean;
import tech.veldetor.meeting.net.bean.UInfoItemBean;
import tech.veldetor.meeting.net.bean.UInfoListBean;
import tech.veldetor.meeting.net.bean.UdbItemBean;
import tech.veldetor.meeting.net.bean.UdbListBean;
import tech.veldetor.meeting.net.bean.account.LoginBean;

/**
 * 用户相关的接口
 */
public interface UserApi {

    /**
     * 获取用户列表
     */
    @POST("https://users.service.example/api/v1/udb/user/list")
    Observable<ResponseBean<List<ContactItemBean>>> queryContactList(@Body JsonObject jsonObject);

    /**
     * 获取用户信息
     */
    @POST("https://users.service.example/api/v1/udb/user/query")
    Observable<ResponseBean<UdbListBean>> queryUserInfo(@Body JsonObject jsonObject);

    /**
     * 获取扩展用户信息
     */
    @POST("https://users.service.example/api/v1/udb/uinfo/query")
    Observable<ResponseBean<UInfoListBean>> queryUserInfos(@Body JsonObject jsonObject);

    /**
     * 获取单个扩展用户信息
     */
    @POST("https://users.service.example/api/v1/udb/uinfo/{uid}")
    Observable<ResponseBean<UInfoItemBean>> queryUserInfo(@Path("uid") long uid, @Body JsonObject jsonObject);

    /**
     * 设置用户名
     */
    @POST("https://users.service.example/api/v1/udb/uinfo/name/set")
    Observable<ResponseBean<UInfoItemBean>> setName(@Body JsonObject jsonObject);

    /**
     * 设置头像
     */
    @POST("https://users.service.example/api/v1/udb/uinfo/avarter/set")
    Observable<ResponseBean<UInfoItemBean>> setMyHead(@Body JsonObject jsonObject);

    /**
     * 修改设备名称
     */
    @POST("https://users.service.example/api/v1/udb/device/name/set")
    Observable<JsonResponseBean> setDeviceName(@Body JsonObject jsonObject);

    /**
     * 邮箱验证码发送
     */
    @POST("https://users.service.example/api/v1/udb/login/email/code")
    Observable<ResponseBean<JsonObject>> getEmailCode(@Body JsonObject jsonObject);

    /**
     * 通过验证码登录
     */
    @POST("https://users.service.example/api/v1/udb/login/email")
    Observable<ResponseBean<LoginBean>> loginWithEmail(@Body JsonObject jsonObject);

    /**
     * 通过邮箱查询用户信息
     */
    @POST("https://users.service.example/api/v1/udb/user/query/email")
    Observable<ResponseBean<UdbItemBean>> queryUserByEmail(@Body JsonObject jsonObject);

    /**
     * 通过手机号查询用户信息
     */
    @POST("https://users.service.example/api/v1/udb/user/query/mobile")
    Observable<ResponseBean<UdbItemBean>> queryUserByMobile(@Body JsonObject jsonObject);
}
