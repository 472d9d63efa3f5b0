/*
 * Declares the app's HTTP API as a Retrofit interface, in which each method maps to one fixed
 * server path and Retrofit generates the implementation that builds the request and converts the
 * reply into the declared bean. Most methods return an RxJava Observable, which sends its request
 * only when subscribed; a few return a Retrofit Call that the caller must execute or enqueue
 * itself. Request data travels as a @Body object, as a single String or number tagged with
 * @ParamName, as @Query parameters, as a @Header value or as a full @Url. Fixed marker headers
 * such as No-Token, Black-Code, No-PalmPay-Header and ByPass-Credit-Token-Expire are attached per
 * method and are not read anywhere in this interface. The interface holds no state, and nothing in
 * it imposes an order of calls.
 */
package com.galviza.palmpay.core.network;

import com.galviza.palmpay.core.bean.AccountFlowBean;
import com.galviza.palmpay.core.bean.BalanceAccountInfo;
import com.galviza.palmpay.core.bean.BatchPosResultReq;
import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.core.bean.DelLinkBankCardReq;
import com.galviza.palmpay.core.bean.HomeInfoResp;
import com.galviza.palmpay.core.bean.LinkBankAccountResp;
import com.galviza.palmpay.core.bean.LinkBankCardResp;
import com.galviza.palmpay.core.bean.MemberInfo;
import com.galviza.palmpay.core.bean.MobileWalletNameReq;
import com.galviza.palmpay.core.bean.MobileWalletNameResp;
import com.galviza.palmpay.core.bean.MobileWalletReq;
import com.galviza.palmpay.core.bean.MobileWalletResp;
import com.galviza.palmpay.core.bean.OpenBalanceAccRsp;
import com.galviza.palmpay.core.bean.OrderPayFeeRsp;
import com.galviza.palmpay.core.bean.P2PQrcodeScanResp;
import com.galviza.palmpay.core.bean.PaymentMethodResp;
import com.galviza.palmpay.core.bean.QueryAccountInfoRsp;
import com.galviza.palmpay.core.bean.QueryAgentTransactionCountRsp;
import com.galviza.palmpay.core.bean.QueryBankListRsp;
import com.galviza.palmpay.core.bean.QueryBankcardUserNameRsp;
import com.galviza.palmpay.core.bean.ServerStatus;
import com.galviza.palmpay.core.bean.ShortUrlResp;
import com.galviza.palmpay.core.bean.TokenInfo;
import com.galviza.palmpay.core.bean.VoucherCountResp;
import com.galviza.palmpay.core.bean.account.AccountApplyReq;
import com.galviza.palmpay.core.bean.account.ChangeUserInfoReq;
import com.galviza.palmpay.core.bean.account.CheckPinRsp;
import com.galviza.palmpay.core.bean.account.CheckPinTouchWithOrderReq;
import com.galviza.palmpay.core.bean.account.CheckPinTouchWithOrderRsp;
import com.galviza.palmpay.core.bean.account.GetDeviceOwnerRsp;
import com.galviza.palmpay.core.bean.account.GetSelfieByTypeReq;
import com.galviza.palmpay.core.bean.account.GetSelfieByTypeRsp;
import com.galviza.palmpay.core.bean.account.IdIdentityListRsp;
import com.galviza.palmpay.core.bean.account.NatureBusinessRsp;
import com.galviza.palmpay.core.bean.account.QueryCurrentCommissionReq;
import com.galviza.palmpay.core.bean.account.QueryCurrentCommissionRsp;
import com.galviza.palmpay.core.bean.account.RegisterInfoRsp;
import com.galviza.palmpay.core.bean.account.ThresholdListRsp;
import com.galviza.palmpay.core.bean.account.ThresholdReq;
import com.galviza.palmpay.core.bean.account.ThresholdRsp;
import com.galviza.palmpay.core.bean.account.UpgradeGhanaLevelReq;
import com.galviza.palmpay.core.bean.account.UserPhotoReq;
import com.galviza.palmpay.core.bean.auth.CheckAuthRsp;
import com.galviza.palmpay.core.bean.auth.CheckPaymentPinReq;
import com.galviza.palmpay.core.bean.auth.CheckPaymentPinRsp;
import com.galviza.palmpay.core.bean.auth.CheckPaymentTouchReq;
import com.galviza.palmpay.core.bean.auth.CheckPaymentTouchRsp;
import com.galviza.palmpay.core.bean.autodeduct.AutoDeductListReq;
import com.galviza.palmpay.core.bean.autodeduct.AutoDeductListRsp;
import com.galviza.palmpay.core.bean.autodeduct.AutoDeductOrderDetailRsp;
import com.galviza.palmpay.core.bean.autodeduct.AutoDeductTransactionHistoryReq;
import com.galviza.palmpay.core.bean.autodeduct.AutoDeductTransactionHistoryRsp;
import com.galviza.palmpay.core.bean.beneficiary.QueryBeneficiaryReq;
import com.galviza.palmpay.core.bean.beneficiary.QueryBeneficiaryRsp;
import com.galviza.palmpay.core.bean.bill.BillReq;
import com.galviza.palmpay.core.bean.bill.BillRsp;
import com.galviza.palmpay.core.bean.bill.TransHistoryPartnerReq;
import com.galviza.palmpay.core.bean.bill.TransHistoryReq;
import com.galviza.palmpay.core.bean.bill.TransHistoryRsp;
import com.galviza.palmpay.core.bean.config.AppConfig;
import com.galviza.palmpay.device.bean.QueryDeviceRsp;
import com.galviza.palmpay.core.bean.device.SetDeviceNotificationReq;
import com.galviza.palmpay.core.bean.device.UpdatePushClientIdReq;
import com.galviza.palmpay.core.bean.loan.CreditTokenRsp;
import com.galviza.palmpay.core.bean.loan.CreditUserProfileReq;
import com.galviza.palmpay.core.bean.loan.ExecuteLoanReq;
import com.galviza.palmpay.core.bean.loan.LoanDetailReq;
import com.galviza.palmpay.core.bean.loan.LoanDetailResp;
import com.galviza.palmpay.core.bean.loan.LoanRepaymentCardListRsp;
import com.galviza.palmpay.core.bean.loan.LoanRuleResp;
import com.galviza.palmpay.core.bean.loan.QueryLoanIdRsp;
import com.galviza.palmpay.core.bean.loan.RefreshCreditTokenReq;
import com.galviza.palmpay.core.bean.loan.VerifyBvnForLoanReq;
import com.galviza.palmpay.core.bean.message.GetMsgReq;
import com.galviza.palmpay.core.bean.message.GetMsgRsp;
import com.galviza.palmpay.core.bean.payment.CheckPayReq;
import com.galviza.palmpay.core.bean.payment.CheckPayResp;
import com.galviza.palmpay.core.bean.payment.PayByOrderReq;
import com.galviza.palmpay.core.bean.payment.PayByOrderResp;
import com.galviza.palmpay.core.bean.payment.PreviewPayInfoReq;
import com.galviza.palmpay.core.bean.payment.PreviewPayInfoResp;
import com.galviza.palmpay.core.bean.point.GetPointFlowReq;
import com.galviza.palmpay.core.bean.point.GetPointFlowReq1;
import com.galviza.palmpay.core.bean.point.GetPointFlowRsp;
import com.galviza.palmpay.core.bean.point.PointTransactionDetail;
import com.galviza.palmpay.core.bean.pos.PosDetailResp;
import com.galviza.palmpay.core.bean.pos.PosRefundReq;
import com.galviza.palmpay.core.bean.pos.PosRefundResp;
import com.galviza.palmpay.core.bean.question.AnswerReq;
import com.galviza.palmpay.core.bean.question.QuestionRsp;
import com.galviza.palmpay.core.bean.req.AccountFlowReq;
import com.galviza.palmpay.core.bean.req.AddBankAccSendOtpReq;
import com.galviza.palmpay.core.bean.req.AddOrderReq;
import com.galviza.palmpay.core.bean.req.AnalysisPalmpayOutCodeReq;
import com.galviza.palmpay.core.bean.req.BvnAddWithdrawCardReq;
import com.galviza.palmpay.core.bean.req.BvnSmsReq;
import com.galviza.palmpay.core.bean.req.BvnVerifyNoTokenReq;
import com.galviza.palmpay.core.bean.req.CollectForPosReq;
import com.galviza.palmpay.core.bean.req.CommissionListReq;
import com.galviza.palmpay.core.bean.req.ConfirmOrderReq;
import com.galviza.palmpay.core.bean.req.ConfirmReceivedReq;
import com.galviza.palmpay.core.bean.req.CreateFaceToFaceOrderV2Req;
import com.galviza.palmpay.core.bean.req.CreateLuckyMoneyQrcodeReq;
import com.galviza.palmpay.core.bean.req.DelWithdrawCardReq;
import com.galviza.palmpay.core.bean.req.EasybuyLoanReq;
import com.galviza.palmpay.core.bean.req.FillInAssigneeReq;
import com.galviza.palmpay.core.bean.req.FundAddBankAccountReq;
import com.galviza.palmpay.core.bean.req.FundSendOtpReq;
import com.galviza.palmpay.core.bean.req.InstallPosReq;
import com.galviza.palmpay.core.bean.req.InviteeListReq;
import com.galviza.palmpay.core.bean.req.LoanAirCalculateReq;
import com.galviza.palmpay.core.bean.req.LuckyMoneyOrderListReq;
import com.galviza.palmpay.core.bean.req.MerchantOrderCheckSignReq;
import com.galviza.palmpay.core.bean.req.MerchantOrderCompleteReq;
import com.galviza.palmpay.core.bean.req.MerchantOrderPreviewReq;
import com.galviza.palmpay.core.bean.req.OnlineStateReq;
import com.galviza.palmpay.core.bean.req.PartnerOrderListReq;
import com.galviza.palmpay.core.bean.req.PayForPosCollectReq;
import com.galviza.palmpay.core.bean.req.QrcodeGenerateReq;
import com.galviza.palmpay.core.bean.req.QueryAcqOrderListReq;
import com.galviza.palmpay.core.bean.req.QueryAgentApplicationState;
import com.galviza.palmpay.core.bean.req.QueryAgentTransactionCountReq;
import com.galviza.palmpay.core.bean.req.QueryBankListReq;
import com.galviza.palmpay.core.bean.req.QueryBankcardUserNameReq;
import com.galviza.palmpay.core.bean.req.QueryByPageAndTimeReq;
import com.galviza.palmpay.core.bean.req.QueryCashCouponHistoryReq;
import com.galviza.palmpay.core.bean.req.QueryClientDetailReq;
import com.galviza.palmpay.core.bean.req.QueryCommissionOrderReq;
import com.galviza.palmpay.core.bean.req.QueryCouponVerificationHistoryReq;
import com.galviza.palmpay.core.bean.req.QueryLimitAmountReq;
import com.galviza.palmpay.core.bean.req.QueryLimitAmountV2Req;
import com.galviza.palmpay.core.bean.req.QueryLoanListReq;
import com.galviza.palmpay.core.bean.req.QueryP2pOrderListReq;
import com.galviza.palmpay.core.bean.req.QueryPosEnableReq;
import com.galviza.palmpay.core.bean.req.QueryRefundBillDetailReq;
import com.galviza.palmpay.core.bean.req.ReferralListReq;
import com.galviza.palmpay.core.bean.req.RewardsHistoryReq;
import com.galviza.palmpay.core.bean.req.SendSmsReq;
import com.galviza.palmpay.core.bean.req.ShareOrderReq;
import com.galviza.palmpay.core.bean.req.ThirdAuthorizationCodeReq;
import com.galviza.palmpay.core.bean.req.TrackApiTimeCost;
import com.galviza.palmpay.core.bean.req.UnLinkAccountReq;
import com.galviza.palmpay.core.bean.req.UnReadMsgCntReq;
import com.galviza.palmpay.core.bean.req.WriteOffCouponReq;
import com.galviza.palmpay.core.bean.req.querySupporterTransactionInfoReq;
import com.galviza.palmpay.core.bean.rsp.AddBankAccSendOtpRsp;
import com.galviza.palmpay.core.bean.rsp.AddOrderRsp;
import com.galviza.palmpay.core.bean.rsp.AddPayBankAccRsp;
import com.galviza.palmpay.core.bean.rsp.AgentAgreementStateRsp;
import com.galviza.palmpay.core.bean.rsp.AgentSettlementOrderDetailRsp;
import com.galviza.palmpay.core.bean.rsp.AllAccountInfoResp;
import com.galviza.palmpay.core.bean.rsp.AnalysisCouponQrCodeRsp;
import com.galviza.palmpay.core.bean.rsp.AnalysisPalmpayOutCodeRsp;
import com.galviza.palmpay.core.bean.rsp.BusinessInfoResp;
import com.galviza.palmpay.core.bean.rsp.BusinessStatusResp;
import com.galviza.palmpay.core.bean.rsp.BusinessSwitchResp;
import com.galviza.palmpay.core.bean.rsp.BvnIsVerifyRsp;
import com.galviza.palmpay.core.bean.rsp.BvnSmsRsp;
import com.galviza.palmpay.core.bean.rsp.BvnVerifyNoTokenRsp;
import com.galviza.palmpay.core.bean.rsp.CheckCreditUserRsp;
import com.galviza.palmpay.core.bean.rsp.CollectForPosResp;
import com.galviza.palmpay.core.bean.rsp.CommissionListResp;
import com.galviza.palmpay.core.bean.rsp.ConfirmOrderRsp;
import com.galviza.palmpay.core.bean.rsp.ConfirmReceivedRsp;
import com.galviza.palmpay.core.bean.rsp.CountryRegionList;
import com.galviza.palmpay.core.bean.rsp.CreateLuckyMoneyQrcodeResp;
import com.galviza.palmpay.core.bean.rsp.EasyBuyOrderDetailBean;
import com.galviza.palmpay.core.bean.rsp.EasyBuyOrderListRsp;
import com.galviza.palmpay.core.bean.rsp.EasybuyLoanResp;
import com.galviza.palmpay.core.bean.rsp.EasybuyPreOrderResp;
import com.galviza.palmpay.core.bean.rsp.FaceToFaceCashInOutPreviewInfo;
import com.galviza.palmpay.core.bean.rsp.FillInAssigneeRsp;
import com.galviza.palmpay.core.bean.rsp.FundOtpRsp;
import com.galviza.palmpay.core.bean.rsp.GetLoanAccountInfoRsp;
import com.galviza.palmpay.core.bean.rsp.GetPosDepositRsp;
import com.galviza.palmpay.core.bean.rsp.GetStaffAuthRsp;
import com.galviza.palmpay.core.bean.rsp.HomeBannerData;
import com.galviza.palmpay.core.bean.rsp.InterBankCashInOrderDetailRsp;
import com.galviza.palmpay.core.bean.rsp.InvitationCodeByTypeResp;
import com.galviza.palmpay.core.bean.rsp.InvitationCodeResp;
import com.galviza.palmpay.core.bean.rsp.InviteeListResp;
import com.galviza.palmpay.core.bean.rsp.LinkedAccountRsp;
import com.galviza.palmpay.core.bean.rsp.LoanAirCalculateRsp;
import com.galviza.palmpay.core.bean.rsp.LoanSpanTypeRsp;
import com.galviza.palmpay.core.bean.rsp.LuckyMoneyOrderListRsp;
import com.galviza.palmpay.core.bean.rsp.MemberQRCodeScanResp;
import com.galviza.palmpay.core.bean.rsp.MerchantListRsp;
import com.galviza.palmpay.core.bean.rsp.MerchantLogoRsp;
import com.galviza.palmpay.core.bean.rsp.MerchantOrderDetailRsp;
import com.galviza.palmpay.core.bean.rsp.MerchantOrderPreviewResp;
import com.galviza.palmpay.core.bean.rsp.P2pAcceptOrderRsp;
import com.galviza.palmpay.core.bean.rsp.P2pOrderList;
import com.galviza.palmpay.core.bean.rsp.P2pSupporterOnlineSwitchRsp;
import com.galviza.palmpay.core.bean.rsp.ParsePromoterBdCodeRsp;
import com.galviza.palmpay.core.bean.rsp.PartnerOrderListRsp;
import com.galviza.palmpay.core.bean.rsp.PayForPosCollectResp;
import com.galviza.palmpay.core.bean.rsp.PosApplyStateRsp;
import com.galviza.palmpay.core.bean.rsp.PosDepositListRsp;
import com.galviza.palmpay.core.bean.rsp.PosDeviceListRsp;
import com.galviza.palmpay.core.bean.rsp.PreSignUpHomeDataRsp;
import com.galviza.palmpay.core.bean.rsp.QrcodeGenerateResp;
import com.galviza.palmpay.core.bean.rsp.QueryAccountInfoRsp1;
import com.galviza.palmpay.core.bean.rsp.QueryAcqOrderDetailRsp;
import com.galviza.palmpay.core.bean.rsp.QueryAcqOrderListRsp;
import com.galviza.palmpay.core.bean.rsp.QueryAgentApplicationStateRsp;
import com.galviza.palmpay.core.bean.rsp.QueryCashCouponHistoryRsp;
import com.galviza.palmpay.core.bean.rsp.QueryClientDetailRsp;
import com.galviza.palmpay.core.bean.rsp.QueryCollectOrderDetailRsp;
import com.galviza.palmpay.core.bean.rsp.QueryCommissionOrderRsp;
import com.galviza.palmpay.core.bean.rsp.QueryCommissionRsp;
import com.galviza.palmpay.core.bean.rsp.QueryCouponVerificationHistoryRsp;
import com.galviza.palmpay.core.bean.rsp.QueryFunctionPermissionRsp;
import com.galviza.palmpay.core.bean.rsp.QueryLimitAmountResp;
import com.galviza.palmpay.core.bean.rsp.QueryLinkedAccountRsp;
import com.galviza.palmpay.core.bean.rsp.QueryLoanListRsp;
import com.galviza.palmpay.core.bean.rsp.QueryOrderNoRsp;
import com.galviza.palmpay.core.bean.rsp.QueryPosEnableResp;
import com.galviza.palmpay.core.bean.rsp.QueryRefund2BillDetailRsp;
import com.galviza.palmpay.core.bean.rsp.QueryRefundBillDetailRsp;
import com.galviza.palmpay.core.bean.rsp.QuerySupporterTransactionInfoRsp;
import com.galviza.palmpay.core.bean.rsp.QueryTradingOrderInfoRsp;
import com.galviza.palmpay.core.bean.rsp.ReferralListRsp;
import com.galviza.palmpay.core.bean.rsp.RewardsHistoryResp;
import com.galviza.palmpay.core.bean.rsp.ShareOrderRsp;
import com.galviza.palmpay.core.bean.rsp.ShopListRsp;
import com.galviza.palmpay.core.bean.rsp.ThirdAuthorizationCodeResp;
import com.galviza.palmpay.core.bean.rsp.ThirdPartyMerchantListResp;
import com.galviza.palmpay.core.bean.rsp.ThirdPartyMerchantOrderDetailResp;
import com.galviza.palmpay.core.bean.rsp.UnReadMsgCnt;
import com.galviza.palmpay.core.bean.rsp.UnReadMsgCnt1;
import com.galviza.palmpay.core.bean.rsp.UtilitiesOrderDetailRsp;
import com.galviza.palmpay.core.bean.rsp.WithdrawBankAccRsp;
import com.galviza.palmpay.core.bean.rsp.WithdrawBankAccRsp1;

import net.ralmero.annotation.ParamName;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Instances come from Retrofit's create(PayApiService.class). Every relative path begins with a
 * slash, so Retrofit resolves it against the host of the base URL and replaces any path the base
 * URL carries. With the RxJava 2 call adapter, each new subscription to a returned Observable
 * sends a fresh request.
 */
public interface PayApiService {
    /**
     * Takes no arguments and sends no body, so the request carries only the fixed No-Token: yes
     * header and whatever the client adds to every call. The reply is parsed into a TokenInfo.
     */
    @Headers("No-Token: yes")
    @POST("/api/cfront/startAppBasic/startApp/v1")
    Observable<TokenInfo> checkAccountBinding();

    /**
     * Like checkAccountBinding, this is a bodyless POST under startAppBasic marked No-Token: yes,
     * so it identifies nothing beyond what the shared client sends.
     */
    @Headers("No-Token: yes")
    @POST("/api/cfront/startAppBasic/queryDeviceIsUse")
    Observable<CommonResult> checkDeviceInUse();

    @Headers("No-Token: yes")
    @POST("/api/cfront/startAppBasic/checkPhone")
    Observable<CommonResult> checkPhoneIsReg(@ParamName("mobileNo") @Body String mobileNo);

    /**
     * Another No-Token call; the SMS parameters come entirely from the SendSmsReq fields.
     */
    @Headers("No-Token: yes")
    @POST("/api/cfront/startAppBasic/sendSms")
    Observable<CommonResult> sendSms(@Body SendSmsReq req);

    /**
     * A plain GET with no parameters, so the reply depends only on the caller's headers.
     */
    @GET("/api/cfront/promoter/agentShop/queryNatureBusiness")
    Observable<NatureBusinessRsp> queryNatureBusiness();

    @POST("/api/cfront/promoter/agentShop/applyUpload")
    Observable<CommonResult> accountApplyUpload(@Body AccountApplyReq req);

    /**
     * The member id goes as a bare String body tagged memberId, and the reply is a
     * QueryFunctionPermissionRsp, whereas queryFunAuth below takes no input and returns
     * GetStaffAuthRsp.
     */
    @POST("/api/cfront/promoter/agentShop/getRoleUser")
    Observable<QueryFunctionPermissionRsp> queryFunctionPermission(@ParamName("memberId") @Body String memberId);

    @POST("/api/cfront/promoter/homePage/queryFunAuth")
    Observable<GetStaffAuthRsp> queryFunAuth();

    @POST("/api/cfront/promoter/agentShop/queryOfflineOrderList")
    Observable<PartnerOrderListRsp> getPartnerOrderList(@Body PartnerOrderListReq req);

    @POST("/api/cfront/message/queryAppMsg")
    Observable<GetMsgRsp> getMessages(@Body GetMsgReq getMsgReq);

    /**
     * queryUnreadMsgCnt and queryMsgLimtAndFrist send the same UnReadMsgCntReq to different paths
     * and parse different beans, UnReadMsgCnt and UnReadMsgCnt1.
     */
    @POST("/api/cfront/message/queryMsgLimt")
    Observable<UnReadMsgCnt> queryUnreadMsgCnt(@Body UnReadMsgCntReq req);

    @POST("/api/cfront/home/queryMsgLimtAndFrist")
    Observable<UnReadMsgCnt1> queryMsgLimtAndFrist(@Body UnReadMsgCntReq req);

    // --- point ---

    @POST("/api/cfront/loyalty/statementView")
    Observable<GetPointFlowRsp> getPointStatement(@Body GetPointFlowReq1 req);

    /**
     * Posts to the same statementView path as getPointStatement just above, but serializes a
     * GetPointFlowReq instead of a GetPointFlowReq1; both replies parse as GetPointFlowRsp.
     */
    @POST("/api/cfront/loyalty/statementView")
    Observable<GetPointFlowRsp> getPointStatementList(@Body GetPointFlowReq req);

    /**
     * payId becomes a URL-encoded query parameter. If it is null, Retrofit leaves the parameter
     * out instead of sending an empty value.
     */
    @GET("/api/cfront/loyalty/transferView")
    Observable<PointTransactionDetail> getPointTransationDetail(@Query("payId") String payId);

    // -- 设备相关 --

    @POST("/api/cfront/device/queryDevice")
    Observable<QueryDeviceRsp> queryDevice(@ParamName("imei") @Body String imei);

    /**
     * updatePushClientId and enableDeviceNotification both post to device endpoints and return
     * only a CommonResult, so callers learn success or failure and nothing else.
     */
    @POST("/api/cfront/device/changeDeviceClientId")
    Observable<CommonResult> updatePushClientId(@Body UpdatePushClientIdReq req);

    @POST("/api/cfront/device/receiveNotifications")
    Observable<CommonResult> enableDeviceNotification(@Body SetDeviceNotificationReq req);

    /**
     * Resolves the device's owning member without a token (No-Token: yes) and with no body, unlike
     * queryDevice above, which sends the imei explicitly.
     */
    @Headers("No-Token: yes")
    @POST("/api/cfront/startAppBasic/queryMemberByDevice")
    Observable<GetDeviceOwnerRsp> queryCurrentDeviceOwner();

    /**
     * Carries Black-Code: yes, while changeUserName below posts the same ChangeUserInfoReq class
     * to changeName without that header.
     */
    @Headers("Black-Code: yes")
    @POST("/api/cfront/member/changePhone")
    Observable<CommonResult> changePhone(@Body ChangeUserInfoReq req);

    /**
     * The new address is a bare String body tagged userEmail, sent with the Black-Code: yes
     * marker.
     */
    @Headers("Black-Code: yes")
    @POST("/api/cfront/member/updateUserEmail")
    Observable<CommonResult> updateUserEmail(@ParamName("userEmail") @Body String userEmail);

    @POST("/api/cfront/member/changeName")
    Observable<CommonResult> changeUserName(@Body ChangeUserInfoReq req);

    /**
     * The KYC upgrade data comes entirely from UpgradeGhanaLevelReq. The reply is a plain
     * CommonResult.
     */
    @POST("/api/cfront/member/upgradeKYC")
    Observable<CommonResult> upgradeGhanaPalmPayLevel(@Body UpgradeGhanaLevelReq req);

    @GET
    @Headers({"Cache-Control: no-cache", "No-PalmPay-Header: yes"})
    Observable<AppConfig> getAppConfig(@Url String url);

    // ---- 服务器自检 ----
    @GET("/api/health")
    @Headers({"No-Token: yes", "No-PalmPay-Header: yes"})
    Observable<ServerStatus> checkServerHealth();

    //账户相关
    @POST("/api/cfront/account/payBankAccSendOtp")
    Observable<FundOtpRsp> fundSendOtp(@Body FundSendOtpReq req);

    /**
     * Parses an AddPayBankAccRsp; the OTP request for bank accounts goes through
     * payBankAccSendOtp, which both fundSendOtp and addBankAccSendOtp target.
     */
    @POST("/api/cfront/account/addPayBankAcc")
    Observable<AddPayBankAccRsp> fundAddBankAccount(@Body FundAddBankAccountReq req);

    /**
     * Validates a mobile wallet through basic-data/walletValidate and returns its name in
     * MobileWalletNameResp.
     */
    @POST("/api/cfront/basic-data/walletValidate")
    Observable<MobileWalletNameResp> queryMobileWalletName(@Body MobileWalletNameReq req);

    /**
     * A bodyless POST; the promoter's accounts come back together in one AllAccountInfoResp.
     */
    @POST("/api/cfront/account/queryAccountInfo/promoter")
    Observable<AllAccountInfoResp> queryPromoterAccountInfo();

    /**
     * Returns the same CountryRegionList type as getCountryRegionList, but from a promoter path
     * and with no country argument.
     */
    @GET("/api/cfront/promoter/agentShop/selectAreaCode")
    Observable<CountryRegionList> queryAreaCode();

    /**
     * queryCommissionList fetches the list and queryCommissionOrderDetailByType the per-type
     * detail, each with its own request bean.
     */
    @POST("/api/cfront/promoter/homePage/queryIncentiveList")
    Observable<CommissionListResp> queryCommissionList(@Body CommissionListReq req);

    @POST("/api/cfront/promoter/homePage/queryIncentiveDetailByType")
    Observable<QueryCommissionOrderRsp> queryCommissionOrderDetailByType(@Body QueryCommissionOrderReq req);

    /**
     * The older GET takes no input, while queryAgentTransactionCountNew below posts a
     * QueryAgentTransactionCountReq; both parse into QueryAgentTransactionCountRsp.
     */
    @GET("/api/cfront/promoter/homePage/queryAgentTransactionCount")
    Observable<QueryAgentTransactionCountRsp> queryAgentTransactionCount();

    @POST("/api/cfront/promoter/homePage/queryAgentTransactionCountNew")
    Observable<QueryAgentTransactionCountRsp> queryAgentTransactionCountNew(@Body QueryAgentTransactionCountReq req);

    /**
     * getShopList and transactionsCount below are bodyless POSTs whose replies depend only on the
     * caller's headers.
     */
    @POST("/api/cfront/promoter/agentShop/getShopList")
    Observable<ShopListRsp> queryShopList();

    @POST("/api/cfront/sendMoney/transactionsCount")
    Observable<VoucherCountResp> queryVoucherListCount();

    /**
     * The Java parameter is named phoneCode, but Retrofit sends its value as the query parameter
     * country.
     */
    @GET("/api/cfront/basic-data/queryAllByCountry")
    Observable<CountryRegionList> getCountryRegionList(@Query("country") String phoneCode);

    /**
     * The member whose beneficiaries are listed is identified only by what QueryBeneficiaryReq
     * carries.
     */
    @POST("/api/cfront/member/member/benefit/query/memberId")
    Observable<QueryBeneficiaryRsp> queryBeneficiaries(@Body QueryBeneficiaryReq req);

    /**
     * linkUrl is URL-encoded by Retrofit as a query value, so a full link with its own ? and &
     * arrives intact as one parameter.
     */
    @GET("/api/cfront/sendMoney/generatorShortUrl")
    Observable<ShortUrlResp> generatorShortUrl(@Query("linkUrl") String linkUrl);

    /**
     * A bodyless POST; the session it ends is identified only by the headers the client attaches.
     */
    @POST("/api/cfront/member/logout")
    Observable<CommonResult> logout();

    /**
     * billFlow and billFlowPartner take the same BillReq and return the same BillRsp; only the
     * path differs.
     */
    @POST("/api/cfront/bill/billFlow")
    Observable<BillRsp> getBills(@Body BillReq req);

    @POST("/api/cfront/bill/billFlowPartner")
    Observable<BillRsp> getBillsPartner(@Body BillReq req);

    /**
     * The partner variant below uses its own TransHistoryPartnerReq, while this call and
     * getBillPaymentHistory share TransHistoryReq and all three parse into TransHistoryRsp.
     */
    @POST("/api/cfront/bill/transactionHistory")
    Observable<TransHistoryRsp> getTransactionHistory(@Body TransHistoryReq req);

    @POST("/api/cfront/bill/transactionHistoryPartner")
    Observable<TransHistoryRsp> getTransactionHistoryPartner(@Body TransHistoryPartnerReq req);

    @POST("/api/cfront/bill/promoterHistory")
    Observable<TransHistoryRsp> getBillPaymentHistory(@Body TransHistoryReq req);

    /**
     * getRefundDetail posts a QueryRefundBillDetailReq, while getRefund2Detail posts a bare
     * orderNo String to the New path and parses a different bean, QueryRefund2BillDetailRsp.
     */
    @POST("/api/cfront/bill/traHisRefundDetail")
    Observable<QueryRefundBillDetailRsp> getRefundDetail(@Body QueryRefundBillDetailReq req);

    @POST("/api/cfront/bill/traHisRefundDetailNew")
    Observable<QueryRefund2BillDetailRsp> getRefund2Detail(@ParamName("orderNo") @Body String orderNo);

    /**
     * Issues the same GET as queryAcqOrderDetail below, with the same orderNo query, and only
     * parses the reply into a different class, QueryCollectOrderDetailRsp.
     */
    @GET("/api/cfront/offline/merchant/queryAcqOrderDetail")
    Observable<QueryCollectOrderDetailRsp> getCollectOrderDetail(@Query("orderNo") String orderNo);

    /**
     * Paging and filters for acquiring orders come from QueryAcqOrderListReq.
     */
    @POST("/api/cfront/offline/merchant/queryAcqOrderList")
    Observable<QueryAcqOrderListRsp> queryAcqOrderList(@Body QueryAcqOrderListReq queryAcqOrderListReq);

    @GET("/api/cfront/offline/merchant/queryAcqOrderDetail")
    Observable<QueryAcqOrderDetailRsp> queryAcqOrderDetail(@Query("orderNo") String orderNo);

    /**
     * queryTradingOrderInfo and queryFaceToFaceP2pOrderInfo call the same cash-in/out detail path
     * with orderNo and map the reply to two different beans.
     */
    @GET("/api/cfront/offline/merchant/queryCashInOutOrderDetail")
    Observable<QueryTradingOrderInfoRsp> queryTradingOrderInfo(@Query("orderNo") String orderNo);

    @GET("/api/cfront/offline/merchant/queryCashInOutOrderDetail")
    Observable<FaceToFaceCashInOutPreviewInfo> queryFaceToFaceP2pOrderInfo(@Query("orderNo") String orderNo);

    /**
     * Utility bill order detail is fetched by orderNo; a null orderNo drops the query parameter.
     */
    @GET("/api/cfront/offline/merchant/queryUtilitybillsOrderDetail")
    Observable<UtilitiesOrderDetailRsp> getUtilitiesOrderDetailV2(@Query("orderNo") String orderNo);

    /**
     * Confirming receipt is one of the calls marked Black-Code: yes, and its reply is a
     * ConfirmReceivedRsp rather than a CommonResult.
     */
    @Headers("Black-Code: yes")
    @POST("/api/cfront/offline/merchant/confirmReceived")
    Observable<ConfirmReceivedRsp> confirmReceived(@Body ConfirmReceivedReq req);

    /**
     * The scanned QR content goes as the memberQrCodeUrl query parameter and is URL-encoded;
     * analysisCouponQrCode below does the same under receiptUrl.
     */
    @GET("/api/cfront/member/analysisMemberQrCode")
    Observable<MemberQRCodeScanResp> analysisMemberQrCode(@Query("memberQrCodeUrl") String url);

    @GET("/api/cfront/coupon/analysisQrCode")
    Observable<AnalysisCouponQrCodeRsp> analysisCouponQrCode(@Query("receiptUrl") String url);

    /**
     * Unlike the two QR calls above, this one posts its code inside a request body.
     */
    @POST("/api/cfront/offline/merchant/analysisPalmpayOutCode")
    Observable<AnalysisPalmpayOutCodeRsp> analysisPalmpayOutCode(@Body AnalysisPalmpayOutCodeReq req);

    /**
     * getLoanRule and getLoanSpanType both take one flag query string and hit different loan
     * paths.
     */
    @GET("/api/cfront/loan/loanRule")
    Observable<LoanRuleResp> getLoanRule(@Query("flag") String flag);

    @GET("/api/cfront/loan/loanSpanType")
    Observable<LoanSpanTypeRsp> getLoanSpanType(@Query("flag") String flag);

    /**
     * Carries ByPass-Credit-Token-Expire: yes, the only method here with that marker.
     */
    @Headers("ByPass-Credit-Token-Expire: yes")
    @POST("/api/cfront/loan/getLoanInfo")
    Observable<GetLoanAccountInfoRsp> getLoanAccountInfo();

    /**
     * The credit token is renewed from RefreshCreditTokenReq and returned in a CreditTokenRsp.
     */
    @POST("/api/cfront/loan/refreshLoanToken")
    Observable<CreditTokenRsp> refreshCreditToken(@Body RefreshCreditTokenReq req);

    @POST("/api/cfront/loan/addProfileInfo")
    Observable<CommonResult> setCreditUserProfile(@Body CreditUserProfileReq req);

    /**
     * setCreditUserProfile and executeLoan return only a CommonResult.
     */
    @POST("/api/cfront/loan/payLoan")
    Observable<CommonResult> executeLoan(@Body ExecuteLoanReq req);

    /**
     * BVN verification for loans is marked Black-Code: yes.
     */
    @Headers("Black-Code: yes")
    @POST("/api/cfront/loan/bvnVerifyForloan")
    Observable<CommonResult> verifyBvnForLoan(@Body VerifyBvnForLoanReq req);

    /**
     * Maps an order number to a loan id through a GET query; a null orderNo omits the parameter.
     */
    @GET("/api/cfront/loan/queryLoanIdByOrderNo")
    Observable<QueryLoanIdRsp> queryLoanIdByOrderNo(@Query("orderNo") String orderNo);

    @POST("/api/cfront/loan/loanAirCalculate")
    Observable<LoanAirCalculateRsp> loanAirCalculate(@Body LoanAirCalculateReq req);

    /**
     * createOneStepPayThreshold and setOneStepPayThreshold both send a ThresholdReq with
     * Black-Code: yes; one posts to create and the other to modify.
     */
    @Headers("Black-Code: yes")
    @POST("/api/cfront/member/amount/threshold/create")
    Observable<CommonResult> createOneStepPayThreshold(@Body ThresholdReq threshold);

    @Headers("Black-Code: yes")
    @POST("/api/cfront/member/amount/threshold/modify")
    Observable<CommonResult> setOneStepPayThreshold(@Body ThresholdReq threshold);

    /**
     * Reads the current member's threshold with no arguments, while getOneStepPaymentThresholds
     * below lists the available thresholds by country code.
     */
    @GET("/api/cfront/member/amount/threshold/memberId")
    Observable<ThresholdRsp> queryOneStepPayThreshold();

    @POST("/api/cfront/basic-data/queryAmountLimitCountryCode")
    Observable<ThresholdListRsp> getOneStepPaymentThresholds();

    /**
     * Cash-coupon and coupon write-off histories use separate request and response beans and
     * separate partner paths.
     */
    @POST("/api/cfront/coupon/partner/cashCouponOrderList")
    Observable<QueryCashCouponHistoryRsp> queryCashCouponVerificationHistory(@Body QueryCashCouponHistoryReq req);

    @POST("/api/cfront/coupon/partner/writeOffCouponOrderList")
    Observable<QueryCouponVerificationHistoryRsp> queryCouponVerificationHistory(@Body QueryCouponVerificationHistoryReq req);

    /**
     * Writing off a coupon is marked Black-Code: yes.
     */
    @Headers("Black-Code: yes")
    @POST("/api/cfront/coupon/couponWriteOffOrder")
    Observable<CommonResult> writeOffCoupon(@Body WriteOffCouponReq req);

    /**
     * Both EasyBuy lists page through their own request beans: QueryByPageAndTimeReq here and
     * QueryLoanListReq below.
     */
    @POST("/api/cfront/loan/queryEasyBuyOrderList")
    Observable<EasyBuyOrderListRsp> queryEasyBuyOrderList(@Body QueryByPageAndTimeReq req);

    @POST("/api/cfront/loan/queryLoanList")
    Observable<QueryLoanListRsp> queryLoanList(@Body QueryLoanListReq req);

    /**
     * The loan path keys the detail by orderId, while queryEasyBuyOrderDetailV2 keys it by orderNo
     * on a merchant path; both parse into EasyBuyOrderDetailBean.
     */
    @GET("/api/cfront/loan/queryEasyBuyOrderDetail")
    Observable<EasyBuyOrderDetailBean> queryEasyBuyOrderDetail(@Query("orderId") String orderId);

    @GET("/api/cfront/offline/merchant/queryRepaymentOrderDetail")
    Observable<EasyBuyOrderDetailBean> queryEasyBuyOrderDetailV2(@Query("orderNo") String orderNo);

    /**
     * Posts to the same payBankAccSendOtp path as fundSendOtp, but with AddBankAccSendOtpReq and
     * AddBankAccSendOtpRsp in place of FundSendOtpReq and FundOtpRsp.
     */
    @POST("/api/cfront/account/payBankAccSendOtp")
    Observable<AddBankAccSendOtpRsp> addBankAccSendOtp(@Body AddBankAccSendOtpReq req);

    /**
     * A GET keyed by orderNo whose reply parses as QueryCommissionRsp.
     */
    @GET("/api/cfront/moneySupport/money/support/gift")
    Observable<QueryCommissionRsp> queryCommission(@Query("orderNo") String orderNo);

    /**
     * The request type name begins with a lowercase letter and is used as it stands.
     */
    @POST("/api/cfront/moneySupport/money/queryOrderTransactionInfo")
    Observable<QuerySupporterTransactionInfoRsp> querySupporterTransactionInfo(@Body querySupporterTransactionInfoReq querySupporterTransactionInfoReq);

    /**
     * Looks up the order number for a payId given as a query parameter.
     */
    @GET("/api/cfront/account/queryOrderNoByPayId")
    Observable<QueryOrderNoRsp> queryOrderNoByPayId(@Query("payId") String payId);
    /**
     * Fixes JSON as both the content type and the accepted type, even though the POST has no body.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/api/cfront/account/queryPaymentMethod")
    Observable<PaymentMethodResp> queryPaymentMethod();


    /**
     * A GET with a single reference query parameter; the reply is an EasybuyPreOrderResp.
     */
    @GET("/api/cfront/loan/easyBuyOrderAdd")
    Observable<EasybuyPreOrderResp> createEasybuyRepaymentOrder(@Query("reference")String reference);
    @POST("/api/cfront/loan/getEasyBuyLoan")
    Observable<EasybuyLoanResp> queryEasybuyLoan(@Body EasybuyLoanReq req);

    // --- 问题 ---

    @POST("/api/cfront/member/queryAllProblem")
    Observable<QuestionRsp> queryAllSecurityQuestion();

    /**
     * queryAllSecurityQuestion and queryMySecurityQuestion below both parse into QuestionRsp; this
     * one posts to querMyProblem, the path as the server names it.
     */
    @POST("/api/cfront/member/querMyProblem")
    Observable<QuestionRsp> queryMySecurityQuestion();

    /**
     * createSecurityAnswer, updateSecurityAnswer and verifySecurityAnswer share AnswerReq and
     * differ only by path.
     */
    @POST("/api/cfront/member/createProblem")
    Observable<CommonResult> createSecurityAnswer(@Body AnswerReq answerReq);

    @POST("/api/cfront/member/updateProblem")
    Observable<CommonResult> updateSecurityAnswer(@Body AnswerReq answerReq);

    @POST("/api/cfront/member/validateProblem")
    Observable<CommonResult> verifySecurityAnswer(@Body AnswerReq answerReq);

    /**
     * Deletes the member's questions with no body, so the member is known only from the request
     * headers.
     */
    @POST("/api/cfront/member/delMyProblem")
    Observable<CommonResult> deleteMySecurityQuestion();

    // --- bvn ---

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/api/cfront/member/bvnIsVerify")
    Observable<BvnIsVerifyRsp> bvnIsVerify();

    /**
     * The token variant below posts the same BvnSmsReq to a separate NoToken path and parses the
     * same BvnSmsRsp.
     */
    @POST("/api/cfront/member/bvnSendSms")
    Observable<BvnSmsRsp> bvnSendSms(@Body BvnSmsReq bvnSmsReq);

    @Headers("No-Token: yes")
    @POST("/api/cfront/member/bvnSendSmsNoToken")
    Observable<BvnSmsRsp> bvnSendSmsNoToken(@Body BvnSmsReq bvnSmsReq);

    /**
     * Verifies the BVN and adds a withdraw account in one call, with JSON headers and Black-Code:
     * yes; bvnVerify below sends the same BvnAddWithdrawCardReq to bvnVerifyNoAddAcc.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json", "Black-Code: yes"})
    @POST("/api/cfront/member/bvnVerifyAndAddAcc")
    Observable<CommonResult> bvnAddWithdrawCard(@Body BvnAddWithdrawCardReq req);

    @Headers("Black-Code: yes")
    @POST("/api/cfront/member/bvnVerifyNoAddAcc")
    Observable<CommonResult> bvnVerify(@Body BvnAddWithdrawCardReq req);

    /**
     * Combines Black-Code and No-Token markers on a v1 path and returns a dedicated
     * BvnVerifyNoTokenRsp.
     */
    @Headers({"Black-Code: yes", "No-Token: yes"})
    @POST("/api/cfront/member/v1/bvnVerifyNoToken")
    Observable<BvnVerifyNoTokenRsp> bvnVerifyNoToken(@Body BvnVerifyNoTokenReq bvnVerifyReq);

    /**
     * Returns a Retrofit Call, so nothing is sent until the caller runs execute() or enqueue(); a
     * Call runs only once and must be cloned to retry. The body is typed Object, so its JSON shape
     * follows whatever object the caller passes.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/api/cfront/account/addWithdrawBankAcc")
    Call<CommonResult> addWithdrawBankAcc(@Body Object req);

    /**
     * The /ts variant of addWithdrawBankAcc returns an Observable instead of a Call and also takes
     * an untyped Object body.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/api/cfront/account/addWithdrawBankAcc/ts")
    Observable<CommonResult> addWithdrawBankAcc_TS(@Body Object req);

    /**
     * delWithdrawBankAcc and deleteLinkBankAccount both hit this path: one sends a
     * DelWithdrawCardReq, the other a bare bankAccountNo String.
     */
    @POST("/api/cfront/account/delWithdrawBankAcc")
    Observable<CommonResult> delWithdrawBankAcc(@Body DelWithdrawCardReq req);

    /**
     * Another Call with an untyped Object body, so the caller controls both the request shape and
     * when it is executed.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/api/cfront/account/linkedAccountValidate")
    Call<LinkedAccountRsp> linkedAccountValidate(@Body Object req);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/api/cfront/account/queryLinkedAccount")
    Call<QueryLinkedAccountRsp> queryLinkedAccount();

    /**
     * The /ts and plain queryWithdrawBankAcc calls both return a Call of WithdrawBankAccRsp;
     * queryWithdrawBankAccount below hits the plain path again but as an Observable and without
     * the JSON headers.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/api/cfront/account/queryWithdrawBankAcc/ts")
    Call<WithdrawBankAccRsp> queryWithdrawBankAccTz();

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/api/cfront/account/queryWithdrawBankAcc")
    Call<WithdrawBankAccRsp> queryWithdrawBankAcc();

    @POST("/api/cfront/account/queryWithdrawBankAcc")
    Observable<WithdrawBankAccRsp> queryWithdrawBankAccount();


    /**
     * queryLinkBankAccountList and queryLinkBankCardList read accounts and cards from two manage
     * paths, each into its own response bean.
     */
    @POST("/api/cfront/account/manage/queryWithdrawBankAccs")
    Observable<LinkBankAccountResp> queryLinkBankAccountList();

    @POST("/api/cfront/account/manage/queryLinkAccounts")
    Observable<LinkBankCardResp> queryLinkBankCardList();

    /**
     * The /gh variant parses into WithdrawBankAccRsp1, not the WithdrawBankAccRsp the other
     * withdraw-account queries use.
     */
    @POST("/api/cfront/account/queryWithdrawBankAcc/gh")
    Observable<WithdrawBankAccRsp1> queryWithdrawBankAccGh();


    @POST("/api/cfront/account/delWithdrawBankAcc")
    Observable<CommonResult> deleteLinkBankAccount(@ParamName("bankAccountNo") @Body String bankAccountNo);

    /**
     * unlinkedAccount and deleteLinkBankCard post to the same path with different request classes,
     * UnLinkAccountReq and DelLinkBankCardReq.
     */
    @POST("/api/cfront/account/unlinkedAccount")
    Observable<CommonResult> unlinkedAccount(@Body UnLinkAccountReq req);

    @POST("/api/cfront/account/unlinkedAccount")
    Observable<CommonResult> deleteLinkBankCard(@Body DelLinkBankCardReq req);

    /**
     * Overloaded with the queryBankList() below: this one posts a QueryBankListReq without a token
     * to bank/list, while the no-argument one GETs queryAgentBankInfo. Both parse into
     * QueryBankListRsp.
     */
    @Headers("No-Token: yes")
    @POST("/api/cfront/basic-data/bank/list")
    Observable<QueryBankListRsp> queryBankList(@Body QueryBankListReq req);

    @GET("/api/cfront/basic-data/queryAgentBankInfo")
    Observable<QueryBankListRsp> queryBankList();

    /**
     * A parameterless GET that returns the agent's role info.
     */
    @GET("/api/cfront/promoter/agentShop/getAgentRoleInfo")
    Observable<BusinessInfoResp> getAgentRoleInfo();

    /**
     * queryMobileWallets and queryBusinessIcons send the same request class to different paths
     * and parse into the same response class.
     */
    @POST("/api/cfront/basic-data/queryOperatorInfo")
    Observable<MobileWalletResp> queryMobileWallets(@Body MobileWalletReq req);

    @POST("/api/cfront/basic-data/queryBusinessIcon")
    Observable<MobileWalletResp> queryBusinessIcons(@Body MobileWalletReq req);

    /**
     * The PP_TRACK_ID value is given per call here and in payForPosCollect below; when it is null,
     * Retrofit omits the header entirely.
     */
    @POST("/api/cfront/offline/merchant/createOrderForPos")
    Observable<CollectForPosResp> createOrderForPos(@Header("PP_TRACK_ID") String trackId, @Body CollectForPosReq req);

    @POST("/api/cfront/offline/merchant/payResultForPos")
    Observable<PayForPosCollectResp> payForPosCollect(@Header("PP_TRACK_ID") String trackId, @Body PayForPosCollectReq req);

    /**
     * Pays an existing order by its number with Black-Code: yes and returns a PayByOrderResp.
     */
    @Headers("Black-Code: yes")
    @POST("/api/cfront/offline/merchant/payByOrderNo")
    Observable<PayByOrderResp> payByOrderNo(@Body PayByOrderReq req);

    /**
     * queryNewPreviewPayInfo and queryPreviewPayInfo send the same PreviewPayInfoReq to a merchant
     * path and to pay/previewPayInfoV2, and both parse into PreviewPayInfoResp.
     */
    @POST("/api/cfront/offline/merchant/previewPayInfo")
    Observable<PreviewPayInfoResp> queryNewPreviewPayInfo(@Body PreviewPayInfoReq req);

    @POST("/api/cfront/pay/previewPayInfoV2")
    Observable<PreviewPayInfoResp> queryPreviewPayInfo(@Body PreviewPayInfoReq req);

    /**
     * POS refunds are marked Black-Code: yes.
     */
    @Headers("Black-Code: yes")
    @POST("/api/cfront/offline/merchant/posRefund")
    Observable<PosRefundResp> posRefund(@Body PosRefundReq req);

    /**
     * Fetches a POS order detail by orderNo as a query parameter.
     */
    @GET("/api/cfront/offline/merchant/posOrderDetail")
    Observable<PosDetailResp> queryPosOrderDetail(@Query("orderNo") String orderNo);

    /**
     * Whether POS is enabled is decided from the QueryPosEnableReq fields.
     */
    @POST("/api/cfront/offline/merchant/posAble")
    Observable<QueryPosEnableResp> queryPosEnable(@Body QueryPosEnableReq req);

    /**
     * Posts the merchant order data to the calculation path and returns a preview of it.
     */
    @POST("/api/cfront/merchant/channel/calculation")
    Observable<MerchantOrderPreviewResp> queryMerchantPreviewInfo(@Body MerchantOrderPreviewReq req);

    /**
     * Fetches a merchant H5 order detail by orderNo.
     */
    @GET("/api/cfront/merchant/merchantH5OrderDetail")
    Observable<MerchantOrderDetailRsp> getMerchantOrderDetail(@Query("orderNo")String orderNo);

    /**
     * The Java parameter is named orderNo, but its value is sent as the merchantNo query
     * parameter.
     */
    @GET("/api/cfront/merchant/queryMerchantLogoByMerId")
    Observable<MerchantLogoRsp> getMerchantLogo(@Query("merchantNo")String orderNo);

    /**
     * The QR code data is generated server side from QrcodeGenerateReq.
     */
    @POST("/api/cfront/offline/merchant/getQrCode")
    Observable<QrcodeGenerateResp> generateQrcodeData(@Body QrcodeGenerateReq req);

    /**
     * checkPay and queryPayResult further down share CheckPayReq and CheckPayResp but post to
     * reqCheckPay and pay/queryPayRlt respectively.
     */
    @POST("/api/cfront/offline/merchant/reqCheckPay")
    Observable<CheckPayResp> checkPay(@Body CheckPayReq req);

    /**
     * Reports several POS payment results in one BatchPosResultReq and gets back a single
     * CommonResult.
     */
    @POST("/api/cfront/offline/merchant/batchPayResultForPos")
    Observable<CommonResult> batchPayResultForPos(@Body BatchPosResultReq req);

    /**
     * checkPosApplyState and fillInAssignee work under the wifi path: one reads the application
     * state, the other submits an assignee.
     */
    @GET("/api/cfront/wifi/entryPosCheckByMember")
    Observable<PosApplyStateRsp> checkPosApplyState();

    @POST("/api/cfront/wifi/fillIn/assignee")
    Observable<FillInAssigneeRsp> fillInAssignee(@Body FillInAssigneeReq req);

    /**
     * Sends two query parameters, qrKey and opType; either is left out if null.
     */
    @GET("/api/cfront/promoter/analyzeAssigneeQRcode")
    Observable<ParsePromoterBdCodeRsp> parsePromoterBdCode(@Query("qrKey") String qrKey,@Query("opType") String opType);

    /**
     * Reads the payment fee for an order, passed as a query parameter.
     */
    @GET("/api/cfront/payMethod/getPayFeeByOrderNo")
    Observable<OrderPayFeeRsp> getPayFeeByOrderNo(@Query("orderNo") String orderNo);

    /**
     * checkPaymentByTouch and checkPaymentByPin post to separate checkPayTouch and checkPayPin
     * paths, each with its own request and response pair.
     */
    @POST("/api/cfront/payMethod/checkPayTouch")
    Observable<CheckPaymentTouchRsp> checkPaymentByTouch(@Body CheckPaymentTouchReq req);

    @POST("/api/cfront/payMethod/checkPayPin")
    Observable<CheckPaymentPinRsp> checkPaymentByPin(@Body CheckPaymentPinReq req);

    /**
     * Whether an order needs authentication is asked with a bare orderNo String body.
     */
    @POST("/api/cfront/payMethod/checkNeedPwd")
    Observable<CheckAuthRsp> checkOrderRequireAuthenticate(@ParamName("orderNo") @Body String orderNo);

    /**
     * A bodyless POST that returns CheckCreditUserRsp.
     */
    @POST("/api/cfront/loan/isCreditUser")
    Observable<CheckCreditUserRsp> checkIsCreditUser();

    /**
     * Fixes JSON content and accept headers for a LoanDetailReq post.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/api/cfront/loan/queryLoanDetail")
    Observable<LoanDetailResp> queryLoanDetail(@Body LoanDetailReq req);

    /**
     * Timing data is posted to the posLog path, not a path named after the method.
     */
    @POST("/api/cfront/offline/merchant/posLog")
    Observable<CommonResult> trackApiTimeCost(@Body TrackApiTimeCost req);

    @POST("/api/cfront/loan/getLinkAccounts")
    Observable<LoanRepaymentCardListRsp> getLoanRepaymentCardList();

    /**
     * The chosen card is sent as a bare accountId String body.
     */
    @POST("/api/cfront/loan/setDefaultAcc")
    Observable<CommonResult> setDefaultRepaymentCard(@ParamName("accountId") @Body String accountId);

    /**
     * queryAccountInfo and queryHomeAccountInfo read account info from different paths into
     * QueryAccountInfoRsp and QueryAccountInfoRsp1; only the first fixes JSON headers.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/api/cfront/account/queryAccountInfo")
    Observable<QueryAccountInfoRsp> queryAccountInfo();

    @POST("/api/cfront/home/queryAccountInfo")
    Observable<QueryAccountInfoRsp1> queryHomeAccountInfo();

    /**
     * The path segment openAccpuntNo is spelled as the server expects, and the account id travels
     * as a query parameter.
     */
    @GET("/api/cfront/account/openAccpuntNo")
    Observable<OpenBalanceAccRsp> openBalanceAccount(@Query("accountId") String accountId);

    /**
     * Both balance flow queries take AccountFlowReq and return AccountFlowBean; the promoter one
     * below uses balanceAccPromoter.
     */
    @POST("/api/cfront/account/balanceAccFlowPage")
    Observable<AccountFlowBean> queryBalanceAccFlow(@Body AccountFlowReq req);

    @POST("/api/cfront/account/balanceAccPromoter")
    Observable<AccountFlowBean> queryPromoterBalanceAccFlow(@Body AccountFlowReq req);

    /**
     * A bodyless POST that returns BalanceAccountInfo.
     */
    @POST("/api/cfront/account/queryBalanceAccount")
    Observable<BalanceAccountInfo> queryBalanceAccount();

    /**
     * A parameterless GET that returns registration info.
     */
    @GET("/api/cfront/member/queryRegisterInfo")
    Observable<RegisterInfoRsp> queryRegisterInfo();

    /**
     * queryBusinessStatusByType and queryBusinessSwitchByType each take a businessType query and
     * return different beans.
     */
    @GET("/api/cfront/basic-data/checkBusinessStatus")
    Observable<BusinessStatusResp> queryBusinessStatusByType(@Query("businessType") String businessType);

    @GET("/api/cfront/basic-data/queryBusinessSwitchByType")
    Observable<BusinessSwitchResp> queryBusinessSwitchByType(@Query("businessType") String businessType);

    /**
     * Computes the current commission from QueryCurrentCommissionReq.
     */
    @POST("/api/cfront/promoter/homePage/caculateCurrentCommission")
    Observable<QueryCurrentCommissionRsp> queryCurrentCommission(@Body QueryCurrentCommissionReq req);

    /**
     * The auto-deduct history, detail, list and unsign calls share the merchantdeduce path prefix
     * as the server spells it.
     */
    @POST("/api/cfront/merchantdeduce/queryMerchantDecudeList")
    Observable<AutoDeductTransactionHistoryRsp> queryAutoDeductTransactionHistory(@Body AutoDeductTransactionHistoryReq req);

    @GET("/api/cfront/merchantdeduce/queryMerchantDecudeDetail")
    Observable<AutoDeductOrderDetailRsp> getAutoDeductOrderDetail(@Query("orderNo")String orderNo);

    @POST("/api/cfront/merchantdeduce/querySignMerList")
    Observable<AutoDeductListRsp> queryAutoDeductList(@Body AutoDeductListReq req);

    /**
     * Unsigning takes only a bare orderNo String body.
     */
    @POST("/api/cfront/merchantdeduce/unSignApp")
    Observable<CommonResult> unSignAutoDeduct(@ParamName("orderNo")@Body String orderNo);

    /**
     * Creates an order under the selcom path from AddOrderReq.
     */
    @POST("/api/cfront/selcom/addOrder")
    Observable<AddOrderRsp> addOrder(@Body AddOrderReq req);

    /**
     * Requests a third-party authorization code from ThirdAuthorizationCodeReq.
     */
    @POST("/api/cfront/thirdOpenid/authorization")
    Observable<ThirdAuthorizationCodeResp> requestAuthorization(@Body ThirdAuthorizationCodeReq req);

    /**
     * Fetches a merchant channel order detail by orderNo.
     */
    @GET("/api/cfront/merchant/channel/queryMerChannelDetail")
    Observable<ThirdPartyMerchantOrderDetailResp> queryThirdPartyMerchantOrderDetail(@Query("orderNo")String orderNo);

    /**
     * queryThirdPartyMerchant and queryMerchantList are both bodyless POSTs with different
     * replies.
     */
    @POST("/api/cfront/merchant/queryThirdPartyMerchant")
    Observable<ThirdPartyMerchantListResp> queryThirdPartyMerchant();

    @POST("/api/cfront/merchant/queryBindMerchantInfo")
    Observable<MerchantListRsp> queryMerchantList();

    /**
     * Unbinding is a GET carrying merchantNo as a query parameter.
     */
    @GET("/api/cfront/merchant/unbindMerchantInfo")
    Observable<CommonResult> unbindMerchant(@Query("merchantNo")String merchantNo);

    /**
     * Pages through P2P orders using QueryP2pOrderListReq.
     */
    @POST("/api/cfront/moneySupport/money/queryMoneyOrderListByPage")
    Observable<P2pOrderList> queryP2pOrderList(@Body QueryP2pOrderListReq req);

    @POST("/api/cfront/pay/queryPayRlt")
    Observable<CheckPayResp> queryPayResult(@Body CheckPayReq req);

    /**
     * Reading and setting a photo share UserPhotoReq; getSelfieByType further down posts to the
     * same getSetSelfieByType path with GetSelfieByTypeReq and parses the same GetSelfieByTypeRsp.
     */
    @POST("/api/cfront/member/getSetSelfieByType")
    Observable<GetSelfieByTypeRsp> getUserPhotoByType(@Body UserPhotoReq req);

    @POST("/api/cfront/member/setSetSelfieByType")
    Observable<CommonResult> setUserPhotoByType(@Body UserPhotoReq req);

    /**
     * checkMerchantOrderSign and completeMerchantOrder each post their own request bean and return
     * only a CommonResult.
     */
    @POST("/api/cfront/merchant/channel/merChanneSign")
    Observable<CommonResult> checkMerchantOrderSign(@Body MerchantOrderCheckSignReq req);

    @POST("/api/cfront/merchant/channel/updateMerChannelOrderInfo")
    Observable<CommonResult> completeMerchantOrder(@Body MerchantOrderCompleteReq req);

    /**
     * The scene is a boxed Integer body tagged scene, so unlike the int bodies further down it can
     * be passed as null.
     */
    @POST("/api/cfront/pay/riskReSendSMS")
    Observable<CommonResult> sendPayVerifySms(@ParamName("scene")@Body Integer scene);

    /**
     * queryHomeInfo, queryCurMemberInfo and queryInvitationCode are bodyless POSTs whose replies
     * depend only on the caller's headers.
     */
    @POST("/api/cfront/member/homeInfo")
    Observable<HomeInfoResp> queryHomeInfo();

    @POST("/api/cfront/member/queryCurMemberInfo")
    Observable<MemberInfo> queryCurMemberInfo();

    @POST("/api/cfront/member/queryInvitQrCode")
    Observable<InvitationCodeResp> queryInvitationCode();

    /**
     * A GET that returns the agent's agreement state.
     */
    @GET("/api/cfront/member/agreementQuery")
    Observable<AgentAgreementStateRsp> queryAgentAgreementState();

    /**
     * signAgentAgreement and signMerchantAgreement post the same signAgreement path; the int body
     * is tagged agentProtocol in one and merchantProtocol in the other.
     */
    @POST("/api/cfront/promoter/signAgreement")
    Observable<CommonResult> signAgentAgreement(@ParamName("agentProtocol")@Body int agentProtocol);

    @POST("/api/cfront/promoter/signAgreement")
    Observable<CommonResult> signMerchantAgreement(@ParamName("merchantProtocol")@Body int merchantProtocol);

    /**
     * Installation details come from InstallPosReq.
     */
    @POST("/api/cfront/wifi/installPosDevice")
    Observable<CommonResult> installPos(@Body InstallPosReq req);

    /**
     * getPosDepositList, posDepositConfig and getPosDeviceList are parameterless GETs under the
     * wifi path.
     */
    @GET("/api/cfront/wifi/posReadyInstallList")
    Observable<PosDepositListRsp> getPosDepositList();

    @GET("/api/cfront/wifi/posDepositConfig")
    Observable<GetPosDepositRsp> posDepositConfig();

    @GET("/api/cfront/wifi/posDeviceList")
    Observable<PosDeviceListRsp> getPosDeviceList();

    /**
     * Shares an order described by ShareOrderReq.
     */
    @POST("/api/cfront/share/shareOrder")
    Observable<ShareOrderRsp> shareOrder(@Body ShareOrderReq req);

    /**
     * Fetches an inter-bank cash-in order detail from the nibss path by orderNo.
     */
    @GET("/api/cfront/nibss/queryOrderInfo")
    Observable<InterBankCashInOrderDetailRsp> getInterBankCashInOrderDetail(@Query("orderNo") String orderNo);

    @POST("/api/cfront/settlement/queryAgentByOrderNo")
    Observable<AgentSettlementOrderDetailRsp> getSettlementOrderDetail(@Query("orderNo") String orderNo);

    @POST("/api/cfront/member/getSetSelfieByType")
    Observable<GetSelfieByTypeRsp> getSelfieByType(@Body GetSelfieByTypeReq req);

    /**
     * The selfie goes as a bare String body tagged selfieUrlBase.
     */
    @POST("/api/cfront/member/setSelfie")
    Observable<CommonResult> setSelfie(@ParamName("selfieUrlBase")@Body String selfieUrlBase);

    /**
     * Switches the online state described by OnlineStateReq and returns
     * P2pSupporterOnlineSwitchRsp.
     */
    @POST("/api/cfront/cashAgent/onlineSwitch")
    Observable<P2pSupporterOnlineSwitchRsp> p2pSupporterOnlineSwitch(@Body OnlineStateReq req);

    /**
     * queryReferralList and queryClientDetail each post their own request bean to promoter paths.
     */
    @POST("/api/cfront/promoter/homePage/queryReferralOrderPage")
    Observable<ReferralListRsp> queryReferralList(@Body ReferralListReq req);

    @POST("/api/cfront/promoter/clientStatisticDetail")
    Observable<QueryClientDetailRsp> queryClientDetail(@Body QueryClientDetailReq req);

    /**
     * The request type QueryAgentApplicationState has no Req suffix but is used as this call's
     * body.
     */
    @POST("/api/cfront/cashAgent/queryAgentApproveInfoNew")
    Observable<QueryAgentApplicationStateRsp> querySupporterApplicationState(@Body QueryAgentApplicationState req);

    //-------------- p2p start ----------------
    @POST("/api/cfront/moneySupport/moneyIn/scanCode")
    Observable<P2PQrcodeScanResp> scanCode(@ParamName("orderQrCodeUrl")@Body String orderQrCodeUrl);

    /**
     * Confirming a P2P order is marked Black-Code: yes.
     */
    @Headers("Black-Code: yes")
    @POST("/api/cfront/moneySupport/moneyIn/confirmOrder")
    Observable<ConfirmOrderRsp> confirmOrder(@Body ConfirmOrderReq req);

    /**
     * Posts the scanned URL to the faceToFace path, while scanCode just above posts to moneyIn;
     * both parse into P2PQrcodeScanResp.
     */
    @POST("/api/cfront/promoter/faceToFace/scanCode")
    Observable<P2PQrcodeScanResp> scanRealTimeQrcode(@ParamName("orderQrCodeUrl")@Body String orderQrCodeUrl);

    /**
     * Named V2 in Java but posts to createOrderV3, and the reply uses the same scan response bean.
     */
    @POST("/api/cfront/promoter/faceToFace/createOrderV3")
    Observable<P2PQrcodeScanResp> createFaceToFaceOrderV2(@Body CreateFaceToFaceOrderV2Req req);
    //-------------- p2p end ----------------

    @GET("/api/cfront/moneySupport/moneyIn/robberyOrder")
    Observable<P2pAcceptOrderRsp> acceptOrder(@Query("orderNo")String orderNo);
    /**
     * Pages lucky-money orders with LuckyMoneyOrderListReq.
     */
    @POST("/api/cfront/promoter/agentShop/luckMoneyPageQuery")
    Observable<LuckyMoneyOrderListRsp> luckMoneyPageQuery(@Body LuckyMoneyOrderListReq req);

    /**
     * Creates a lucky-money QR code via the redPacket path.
     */
    @POST("/api/cfront/redPacket/getQrCodeForAgent")
    Observable<CreateLuckyMoneyQrcodeResp> createLuckyMoneyQrcode(@Body CreateLuckyMoneyQrcodeReq req);

    /**
     * Checks PIN or touch for an order with CheckPinTouchWithOrderReq.
     */
    @POST("/api/cfront/member/checkPinTouch")
    Observable<CheckPinTouchWithOrderRsp> checkPinTouchWithOrder(@Body CheckPinTouchWithOrderReq req);

    /**
     * A No-Token call whose only input is authLevel, sent as a bare String body.
     */
    @Headers("No-Token: yes")
    @POST("/api/cfront/startAppBasic/certificationRule")
    Observable<IdIdentityListRsp> getIdIdentityList(@ParamName("authLevel") @Body String authLevel);

    /**
     * Fetches home banners without a token and with no body.
     */
    @Headers("No-Token: yes")
    @POST("/api/cfront/tudc/getHomeBanner")
    Observable<HomeBannerData> getHomeBanner();

    /**
     * queryInviteeList and queryRewardsPointsHistory page through their own request beans under
     * member paths.
     */
    @POST("/api/cfront/member/queryInvitList")
    Observable<InviteeListResp> queryInviteeList(@Body InviteeListReq req);

    @POST("/api/cfront/member/recordList")
    Observable<RewardsHistoryResp> queryRewardsPointsHistory(@Body RewardsHistoryReq req);

    /**
     * The PIN goes as a bare String body tagged pin, unlike the order-bound checks above that use
     * request beans.
     */
    @POST("/api/cfront/member/checkPin")
    Observable<CheckPinRsp>checkPin(@ParamName("pin") @Body String pin);

    /**
     * The v1 and v2 limit queries use different request beans but parse the same
     * QueryLimitAmountResp.
     */
    @POST("/api/cfront/pay/queryLimitAmount")
    Observable<QueryLimitAmountResp> queryLimitAmount(@Body QueryLimitAmountReq req);

    @POST("/api/cfront/pay/queryLimitAmount/v2")
    Observable<QueryLimitAmountResp> queryLimitAmountV2(@Body QueryLimitAmountV2Req req);

    /**
     * Validates a bank account through basic-data/accountValidate and returns the holder name in
     * QueryBankcardUserNameRsp.
     */
    @POST("/api/cfront/basic-data/accountValidate")
    Observable<QueryBankcardUserNameRsp> queryBankcardUserName(@Body QueryBankcardUserNameReq req);

    /**
     * type is a primitive int, so the query parameter is always sent; for example, 2 becomes
     * ?type=2.
     */
    @GET("/api/cfront/member/queryInvitQrCodeByType")
    Observable<InvitationCodeByTypeResp> queryInvitationCodeByType(@Query("type") int type);
}
