/*
 * Process-wide front end over MsgLocalBroadcast for sending and subscribing to in-app broadcasts
 * keyed by an action string. init must run once with any Context before any other static call,
 * otherwise getInstance throws; it keeps the application context and a Handler on the main looper.
 * Every sendMsg overload builds a MsgAction, filling unset payloads with 0, null or false, and
 * ends in sendMsg(MsgAction), which posts the actual LocalBroadcastManager send to the main
 * thread. Registration and unregistration go straight to the shared MsgLocalBroadcast, grouped by
 * the category string each MsgInterface reports.
 */
package tech.veldetor.meeting.msg;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.util.Map;

import tech.veldetor.meeting.kit.LogKit;
import tech.veldetor.meeting.msg.core.MsgAction;
import tech.veldetor.meeting.msg.core.MsgInterface;
import tech.veldetor.meeting.msg.core.MsgLocalBroadcast;

/**
 * 消息广播管理
 */

public class MsgManager {
    private final static String TAG = "MsgManager";
    /**
     * Guards creation in init so concurrent first calls build a single instance; later init calls
     * keep the first instance and ignore their context.
     */
    private  static final Object mLock = new Object();
    private  static MsgManager mMsgManager = null;
    public static void init(Context context) {
        LogKit.i(TAG + "-->init ");
        if(context == null){
            throw new RuntimeException("You must provide a valid context when initializing MsgManager");
        }
        synchronized(mLock){
            if(mMsgManager == null){
                // The application context is stored rather than the one passed in, so an Activity
                // given here is not held by the singleton.
                mMsgManager = new MsgManager(context.getApplicationContext());
            }
        }
        LogKit.i(TAG + "-->init success");
    }

    private Context mApplicationContext = null;
    private Handler mHandler;

    private MsgManager(Context context){
        this.mApplicationContext = context;

        // Bound to the main looper, so every posted send runs on the main thread whatever thread
        // called sendMsg; only Runnables are posted, so handleMessage adds nothing.
        mHandler = new Handler(mApplicationContext.getMainLooper()){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };
    }

    /**
     * Throws instead of creating lazily, because the instance needs a Context that only init
     * supplies.
     */
    private static MsgManager getInstance() {
        if(mMsgManager == null){
            throw new RuntimeException("MsgManager was not initialized! You must call MsgManager.init(context) before using this.");
        }
        return mMsgManager;
    }

    /**
     * 注册广播接收者
     */
    public static void register(MsgInterface msgInterface, String... action) {
        // Receivers are registered against the application context; actions this category already
        // has are skipped by MsgLocalBroadcast.
        getMsgLocalBroadcast().register(getInstance().getApplicationContext(), msgInterface, action);
    }

    /**
     * 取消广播接收者
     * @param instance 注册时用于生成category的Context
     */
    public static void unregister(Context instance) {
        // Rebuilds the category as class name plus toString of the object, the same form
        // MsgCallback(Context) uses, so this removes every receiver of a callback built with that
        // context; a null instance throws NullPointerException.
        getMsgLocalBroadcast().unregister(getInstance().getApplicationContext(), instance.getClass().getName() + instance);
    }

    public static void unregister(String category) {
        // Releases all receivers stored under this category at once; an unknown category does
        // nothing.
        getMsgLocalBroadcast().unregister(getInstance().getApplicationContext(), category);
    }

    /**
     * 取消所有广播接收者
     */
    public void unRegisterAll(){
        // Releases every receiver held by the shared MsgLocalBroadcast, whichever caller
        // registered it.
        getMsgLocalBroadcast().unRegisterAll(getInstance().getApplicationContext());
    }

    /**
     * 使用LocalBroadcast发送广播消息
     *
     * @param action 此参数表示响应广播消息的type
     */
    public static void sendMsg(String action) {
        sendMsg(new MsgAction(action));
    }

    /**
     * 使用LocalBroadcast发送广播消息
     *
     * @param strMsg 消息体字符串包体
     * @param action 此参数表示响应广播消息的type
     */
    public static void sendMsg(String action, String strMsg) {
        sendMsg(new MsgAction(action, strMsg));
    }

    /**
     * 使用LocalBroadcast发送广播消息
     *
     * @param booleanMsg 消息体boolean包体
     * @param action 此参数表示响应广播消息的type
     */
    public static void sendMsg(String action, boolean booleanMsg) {
        // The (String) null cast selects the (String, String, boolean) constructor, leaving the
        // long payload 0.
        sendMsg(new MsgAction(action, (String) null, booleanMsg));
    }

    /**
     * 使用LocalBroadcast发送广播消息
     *
     * @param longMsg 消息体long包体
     * @param action 此参数表示响应广播消息的type
     */
    public static void sendMsg(String action, long longMsg) {
        sendMsg(new MsgAction(action, longMsg));
    }

    /**
     * 使用LocalBroadcast发送广播消息
     *
     * @param strMsg 消息体字符串包体
     * @param booleanMsg 消息体boolean包体
     * @param action 此参数表示响应广播消息的type
     */
    public static void sendMsg(String action, String strMsg, boolean booleanMsg) {
        sendMsg(new MsgAction(action, strMsg, booleanMsg));
    }

    /**
     * 使用LocalBroadcast发送广播消息
     *
     * @param longMsg 消息体long包体
     * @param booleanMsg 消息体boolean包体
     * @param action 此参数表示响应广播消息的type
     */
    public static void sendMsg(String action, long longMsg, boolean booleanMsg) {
        sendMsg(new MsgAction(action, longMsg, booleanMsg));
    }

    /**
     * 使用LocalBroadcast发送广播消息
     *
     * @param longMsg 消息体long包体
     * @param strMsg 消息体字符串包体
     * @param action 此参数表示响应广播消息的type
     */
    public static void sendMsg(String action, long longMsg, String strMsg) {
        sendMsg(new MsgAction(action, longMsg, strMsg, false, null, null));
    }

    /**
     * 使用LocalBroadcast发送广播消息
     *
     * @param longMsg 消息体long包体
     * @param strMsg 消息体字符串包体
     * @param booleanMsg 消息体boolean包体
     * @param action 此参数表示响应广播消息的type
     */
    public static void sendMsg(String action, long longMsg, String strMsg, boolean booleanMsg) {
        sendMsg(new MsgAction(action, longMsg, strMsg, booleanMsg, null, null));
    }

    /**
     * 使用LocalBroadcast发送广播消息
     *
     * @param action 此参数表示响应广播消息的type
     */
    public static void sendMsg(String action, Map<String, Object> map) {
        // The map travels as a Serializable extra, so it must be something like a HashMap or
        // MsgLocalBroadcast's cast throws.
        sendMsg(new MsgAction(action, (String) null, false, map));
    }

    /**
     * 使用LocalBroadcast发送广播消息
     *
     * @param action 此参数表示响应广播消息的type
     */
    public static void sendMsg(String action, Map<String, Object> map, Bundle bundle) {
        sendMsg(new MsgAction(action, (String) null, false, map, bundle));
    }

    /**
     * 使用LocalBroadcast发送广播消息
     *
     * @param action 此参数表示响应广播消息的type
     */
    public static void sendMsg(String action, Bundle bundle) {
        sendMsg(new MsgAction(action, (String) null, false, null, bundle));
    }

    /**
     * 使用LocalBroadcast发送广播消息
     *
     * @param strMsg 消息体字符串包体
     * @param action 此参数表示响应广播消息的type
     * @param delay 延迟发送广播的毫秒时间
     */
    public static void sendMsg(String action, String strMsg, long delay) {
       // Delayed overloads all go through the seven-argument form, passing 0, null or false for
       // payloads they do not take.
       sendMsg(action, 0, strMsg, false, null, null, delay);
    }

    /**
     * 使用LocalBroadcast发送广播消息
     *
     * @param longMsg 消息体long包体
     * @param action 此参数表示响应广播消息的type
     * @param delay 延迟发送广播的毫秒时间
     */
    public static void sendMsg(String action, long longMsg, long delay) {
        sendMsg(action, longMsg, null, false, null, null, delay);
    }

    /**
     * 使用LocalBroadcast发送广播消息
     *
     * @param booleanMsg 消息体boolean包体
     * @param action 此参数表示响应广播消息的type
     * @param delay 延迟发送广播的毫秒时间
     */
    public static void sendMsg(String action, boolean booleanMsg, long delay) {
        sendMsg(action, 0, null, booleanMsg, null, null, delay);
    }

    /**
     * 使用LocalBroadcast发送广播消息
     *
     * @param action 此参数表示响应广播消息的type
     * @param delay 延迟发送广播的毫秒时间
     */
    public static void sendMsg(String action, Map<String, Object> map, long delay) {
        sendMsg(action, 0, null, false, map, null, delay);
    }

    /**
     * 使用LocalBroadcast发送广播消息
     *
     * @param action 此参数表示响应广播消息的type
     * @param delay 延迟发送广播的毫秒时间
     */
    public static void sendMsg(String action, Bundle bundle, long delay) {
        sendMsg(action, 0, null, false, null,  bundle, delay);
    }

    /**
     * 使用LocalBroadcast发送广播消息
     *
     * @param longMsg 消息体long包体
     * @param strMsg 消息体字符串包体
     * @param booleanMsg 消息体boolean包体
     * @param action 此参数表示响应广播消息的type
     * @param delay 延迟发送广播的毫秒时间
     */
    public static void sendMsg(final String action, final long longMsg, final String strMsg, final boolean booleanMsg, final Map<String, Object> MapMsg, final Bundle bundleMsg, long delay) {
        // A delay of zero or less sends at once, though still posted to the main Handler, so it
        // runs after the current main-thread task rather than inline.
        if(delay <= 0){
            sendMsg(new MsgAction(action, longMsg, strMsg, booleanMsg, MapMsg, bundleMsg));
        } else {
            // For a positive delay such as 500, this Runnable fires about 500 ms later on the main
            // thread, then sendMsg(MsgAction) posts once more before the broadcast goes out.
            getInstance().getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    sendMsg(new MsgAction(action, longMsg, strMsg, booleanMsg, MapMsg, bundleMsg));
                }
            }, delay);
        }
    }

    /**
     * 使用LocalBroadcast发送广播消息
     *
     * @param msgAction 消息体使用MsgAction的属性
     */
    public static void sendMsg(final MsgAction msgAction){
        // Even when called on the main thread the send is queued, so the caller returns before any
        // receiver's onMsg runs.
        getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                MsgLocalBroadcast.sendMsg(getInstance().getApplicationContext(), msgAction);
            }
        });
    }

    public Context getApplicationContext() {
        if(mApplicationContext == null){
            throw new RuntimeException("ApplicationContext was not given! You must give context before using this.");
        }
        return mApplicationContext;
    }

    private static MsgLocalBroadcast getMsgLocalBroadcast(){
        // Every caller shares the one eagerly created MsgLocalBroadcast, so its receiver table is
        // process-wide.
        return MsgLocalBroadcast.getInstance();
    }

    private Handler getHandler() {
        if (mHandler == null) {
            mHandler = new Handler(mApplicationContext.getMainLooper());
        }
        return mHandler;
    }
}
