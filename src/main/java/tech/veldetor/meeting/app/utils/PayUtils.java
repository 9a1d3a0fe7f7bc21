package tech.veldetor.meeting.app.utils;

import tech.veldetor.meeting.app.R;
import tech.veldetor.meeting.kit.ToastKit;

/**
 * 支付 (Settings "pay / renew"). Stand-in for WeChat Pay, a billing service: it answers unpaid.
 */
public class PayUtils {

    /**
     * 微信支付. Paying needs the WeChat app with its Open SDK, which this build does not carry, so
     * the user is told to install WeChat and no order is made. The result path of a payment made
     * elsewhere (somo://wxpaycallback, IntentDispatcher) is unaffected.
     */
    public static void startWxPay() {
        ToastKit.showInfo(R.string.need_wechat_app);
    }
}
