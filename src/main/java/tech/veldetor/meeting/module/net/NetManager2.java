/*
 * Builds one Retrofit client over OkHttp at construction and exposes request methods that each
 * fill a Gson JsonObject body, call a Retrofit API interface and return an RxJava Observable. The
 * auth fields uid, dt and cookie are read from the AccountManager on every call, either under
 * "uid" through createWithUidAuth or under "admin" through createWithAdminAuth. Nothing is sent
 * until the returned Observable is subscribed. Work runs on the io scheduler, and most methods
 * also deliver results on the Android main thread, while queryUserInfo2, queryContactList and
 * setName leave the delivery thread to the caller.
 */
package tech.veldetor.meeting.module.net;

import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import com.google.gson.JsonObject;
import tech.veldetor.meeting.SomoUIBase;
import tech.veldetor.meeting.account.AccountManager;
import tech.veldetor.meeting.kit.JsonKit;
import tech.veldetor.meeting.kit.ListKit;
import tech.veldetor.meeting.kit.LogKit;
import tech.veldetor.meeting.module.net.api.AliasApi;
import tech.veldetor.meeting.module.net.api.TenantApi;
import tech.veldetor.meeting.module.net.api.UserApi;
import tech.veldetor.meeting.module.net.bean.ContactItemBean;
import tech.veldetor.meeting.module.net.bean.NullResponseBean;
import tech.veldetor.meeting.module.net.bean.ResponseBean;
import tech.veldetor.meeting.module.net.bean.UInfoItemBean;
import tech.veldetor.meeting.module.net.bean.UInfoListBean;
import tech.veldetor.meeting.module.net.bean.UdbItemBean;
import tech.veldetor.meeting.module.net.bean.UdbListBean;
import tech.veldetor.meeting.module.net.bean.alias.AliasItemBean;
import tech.veldetor.meeting.module.net.bean.tenant.TenantItemBean;
import tech.veldetor.meeting.module.net.bean.tenant.TenantScale;

public class NetManager2 {
    private final String TAG = getClass().getSimpleName();
    private AccountManager mAccountManager;
    private Retrofit mRetrofit;
    private INetListener mINetListener;

    /**
     * Builds the HTTP stack once, and every getApi call reuses this Retrofit and its OkHttp
     * client.
     */
    public NetManager2(AccountManager accountManager, INetListener accountListener) {
        mAccountManager = accountManager;
        mINetListener = accountListener;

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLogger());
        // Release builds log only request and response lines, while other builds log full bodies,
        // which include the cookie field of every JSON request.
        if (SomoUIBase.isReleaseEvn()) {
            interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        } else {
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        }

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // As a network interceptor, it logs requests as they actually go over the wire, including
        // each redirect hop.
        builder.addNetworkInterceptor(interceptor);
        // With 8-second connect and read timeouts, a stalled server shows up as an onError in the
        // returned Observable instead of a hang.
        builder.connectTimeout(8, TimeUnit.SECONDS);
        builder.readTimeout(8, TimeUnit.SECONDS);
        OkHttpClient client = builder.build();

        // every api call uses an absolute url, so the base url is only a placeholder
        mRetrofit = new Retrofit.Builder()
                .baseUrl("http://www.vendor.example")
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

    }

    /**
     * Retrofit builds a new proxy for the interface on each call, and no instance is cached here.
     */
    private <E> E getApi(Class<E> cls) {
        return mRetrofit.create(cls);
    }

    /**
     * Sends each OkHttp log line to LogKit at info level, prefixed so these lines can be filtered.
     */
    public class HttpLogger implements HttpLoggingInterceptor.Logger {
        @Override
        public void log(String message) {
            LogKit.i("NetManager2: " + message);
        }
    }

    /**
     * query uinfos
     */
    public Observable<ResponseBean<UInfoListBean>> queryUserInfos(List<Long> uids) {
        // Writes the auth fields inline instead of calling createWithUidAuth, so any change to the
        // auth fields must be made here too. "seq" is the list size from ListKit.sizeof, so three
        // uids give seq 3.
        JsonObject json = new JsonObject();
        json.add("uids", JsonKit.toJsonTree(uids));
        json.addProperty("seq", ListKit.sizeof(uids));
        json.addProperty("uid", mAccountManager.getUid());
        json.addProperty("cookie", mAccountManager.getCookie());
        json.addProperty("dt", mAccountManager.getDt());
        return getApi(UserApi.class).queryUserInfos(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends a one-element uid list to the batch endpoint and unwraps the answer. For uid 42 the
     * body holds uids [42], and on success data becomes users.get(0). A success with an empty
     * users list throws inside map, and RxJava turns that into onError. On failure the bean
     * carries only the code passed to its constructor. With no observeOn, results arrive on an io
     * thread.
     */
    public Observable<ResponseBean<UdbItemBean>> queryUserInfo2(long uid) {
        JsonObject json = createWithUidAuth();
        json.add("uids", JsonKit.toJsonTree(Collections.singletonList(uid)));
        return getApi(UserApi.class).queryUserInfo(json)
                .map(response -> {
                    if (response.isSuccess()) {
                        ResponseBean<UdbItemBean> bean = new ResponseBean<>();
                        bean.code = response.code;
                        bean.msg = response.msg;
                        bean.data = response.data.users.get(0);
                        return bean;
                    }
                    return new ResponseBean<UdbItemBean>(response.code);
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * Uses the current account's tenant id as the request argument.
     */
    public Observable<ResponseBean<TenantItemBean>> getTenant() {
        return getApi(TenantApi.class).getTenant(mAccountManager.getTenant())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ResponseBean<TenantItemBean>> addTenant(String name, @TenantScale int scale) {
        JsonObject json = createWithAdminAuth();
        json.addProperty("name", name);
        json.addProperty("scale", scale);
        return getApi(TenantApi.class).addTenant(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The admin auth puts the caller under "admin", so "uid" here names the user being added.
     */
    public Observable<ResponseBean<UdbItemBean>> addTenantUser(long uid) {
        JsonObject json = createWithAdminAuth();
        json.addProperty("uid", uid);
        return getApi(TenantApi.class).addUser(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Each of mobile and email is added only when non-empty, so if both are empty the body holds
     * only the admin auth fields. The first argument always goes under the "mobile" key.
     */
    public Observable<ResponseBean<UdbItemBean>> addTenantUser(String nameOrMobile, String email) {
        JsonObject json = createWithAdminAuth();
        if (!TextUtils.isEmpty(nameOrMobile)) {
            json.addProperty("mobile", nameOrMobile);
        }
        if (!TextUtils.isEmpty(email)) {
            json.addProperty("email", email);
        }
        return getApi(TenantApi.class).addUser(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Scopes the list to the current account's tenant, and results arrive on an io thread.
     */
    public Observable<ResponseBean<List<ContactItemBean>>> queryContactList() {
        JsonObject json = createWithUidAuth();
        json.addProperty("tenant", mAccountManager.getTenant());
        return getApi(UserApi.class).queryContactList(json)
                .subscribeOn(Schedulers.io());
    }

    public Observable<ResponseBean<UdbItemBean>> queryUserByMobile(String mobile) {
        JsonObject json = createWithUidAuth();
        json.addProperty("mobile", mobile);
        return getApi(UserApi.class).queryUserByMobile(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ResponseBean<UdbItemBean>> queryUserByEmail(String email) {
        JsonObject json = createWithUidAuth();
        json.addProperty("email", email);
        return getApi(UserApi.class).queryUserByEmail(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * tenantId is sent under the "parent" key.
     */
    public Observable<ResponseBean<AliasItemBean>> createAlias(long tenantId, String name, long parent, String tag) {
        JsonObject json = createWithUidAuth();
        json.addProperty("name", name);
        json.addProperty("parent", tenantId);
        return getApi(AliasApi.class).createAlias(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Like addTenantUser(long), this relies on the "admin" key so that "uid" can name the target
     * user.
     */
    public Observable<NullResponseBean> setAliasAdmin(long aid, long uid) {
        JsonObject json = createWithAdminAuth();
        json.addProperty("aid", aid);
        json.addProperty("uid", uid);
        return getApi(AliasApi.class).setAdmin(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ResponseBean<AliasItemBean>> changeAliasPassword(long aid, String password) {
        JsonObject json = createWithAdminAuth();
        json.addProperty("aid", aid);
        json.addProperty("password", password);
        return getApi(AliasApi.class).changeAliasPassword(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Results arrive on an io thread, so callers that touch views must switch threads themselves.
     */
    public Observable<ResponseBean<UInfoItemBean>> setName(String name) {
        JsonObject json = createWithUidAuth();
        json.addProperty("name", name);
        return getApi(UserApi.class).setName(json)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Reads the credentials fresh on each call, so a re-login is picked up by the next request.
     * Callers add their own fields to the object this returns.
     */
    private JsonObject createWithUidAuth() {
        long uid = mAccountManager.getUid();
        int dt = mAccountManager.getDt();
        String cookie = mAccountManager.getCookie();
        JsonObject json = new JsonObject();
        json.addProperty("uid", uid);
        json.addProperty("dt", dt);
        json.addProperty("cookie", cookie);
        return json;
    }

    /**
     * Carries the same credentials as createWithUidAuth, but the caller's uid goes under "admin"
     * so the body can also hold a separate "uid" for a target user.
     */
    private JsonObject createWithAdminAuth() {
        long uid = mAccountManager.getUid();
        int dt = mAccountManager.getDt();
        String cookie = mAccountManager.getCookie();
        JsonObject json = new JsonObject();
        json.addProperty("admin", uid);
        json.addProperty("dt", dt);
        json.addProperty("cookie", cookie);
        return json;
    }
}
