/*
 * Sends the app's login, authentication, update-check, profile, user-query, password and
 * payment-query requests as JSON POST bodies and hands each outcome to one listener. Each public
 * method builds a body, some by string concatenation and some with JSONObject, usually adding the
 * uid and cookie read from the account manager at call time, then posts it with NetRequest.
 * Success is forwarded as onNetEvent(id, 0, result) and failure as onNetEvent(id, code, msg),
 * where the integer id tells the listener which request finished. reportStatistics only logs its
 * outcome, and queryWxPayOrder uses an RxJava chain with delayed retries instead of a callback.
 */
package tech.veldetor.meeting.module.net;

import android.os.Build;
import android.util.Base64;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tech.veldetor.meeting.config.SMConfig;
import tech.veldetor.meeting.config.SMConfig.API;
import tech.veldetor.meeting.kit.AppKit;
import tech.veldetor.meeting.kit.LogKit;
import tech.veldetor.meeting.kit.RegexKit;
import tech.veldetor.meeting.kit.StringKit;
import tech.veldetor.meeting.module.account.AccountManager;
import tech.veldetor.meeting.module.net.core.IRequestCallback;
import tech.veldetor.meeting.module.net.core.NetRequest;
import tech.veldetor.meeting.module.net.core.NetRequestException;

/**
 * Holds no per-request state; every call reads the account fields afresh and creates its own
 * NetRequest.
 */
public class NetManager implements INetManager {
  private static final String TAG = NetManager.class.getSimpleName();
  /**
   * Source of uid, cookie, tenant and login state; read on each call, so a changed cookie is
   * picked up by the next request without rebuilding this object.
   */
  private AccountManager mAccountManager;
  /**
   * Called from every callback except reportStatistics' without a null check, so it must be set
   * before any request is made.
   */
  private INetListener mINetListener;

  public NetManager(AccountManager am, INetListener inl) {
    this.mAccountManager = am;
    this.mINetListener = inl;
  }

  @Override
  public void login(String user, String pwd) {
    StringBuffer sb = new StringBuffer();
    sb.append("{");
    sb.append("\"account\":" + JSONObject.quote(user)).append(",");
    sb.append("\"password\":" + JSONObject.quote(pwd)).append(",");
    sb.append("\"dt\"" + ":" + "\"" + SMConfig.DEVICE_TYPE + "\"").append(",");
    sb.append("\"os\"" + ":" + "\"" + SMConfig.OS + "\"").append(",");
    sb.append("\"osver\"" + ":" + "\"" + Build.VERSION.RELEASE + "\"").append(",");
    // Brand and model are joined with no separator, so brand "Acme" and model "X1" are sent as
    // "AcmeX1".
    sb.append("\"model\"" + ":" + "\"" + (Build.BRAND + Build.MODEL) + "\"").append(",");
    sb.append("\"version\"" + ":" + "\"" + "3.5.7" + "\"").append(",");
    sb.append("\"device\"" + ":" + "\"" + AppKit.getDeviceId() + "\"");
    sb.append("}");
    // Only the account is logged; the password stays out of the log line.
    LogKit.i(TAG + "-> login, url:" + "https://udb.video.meetingco.example/api/v1/udb/login" + ", account:" + user);
    new NetRequest.Builder().addBody(sb.toString()).url("https://udb.video.meetingco.example/api/v1/udb/login").
        setListener(new IRequestCallback() {
          @Override
          public void onSuccess(String result) {
            LogKit.i(TAG + "-> login onSuccess result:" + result);
            // Success always reports code 0 with the raw response text, so the listener
            // distinguishes success from failure by the code, not by the text.
            mINetListener.onNetEvent(1, 0, result);
          }

          @Override
          public void onError(int code, String msg) {
            LogKit.e(TAG + "-> login onError code:" + code + "msg:" + msg);
            mINetListener.onNetEvent(1, code, msg);
          }
        }).post();
  }

  /**
   * Sends the same body to the same endpoint as auth but reports under id 24 instead of 2, so the
   * listener can tell which of the two calls a response answers.
   */
  @Override public void authForLogin() {
    StringBuffer requestBuffer = new StringBuffer();
    requestBuffer.append("{");
    // The uid is written without quotes, so it lands as a JSON number when getUid yields a numeric
    // value; the cookie is quoted but not escaped, and dt is written unquoted here though login
    // quotes it.
    requestBuffer.append("\"uid\"" + ":" + mAccountManager.getUid()).append(",");
    requestBuffer.append("\"cookie\"" + ":" + "\"" + mAccountManager.getCookie() + "\"").append(",");
    requestBuffer.append("\"dt\"" + ":" + SMConfig.DEVICE_TYPE);
    requestBuffer.append("}");
    LogKit.i(TAG + "-> auth, url:" + "https://udb.video.meetingco.example/api/v1/udb/auth" + ", body:" + requestBuffer.toString());
    new NetRequest.Builder().addBody(requestBuffer.toString()).url("https://udb.video.meetingco.example/api/v1/udb/auth").setListener(new IRequestCallback() {
      @Override
      public void onSuccess(String result) {
        // Only the response length is logged, keeping the response content out of the log.
        LogKit.i(TAG + "-> auth onSuccess result:" + StringKit.length(result));
        mINetListener.onNetEvent(24, 0, result);
      }

      @Override
      public void onError(int code, String msg) {
        LogKit.e(TAG + "-> auth onError code:" + code + "msg:" + msg);
        mINetListener.onNetEvent(24, code, msg);
      }
    }).post();
  }

  @Override
  public void auth() {
    StringBuffer requestBuffer = new StringBuffer();
    requestBuffer.append("{");
    requestBuffer.append("\"uid\"" + ":" + mAccountManager.getUid()).append(",");
    requestBuffer.append("\"cookie\"" + ":" + "\"" + mAccountManager.getCookie() + "\"").append(",");
    requestBuffer.append("\"dt\"" + ":" + SMConfig.DEVICE_TYPE);
    requestBuffer.append("}");
    LogKit.i(TAG + "-> auth, url:" + "https://udb.video.meetingco.example/api/v1/udb/auth" + ", body:" + requestBuffer.toString());
    new NetRequest.Builder().addBody(requestBuffer.toString()).url("https://udb.video.meetingco.example/api/v1/udb/auth").setListener(new IRequestCallback() {
      @Override
      public void onSuccess(String result) {
        LogKit.i(TAG + "-> auth onSuccess result:" + StringKit.length(result));
        mINetListener.onNetEvent(2, 0, result);
      }

      @Override
      public void onError(int code, String msg) {
        LogKit.e(TAG + "-> auth onError code:" + code + "msg:" + msg);
        mINetListener.onNetEvent(2, code, msg);
      }
    }).post();
  }

  @Override
  public void checkoutUpdate() {
    // When not logged in, the method returns before anything is sent, so the listener receives no
    // id 4 event at all for that call.
    if (!mAccountManager.isLogin()) return;
    new HashMap<>();
    StringBuffer sb = new StringBuffer();
    try {
      sb.append("{");
      // Unlike auth, the uid is quoted here, so the server receives it as a JSON string.
      sb.append("\"uid\"" + ":" + "\"" + mAccountManager.getUid() + "\"").append(",");
      sb.append("\"cookie\"" + ":" + "\"" + mAccountManager.getCookie() + "\"").append(",");
      sb.append("\"dt\"" + ":" + "\"" + SMConfig.DEVICE_TYPE + "\"").append(",");
      sb.append("\"type\"" + ":" + "\"" + SMConfig.UPDATE_DEVICE_TYPE + "\"").append(",");
      // The build value is a fixed string sent as-is.
      sb.append("\"build\"" + ":" + "\"" + "202003201" + "\"").append(",");
      sb.append("\"device\"" + ":" + "\"" + AppKit.getDeviceId() + "\"");
      sb.append("}");
    } catch (Exception e) {
      e.printStackTrace();
    }
    LogKit.i(TAG + "-> checkoutUpdate, url:" + "https://update.video.meetingco.example/api/v1/version/check" + ", body:" + sb.toString());
    new NetRequest.Builder().addBody(sb.toString()).url("https://update.video.meetingco.example/api/v1/version/check").setListener(new IRequestCallback() {
      @Override
      public void onSuccess(String result) {
        LogKit.i(TAG + "-> checkoutUpdate onSuccess result:" + result);
        mINetListener.onNetEvent(4, 0, result);
      }

      @Override
      public void onError(int code, String msg) {
        LogKit.e(TAG + "-> checkoutUpdate onError code:" + code + "msg:" + msg);
        mINetListener.onNetEvent(4, code, msg);
      }
    }).post();
  }

  @Override
  public void reportStatistics(String statistics) {
    String url = API.REPORT;
    LogKit.i(TAG + "-> reportStatistics, url:" + url + ", statistics:" + statistics);
    StringBuffer sb = new StringBuffer();
    sb.append("{");
    sb.append("\"device\"").append(":").append("\"").append(AppKit.getDeviceId()).append("\"").append(",");
    sb.append("\"data\"")
        .append(":")
        .append("\"")
        .append(Base64.encodeToString(statistics.getBytes(), Base64.NO_WRAP).trim())
        .append("\"");
    sb.append("}");
    // The outcome is only logged; the listener is never told whether the report arrived.
    new NetRequest.Builder().addBody(sb.toString()).url(url).setListener(new IRequestCallback() {
      @Override
      public void onSuccess(String result) {
        LogKit.i(TAG + "-> reportStatistics onSuccess result:" + result);
      }

      @Override
      public void onError(int code, String msg) {
        LogKit.e(TAG + "-> reportStatistics onError code:" + code + "msg:" + msg);
      }
    }).post();
  }

  @Override
  public void queryMeetingUserName(List<Long> seqList) {
    String url = API.UINFO_QUERY;
    // This log line lacks the TAG prefix the other methods use.
    LogKit.i("--queryMeetingUserName---url="+url);
    StringBuffer sb = new StringBuffer();
    sb.append("{");
    sb.append("\"uid\"").append(":").append("\"").append(mAccountManager.getUid()).append("\"").append(",");
    sb.append("\"cookie\"").append(":").append("\"").append(mAccountManager.getCookie()).append("\"").append(",");
    sb.append("\"seq\"").append(":").append("\"").append(seqList.size()).append("\"").append(",");
    sb.append("\"uids\":");
    sb.append("[");
    StringBuilder uidStringBuilder = new StringBuilder();
    // Each id is followed by a comma; for [5, 7] the builder holds "5,7," before trimming.
    for (int i = 0; i < seqList.size(); i++) {
      uidStringBuilder.append(seqList.get(i)).append(",");
    }
    // drop the trailing comma
    String uidsStr = uidStringBuilder.length() > 0
        ? uidStringBuilder.toString().substring(0, uidStringBuilder.length() - 1) : "";
    // The closing bracket is added even when uidsStr is empty, so the array is always well-formed.
    sb.append(uidsStr + "]");
    sb.append("}");
    LogKit.i(TAG + "---queryMeetingUserName----body.toString()---" + sb.toString());
    new NetRequest.Builder().addBody(sb.toString()).url(url).setListener(new IRequestCallback() {
      @Override
      public void onSuccess(String result) {
        LogKit.i(TAG + "-> queryMeetingUserName onSuccess result:" + StringKit.length(result));
        mINetListener.onNetEvent(6, 0, result);
      }

      @Override
      public void onError(int code, String msg) {
        LogKit.e(TAG + "-> queryMeetingUserName onError code:" + code + "msg:" + msg);
        mINetListener.onNetEvent(6, code, msg);
      }
    }).post();
  }

  @Override
  public void resetPassword(String oldPwd, String newPwd) {
    String url = API.RESET;
    JSONObject body = new JSONObject();
    try {
      body.put("uid", mAccountManager.getUid());
      body.put("cookie", mAccountManager.getCookie());
      body.put("oldPassword", oldPwd);
      body.put("newPassword", newPwd);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    LogKit.i(TAG + "-> resetPassword, url:" + url);
    new NetRequest.Builder().addBody(body.toString()).url(url).setListener(new IRequestCallback() {
      @Override
      public void onSuccess(String result) {
        LogKit.i(TAG + "-> resetPassword onSuccess result:" + result);
        mINetListener.onNetEvent(7, 0, result);
      }

      @Override
      public void onError(int code, String msg) {
        LogKit.e(TAG + "-> resetPassword onError code:" + code + "msg:" + msg);
        mINetListener.onNetEvent(7, code, msg);
      }
    }).post();
  }

  @Override
  public void nameSet(String name) {
    String url = API.NAME_SET;
    JSONObject body = new JSONObject();
    try {
      fillLoginInfo(body);
      body.put("name", name);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    LogKit.i(TAG + "-> nameSet, url:" + url + ", body:" + body.toString());
    new NetRequest.Builder().addBody(body.toString()).url(url).setListener(new IRequestCallback() {
      @Override
      public void onSuccess(String result) {
        LogKit.i(TAG + "-> nameSet onSuccess result:" + result);
        mINetListener.onNetEvent(8, 0, result);
      }

      @Override
      public void onError(int code, String msg) {
        LogKit.e(TAG + "-> nameSet onError code:" + code + "msg:" + msg);
        mINetListener.onNetEvent(8, code, msg);
      }
    }).post();
  }

  @Override
  public void queryUserList() {
    String url = API.USER_LIST;
    JSONObject body = new JSONObject();
    try {
      fillLoginInfo(body);
      body.put("tenant", mAccountManager.getTenant());
    } catch (JSONException e) {
      e.printStackTrace();
    }
    LogKit.i(TAG + "-> user list, url:" + url + ", body:" + body.toString());
    // Marks the request cacheable under the key "netapi-userlist", a key distinct from the one
    // queryUinfoAndAvater uses.
    new NetRequest.Builder().addBody(body.toString()).useCache(true).cacheId("netapi-userlist").url(url).setListener(
        new IRequestCallback() {
          @Override
          public void onSuccess(String result) {
            // Logs only the size, treating a null result as 0.
            LogKit.i(TAG + "-> user list onSuccess result size:" + (result != null ? result.length() : 0));
            mINetListener.onNetEvent(9, 0, result);
          }

          @Override
          public void onError(int code, String msg) {
            LogKit.e(TAG + "-> user list onError code:" + code + "msg:" + msg);
            mINetListener.onNetEvent(9, code, msg);
          }
        }).post();
  }

  @Override
  public void upLoadAvarter(String path, String file) {
    JSONObject body = new JSONObject();
    FileInputStream in = null;
    ByteArrayOutputStream out = null;
    try {
      // Creating the File touches nothing on disk; a missing file only fails at FileInputStream,
      // with FileNotFoundException, which the catch handles.
      File img = new File(file);
      // If anything in this block throws, the error is logged and reported to the listener
      // with code -1, and no request is posted.
      fillLoginInfo(body);
      body.put("device", AppKit.getDeviceId());
      body.put("name", path);
      in = new FileInputStream(img);
      int len;
      out = new ByteArrayOutputStream();
      byte[] buf = new byte[1024];
      // Only the len bytes actually read are written, so the final short chunk does not carry
      // stale bytes left in buf by the previous read.
      while ((len = in.read(buf)) != -1) {
        out.write(buf, 0, len);
      }
      body.put("body", Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP).trim());
      // Integer division truncates, so a 3000-byte file logs as "2k".
      LogKit.i(TAG + "--> file image size =" + img.length() / 1024 + "k");
    } catch (Exception e) {
      LogKit.e(TAG + "-> upLoadAvarter, fail:" + e.getMessage());
      mINetListener.onNetEvent(12, -1, e.getMessage());
      return;
    } finally {
      try {
        in.close();
        out.close();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    String url = "https://file.video.meetingco.example/api/v1/file/image/upload";
    // The logged body includes the full Base64 image text.
    LogKit.i(TAG + "-> upLoadAvarter, url:" + url + ", body:" + body.toString());
    new NetRequest.Builder().addBody(body.toString()).url(url).setListener(new IRequestCallback() {
      @Override
      public void onSuccess(String result) {
        LogKit.i(TAG + "-> upLoadAvarter onSuccess result:" + result);
        mINetListener.onNetEvent(12, 0, result);
      }

      @Override
      public void onError(int code, String msg) {
        LogKit.e(TAG + "-> upLoadAvarter onError code:" + code + "msg:" + msg);
        mINetListener.onNetEvent(12, code, msg);
      }
    }).post();
  }

  @Override
  public void setVarter(String varter) {
    String url = API.AVARTER_SET;
    JSONObject body = new JSONObject();
    try {
      fillLoginInfo(body);
      body.put("avarter", varter);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    LogKit.i(TAG + "-> setvarter, url:" + url + ", body:" + body.toString());
    new NetRequest.Builder().addBody(body.toString()).url(url).setListener(new IRequestCallback() {
      @Override
      public void onSuccess(String result) {
        LogKit.i(TAG + "-> setvarter onSuccess result:" + result);
        mINetListener.onNetEvent(11, 0, result);
      }

      @Override
      public void onError(int code, String msg) {
        LogKit.e(TAG + "-> setvarter onError code:" + code + "msg:" + msg);
        mINetListener.onNetEvent(11, code, msg);
      }
    }).post();
  }

  @Override
  public void queryUinfo() {
    // The uid is appended directly to the endpoint path and also sent in the body; a uid of 42
    // yields API.UINFO followed by "42".
    String url = API.UINFO + mAccountManager.getUid();
    JSONObject body = new JSONObject();
    try {
      fillLoginInfo(body);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    LogKit.i(TAG + "-> queryUinfo, url:" + url + ", body:" + body.toString());
    new NetRequest.Builder().addBody(body.toString()).url(url).setListener(new IRequestCallback() {
      @Override
      public void onSuccess(String result) {
        LogKit.i(TAG + "-> queryUinfo onSuccess result:" + result);
        mINetListener.onNetEvent(13, 0, result);
      }

      @Override
      public void onError(int code, String msg) {
        LogKit.e(TAG + "-> queryUinfo onError code:" + code + "msg:" + msg);
        mINetListener.onNetEvent(13, code, msg);
      }
    }).post();
  }

  @Override
  public void queryUinfoAndAvater(int flag, List<Integer> ids) {
    String url = API.UINFO_QUERY;
    JSONObject body = new JSONObject();
    try {
      fillLoginInfo(body);
      body.put("seq", flag);
      body.put("uids", new JSONArray(ids));
    } catch (JSONException e) {
      e.printStackTrace();
    }
    LogKit.i(TAG + "-> queryUinfoAndAvater, url:" + url + ", body:" + body.toString());
    new NetRequest.Builder().addBody(body.toString()).useCache(true).cacheId("netapi-uinfoandavater").url(url)
        .setListener(new IRequestCallback() {
          @Override
          public void onSuccess(String result) {
            LogKit.i(TAG + "-> queryUinfoAndAvater onSuccess result length:" + StringKit.length(result));
            mINetListener.onNetEvent(15, 0, result);
          }

          @Override
          public void onError(int code, String msg) {
            LogKit.e(TAG + "-> queryUinfoAndAvater onError code:" + code + "msg:" + msg);
            mINetListener.onNetEvent(15, code, msg);
          }
        }).post();
  }

  @Override
  public void onDeviceNameSet(long deviceId, String name) {
    String url = API.DEVICE_NAME_SET;
    JSONObject body = new JSONObject();
    try {
      body.put("admin", mAccountManager.getUid());
      body.put("cookie", mAccountManager.getCookie());
      body.put("uid", deviceId);
      body.put("name", name);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    LogKit.i(TAG + "-> onDeviceNameSet, url:" + url + ", body:" + body.toString());
    new NetRequest.Builder().addBody(body.toString()).url(url).setListener(new IRequestCallback() {
      @Override
      public void onSuccess(String result) {
        LogKit.i(TAG + "-> onDeviceNameSet onSuccess result:" + result);
        mINetListener.onNetEvent(16, 0, result);
      }

      @Override
      public void onError(int code, String msg) {
        LogKit.e(TAG + "-> onDeviceNameSet onError code:" + code + "msg:" + msg);
        mINetListener.onNetEvent(16, code, msg);
      }
    }).post();
  }

  @Override
  public void queryAuthCode(String account) {
    String url = "https://udb.video.meetingco.example/api/v1/udb/login/mobile/code";
    JSONObject body = new JSONObject();
    try {
      if (RegexKit.checkMobile(account)) {
        //手机
        body.put("mobile", account);
      } else if (RegexKit.checkEmail(account)) {
        //邮箱
        body.put("email", account);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
    LogKit.i(TAG + "-> queryAuthCode, url:" + url + ", body:" + body.toString());
    new NetRequest.Builder().addBody(body.toString()).url(url).setListener(new IRequestCallback() {
      @Override
      public void onSuccess(String result) {
        LogKit.i(TAG + "-> queryAuthCode onSuccess result:" + result);
        mINetListener.onNetEvent(17, 0, result);
      }

      @Override
      public void onError(int code, String msg) {
        LogKit.e(TAG + "-> queryAuthCode onError code:" + code + "msg:" + msg);
        mINetListener.onNetEvent(17, code, msg);
      }
    }).post();
  }

  @Override
  public void authLogin(String account, String code) {
    String url = API.AUTH_LOGIN;
    JSONObject body = new JSONObject();
    try {
      if (RegexKit.checkMobile(account)) {
        //手机
        body.put("mobile", account);
      } else if (RegexKit.checkEmail(account)) {
        //邮箱
        body.put("email", account);
      }
      body.put("code", code);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    LogKit.i(TAG + "-> authLogin, url:" + url + ", body:" + body.toString());
    new NetRequest.Builder().addBody(body.toString()).url(url).setListener(new IRequestCallback() {
      @Override
      public void onSuccess(String result) {
        LogKit.i(TAG + "-> authLogin onSuccess result:" + result);
        mINetListener.onNetEvent(18, 0, result);
      }

      @Override
      public void onError(int code, String msg) {
        LogKit.e(TAG + "-> authLogin onError code:" + code + "msg:" + msg);
        mINetListener.onNetEvent(18, code, msg);
      }
    }).post();
  }

  @Override
  public void forget(String account) {
    String url = API.FORGET;
    JSONObject body = new JSONObject();
    try {
      body.put("mobile", account);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    LogKit.i(TAG + "-> forget, url:" + url + ", body:" + body.toString());
    new NetRequest.Builder().addBody(body.toString()).url(url).setListener(new IRequestCallback() {
      @Override
      public void onSuccess(String result) {
        LogKit.i(TAG + "-> forget onSuccess result:" + result);
        mINetListener.onNetEvent(19, 0, result);
      }

      @Override
      public void onError(int code, String msg) {
        LogKit.e(TAG + "-> forget onError code:" + code + "msg:" + msg);
        mINetListener.onNetEvent(19, code, msg);
      }
    }).post();
  }

  @Override
  public void forgetVerify(String account, String code) {
    String url = API.FORGET_VERIFY;
    JSONObject body = new JSONObject();
    try {
      body.put("mobile", account);
      body.put("code", code);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    LogKit.i(TAG + "-> forgetVerify, url:" + url + ", body:" + body.toString());
    new NetRequest.Builder().addBody(body.toString()).url(url).setListener(new IRequestCallback() {
      @Override
      public void onSuccess(String result) {
        LogKit.i(TAG + "-> forgetVerify onSuccess result:" + result);
        mINetListener.onNetEvent(20, 0, result);
      }

      @Override
      public void onError(int code, String msg) {
        LogKit.e(TAG + "-> forgetVerify onError code:" + code + "msg:" + msg);
        mINetListener.onNetEvent(20, code, msg);
      }
    }).post();
  }

  @Override
  public void forgetReset(String account, String newPwd, String code) {
    String url = API.FORGET_RESET;
    JSONObject body = new JSONObject();
    try {
      body.put("mobile", account);
      body.put("newPassword", newPwd);
      body.put("code", code);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    LogKit.i(TAG + "-> forgetReset, url:" + url);
    new NetRequest.Builder().addBody(body.toString()).url(url).setListener(new IRequestCallback() {
      @Override
      public void onSuccess(String result) {
        LogKit.i(TAG + "-> forgetReset onSuccess result:" + result);
        mINetListener.onNetEvent(21, 0, result);
      }

      @Override
      public void onError(int code, String msg) {
        LogKit.e(TAG + "-> forgetReset onError code:" + code + "msg:" + msg);
        mINetListener.onNetEvent(21, code, msg);
      }
    }).post();
  }

  @Override
  public void queryWxPayOrder(String order) {
    String url = API.WXPAY_QUERY;
    JSONObject body = new JSONObject();
    try {
      fillLoginInfo(body);
      body.put("client_order", order);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    LogKit.i(TAG + "-> queryWxPayOrder, url:" + url + ", body:" + body.toString());
    new NetRequest.Builder().addBody(body.toString()).url(url).toPostObservable()
        .subscribeOn(Schedulers.io())
        .compose(retryCount(5, 5000))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<String>() {
          @Override
          public void onSubscribe(Disposable d) {
          }

          @Override
          public void onNext(String s) {
            LogKit.i(TAG + "-> queryWxPayOrder onSuccess result:" + s);
            mINetListener.onNetEvent(22, 0, s);
          }

          @Override
          public void onError(Throwable e) {
            // Only NetRequestException is forwarded; any other error ends the stream and the
            // listener hears nothing.
            if (e instanceof NetRequestException) {
              int code = ((NetRequestException) e).getCode();
              String msg = ((NetRequestException) e).getMsg();
              LogKit.e(TAG + "-> queryWxPayOrder onError code:" + code + "msg:" + msg);
              mINetListener.onNetEvent(22, code, msg);
            }
          }

          @Override
          public void onComplete() {
          }
        });
  }

  //------------------------------------------ private --------------------------------------------

  private void fillLoginInfo(JSONObject body) throws JSONException {
    // Adds uid, cookie and dt to the given object. Callers other than upLoadAvarter catch a
    // JSONException, print it and still post whatever was filled; upLoadAvarter reports -1 and
    // posts nothing.
    body.put("uid", mAccountManager.getUid());
    body.put("cookie", mAccountManager.getCookie());
    body.put("dt", SMConfig.DEVICE_TYPE);
  }

  /**
   * Builds a transformer that resubscribes after errors with linearly growing delays. With count 5
   * and intervalTime 5000, errors 1 to 5 wait tryCount × 5000 ms, and the sixth error is passed
   * on, giving at most six attempts in total.
   */
  private <T> ObservableTransformer<T, T> retryCount(final int count, final long intervalTime) {
    return observable -> observable.retryWhen(new Function<Observable<Throwable>, ObservableSource<?>>() {
      // One counter per transformer application, never reset, so every error, retried or not,
      // moves it toward the limit.
      int tryCount = 0;

      @Override
      public ObservableSource<?> apply(Observable<Throwable> errorObservable) throws Exception {
        return errorObservable.flatMap(new Function<Throwable, ObservableSource<?>>() {
          @Override
          public ObservableSource<?> apply(Throwable throwable) throws Exception {
            tryCount++;
            // A non-NetRequestException fails at once, but it has still incremented tryCount.
            if (tryCount <= count && throwable instanceof NetRequestException) {
              //retry
              return Observable.timer(tryCount * intervalTime, TimeUnit.MILLISECONDS);
            }
            // Emitting the error from the handler ends retrying and sends the throwable downstream
            // to onError.
            return Observable.error(throwable);
          }
        });
      }
    });
  }
}
