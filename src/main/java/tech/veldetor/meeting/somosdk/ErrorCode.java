package tech.veldetor.meeting.somosdk;

/**
 * Ranges group the codes: 1xxx are account errors, 2xxx are meeting session errors and 9xxx are
 * SDK-side errors. The values 1, 99, 100 and 308 stand alone. Each value must stay unique, since
 * rescode and error fields are compared against these.
 */
public @interface ErrorCode {
    int OK = 0;
    //api 访问失败
    int API_FAIL = 1;
    //-------这些是公共错误码
    //用户不存在
    int ERROR_NOT_EXIST = 1001;
    //密码错误
    int ERROR_PASSWORD = 1002;
    //cookie错误
    int ERROR_INVALID_COOKIE = 1003;
    //cookie过期
    int ERROR_EXPIRE_COOKIE = 1004;

    //-------这些是针对会议的错误码，是session的错误码
    //网络错误
    int ERROR_NET = 100;
    //会议不存在
    int ERROR_MEETING_NOT_EXIST = 2001;
    //会议过期
    int ERROR_MEETING_EXPIRE = 2002;
    //会议锁定
    int ERROR_LOCKED = 2004;
    //用户人数限制
    int ERROR_USER_LIMIT = 2003;
    //会议的密码错误
    int ERROR_ERROR_PASSWORD = 2005;
    //会议用户不存在
    int ERROR_USER_NOT_EXIST = 2006;
    //权限不够
    int ERROR_USER_NO_PERMISSION = 2007;
    //该套餐的功能没支付
    int ERROR_USER_NOT_PAY= 2008;
    //用户已经创建会议
    int ERROR_USER_ALREADY_CREATE= 2009;
    //角色不存在
    int ERROR_INVALID_ROLE= 2010;
    //密码输入不符合标准
    int ERROR_INVALID_PASSWORD = 2011;
    //租户不合法
    int ERROR_INVALID_TENANT = 2012;
    // im初始化失败
    int ERROR_IM_FAILED = 308;
    //应用提供的参数有为null的情况
    int ERROR_ILLEGAL_ARGUMENT = 9002;
    //sdk还未正确初始化
    int ERROR_SDK_NOT_INIT = 9001;
    //appUid 转换为 somoUid 失败
    int ERROR_APPUID_TO_SOMOUID = 9003;
    
    //用户名称不合法
    int ERROR_NAME_ILLEGAL = 99;

}
