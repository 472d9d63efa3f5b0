/*
 * Declares the account endpoints as a Retrofit service: each method POSTs to a fixed server path
 * and returns an RxJava Observable that emits the parsed response. With Retrofit's RxJava adapter,
 * nothing is sent until the Observable is subscribed, and each subscription sends its own request.
 * The No-Token and Black-Code entries are static headers added to every request of the method that
 * declares them; they do not change the path or the body. Several calls send a single scalar as
 * the body, tagged with a ParamName such as mobileNo, phone, st or ruleType.
 */
package com.galviza.palmpay.account.business;

import com.galviza.palmpay.account.bean.ApplyBalanceReq;
import com.galviza.palmpay.account.bean.ChangePinReq;
import com.galviza.palmpay.account.bean.ChangeTempPinReq;
import com.galviza.palmpay.account.bean.ChangeTempPinRsp;
import com.galviza.palmpay.account.bean.CheckInviteCodeReq;
import com.galviza.palmpay.account.bean.CheckPreSignUpUserRsp;
import com.galviza.palmpay.account.bean.CheckUserByNumberRsp;
import com.galviza.palmpay.account.bean.CurrentDeviceOwnerRsp;
import com.galviza.palmpay.account.bean.GetCurDevicePreSignUpUserRsp;
import com.galviza.palmpay.account.bean.LogInReq;
import com.galviza.palmpay.account.bean.LogInRsp;
import com.galviza.palmpay.account.bean.PreSignUpReq;
import com.galviza.palmpay.account.bean.PreSignUpRsp;
import com.galviza.palmpay.account.bean.RegularRuleRsp;
import com.galviza.palmpay.account.bean.ResetPinReq;
import com.galviza.palmpay.account.bean.SignUpReq;
import com.galviza.palmpay.account.bean.SignUpRsp;
import com.galviza.palmpay.account.bean.SmsActionReq;
import com.galviza.palmpay.account.bean.SmsActionRsp;
import com.galviza.palmpay.account.bean.VerifyRealNameReq;
import com.galviza.palmpay.account.bean.VerifyTudcTokenResponse;
import com.galviza.palmpay.account.bean.WhiteListTokenRsp;
import com.galviza.palmpay.core.bean.CommonResult;

import net.ralmero.annotation.ParamName;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Four calls send both header markers (logIn, registerV2, register, changeTempPin), three send
 * only Black-Code (applyForBalance, resetPin, changePin), two send neither (verifyRealName,
 * bvnVerify), and the rest send only No-Token. queryCurrentDevicePreSignUpUser and
 * queryCurrentDeviceOwnerV2 take no parameters, so they POST without a body.
 */
public interface IApiAccountService {

    /**
     * Login
     */
    @Headers({"No-Token: yes", "Black-Code: yes"})
    @POST("/api/cfront/startAppBasic/login")
    Observable<LogInRsp> logIn(@Body LogInReq body);

    /**
     * Choose Pre-register User
     */
    @Headers("No-Token: yes")
    @POST("/api/cfront/viralwait/loginOrRegistViral")
    Observable<PreSignUpRsp> preSignUp(@Body PreSignUpReq body);

    /**
     * Sign up v2
     */
    @Headers({"No-Token: yes", "Black-Code: yes"})
    @POST("/api/cfront/startAppBasic/register")
    Observable<SignUpRsp> registerV2(@Body SignUpReq body);

    /**
     * Same headers and SignUpReq body as registerV2 but a different endpoint,
     * registerAndOpenAccount; both emit a SignUpRsp, so the two differ only in the path the caller
     * picks.
     */
    @Headers({"No-Token: yes", "Black-Code: yes"})
    @POST("/api/cfront/startAppBasic/registerAndOpenAccount")
    Observable<SignUpRsp> register(@Body SignUpReq body);

    /**
     * Apply balance
     */
    @Headers({"Black-Code: yes"})
    @POST("/api/cfront/startAppBasic/supplementSva")
    Observable<CommonResult> applyForBalance(@Body ApplyBalanceReq body);

    /**
     * Verify real name
     */
    @POST("/api/cfront/member/checkName")
    Observable<CommonResult> verifyRealName(@Body VerifyRealNameReq body);

    /**
     * 没有Token 的 verify real name
     */
    @Headers("No-Token: yes")
    @POST("/api/cfront/member/checkNameNoToken")
    Observable<CommonResult> verifyRealNameNoToken(@Body VerifyRealNameReq body);

    /**
     * Reset PIN
     */
    @Headers({"Black-Code: yes"})
    @POST("/api/cfront/member/appResetPin")
    Observable<CommonResult> resetPin(@Body ResetPinReq body);

    /**
     * Change PIN
     */
    @Headers({"Black-Code: yes"})
    @POST("/api/cfront/member/changePin")
    Observable<CommonResult> changePin(@Body ChangePinReq body);

    /**
     * Check Invite Code
     */
    @Headers({"No-Token: yes"})
    @POST("/api/cfront/startAppBasic/checkInviteQrCode")
    Observable<CommonResult> checkInviteCode(@Body CheckInviteCodeReq body);

    /**
     * Send SMS
     */
    @Headers({"No-Token: yes"})
    @POST("/api/cfront/startAppBasic/sendSms")
    Observable<CommonResult> sendSms(@Body SmsActionReq req);

    /**
     * Check SMS
     */
    @Headers({"No-Token: yes"})
    @POST("/api/cfront/startAppBasic/checkSms")
    Observable<SmsActionRsp> checkSmsCode(@Body SmsActionReq req);


    /**
     * The body is typed Object, so Retrofit's converter serializes whatever instance is passed,
     * for example a BvnVerifyReq with its day, month and year keys. It has no Headers annotation
     * and so, unlike openPayAccount, goes out without the No-Token marker.
     */
    @POST("/api/cfront/member/bvnVerify")
    Observable<CommonResult> bvnVerify(@Body Object req);

    /**
     * Open pay account
     */
    @Headers({"No-Token: yes"})
    @POST("/api/cfront/account/openAccount")
    Observable<CommonResult> openPayAccount(@Body Object req);

    /**
     * Get the current device's pre-sign up user if exists
     */
    @Headers({"No-Token: yes"})
    @POST("/api/cfront/viralwait/queryViralwaitUser")
    Observable<GetCurDevicePreSignUpUserRsp> queryCurrentDevicePreSignUpUser();

    /**
     * Check whether the mobile number has a pre-sign up user
     */
    @Headers({"No-Token: yes"})
    @POST("/api/cfront/viralwait/checkViralwaitUser")
    Observable<CheckPreSignUpUserRsp> checkPreSignUpUser(@ParamName("mobileNo") @Body String mobileNo);

    /**
     * 获取正则规则
     */
    @Headers({"No-Token: yes"})
    @POST("/api/cfront/member/getRegularRule")
    Observable<RegularRuleRsp> getRegularRule(@ParamName("ruleType") @Body int ruleType);

    /**
     * 验证Tudc返回的token 的是否有效
     */
    @Headers("No-Token: yes")
    @POST("/api/cfront/tudc/tudcOpenAccount/v1")
    Observable<VerifyTudcTokenResponse> verifyTudcToken(@ParamName("st") @Body String st);

    /**
     * 获取 白名单 的token
     */
    @Headers("No-Token: yes")
    @POST("/api/cfront/startAppBasic/getWhiteToken")
    Observable<WhiteListTokenRsp> getWhiteListToken(@ParamName("phone") @Body String phone);

    /**
     * 临时密码修改
     */
    @Headers({"No-Token: yes", "Black-Code: yes"})
    @POST("/api/cfront/startAppBasic/temporaryPINUpdate")
    Observable<ChangeTempPinRsp> changeTempPin(@Body ChangeTempPinReq body);

    /**
     * 根据手机号码查询用户
     */
    @Headers({"No-Token: yes"})
    @POST("/api/cfront/startAppBasic/queryMemberSourceByPhone")
    Observable<CheckUserByNumberRsp> checkUserByNumber(@ParamName("phone") @Body String phone);


    /**
     * 根据当前设备查询用户
     */
    @Headers({"No-Token: yes"})
    @POST("/api/cfront/startAppBasic/queryMemberSourceByDevice")
    Observable<CurrentDeviceOwnerRsp> queryCurrentDeviceOwnerV2();
}
