/*
 * Declares the HTTP endpoints behind sending, requesting and receiving money: transfer-order
 * creation and execution, record and voucher queries, receipt and P2P QR codes, recent recipients
 * and member lookups. Retrofit builds the implementation from the annotations. Each method returns
 * an RxJava Observable, and under Retrofit's RxJava call adapter its request runs when that
 * Observable is subscribed; the response is converted into the named bean. The create-order
 * endpoints answer with TransferOrderResp, while executeTransferOrder takes a TransferOrderReq and
 * answers with TransferResultResp. Paths begin with a slash, so Retrofit resolves them against the
 * host of the base URL and drops any path the base URL has.
 */
package com.galviza.palmpay.send_money.api;

import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.core.bean.P2PQrcodeScanResp;
import com.galviza.palmpay.core.bean.QueryVoucherReq;
import com.galviza.palmpay.core.bean.req.QrcodeGenerateReq;
import com.galviza.palmpay.core.bean.rsp.QrcodeGenerateResp;
import com.galviza.palmpay.send_money.bean.AddBenefitReq;
import com.galviza.palmpay.send_money.bean.ApplyVoucherReq;
import com.galviza.palmpay.send_money.bean.ApplyVoucherResp;
import com.galviza.palmpay.send_money.bean.CancelVoucherReq;
import com.galviza.palmpay.send_money.bean.QrcodeParseResp;
import com.galviza.palmpay.send_money.bean.QueryMemberDetailReq;
import com.galviza.palmpay.send_money.bean.QueryMemberDetailResp;
import com.galviza.palmpay.send_money.bean.QueryMemberReq;
import com.galviza.palmpay.send_money.bean.QueryMemberResp;
import com.galviza.palmpay.send_money.bean.QueryPhotoReq;
import com.galviza.palmpay.send_money.bean.QueryPhotoResp;
import com.galviza.palmpay.send_money.bean.QueryRecordReq;
import com.galviza.palmpay.send_money.bean.QueryRecordResp;
import com.galviza.palmpay.send_money.bean.QueryRequestPayResp;
import com.galviza.palmpay.send_money.bean.QueryVoucherResp;
import com.galviza.palmpay.send_money.bean.RecentContactResp;
import com.galviza.palmpay.send_money.bean.RequestMoneyReq;
import com.galviza.palmpay.send_money.bean.RequestMoneyResp;
import com.galviza.palmpay.send_money.bean.RequestPayReq;
import com.galviza.palmpay.send_money.bean.SendBankReq;
import com.galviza.palmpay.send_money.bean.SendMMOReq;
import com.galviza.palmpay.send_money.bean.SendMobileReq;
import com.galviza.palmpay.send_money.bean.SendMobileWalletReq;
import com.galviza.palmpay.send_money.bean.SendQrcodeReq;
import com.galviza.palmpay.send_money.bean.TradeRecordDetailResp;
import com.galviza.palmpay.send_money.bean.TransferOrderReq;
import com.galviza.palmpay.send_money.bean.TransferOrderResp;
import com.galviza.palmpay.send_money.bean.TransferResultResp;

import net.ralmero.annotation.ParamName;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The interface keeps no state, so one Retrofit-made instance can serve every caller.
 * queryRecentBankAccount, queryRecentContact, queryTransactionList and queryRequestPayList are
 * POSTs with no parameters, for which Retrofit sends an empty body. parseQrcodeData passes a whole
 * URL as a query value, which Retrofit percent-encodes, so characters such as & and = in it do not
 * split the parameter.
 */
public interface SendMoneyApiService {

    /**
     * The orderId argument is sent under the query name orderNo, so "A1" gives ?orderNo=A1,
     * whereas queryRecordOrderDetail sends the name orderId to a different path.
     */
    @GET("/api/cfront/offline/merchant/queryMoneyTransferOrderDetail")
    Observable<TradeRecordDetailResp> queryRecordOrderDetailV2(@Query("orderNo") String orderId);

    /**
     * queryCollectRecord, queryTransferRecord and querySendRecord share QueryRecordReq and
     * QueryRecordResp and differ only in path, so one request bean can feed any of the three
     * lists.
     */
    @POST("/api/cfront/sendMoney/queryTransferIn")
    Observable<QueryRecordResp> queryCollectRecord(@Body QueryRecordReq req);

    @POST("/api/cfront/sendMoney/transferList")
    Observable<QueryRecordResp> queryTransferRecord(@Body QueryRecordReq req);

    @POST("/api/cfront/sendMoney/queryTransferOut")
    Observable<QueryRecordResp> querySendRecord(@Body QueryRecordReq req);

    /**
     * query detail of a record list item
     */
    @GET("/api/cfront/sendMoney/queryOrderDetail")
    Observable<TradeRecordDetailResp> queryRecordOrderDetail(@Query("orderId") String orderId);

    /**
     * Only this endpoint carries the fixed Black-Code: yes header; the RequestMoneyReq is posted
     * as the body through the configured converter.
     */
    @POST("/api/cfront/sendMoney/moneyCreate/v2")
    @Headers({"Black-Code: yes"})
    Observable<RequestMoneyResp> createRequestMoneyOrder(@Body RequestMoneyReq req);

    /**
     * Send money to bank account flow
     */
    @POST("/api/cfront/sendMoney/agent/accountNumber/createOrder")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<TransferOrderResp> generateSendBankOrder(@Body SendBankReq req);

    /**
     * Send money with mobile flow
     */
    @POST("/api/cfront/sendMoney/agent/mobile/createOrder")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<TransferOrderResp> generateSendMobileOrder(@Body SendMobileReq req);

    /**
     * Send money to mobileWallet
     */
    @POST("/api/cfront/sendMoney/mobile2wallet")
    Observable<TransferOrderResp> generateSendMobileWalletOrder(@Body SendMobileWalletReq req);

    /**
     * Send money to other MMO
     */
    @POST("/api/cfront/sendMoney/agent/mmo/createOrder")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<TransferOrderResp> generateSendMMOOrder(@Body SendMMOReq req);

    /**
     * The JSON Content-Type and Accept headers fixed here, as on the bank, mobile, MMO,
     * receipt-code and barcode endpoints, go out with every call; a Content-Type given this way
     * replaces the media type the converter would give the body.
     */
    @POST("/api/cfront/sendMoney/execute")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<TransferResultResp> executeTransferOrder(@Body TransferOrderReq req);

    /**
     * cancel a request money order
     */
    @POST("/api/cfront/sendMoney/moneyCancel")
    Observable<ApplyVoucherResp> cancelRequestMoney(@Body CancelVoucherReq req);

    /**
     * Same body and response types as cancelRequestMoney above, posted to cancelVoucher instead.
     */
    @POST("/api/cfront/sendMoney/cancelVoucher")
    Observable<ApplyVoucherResp> cancelVoucher(@Body CancelVoucherReq req);

    /**
     * query recent bank account recipients
     */
    @POST("/api/cfront/sendMoney/queryRecipienterForBankAccount")
    Observable<RecentContactResp> queryRecentBankAccount();

    /**
     * query recent recipients
     */
    @POST("/api/cfront/sendMoney/queryRecipienter")
    Observable<RecentContactResp> queryRecentContact();

    /***
     * 添加常用收款人
     */
    @POST("/api/cfront/member/member/benefit/createBenefit")
    Observable<CommonResult> addBenefit(@Body AddBenefitReq req);

    /**
     * generate receipt qrcode data
     */
    @POST("/api/cfront/sendMoney/createReceiptCode")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<QrcodeGenerateResp> generateQrcodeData(@Body QrcodeGenerateReq req);

    /**
     * analysis the qrcode url String to parse data
     */
    @GET("/api/cfront/sendMoney/analysisReceiptCode")
    Observable<QrcodeParseResp> parseQrcodeData(@Query("createReceiptUrl") String url);

    /**
     * parse P2P real time order qrcode data
     */
    @POST("/api/cfront/promoter/faceToFace/scanCode")
    Observable<P2PQrcodeScanResp> parseP2PRealTimeQrcodeData(@ParamName("orderQrCodeUrl")
                                                             @Body String url);

    /**
     * parse P2P pre order qrcode data
     */
    @POST("/api/cfront/moneySupport/moneyIn/scanCode")
    Observable<P2PQrcodeScanResp> parseP2PPreOrderQrcodeData(@ParamName("orderQrCodeUrl")
                                                             @Body String url);

    /**
     * generate transfer order payload with qrcode
     */
    @POST("/api/cfront/sendMoney/barcode")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<TransferOrderResp> generateTransferOrderByQrcode(@Body SendQrcodeReq req);

    /**
     * query list money voucher
     */
    @POST("/api/cfront/sendMoney/noreceive")
    Observable<QueryVoucherResp> queryVoucherList(@Body QueryVoucherReq req);

    /**
     * Posts ApplyVoucherReq to the withdraw2balance path and returns the same ApplyVoucherResp
     * type as the two cancel calls.
     */
    @POST("/api/cfront/sendMoney/withdraw2balance")
    Observable<ApplyVoucherResp> applyVoucher(@Body ApplyVoucherReq req);

    /**
     * QueryMemberDetailReq carries bvn and memberId as well as the phone its constructor sets, so
     * all three reach the body that is posted.
     */
    @POST("/api/cfront/member/queryMemberDetail")
    Observable<QueryMemberDetailResp> queryMemberDetailByPhone(@Body QueryMemberDetailReq req);

    /**
     * query member photo by member id or phone
     */
    @POST("/api/cfront/member/queryPhotoByIdOrPhone")
    Observable<QueryPhotoResp> queryPhotoByIdOrPhone(@Body QueryPhotoReq req);

    /**
     * query money voucher transactions
     */
    @POST("/api/cfront/sendMoney/transactions")
    Observable<QueryVoucherResp> queryTransactionList();

    /**
     * query money payers
     */
    @POST("/api/cfront/sendMoney/listPayer")
    Observable<QueryRequestPayResp> queryRequestPayList();

    /**
     * generate pay order for request money
     */
    @POST("/api/cfront/sendMoney/moneyComplete")
    Observable<TransferOrderResp> generateRequestPayOrder(@Body RequestPayReq req);

    /**
     * query member by mobile
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/api/cfront/member/queryMemberByMobile")
    Observable<QueryMemberResp> queryMember(@Body QueryMemberReq req);

}
