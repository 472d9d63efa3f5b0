/*
 * Declares the Retrofit HTTP API for WiFi router and POS applications, supporter registration and
 * profile, cash-in and money-out orders, agreement status, locations and agent relations. Retrofit
 * generates the implementation, and each method maps to one endpoint. Each returns an RxJava
 * Observable that, through Retrofit's RxJava 2 call adapter, performs the request when subscribed
 * and emits the decoded body. @Body arguments are serialized by the configured converter, @Query
 * arguments become URL query parameters, and @Headers add fixed headers to that one call.
 */
package com.galviza.palmpay.raldarel.business;

import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.core.bean.req.ConfirmOrderReq;
import com.galviza.palmpay.core.bean.rsp.ConfirmOrderRsp;
import com.galviza.palmpay.core.bean.rsp.CountryRegionList;
import com.galviza.palmpay.core.bean.rsp.PosApplyStateRsp;
import com.galviza.palmpay.raldarel.bean.req.ApplyAgentRelationReq;
import com.galviza.palmpay.raldarel.bean.req.ApplyPosReq;
import com.galviza.palmpay.raldarel.bean.req.ApplySupporterReq;
import com.galviza.palmpay.raldarel.bean.req.ApplyWifiReq;
import com.galviza.palmpay.raldarel.bean.req.CreatePosDepositOrderReq;
import com.galviza.palmpay.raldarel.bean.req.CreateWifiOrderReq;
import com.galviza.palmpay.raldarel.bean.req.CustomerPreOrderReq;
import com.galviza.palmpay.raldarel.bean.req.OrderCancelReq;
import com.galviza.palmpay.raldarel.bean.req.QueryLevelAgentReq;
import com.galviza.palmpay.raldarel.bean.req.SaveEvaluationReq;
import com.galviza.palmpay.raldarel.bean.req.SendSmsReq;
import com.galviza.palmpay.raldarel.bean.req.SetTradeLocationReq;
import com.galviza.palmpay.raldarel.bean.req.SupportLocationReq;
import com.galviza.palmpay.raldarel.bean.req.UpdateSupporterLocationReq;
import com.galviza.palmpay.raldarel.bean.req.UploadContactReq;
import com.galviza.palmpay.raldarel.bean.req.VerifyRiskControlSmsReq;
import com.galviza.palmpay.raldarel.bean.rsp.ApplySupporterRsp;
import com.galviza.palmpay.raldarel.bean.rsp.ApplyWifiHistoryRsp;
import com.galviza.palmpay.raldarel.bean.rsp.CreatePosDepositOrderRsp;
import com.galviza.palmpay.raldarel.bean.rsp.CreateWifiOrderRsp;
import com.galviza.palmpay.raldarel.bean.rsp.CustomerAgreementResp;
import com.galviza.palmpay.raldarel.bean.rsp.CustomerMatchedOrderResp;
import com.galviza.palmpay.raldarel.bean.rsp.CustomerOrderCancelResp;
import com.galviza.palmpay.raldarel.bean.rsp.CustomerPreOrderResp;
import com.galviza.palmpay.raldarel.bean.rsp.PalmWifiDeviceListRsp;
import com.galviza.palmpay.raldarel.bean.rsp.QueryLevelAgentListResp;
import com.galviza.palmpay.raldarel.bean.rsp.QuerySupporterInfoRsp;
import com.galviza.palmpay.raldarel.bean.rsp.SetTradeLocationRsp;
import com.galviza.palmpay.raldarel.bean.rsp.SupportLocationResp;
import com.galviza.palmpay.raldarel.bean.rsp.SupporterApplicationStateRsp;
import com.galviza.palmpay.raldarel.bean.rsp.WifiDeployAreaListRsp;
import com.galviza.palmpay.raldarel.bean.rsp.WifiStatisticsRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Every path starts with a slash, which Retrofit resolves against the root of the base URL's host,
 * so any path segment in the base URL is dropped. For example, a base path of /v1/ plus
 * /api/cfront/wifi/statistics requests /api/cfront/wifi/statistics.
 */
public interface IApiRaldaRelService {

    /**
     * Takes no parameters; the reply's DataBean carries the two WiFi counters.
     */
    @GET("/api/cfront/wifi/statistics")
    Observable<WifiStatisticsRsp> queryWifiStatistics();


    @GET("/api/cfront/wifi/wifiDeviceList")
    Observable<PalmWifiDeviceListRsp> queryPalmWifiDeviceList();


    /**
     * Reads the getBasicData path; the reply is a list of id and name pairs.
     */
    @GET("/api/cfront/wifi/getBasicData")
    Observable<WifiDeployAreaListRsp> queryWifiDeployAreaList();


    /**
     * Shares the applyRouter path and the POST verb with applyPos; the two calls differ only in
     * the request body type.
     */
    @POST("/api/cfront/wifi/applyRouter")
    Observable<CommonResult> applyWifi(@Body ApplyWifiReq applyWifiReq);


    @POST("/api/cfront/wifi/applyRouter")
    Observable<CommonResult> applyPos(@Body ApplyPosReq applyPosReq);

    /**
     * GET with no arguments. PosApplyStateRsp comes from the core bean package rather than this
     * module's rsp package.
     */
    @GET("/api/cfront/wifi/entryPosCheckByMember")
    Observable<PosApplyStateRsp>checkPosApplyState();

    @POST("/api/cfront/wifi/listRouter")
    Observable<ApplyWifiHistoryRsp> queryApplyWifiHistory();


    /**
     * Posts to createOrderPos, while createWifiDepositOrder posts to createOrder; each has its own
     * request and reply type.
     */
    @POST("/api/cfront/wifi/createOrderPos")
    Observable<CreatePosDepositOrderRsp> createPosPayDepositOrder(@Body CreatePosDepositOrderReq applyPosDepositPayOrderReq);

    @POST("/api/cfront/wifi/createOrder")
    Observable<CreateWifiOrderRsp> createWifiDepositOrder(@Body CreateWifiOrderReq createWifiOrderReq);


    /**
     * Sends the fixed header No-Token: yes on this call only; how the header is handled lies
     * outside this interface.
     */
    @Headers({"No-Token: yes"})
    @POST("/api/cfront/startAppBasic/sendSms")
    Observable<CommonResult> sendSms(@Body SendSmsReq sendSmsReq);

    /**
     * The country argument is appended as a country query parameter. Retrofit URL-encodes it and
     * omits the parameter entirely when the argument is null.
     */
    @GET("/api/cfront/basic-data/queryAllByCountry")
    Observable<CountryRegionList> getCountryRegionList(@Query("country") String country);

    /**
     * memberId is sent as a query parameter, like country above, and the reply carries only
     * CommonResult fields. queryCustomerOrderByOrderNo passes orderNo the same way, so orderNo A1
     * yields ?orderNo=A1.
     */
    @GET("/api/cfront/cashAgent/checkAgentApplication")
    Observable<CommonResult> checkSupporterApplicationQulification(@Query("memberId") String memberId);

    /**
     * The header Black-Code: yes is attached here and on createCashInOrder, cancelCustomerOrder,
     * confirmMoneyOutOrder and SupporterCancelOrder, five calls in all.
     */
    @Headers({"Black-Code: yes"})
    @POST("/api/cfront/cashAgent/applySupporter")
    Observable<ApplySupporterRsp> applyAsSupporter(@Body ApplySupporterReq applySupporterReq);




    /***Supporter agree supporter agreement*/
    @GET("/api/cfront/member/updateAgentAgreementStatus")
    Observable<CommonResult> supporterAgreeAgreement();

    /***customer agree customer agreement*/
    @GET("/api/cfront/member/updateAgreementStatus")
    Observable<CommonResult> customerAgreeAgreement();

    /***检查用户是否同意用户协议*/
    @POST("/api/cfront/member/checkMemberAgreement")
    Observable<CustomerAgreementResp> checkCustomerAgreeAgreement();

    /***customer cash in order*/
    @Headers({"Black-Code: yes"})
    @POST("/api/cfront/moneySupport/moneyIn/createOrder")
    Observable<CustomerPreOrderResp> createCashInOrder(@Body CustomerPreOrderReq customerPreOrderReq);

    /**
     * Decodes into CustomerPreOrderResp, the same type createCashInOrder returns.
     * cancelCustomerOrder and SupporterCancelOrder likewise share OrderCancelReq and
     * CustomerOrderCancelResp and differ only in path, customer versus agent.
     */
    @POST("/api/cfront/moneySupport/moneyIn/riskVerify")
    Observable<CustomerPreOrderResp> verifyRiskControlSms(@Body VerifyRiskControlSmsReq verifyRiskControlSmsReq);

    /**customer查询当前存钱订单*/
    @GET("/api/cfront/moneySupport/money/queryCustomerOrder")
    Observable<CustomerMatchedOrderResp> queryCustomerOrder();

    /**customer查询订单信息*/
    @GET("/api/cfront/moneySupport/money/queryByOrderNo")
    Observable<CustomerMatchedOrderResp> queryCustomerOrderByOrderNo(@Query("orderNo") String orderNo);

    /**用户取消订单接口*/
    @Headers({"Black-Code: yes"})
    @POST("/api/cfront/moneySupport/moneyIn/customer/cancelOrder")
    Observable<CustomerOrderCancelResp> cancelCustomerOrder(@Body OrderCancelReq orderCancelReq);

    /**获取support详细信息*/
    @GET("/api/cfront/cashAgent/queryAgentInfo")
    Observable<QuerySupporterInfoRsp> querySupporterInfo();


    /**
     * The reply's DataBean.approveStatus holds one of the codes named in
     * SupporterApplicationStateRsp. The field starts at -1 (NOT_SUBMIT) when a bean is built by
     * its constructor.
     */
    @GET("/api/cfront/cashAgent/queryAgentApproveInfo")
    Observable<SupporterApplicationStateRsp> querySupporterApplicationState();

    @POST("/api/cfront/cashAgent/showSupporter")
    Observable<SupportLocationResp> querySupporterLocation(@Body SupportLocationReq supporterReq);

    /**Customer 确认订单接口*/
    @Headers({"Black-Code: yes"})
    @POST("/api/cfront/moneySupport/moneyOut/confirmOrder")
    Observable<ConfirmOrderRsp> confirmMoneyOutOrder(@Body ConfirmOrderReq confirmOrderReq );

    /**Supporter取消订单接口*/
    @Headers({"Black-Code: yes"})
    @POST("/api/cfront/moneySupport/moneyIn/agent/cancelOrder")
    Observable<CustomerOrderCancelResp> SupporterCancelOrder(@Body OrderCancelReq orderCancelReq);

    /**
     * This call and the five after it carry no extra headers. All reply with CommonResult except
     * setTradeLocation, which returns SetTradeLocationRsp, and queryLevelAgentList, which returns
     * QueryLevelAgentListResp.
     */
    @POST("/api/cfront/cashAgent/saveEvaluation")
    Observable<CommonResult> saveEvaluation(@Body SaveEvaluationReq saveEvaluationReq);

    /**Supporter上传联系人*/
    @POST("/api/cfront/cashAgent/saveAgentRelation")
    Observable<CommonResult> uploadSupporterContact(@Body UploadContactReq uploadContactReq);

    /**Supporter更新地理位置*/
    @POST("/api/cfront/cashAgent/saveAgentLocation")
    Observable<CommonResult> updateSupporterLocation(@Body UpdateSupporterLocationReq location);

    /**supporter设置交易地点*/
    @POST("/api/cfront/cashAgent/setTradeAddress")
    Observable<SetTradeLocationRsp> setTradeLocation(@Body SetTradeLocationReq location);

    /**查询下级代理人*/
    @POST("/api/cfront/promoter/agentRecruit/queryLevelRelationByParent")
    Observable<QueryLevelAgentListResp> queryLevelAgentList(@Body QueryLevelAgentReq req);

    /**绑定下级代理人*/
    @POST("/api/cfront/promoter/agentRecruit/applyAgentRelation")
    Observable<CommonResult> applyAgentRelation(@Body ApplyAgentRelationReq req);
}
