/*
 * Declares the Retrofit HTTP calls for merchant onboarding, and each call returns an RxJava
 * Observable that the caller subscribes to on its own schedulers. MerchantApplyTypeActivity, for
 * example, runs checkBvn or checkMerchantBvn on the io scheduler and handles the result on the
 * main thread. Only the application submit carries the fixed "Black-Code: yes" header, and it is
 * also one of only two calls that send a request body. queryMerchantInfo is a POST with no body.
 */
package com.galviza.palmpartner.merchant.business;

import com.galviza.palmpartner.merchant.bean.req.ApplyMerchantReq;
import com.galviza.palmpartner.merchant.bean.req.VerifyBankAccountReq;
import com.galviza.palmpartner.merchant.bean.rsp.BankAccountInfoRsp;
import com.galviza.palmpartner.merchant.bean.rsp.CheckApplyStateRsp;
import com.galviza.palmpartner.merchant.bean.rsp.MerchantApplicationStateRsp;
import com.galviza.palmpartner.merchant.bean.rsp.MerchantInfoRsp;
import com.galviza.palmpay.core.bean.CommonResult;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Each path starts with a slash, so Retrofit resolves it against the host of the client's base URL
 * and drops any path segment the base URL has.
 */
public interface IApiMerchantService {

    /**
     * 查询商家申请结果
     */
    @GET("/api/cfront/offline/merchant/queryApprovedInfo")
    Observable<MerchantApplicationStateRsp> queryMerchantApplicationState();

    /**
     * 提交商家申请
     */
    @Headers("Black-Code: yes")
    @POST("/api/cfront/offline/merchant/submitMerchantApply")
    Observable<CommonResult> applyAsMerchant(@Body ApplyMerchantReq req);

    /**
     * 查询申请结果
     */
    @GET("/api/cfront/offline/merchant/queryAgentOrMerchentStatus")
    Observable<CheckApplyStateRsp> checkApplyState();

    /**
     * 验证银行账户
     */
    @POST("/api/cfront/offline/merchant/accountVerify")
    Observable<CommonResult> verifyBankAccount(@Body VerifyBankAccountReq req);

    /**
     * 业务员bvn验证
     */
    @GET("/api/cfront/promoter/checkBvnRepeat")
    Observable<CommonResult> checkBvn();

    /**
     * 商家/业务员bvn验证
     */
    @GET("/api/cfront/offline/merchant/memberBvnCheck")
    Observable<CommonResult> checkMerchantBvn();

    /**
     * 查询商家基本信息
     */
    @POST("/api/cfront/offline/merchant/queryMerchantInfo")
    Observable<MerchantInfoRsp> queryMerchantInfo();

    /**
     * Looks up the bank account on record for merchant onboarding. It takes no arguments, like the
     * other queries here, so nothing in this signature names the account being requested.
     */
    @GET("/api/cfront/offline/merchant/queryBankAccountInfo")
    Observable<BankAccountInfoRsp> queryBankAccountInfo();

}
