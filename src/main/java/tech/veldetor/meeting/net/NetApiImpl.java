/*
 * Implements the app's network API on Retrofit and OkHttp, turning each call into an RxJava
 * Observable whose request runs on the io scheduler and whose result, in most methods, is
 * delivered on the Android main thread. Each method builds a JSON body, usually seeded by
 * createWithUidAuth or createWithAdminAuth from the AccountStore's uid, device type and cookie,
 * then calls a Retrofit interface obtained through getApi. The AccountStore is shared state: it
 * must be set through setAccountStore before any authenticated call. loginTransformer and
 * authTransformer write successful login and auth results back into it, so later requests carry
 * the new credentials. Some methods reshape their streams: billing status zips two calls, polling
 * repeats until valid, alias results get role bits computed locally, and log and image uploads
 * read a file, Base64-encode it and post it.
 */
package tech.veldetor.meeting.net;

import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import tech.veldetor.meeting.config.AppConfig;
import tech.veldetor.meeting.config.PathConfig;
import tech.veldetor.meeting.exception.SomoException;
import tech.veldetor.meeting.kit.AppKit;
import tech.veldetor.meeting.kit.FileKit;
import tech.veldetor.meeting.kit.JsonKit;
import tech.veldetor.meeting.kit.ListKit;
import tech.veldetor.meeting.kit.LogKit;
import tech.veldetor.meeting.net.api.AccountApi;
import tech.veldetor.meeting.net.api.AliasApi;
import tech.veldetor.meeting.net.api.AppApi;
import tech.veldetor.meeting.net.api.BillingApi;
import tech.veldetor.meeting.net.api.FileApi;
import tech.veldetor.meeting.net.api.LogApi;
import tech.veldetor.meeting.net.api.MeetingApi;
import tech.veldetor.meeting.net.api.TenantApi;
import tech.veldetor.meeting.net.api.UserApi;
import tech.veldetor.meeting.net.bean.ContactItemBean;
import tech.veldetor.meeting.net.bean.JsonResponseBean;
import tech.veldetor.meeting.net.bean.RegCodeBean;
import tech.veldetor.meeting.net.bean.ResponseBean;
import tech.veldetor.meeting.net.bean.StringResponseBean;
import tech.veldetor.meeting.net.bean.UInfoItemBean;
import tech.veldetor.meeting.net.bean.UInfoListBean;
import tech.veldetor.meeting.net.bean.UdbItemBean;
import tech.veldetor.meeting.net.bean.UdbListBean;
import tech.veldetor.meeting.net.bean.UploadFileResultBean;
import tech.veldetor.meeting.net.bean.UserBillingValidBean;
import tech.veldetor.meeting.net.bean.account.AuthBean;
import tech.veldetor.meeting.net.bean.account.GetEmailCodeResultBean;
import tech.veldetor.meeting.net.bean.account.LoginBean;
import tech.veldetor.meeting.net.bean.account.QRCodeLoginResultBean;
import tech.veldetor.meeting.net.bean.alias.AliasItemBean;
import tech.veldetor.meeting.net.bean.alias.AliasListBean;
import tech.veldetor.meeting.net.bean.alias.AliasPasswordBean;
import tech.veldetor.meeting.net.bean.app.UpdateBean;
import tech.veldetor.meeting.net.bean.billing.WxPayResultBean;
import tech.veldetor.meeting.net.bean.tenant.TenantInviteCodeBean;
import tech.veldetor.meeting.net.bean.tenant.TenantItemBean;
import tech.veldetor.meeting.net.bean.tenant.TenantScale;

/**
 * Package-private implementation of NetApiService; one instance holds one Retrofit client and the
 * AccountStore that supplies credentials to every authenticated body.
 */
class NetApiImpl extends NetApiService {

    @SuppressWarnings("FieldCanBeLocal")
    private final String TAG = getClass().getSimpleName();

    /**
     * Timeouts in milliseconds; DNS_TIMEOUT is handed to OkHttpTimeoutDns, and the other three go
     * to the OkHttp builder in the constructor.
     */
    private static final int DNS_TIMEOUT = 15 * 1000;
    private static final int CONN_TIMEOUT = 5 * 1000;//单个IP连接超时5s
    private static final int READ_TIMEOUT = 15 * 1000;
    private static final int WRITE_TIMEOUT = 15 * 1000;
    /**
     * Built once in the constructor; every proxy from getApi shares its OkHttp client, base URL,
     * call adapter and converter.
     */
    private Retrofit mRetrofit;

    /**
     * Sends each line from the logging interceptor to LogKit.i with a NetApiService prefix, so
     * network log lines can be told apart.
     */
    public class HttpLogger implements HttpLoggingInterceptor.Logger {

        @Override
        public void log(String s) {
            LogKit.i("NetApiService::%s", s);
        }
    }

    /**
     * logBody chooses between logging full request and response bodies (BODY) or only the request
     * and response lines (BASIC).
     */
    public NetApiImpl(boolean logBody) {

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLogger());
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (logBody) {
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        } else {
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        }
        // Added as a network interceptor, so it logs each request as actually sent, including
        // headers OkHttp adds, and logs again for each redirect hop.
        builder.addNetworkInterceptor(loggingInterceptor);
        // OkHttp does not silently retry failed connections, so connection errors reach
        // subscribers directly as onError.
        builder.retryOnConnectionFailure(false);
        builder.dns(new OkHttpTimeoutDns(DNS_TIMEOUT));
        builder.connectTimeout(CONN_TIMEOUT, TimeUnit.MILLISECONDS);
        builder.readTimeout(READ_TIMEOUT, TimeUnit.MILLISECONDS);
        builder.writeTimeout(WRITE_TIMEOUT, TimeUnit.MILLISECONDS);
        OkHttpClient client = builder.build();

        // createWithScheduler(Schedulers.io()) makes every Retrofit Observable subscribe on the io
        // scheduler, so methods below only need observeOn to move results to the main thread; Gson
        // converts JsonObject bodies to request JSON and responses to the bean types.
        mRetrofit = new Retrofit.Builder()
                .baseUrl("https://www.conference.example")
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * Creates a new service proxy on each call; Retrofit caches parsed method metadata, so
     * repeated calls stay cheap but return distinct proxy objects.
     */
    private <E> E getApi(Class<E> clazz) {
        return mRetrofit.create(clazz);
    }

    /**
     * Source of uid, device type, cookie and tenant for authenticated bodies; it is null until
     * setAccountStore runs, and a method that builds its body before then throws a
     * NullPointerException at call time, not at subscription.
     */
    private AccountStore mAccountStore;

    @Override
    public void setAccountStore(AccountStore store) {
        mAccountStore = store;
    }

    @Override
    public AccountStore getAccountStore() {
        return mAccountStore;
    }

    /**
     * Called from loginTransformer inside the stream, so it runs on the io thread before observeOn
     * moves the item to the main thread.
     */
    private void onLogin(LoginBean bean) {
        mAccountStore.onLogin(bean);
    }

    /**
     * Called from authTransformer on the io thread, before subscribers see the auth result.
     */
    private void onAuth(AuthBean bean) {
        mAccountStore.onAuth(bean);
    }

    private void onLogout() {
        mAccountStore.onLogout();
    }

    /**
     * Sends the scanned key together with the current session's uid, dt and cookie, so it needs an
     * existing login; the result does not pass through loginTransformer and leaves the store
     * unchanged.
     */
    @Override
    public Observable<ResponseBean<QRCodeLoginResultBean>> loginByQRCode(String key) {
        JsonObject json = createWithUidAuth();
        json.addProperty("code", key);
        return getApi(AccountApi.class)
                .loginByQRCode(json)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Each login variant composes loginTransformer before observeOn, so a successful response
     * updates the AccountStore before subscribers on the main thread receive it.
     */
    @Override
    public Observable<ResponseBean<LoginBean>> loginByEmail(String email, String code) {
        JsonObject json = new JsonObject();
        json.addProperty("email", email);
        json.addProperty("code", code);
        return getApi(AccountApi.class)
                .loginByEmail(json)
                .compose(loginTransformer())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Besides the credentials, the body carries device details: device type from AppConfig, os
     * always sent as 1, the Android release, brand and model joined by a dash, the app version
     * name and the device id. For example brand X and model Y give model "X-Y".
     */
    @Override
    public Observable<ResponseBean<LoginBean>> loginByAccount(String account, String password) {
        JsonObject json = new JsonObject();
        json.addProperty("account", account);
        json.addProperty("password", password);
        json.addProperty("dt", AppConfig.DEVICE_TYPE);
        json.addProperty("os", 1);
        json.addProperty("osver", Build.VERSION.RELEASE);
        json.addProperty("model", AppKit.getDeviceBrand() + "-" + AppKit.getDeviceModel());
        json.addProperty("version", AppConfig.APP_VERSION_NAME);
        json.addProperty("device", AppKit.getDeviceId());
        return getApi(AccountApi.class)
                .loginByAccount(json)
                .compose(loginTransformer())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ResponseBean<LoginBean>> loginByMobileCode(String mobile, String code) {
        JsonObject json = new JsonObject();
        json.addProperty("mobile", mobile);
        json.addProperty("code", code);
        return getApi(AccountApi.class)
                .loginByMobileCode(json)
                .compose(loginTransformer())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Reuses the account-login endpoint with the serial in the account field; only account and dt
     * are sent, with no password or device details.
     */
    @Override
    public Observable<ResponseBean<LoginBean>> loginBySerial(String serial) {
        JsonObject json = new JsonObject();
        json.addProperty("account", serial);
        json.addProperty("dt", AppConfig.DEVICE_TYPE);
        return getApi(AccountApi.class)
                .loginByAccount(json)
                .compose(loginTransformer())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Needs no session; queryEmailCode below sends the same body to AccountApi and parses a typed
     * result instead of a raw JsonObject.
     */
    @Override
    public Observable<ResponseBean<JsonObject>> getEmailCode(String email) {
        JsonObject json = new JsonObject();
        json.addProperty("email", email);
        return getApi(UserApi.class)
                .getEmailCode(json)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same body as loginByEmail but sent through UserApi; a successful result still updates the
     * AccountStore through loginTransformer.
     */
    @Override
    public Observable<ResponseBean<LoginBean>> loginWithEmail(String email, String code) {
        JsonObject json = new JsonObject();
        json.addProperty("email", email);
        json.addProperty("code", code);
        return getApi(UserApi.class)
                .loginWithEmail(json)
                .compose(loginTransformer())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Re-validates the stored session with its uid, dt and cookie; on success authTransformer
     * hands the AuthBean to the store.
     */
    @Override
    public Observable<ResponseBean<AuthBean>> auth() {
        JsonObject json = createWithUidAuth();
        return getApi(AccountApi.class)
                .auth(json)
                .compose(authTransformer())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Clears the session locally as soon as this method is called, not when the result is
     * subscribed; no request is made, and the returned Observable just emits a bean built with
     * code 0.
     */
    @Override
    public Observable<StringResponseBean> logout() {
        onLogout();
        return Observable.just(new StringResponseBean(0));
    }

    /**
     * Authenticated with the current session; the store is not touched, so the cookie sent in
     * later calls stays the same.
     */
    @Override
    public Observable<JsonResponseBean> resetPassword(String oldPassword, String newPassword) {
        JsonObject json = createWithUidAuth();
        json.addProperty("oldPassword", oldPassword);
        json.addProperty("newPassword", newPassword);
        return getApi(AccountApi.class)
                .resetPassword(json)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Two-step upload: uploadImage posts the file as Base64, then the URL from a successful
     * response is passed to setMyHead(String). The upload name joins uid, the File's hashCode and
     * the real name with underscores, e.g. uid 42, hash 123 and a real name photo.jpg give
     * "42_123_photo.jpg".
     */
    @Override
    public Observable<ResponseBean<UInfoItemBean>> setMyHead(File head) {
        return uploadImage(mAccountStore.getUid() + "_" + head.hashCode() + "_"
                + FileKit.getImageRealNameWithExt(head), head)
                .flatMap(response -> {
                    if (response.isSuccess()) {
                        return setMyHead(response.data.url);
                    } else {
                        // A failed upload response becomes onError with the server's code and
                        // message, so subscribers see server and network failures the same way.
                        return Observable.error(new SomoException(response.code, response.msg));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sets the avatar to an already-hosted URL; setMyHead(File) ends here after its upload
     * succeeds.
     */
    @Override
    public Observable<ResponseBean<UInfoItemBean>> setMyHead(String head) {
        JsonObject json = createWithUidAuth();
        json.addProperty("avarter", head);
        return getApi(UserApi.class)
                .setMyHead(json)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Combines two calls with zip: billingCheck supplies code, msg and the valid flag, while the
     * active-bills call supplies the end date. The active call is the user variant when the
     * store's tenant is 0 and the tenant variant otherwise; both calls send the same session body.
     */
    @Override
    public Observable<ResponseBean<UserBillingValidBean>> queryBillingStatus() {
        final JsonObject json = createWithUidAuth();
        // Errors from the active call are replaced by a bean built with code 1, so only a failing
        // billingCheck fails the whole stream; the fallback has no bills, which leaves endDate
        // empty and valid false.
        return Observable.zip(mRetrofit.create(BillingApi.class).billingCheck(json),
                getAccountStore().getTenant() == 0 ?
                        mRetrofit.create(BillingApi.class).billingUserActive(json)
                                .onErrorReturnItem(new ResponseBean<>(1)) :
                        mRetrofit.create(BillingApi.class).billingTenantActive(json)
                                .onErrorReturnItem(new ResponseBean<>(1)),
                new BiFunction<ResponseBean<JsonObject>, ResponseBean<JsonObject>, ResponseBean<UserBillingValidBean>>() {
                    @Override
                    public ResponseBean<UserBillingValidBean> apply(ResponseBean<JsonObject> checkBean, ResponseBean<JsonObject> activeBean) throws Exception {
                        UserBillingValidBean result = new UserBillingValidBean();
                        try {
                            // The end date comes from the last element of data.bills; e.g. bills
                            // [{end:A},{end:B}] give endDate B. Missing data or an empty array
                            // leaves endDate unset.
                            JsonArray array = activeBean.data != null ? activeBean.data.getAsJsonArray("bills") : null;
                            if (array != null && array.size() > 0) {
                                result.endDate = array.get(array.size() - 1).getAsJsonObject().get("end").getAsString();
                            }
                            // valid needs both the check's valid flag and a non-empty end date.
                            // Any parsing error, such as null data, a missing key or a wrong type,
                            // lands in the empty catch, so the result keeps whatever fields were
                            // set before the error.
                            result.valid = checkBean.data.get("valid").getAsBoolean() && !TextUtils.isEmpty(result.endDate);
                        } catch (Exception e) {
                        }
                        // Code and msg always come from billingCheck, never from the active call.
                        ResponseBean<UserBillingValidBean> response = new ResponseBean<UserBillingValidBean>();
                        response.code = checkBean.code;
                        response.msg = checkBean.msg;
                        response.data = result;
                        return response;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * seq carries the number of requested uids, e.g. three contacts give seq 3.
     */
    @Override
    public Observable<ResponseBean<UInfoListBean>> queryUserInfos(List<Long> contacts) {
        JsonObject json = createWithUidAuth();
        json.add("uids", JsonKit.toJsonTree(contacts));
        json.addProperty("seq", ListKit.sizeof(contacts));
        return getApi(UserApi.class)
                .queryUserInfos(json)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Array overload with the same body; seq is the array length.
     */
    @Override
    public Observable<ResponseBean<UInfoListBean>> queryUserInfos(long[] contacts) {
        JsonObject json = createWithUidAuth();
        json.add("uids", JsonKit.toJsonTree(contacts));
        json.addProperty("seq", contacts.length);
        return getApi(UserApi.class)
                .queryUserInfos(json)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The contact id is passed as a separate argument to the Retrofit method, while the body
     * carries only the session fields.
     */
    @Override
    public Observable<ResponseBean<UInfoItemBean>> queryUserInfo(long contact) {
        JsonObject json = createWithUidAuth();
        return getApi(UserApi.class)
                .queryUserInfo(contact, json)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Uses the list endpoint with a one-element uids array and unwraps the single result, so
     * callers get one UdbItemBean.
     */
    @Override
    public Observable<ResponseBean<UdbItemBean>> queryUserInfo2(long contact) {
        JsonObject json = createWithUidAuth();
        json.add("uids", JsonKit.toJsonTree(Collections.singletonList(contact)));
        return getApi(UserApi.class)
                .queryUserInfo(json)
                .map(new Function<ResponseBean<UdbListBean>, ResponseBean<UdbItemBean>>() {
                    @Override
                    public ResponseBean<UdbItemBean> apply(ResponseBean<UdbListBean> udbListBeanResponseBean) throws Exception {
                        // On success the first entry of data.users becomes the result, which
                        // expects at least one user in the list; on failure a new bean is built
                        // from the code alone.
                        if (udbListBeanResponseBean.isSuccess()) {
                            ResponseBean<UdbItemBean> newResponse = new ResponseBean<>();
                            newResponse.code = udbListBeanResponseBean.code;
                            newResponse.msg = udbListBeanResponseBean.msg;
                            newResponse.data = udbListBeanResponseBean.data.users.get(0);
                            return newResponse;
                        }
                        return new ResponseBean<UdbItemBean>(udbListBeanResponseBean.code);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Polls billingCheck every 10 s until a response says valid, then emits that one response and
     * completes; take(1) below ends the loop. E.g. invalid, invalid, valid means three requests
     * about 20 s apart before the item arrives.
     */
    @Override
    public Observable<ResponseBean<JsonObject>> pollingBillingStatus() {
        JsonObject json = createWithUidAuth();
        return mRetrofit.create(BillingApi.class)
                .billingCheck(json)
                .filter(new Predicate<ResponseBean<JsonObject>>() {
                    @Override
                    public boolean test(ResponseBean<JsonObject> jsonObjectResponseBean) throws Exception {
                        return jsonObjectResponseBean.data.get("valid").getAsBoolean();
                    }
                })
                .retryWhen(new Function<Observable<Throwable>, ObservableSource<?>>() {
                    @Override
                    public ObservableSource apply(Observable<Throwable> observable) throws Exception {
                        return observable.delay(10 * 1000, TimeUnit.MILLISECONDS);
                    }
                })
                .repeatWhen(new Function<Observable<Object>, ObservableSource<?>>() {
                    @Override
                    public ObservableSource apply(Observable<Object> observable) throws Exception {
                        return observable
                                .delay(10 * 1000, TimeUnit.MILLISECONDS);
                    }
                })
                .take(1)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Requests the tenant whose id is stored in the AccountStore; no session body is sent.
     */
    @Override
    public Observable<ResponseBean<TenantItemBean>> getTenant() {
        return getApi(TenantApi.class)
                .getTenant(getAccountStore().getTenant())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Tenant management calls use createWithAdminAuth, which puts the caller's uid under the admin
     * key instead of uid.
     */
    @Override
    public Observable<ResponseBean<TenantItemBean>> addTenant(String name, @TenantScale int scale) {
        JsonObject json = createWithAdminAuth();
        json.addProperty("name", name);
        json.addProperty("scale", scale);
        return getApi(TenantApi.class)
                .addTenant(json)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Acts on the caller's own membership, so it sends the uid form of the session.
     */
    @Override
    public Observable<ResponseBean<UdbItemBean>> leaveTenant() {
        JsonObject json = createWithUidAuth();
        return getApi(TenantApi.class)
                .leaveTenant(json)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ResponseBean<TenantItemBean>> setTenantName(String name) {
        JsonObject json = createWithAdminAuth();
        json.addProperty("name", name);
        return getApi(TenantApi.class)
                .setTenantName(json)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ResponseBean<TenantItemBean>> setTenantScale(@TenantScale int scale) {
        JsonObject json = createWithAdminAuth();
        json.addProperty("scale", scale);
        return getApi(TenantApi.class)
                .setTenantScale(json)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ResponseBean<TenantItemBean>> setTenantRole(long uid, int role) {
        JsonObject json = createWithAdminAuth();
        json.addProperty("uid", uid);
        json.addProperty("role", role);
        return getApi(TenantApi.class)
                .setTenantRole(json)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ResponseBean<TenantInviteCodeBean>> getTenantInviteCode(long expire) {
        JsonObject json = createWithAdminAuth();
        json.addProperty("expire", expire);
        return getApi(TenantApi.class)
                .getInviteCode(json)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ResponseBean<UdbItemBean>> joinTenant(long id, String code) {
        JsonObject json = createWithUidAuth();
        json.addProperty("tenant", id);
        json.addProperty("code", code);
        return getApi(TenantApi.class)
                .joinTenant(json)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ResponseBean<UdbItemBean>> addTenantUser(long uid) {
        JsonObject json = createWithAdminAuth();
        json.addProperty("uid", uid);
        return getApi(TenantApi.class)
                .addUser(json)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Only non-empty values are added, so the server sees whichever of mobile and email was given;
     * with both empty the body holds only the admin session fields.
     */
    @Override
    public Observable<ResponseBean<UdbItemBean>> addTenantUser(String mobile, String email) {
        JsonObject json = createWithAdminAuth();
        if (!TextUtils.isEmpty(mobile)) {
            json.addProperty("mobile", mobile);
        }
        if (!TextUtils.isEmpty(email)) {
            json.addProperty("email", email);
        }
        return getApi(TenantApi.class)
                .addUser(json)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ResponseBean<UdbItemBean>> removeTenantUser(long uid) {
        JsonObject json = createWithAdminAuth();
        json.addProperty("uid", uid);
        return getApi(TenantApi.class)
                .removeUser(json)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The uid is read once at call time and also sent in the session body, so both refer to the
     * same account.
     */
    @Override
    public Observable<ResponseBean<UInfoItemBean>> queryMyUserInfo() {
        long uid = getAccountStore().getUid();
        JsonObject json = createWithUidAuth();
        return getApi(UserApi.class)
                .queryUserInfo(uid, json)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends the stored tenant id with the session. There is no observeOn here, so items arrive on
     * the io thread Retrofit subscribed on, and callers that touch views must switch threads
     * themselves.
     */
    @Override
    public Observable<ResponseBean<List<ContactItemBean>>> queryContactList() {
        JsonObject json = createWithUidAuth();
        json.addProperty("tenant", getAccountStore().getTenant());
        return getApi(UserApi.class)
                .queryContactList(json);
    }

    @Override
    public Observable<ResponseBean<UdbItemBean>> queryUserByMobile(String mobile) {
        JsonObject json = createWithUidAuth();
        json.addProperty("mobile", mobile);
        return getApi(UserApi.class)
                .queryUserByMobile(json)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ResponseBean<UdbItemBean>> queryUserByEmail(String email) {
        JsonObject json = createWithUidAuth();
        json.addProperty("email", email);
        return getApi(UserApi.class)
                .queryUserByEmail(json)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Needs no session; the body holds only the email.
     */
    @Override
    public Observable<ResponseBean<GetEmailCodeResultBean>> queryEmailCode(String email) {
        JsonObject json = new JsonObject();
        json.addProperty("email", email);
        return getApi(AccountApi.class)
                .queryEmailCode(json)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Needs no session; the body holds only the mobile number.
     */
    @Override
    public Observable<ResponseBean<RegCodeBean>> queryMobileCode(String mobile) {
        JsonObject json = new JsonObject();
        json.addProperty("mobile", mobile);
        return getApi(AccountApi.class)
                .queryMobileCode(json)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Merges the three alias lists from the response and computes role bits for the current user
     * on each item; this runs in doOnNext before observeOn, so the beans are already marked when
     * they reach the main thread.
     */
    @Override
    public Observable<ResponseBean<AliasListBean>> queryAliasList(long pid) {
        JsonObject json = createWithUidAuth();
        json.addProperty("parent", pid);
        return getApi(AliasApi.class)
                .queryAliasList(json)
                .doOnNext(res -> {
                    if (res != null && res.isSuccess()) {
                        // LinkedHashSet keeps the order tenantItems, children, selfItems and skips
                        // an item equal to one already added, as decided by AliasItemBean's equals
                        // and hashCode.
                        LinkedHashSet<AliasItemBean> items = new LinkedHashSet<>();
                        if (res.data.tenantItems != null) {
                            items.addAll(res.data.tenantItems);
                        }
                        if (res.data.children != null) {
                            items.addAll(res.data.children);
                        }
                        if (res.data.selfItems != null) {
                            items.addAll(res.data.selfItems);
                        }
                        // grantRoleIds collects ids of items where the user has any role, so
                        // children visited later inherit; myMainAliasIds collects the user's own
                        // top-level aliases.
                        List<Long> myMainAliasIds = new ArrayList<>();
                        List<Long> grantRoleIds = new ArrayList<>();
                        // Role bits: 1 for an alias the user owns, 2 when its parent already got a
                        // role earlier in the loop, 4 for every item when the user is a tenant
                        // admin. Inheritance only works forward: a child visited before its parent
                        // gets no 2. Example: owned parent 10 gets myRole 1 and grants 10; child
                        // 11 with parent 10 visited later gets myRole 2 and grants 11 in turn.
                        for (AliasItemBean item : items) {
                            if (item.uid == getAccountStore().getUid()) {//我部分admin角色
                                item.imAdmin = true;
                                item.myRole |= 1;
                            }
                            if (grantRoleIds.contains(item.parent)) {//继承admin角色
                                item.myRole |= 2;
                            }
                            if (getAccountStore().isTenantAdmin()) {//组织admin角色
                                item.myRole |= 4;
                            }
                            if (item.myRole != 0) {
                                grantRoleIds.add(item.id);
                            }
                            // A parent of 0 marks a top-level alias.
                            if (item.parent == 0 && item.uid == getAccountStore().getUid()) {
                                myMainAliasIds.add(item.id);
                            }
                        }
                        // Results are written into the response bean itself; mergeItems and
                        // myMainAliasIds are set only on a successful response.
                        res.data.mergeItems = new ArrayList<>(items);
                        res.data.myMainAliasIds = myMainAliasIds;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The body carries only the name and the parent alias id, on top of the session.
     */
    @Override
    public Observable<ResponseBean<AliasItemBean>> createAlias(long id, String name, long uid, String mobile) {
        JsonObject json = createWithUidAuth();
        json.addProperty("name", name);
        json.addProperty("parent", id);
        return getApi(AliasApi.class)
                .createAlias(json)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Applies the same owner bit 1 and tenant-admin bit 4 as queryAliasList to one alias, but
     * never the inherited bit 2, since there is no parent list to check here.
     */
    @Override
    public Observable<ResponseBean<AliasItemBean>> queryAlias(String alias) {
        JsonObject json = createWithUidAuth();
        json.addProperty("alias", alias);
        return getApi(AliasApi.class)
                .queryAliasDetail(json)
                .map(res -> {
                    if (res.isSuccess()) {
                        if (res.data.uid == getAccountStore().getUid()) {
                            res.data.imAdmin = true;
                            res.data.myRole |= 1;
                        }
                        if (getAccountStore().isTenantAdmin()) {
                            res.data.myRole |= 4;
                        }
                    }
                    return res;
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Alias management calls send the alias id as aid and use the admin form of the session.
     */
    @Override
    public Observable<JsonResponseBean> setAliasAdmin(long aid, long uid) {
        JsonObject json = createWithAdminAuth();
        json.addProperty("aid", aid);
        json.addProperty("uid", uid);
        return getApi(AliasApi.class)
                .setAdmin(json)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ResponseBean<AliasItemBean>> renameAlias(long id, String name) {
        JsonObject json = createWithAdminAuth();
        json.addProperty("aid", id);
        json.addProperty("name", name);
        return getApi(AliasApi.class)
                .renameAlias(json)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ResponseBean<AliasItemBean>> changeAliasPassword(long id, String pass) {
        JsonObject json = createWithAdminAuth();
        json.addProperty("aid", id);
        json.addProperty("password", pass);
        return getApi(AliasApi.class)
                .changeAliasPassword(json)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Unlike the alias changes above, this read uses the uid form of the session.
     */
    @Override
    public Observable<ResponseBean<AliasPasswordBean>> queryAliasPassword(long id) {
        JsonObject json = createWithUidAuth();
        json.addProperty("aid", id);
        return getApi(AliasApi.class)
                .queryAliasPassword(json)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ResponseBean<UInfoItemBean>> setName(String name) {
        JsonObject json = createWithUidAuth();
        json.addProperty("name", name);
        return getApi(UserApi.class)
                .setName(json)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * On subscription: zip the log folder, read the zip into memory, delete it, Base64-encode it,
     * wrap it in a body with session, device id and meeting id, then post it. No subscribeOn is
     * applied, so zipping and reading run on the subscribing thread; only the final upload runs on
     * io.
     */
    @Override
    public Observable<JsonResponseBean> uploadLog(final long mid) {
        LogKit.i();
        return Observable.fromCallable(new Callable<File>() {
            @Override
            public File call() throws Exception {
                // zipLog throws SomoException 11001 on permission or missing-path errors, and
                // passes any other failure on with its cause.
                return zipLog(mid);
            }
        }).map(new Function<File, Pair<String, String>>() {
            @Override
            public Pair<String, String> apply(File file) throws Exception {
                String name = file.getName();
                String body;
                // The whole file is buffered in memory in 1 KB reads before encoding, so the
                // request body is about 4/3 of the zip size.
                try {
                    FileInputStream fileInputStream = new FileInputStream(file);
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    byte[] buffer = new byte[1024];
                    int length;
                    while ((length = fileInputStream.read(buffer)) != -1) {
                        byteArrayOutputStream.write(buffer, 0, length);
                    }
                    byte[] result = byteArrayOutputStream.toByteArray();
                    fileInputStream.close();
                    byteArrayOutputStream.close();
                    body = Base64.encodeToString(result, Base64.NO_WRAP);
                } finally {
                    // The zip is deleted even when reading fails, so no file is left in the ZIP
                    // folder; a read error still reaches the subscriber.
                    file.delete();
                }
                return new Pair<>(name, body);
            }
        }).map(new Function<Pair<String, String>, JsonObject>() {
            @Override
            public JsonObject apply(Pair<String, String> pair) throws Exception {
                // createWithUidAuth runs here, at subscription time, so the body carries the
                // session current when the upload runs, not when uploadLog was called.
                JsonObject json = createWithUidAuth();
                json.addProperty("device", AppKit.getDeviceId());
                json.addProperty("mid", mid);
                json.addProperty("name", pair.first);
                json.addProperty("body", pair.second);
                return json;
            }
        }).flatMap(new Function<JsonObject, ObservableSource<JsonResponseBean>>() {
            @Override
            public ObservableSource<JsonResponseBean> apply(JsonObject json) throws Exception {
                return getApi(LogApi.class)
                        .uploadLog(json);
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Reads the whole file, Base64-encodes it without line breaks and posts it with session,
     * device id and name. subscribeOn(io) keeps the file read off the caller's thread; results are
     * not moved to the main thread here, and setMyHead(File) adds that.
     */
    @Override
    public Observable<ResponseBean<UploadFileResultBean>> uploadImage(final String name, final File file) {
        // The body is built once at call time and shared by every subscription; each run sets body
        // again, replacing the earlier value.
        final JsonObject jsonObject = createWithUidAuth();
        jsonObject.addProperty("device", AppKit.getDeviceId());
        jsonObject.addProperty("name", name);
        return Observable.fromCallable(new Callable<byte[]>() {
            @Override
            public byte[] call() throws Exception {
                return FileKit.readFile(file);
            }
        }).map(new Function<byte[], String>() {
            @Override
            public String apply(byte[] bytes) throws Exception {
                return Base64.encodeToString(bytes, Base64.NO_WRAP);
            }
        }).flatMap(new Function<String, ObservableSource<ResponseBean<UploadFileResultBean>>>() {
            @Override
            public ObservableSource<ResponseBean<UploadFileResultBean>> apply(String body) throws Exception {
                jsonObject.addProperty("body", body);
                return getApi(FileApi.class)
                        .uploadImage(jsonObject);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Needs no session; data is turned into bytes with the platform default charset, then
     * Base64-encoded without line breaks.
     */
    @Override
    public Observable<JsonResponseBean> reportStatistics(String data) {
        JsonObject json = new JsonObject();
        json.addProperty("device", AppKit.getDeviceId());
        json.addProperty("data", Base64.encodeToString(data.getBytes(), Base64.NO_WRAP));
        return getApi(LogApi.class)
                .reportStatistics(json)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends the update type and installed build number from AppConfig with the session and device
     * id.
     */
    @Override
    public Observable<ResponseBean<UpdateBean>> checkAppUpdate() {
        JsonObject json = createWithUidAuth();
        json.addProperty("type", AppConfig.UPDATE_TYPE);
        json.addProperty("build", AppConfig.APP_VERSION_CODE);
        json.addProperty("device", AppKit.getDeviceId());
        return getApi(AppApi.class)
                .checkAppUpdate(json)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Renames the device of uid, sent with the admin form of the session.
     */
    @Override
    public Observable<JsonResponseBean> setDeviceName(long uid, String name) {
        JsonObject json = createWithAdminAuth();
        json.addProperty("uid", uid);
        json.addProperty("name", name);
        return getApi(UserApi.class)
                .setDeviceName(json)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The three forgetPassword methods need no session and key on the mobile number; verify adds
     * the code, and reset adds the new password and the code.
     */
    @Override
    public Observable<JsonResponseBean> forgetPassword(String mobile) {
        JsonObject json = new JsonObject();
        json.addProperty("mobile", mobile);
        return getApi(AccountApi.class)
                .forgetPassword(json)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<JsonResponseBean> forgetPasswordVerify(String mobile, String code) {
        JsonObject json = new JsonObject();
        json.addProperty("mobile", mobile);
        json.addProperty("code", code);
        return getApi(AccountApi.class)
                .forgetPasswordVerify(json)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<JsonResponseBean> forgetPasswordReset(String mobile, String password, String code) {
        JsonObject json = new JsonObject();
        json.addProperty("mobile", mobile);
        json.addProperty("newPassword", password);
        json.addProperty("code", code);
        return getApi(AccountApi.class)
                .forgetPasswordReset(json)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Looks up a payment by client order id; retryCount(5, 5000) retries when the call fails with
     * a SomoException.
     */
    @Override
    public Observable<ResponseBean<WxPayResultBean>> queryWxPayOrder(String order) {
        JsonObject json = createWithUidAuth();
        json.addProperty("client_order", order);
        return getApi(BillingApi.class)
                .queryWxPayOrder(json)
                .compose(retryCount(5, 5000))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Hand requests differ only in action: 1 for handUp, 2 for handDown, and handApprove sends 3
     * to approve or 4 to refuse the peer.
     */
    @Override
    public Observable<StringResponseBean> handUp(long mid) {
        JsonObject json = createWithUidAuth();
        json.addProperty("device", AppKit.getDeviceId());
        json.addProperty("mid", mid);
        json.addProperty("action", 1);
        return getApi(MeetingApi.class)
                .handRequest(json)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<StringResponseBean> handDown(long mid) {
        JsonObject json = createWithUidAuth();
        json.addProperty("device", AppKit.getDeviceId());
        json.addProperty("mid", mid);
        json.addProperty("action", 2);
        return getApi(MeetingApi.class)
                .handRequest(json)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<StringResponseBean> handApprove(long mid, long peer, boolean approve) {
        JsonObject json = createWithUidAuth();
        json.addProperty("mid", mid);
        json.addProperty("peer", peer);
        json.addProperty("device", AppKit.getDeviceId());
        json.addProperty("action", approve ? 3 : 4);
        return getApi(MeetingApi.class)
                .handApprove(json)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Zips the log folder, the SDK one in SDK mode, into the ZIP folder as uid-mid-millis.zip,
     * e.g. uid 42 and meeting 7 give "42-7-<millis>.zip", so each call writes a new file.
     */
    private File zipLog(long mid) throws SomoException {
        String name = getAccountStore().getUid() + "-" + mid + "-" + System.currentTimeMillis() + ".zip";
        String zipFilePath = PathConfig.ZIP + File.separator + name;
        String logDirPath = AppConfig.isSdkMode() ? PathConfig.SDK_LOG : PathConfig.LOG;
        try {
            FileKit.mkdirs(PathConfig.ZIP);
            FileKit.zipFolder(logDirPath, zipFilePath);
            LogKit.i("path=" + zipFilePath);
            return new File(zipFilePath);
        } catch (Exception e) {
            e.printStackTrace();
            // Permission and missing-path failures become SomoException 11001; any other failure
            // is rethrown with its cause.
            String msg = e.getMessage();
            if (msg != null && (msg.contains("Permission denied")
                    || msg.contains("No such file or directory"))) {
                throw new SomoException(11001, "权限错误");
            }
            // Any other failure becomes an unchecked RuntimeException, which fromCallable in
            // uploadLog delivers as onError.
            throw new RuntimeException(e);
        }
    }

    //===================================transformer===============================================

    private ObservableTransformer<ResponseBean<LoginBean>, ResponseBean<LoginBean>> loginTransformer() {
        // Passes every item through unchanged; a non-null successful response has its data stored
        // in the AccountStore before downstream sees it.
        return new ObservableTransformer<ResponseBean<LoginBean>, ResponseBean<LoginBean>>() {
            @Override
            public ObservableSource<ResponseBean<LoginBean>> apply(Observable<ResponseBean<LoginBean>> upstream) {
                return upstream.doOnNext(new Consumer<ResponseBean<LoginBean>>() {
                    @Override
                    public void accept(ResponseBean<LoginBean> loginBeanResponseBean) throws Exception {
                        if (loginBeanResponseBean != null && loginBeanResponseBean.isSuccess()) {
                            onLogin(loginBeanResponseBean.data);
                        }
                    }
                });
            }
        };
    }

    private ObservableTransformer<ResponseBean<AuthBean>, ResponseBean<AuthBean>> authTransformer() {
        // Same pattern as loginTransformer, storing successful auth results through onAuth.
        return new ObservableTransformer<ResponseBean<AuthBean>, ResponseBean<AuthBean>>() {
            @Override
            public ObservableSource<ResponseBean<AuthBean>> apply(Observable<ResponseBean<AuthBean>> upstream) {
                return upstream.doOnNext(new Consumer<ResponseBean<AuthBean>>() {
                    @Override
                    public void accept(ResponseBean<AuthBean> loginBeanResponseBean) throws Exception {
                        if (loginBeanResponseBean != null && loginBeanResponseBean.isSuccess()) {
                            onAuth(loginBeanResponseBean.data);
                        }
                    }
                });
            }
        };
    }

    /**
     * Retries after a SomoException up to count times with linearly growing waits; any other
     * error, or the error after the last retry, is passed on. With count 5 and interval 5000 the
     * waits are 5, 10, 15, 20 and 25 s, 75 s in total, and a sixth failure ends the stream.
     */
    private <T> ObservableTransformer<T, T> retryCount(int count, long interval) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.retryWhen(new Function<Observable<Throwable>, ObservableSource<?>>() {

                    // Retry counter held in this handler object; the check below compares the
                    // value before incrementing it.
                    int tryCount;

                    @Override
                    public ObservableSource<?> apply(Observable<Throwable> observable) throws Exception {
                        return observable
                                .flatMap(new Function<Throwable, ObservableSource<?>>() {
                                    @Override
                                    public ObservableSource<?> apply(Throwable throwable) throws Exception {
                                        // Trace for count 5: tryCount 0 passes and becomes 1, so
                                        // the wait is 1 × interval; at the sixth error tryCount is
                                        // already 5 and the error is returned.
                                        if (tryCount++ >= count || !(throwable instanceof SomoException)) {
                                            return Observable.error(throwable);
                                        }
                                        return Observable
                                                .timer((tryCount) * interval, TimeUnit.MILLISECONDS);
                                    }
                                });
                    }
                });
            }
        };
    }

    /**
     * Base body for calls made as the signed-in user: uid, dt and cookie read from the
     * AccountStore at the moment this runs.
     */
    private JsonObject createWithUidAuth() {
        long uid = getAccountStore().getUid();
        int dt = getAccountStore().getDt();
        String cookie = getAccountStore().getCookie();
        JsonObject json = new JsonObject();
        json.addProperty("uid", uid);
        json.addProperty("dt", dt);
        json.addProperty("cookie", cookie);
        return json;
    }

    /**
     * Same fields as createWithUidAuth, but the uid goes under admin; the tenant, alias and
     * device-name management calls use this form.
     */
    private JsonObject createWithAdminAuth() {
        long uid = getAccountStore().getUid();
        int dt = getAccountStore().getDt();
        String cookie = getAccountStore().getCookie();
        JsonObject json = new JsonObject();
        json.addProperty("admin", uid);
        json.addProperty("dt", dt);
        json.addProperty("cookie", cookie);
        return json;
    }
}
