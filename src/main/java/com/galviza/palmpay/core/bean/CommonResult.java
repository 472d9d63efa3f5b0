/*
 * Common status part of server responses: a response code and a message, with helpers that compare
 * the code against fixed code constants. Subclasses add their own data part and inherit these
 * checks.
 */
package com.galviza.palmpay.core.bean;

/**
 * 一些通用的返回码判断封装。
 */

public class CommonResult {

    /**
     * Defaults to the success code, so an instance whose code is never set reports isSuccess as
     * true.
     */
    public String respCode = CODE_SUCCESS;
    public String respMsg;

    public String getRespCode() {
        return respCode;
    }

    public String getRespMsg() {
        return respMsg;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    public void setRespMsg(String respMsg) {
        this.respMsg = respMsg;
    }

    /**
     * Calls equals on the constant, so a null respCode gives false instead of throwing, and the
     * checks below work the same way. Each check matches one exact code; for example
     * "CFRONT_000002" makes isTokenExpired true and isSuccess false.
     */
    public boolean isSuccess() {
        return CODE_SUCCESS.equals(getRespCode());
    }

    public boolean isTokenExpired() {
        return CODE_TOKEN_EXPIRED.equals(getRespCode());
    }

    public boolean isCreditTokenExpired() {
        return CODE_TUDC_TOKEN_EXPIRED.equals(getRespCode());
    }

    public boolean isPreSignUpOutOfDate() {
        return CODE_PRE_SIGNUP_OUT_OF_DATE.equals(getRespCode());
    }

    @Override
    public String toString() {
        // Debug text only; either part prints as null when unset.
        return "respCode: " + respCode + " respMsg " + respMsg;
    }

    /**
     * This is message text, not a response code, and no check method here compares against it.
     */
    public static final String ERROR_MSG_CONNECT_TIMEOUT = "The request is being processed. Please wait for a while and try it again.";
    /**
     * Response codes follow. Only CODE_SUCCESS, CODE_TOKEN_EXPIRED, CODE_TUDC_TOKEN_EXPIRED and
     * CODE_PRE_SIGNUP_OUT_OF_DATE have helper methods in this class.
     */
    public static final String CODE_FAIL = "FFFFFFFF";
    public static final String CODE_SUCCESS = "00000000";
    public static final String CODE_AUTH_BVN_FAIL = "CFRONT_300009";
    public static final String CODE_TOKEN_EXPIRED = "CFRONT_000002";
    public static final String CODE_TUDC_TOKEN_EXPIRED = "LN999999";
    public static final String CODE_APP_VERSION_LOW = "CFRONT_300058";
    public static final String CODE_APP_VERSION_LOW_2 = "CFRONT_300063";
    public static final String CODE_OTHER_DEVICE_ONLINE = "CFRONT_000009";
    public static final String CODE_PRE_SIGNUP_OUT_OF_DATE = "CFRONT_000011";
    public static final String CODE_NO_DEVICE_ERROR = "CFRONT_200000";
    public static final String CODE_USER_STATUS_ERROR = "CFRONT_300016";
    public static final String CODE_NO_MEMBER_ERROR = "CFRONT_300000";
    public static final String CODE_NO_SUPPORTER_INFO_ERROR = "CFRONT_300047";
    public static final String CODE_NO_MERCHANT_INFO_ERROR = "CFRONT_300070";
    //账号登录设备占用
    public static final String CODE_DEVICE_IN_USE = "CFRONT_200004";
    //用户手机号已注册
    public static final String CODE_PHONE_REGISTERED = "CFRONT_300013";
    //用户手机号状态异常
    public static final String CODE_STATUS_DEVICE_ERROR = "CFRONT_200003";
    //账号登录登录的风控拦截
    public static final String CODE_LOGIN_RISK_ERROR = "CFRONT_700000";
    public static final String CODE_LOGIN_WITH_TEMP_PIN = "CFRONT_300032";

    public static final String CODE_BVN_BANK_ACCOUNT_NOT_MATCH = "CFRONT_400006";
    public static final String CODE_PIN_LOCKED = "CFRONT_300024";
    public static final String CODE_PIN_ERROR = "CFRONT_300001";
    public static final String CODE_BANK_ACCOUNT_NOT_FIND = "CFRONT_400005";
    public static final String CODE_REGISTER_RISK_ERROR = "CFRONT_700001";
    public static final String CODE_ACCOUNT_SUSPENDED = "CFRONT_800008";
    public static final String CODE_NEED_PIN_OR_TOUCH_ID = "CFRONT_400004";
    //余额账号是否可用   账号安全锁
    public static final String CODE_BALANCE_ACCOUNT_LOCK = "CFRONT_300061";
    //余额账号状态异常，不允许此操作
    public static final String CODE_ACCOUNT_STATE_ERROR = "CFRONT_700013";

    //超出交易限额
    public static final String CODE_OUT_OF_TRANSACTION_LIMIT_ERROR = "CFRONT_700012";
    // P2P
    public static final String CODE_P2P_ORDER_PICKED_UP_BY_SOMEONE_ELSE = "O00003";

    /**
     * Another P2P code in the short form without the CFRONT_ prefix.
     */
    public static final String CODE_P2P_ORDER_NO_LONGER_AVAILABLE = "O00008";

    //超过绑卡最大张数
    public static final String CODE_BIND_MAX_LIMIT_CARD="CFRONT_800004";
    //超过绑卡最大账户数
    public static final String CODE_BIND_MAX_LIMIT_ACCPUNT="CFRONT_800005";

    //短信验证码错误
    public static final String CODE_SMS_CODE_ERROR = "CFRONT_500000";


}
