package tech.veldetor.meeting.kit;

import android.content.Context;

import com.jalberex.rxsociallib.RxSocial;
import com.jalberex.rxsociallib.SocialCallback;
import com.jalberex.rxsociallib.login.LoginParams;
import com.jalberex.rxsociallib.login.LoginResult;
import com.jalberex.rxsociallib.platform.wechat.WechatMiniProgramCallback;
import com.jalberex.rxsociallib.share.ShareParams;
import com.jalberex.rxsociallib.share.ShareResult;

/**
 * 微信登录、分享工具
 * 需要先在对应Application中调用RxSocialKit.init()
 * Results come back through the SocialCallback on the main thread; when WeChat cannot be used the
 * error carries code 3 (not installed).
 */
public class RxSocialKit {
    /**
     * WeChat open-platform app id of this app.
     */
    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    public static void init(Context context) {
        RxSocial.init(context, WECHAT_APP_ID);
    }

    /**
     * Called with the data a WeChat mini program hands back when it opens the app.
     */
    public static void setWeChatMiniProgramCallback(WechatMiniProgramCallback callback) {
        RxSocial.setWechatMiniProgramCallback(callback);
    }

    /**
     * 微信授权登录，获取用户信息
     */
    public static void loginByWeChat(SocialCallback<LoginParams, LoginResult> callback) {
        LoginParams params = new LoginParams();
        RxSocial.login(RxSocial.PLATFORM_WECHAT, params, callback);
    }

    /**
     * 分享网页到微信会话
     *
     * @param thumbResId drawable shown as the link's thumbnail
     */
    public static void shareByWeChat(String title, int thumbResId, String description, String webPageUrl,
                                     SocialCallback<ShareParams, ShareResult> callback) {
        ShareParams params = new ShareParams();
        RxSocial.share(RxSocial.PLATFORM_WECHAT, params, callback);
    }
}
