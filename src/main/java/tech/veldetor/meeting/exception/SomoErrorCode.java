/*
 * Lint checks that ints annotated with this type hold only the listed values, and every constant
 * declared below is in that list. The values fall into groups: 0 and 1 for success and failure,
 * negative numbers for cancellation, network and internal errors, 1001 to 1004 for UDB, 2001 to
 * 2014 for VMT, 10001 to 10003 for meeting sessions, and 11001 for permissions. The API_ values
 * are the matching HTTP status numbers. No two constants share a value, so a code identifies one
 * case.
 */
package tech.veldetor.meeting.exception;

import androidx.annotation.IntDef;

/**
 * 错误码
 *
 */
@IntDef(value = {
        SomoErrorCode.OK,
        SomoErrorCode.USER_CANCEL,
        SomoErrorCode.FAIL,
        SomoErrorCode.NET_ERROR,
        SomoErrorCode.NET_CONNECT_NONE,
        SomoErrorCode.NET_CONNECT_TIMEOUT,
        SomoErrorCode.NET_CONNECT_ERROR,
        SomoErrorCode.UDB_ERROR_NOT_EXIST,
        SomoErrorCode.UDB_ERROR_PASSWORD,
        SomoErrorCode.UDB_ERROR_INVALID_COOKIE,
        SomoErrorCode.UDB_ERROR_EXPIRE_COOKIE,
        SomoErrorCode.VMT_ALIAS_NOT_VALID,
        SomoErrorCode.VMT_ALIAS_LIMIT,
        SomoErrorCode.VMT_ERROR_INVALID_TENANT,
        SomoErrorCode.VMT_ERROR_INVALID_PASSWORD,
        SomoErrorCode.VMT_ERROR_INVALID_ROLE,
        SomoErrorCode.VMT_ERROR_USER_ALREADY_CREATE,
        SomoErrorCode.VMT_ERROR_USER_NOT_PAY,
        SomoErrorCode.VMT_ERROR_USER_NO_PERMISSION,
        SomoErrorCode.VMT_ERROR_ERROR_PASSWORD,
        SomoErrorCode.VMT_ERROR_USER_NOT_EXIST,
        SomoErrorCode.MEETING_EXPIRE,
        SomoErrorCode.VMT_ERROR_MEETING_CLOSED,
        SomoErrorCode.VMT_ERROR_MEETING_NOT_EXIST,
        SomoErrorCode.VMT_ERROR_LOCKED,
        SomoErrorCode.VMT_ERROR_USER_LIMIT,
        SomoErrorCode.VMT_CONNECT_FAILED,
        SomoErrorCode.VMT_CONNECT_TIMEOUT,
        SomoErrorCode.API_TIMEOUT,
        SomoErrorCode.API_FORBIDDEN,
        SomoErrorCode.API_BAD_REQUEST,
        SomoErrorCode.API_NOT_FOUND,
        SomoErrorCode.API_SERVER_ERROR,
        SomoErrorCode.APP_ERROR,
        SomoErrorCode.MEETING_JOINSESSION_FAIL,
        SomoErrorCode.ALREADY_IN_MEETING,
        SomoErrorCode.LEAVE_MEETING_TIMEOUT,
        SomoErrorCode.PERMISSION_DENIED,
})
public @interface SomoErrorCode {
    //成功
    int OK = 0;
    //请求被取消
    int USER_CANCEL = -10;
    //请求失败
    int FAIL = 1;
    //网络错误
    int NET_ERROR = -1000;
    //网络不可用/未连接
    int NET_CONNECT_NONE = -1001;
    //连接超时
    int NET_CONNECT_TIMEOUT = -1002;
    //连接失败
    int NET_CONNECT_ERROR = -1003;
    //用户名不存在
    int UDB_ERROR_NOT_EXIST = 1001;
    //用户名密码错误
    int UDB_ERROR_PASSWORD = 1002;
    //无效的cookie
    int UDB_ERROR_INVALID_COOKIE = 1003;
    //过期的cookie
    int UDB_ERROR_EXPIRE_COOKIE = 1004;
    //alias参数无效
    int VMT_ALIAS_NOT_VALID = 2014;
    //与旧版本的sdk不兼容
    int VMT_ALIAS_LIMIT = 2013;
    //tenantId无效
    int VMT_ERROR_INVALID_TENANT = 2012;
    //用户名或密码错误
    int VMT_ERROR_INVALID_PASSWORD = 2011;
    //用户角色无效
    int VMT_ERROR_INVALID_ROLE = 2010;
    //该用户已创建会议
    int VMT_ERROR_USER_ALREADY_CREATE = 2009;
    //未购买或已过期
    int VMT_ERROR_USER_NOT_PAY = 2008;
    //用户无权限
    int VMT_ERROR_USER_NO_PERMISSION = 2007;
    //用户密码错误
    int VMT_ERROR_ERROR_PASSWORD = 2005;
    //用户不存在
    int VMT_ERROR_USER_NOT_EXIST = 2006;
    //旧版会议过期
    int MEETING_EXPIRE = 90001;
    //会议已关闭
    int VMT_ERROR_MEETING_CLOSED = 2002;
    //会议不存在
    int VMT_ERROR_MEETING_NOT_EXIST = 2001;
    //会议已被锁
    int VMT_ERROR_LOCKED = 2004;
    //会议人数达到最大值
    int VMT_ERROR_USER_LIMIT = 2003;

    // VMT_CONNECT_FAILED and VMT_CONNECT_TIMEOUT sit next to FAIL in the small positive range.
    // They are separate from the negative NET_CONNECT_ codes, which are the only connection codes
    // Exception2Code returns.
    int VMT_CONNECT_FAILED = 2;

    //无法连接服务器
    int VMT_CONNECT_TIMEOUT = 3;

    /**加入会议失败*/
    int MEETING_JOINSESSION_FAIL = 10001;

    /**用户已经在会议中*/
    int ALREADY_IN_MEETING = 10002;

    /**离会超时*/
    int LEAVE_MEETING_TIMEOUT = 10003;
    //请求超时
    int API_TIMEOUT = 504;
    //服务器拒绝请求
    int API_FORBIDDEN = 403;
    //接口参数不正确
    int API_BAD_REQUEST = 400;
    //API不存在
    int API_NOT_FOUND = 404;
    //API服务器未知异常
    int API_SERVER_ERROR = 500;

    //内部错误
    int APP_ERROR = -2000;

    //权限不足,非主持人
    int PERMISSION_DENIED = 11001;
}
