/*
 * Retrofit declarations for email login and user lookups on the udb service, each a POST returning
 * an RxJava Observable of ResponseBean. getEmailCode leaves its data as an untyped JsonObject.
 * queryContactList decodes straight into a list of ContactItemBean. The other lookups return
 * UdbListBean, UInfoListBean, UdbItemBean or UInfoItemBean.
 */
package tech.veldetor.meeting.module.net.api;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

import com.google.gson.JsonObject;
import tech.veldetor.meeting.module.net.bean.ContactItemBean;
import tech.veldetor.meeting.module.net.bean.ResponseBean;
import tech.veldetor.meeting.module.net.bean.UInfoItemBean;
import tech.veldetor.meeting.module.net.bean.UInfoListBean;
import tech.veldetor.meeting.module.net.bean.UdbItemBean;
import tech.veldetor.meeting.module.net.bean.UdbListBean;
import tech.veldetor.meeting.net.bean.account.LoginBean;

/**
 * queryUserInfo is overloaded. The body-only form hits user/query and yields a UdbListBean. The
 * form taking a uid fills the {uid} path segment, still sends a body, and yields a single
 * UInfoItemBean.
 */
public interface UserApi {
    //登录
    @POST("https://udb.video.veldetor.tech/api/v1/udb/login/email")
    Observable<ResponseBean<LoginBean>> loginWithEmail
            (@Body JsonObject jsonObject);

    //获得邮箱验证码
    @POST("https://udb.video.veldetor.tech/api/v1/udb/login/email/code")
    Observable<ResponseBean<JsonObject>> getEmailCode
            (@Body JsonObject jsonObject);

    //获取UDB列表
    @POST("https://udb.video.veldetor.tech/api/v1/udb/user/list")
    Observable<ResponseBean<List<ContactItemBean>>> queryContactList
            (@Body JsonObject jsonObject);

    //查询用户信息
    @POST("https://udb.video.veldetor.tech/api/v1/udb/user/query")
    Observable<ResponseBean<UdbListBean>> queryUserInfo
            (@Body JsonObject jsonObject);
    //查询用户信息Ver2
    @POST("https://udb.video.veldetor.tech/api/v1/udb/uinfo/query")
    Observable<ResponseBean<UInfoListBean>> queryUserInfos
            (@Body JsonObject jsonObject);

    //查询用户信息（邮箱）
    @POST("https://udb.video.veldetor.tech/api/v1/udb/user/query/email")
    Observable<ResponseBean<UdbItemBean>> queryUserByEmail
            (@Body JsonObject jsonObject);

    //查询用户信息（手机号）
    @POST("https://udb.video.veldetor.tech/api/v1/udb/user/query/mobile")
    Observable<ResponseBean<UdbItemBean>> queryUserByMobile
            (@Body JsonObject jsonObject);

    //查询用户信息（uid）
    @POST("https://udb.video.veldetor.tech/api/v1/udb/uinfo/{uid}")
    Observable<ResponseBean<UInfoItemBean>> queryUserInfo
            (@Path("uid") long uid, @Body JsonObject jsonObject);

    //设置昵称
    @POST("https://udb.video.veldetor.tech/api/v1/udb/uinfo/name/set")
    Observable<ResponseBean<UInfoItemBean>> setName
            (@Body JsonObject jsonObject);
}
