/*
 * Integer codes naming each kind of network event passed to INetListener.onNetEvent, with an
 * Android @IntDef that lets lint check that annotated ints hold one of the listed codes.
 */
package tech.veldetor.meeting.module.net;

import android.support.annotation.IntDef;

@IntDef({
        NetEvent.LOGIN, NetEvent.AUTH, NetEvent.APP_CHECK_UPDATE, NetEvent.LOG,
        NetEvent.QUERY_USER_NAME, NetEvent.RESET_PASSWORD, NetEvent.NAME_SET,
        NetEvent.USER_LIST, NetEvent.LIST_TENANT, NetEvent.UINFO, NetEvent.UINFO_AND_AVATER,
        NetEvent.UINFO_ITEM, NetEvent.UPLOAD_IMAGE, NetEvent.AVARTER, NetEvent.DEVICE_NAME_SET,
        NetEvent.AUTH_CODE, NetEvent.AUTH_LOGIN,
        NetEvent.FORGET, NetEvent.FORGET_RESET, NetEvent.FORGET_VERIFY
        , NetEvent.WXPAY_QUERY, NetEvent.USER_BILLING_CHECK, NetEvent.AUTH_FOR_LOGIN
})
public @interface NetEvent {
    // Codes run from 1 to 24 with no gaps or repeats; a new code must not reuse a value, or
    // listeners could not tell the two events apart.
    int LOGIN = 1;
    int AUTH = 2;
    int QUERY_MEETING_ID = 3;
    int APP_CHECK_UPDATE = 4;
    int LOG = 5;
    int QUERY_USER_NAME = 6;
    int RESET_PASSWORD = 7;
    int NAME_SET = 8;
    int USER_LIST = 9;
    int LIST_TENANT = 10;
    int AVARTER = 11;
    int UPLOAD_IMAGE = 12;
    int UINFO = 13;
    int UINFO_ITEM = 14;
    int UINFO_AND_AVATER = 15;
    int DEVICE_NAME_SET = 16;
    int AUTH_CODE = 17;
    int AUTH_LOGIN = 18;
    int FORGET = 19;
    int FORGET_VERIFY = 20;
    int FORGET_RESET = 21;
    int WXPAY_QUERY = 22;
    int USER_BILLING_CHECK = 23;
    int AUTH_FOR_LOGIN = 24;
}
