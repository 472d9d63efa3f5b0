package com.galviza.palmpay.cash_in.network;

import com.galviza.palmpay.airtime.bean.PageBean;
import com.galviza.palmpay.cash_in.bean.AutoBillDetail;
import com.galviza.palmpay.cash_in.bean.BillDetail;
import com.galviza.palmpay.cash_in.bean.OrderList;
import com.galviza.palmpay.cash_in.bean.OrderPayBean;
import com.galviza.palmpay.cash_in.bean.request.CreateCashInOrderReq;
import com.galviza.palmpay.cash_in.bean.request.CreateCashOutOrderReq;
import com.galviza.palmpay.cash_in.bean.response.CreateCashInOutOrderRsp;
import com.galviza.palmpay.cash_in.bean.response.FundInstructionRsp;
import com.galviza.palmpay.core.bean.rsp.QueryLinkedAccountRsp;
import com.galviza.palmpay.core.bean.rsp.WithdrawBankAccRsp;

import io.reactivex.Observable;
import net.ralmero.annotation.ParamName;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Fund (cash in) and withdraw (cash out) orders: create, pay, list and detail, the bank accounts
 * a withdrawal goes to, and the bank-transfer funding instructions. The cash-in and cash-out
 * paths are named after the calls, under the groups the screens use (cashin, cashout); the account
 * paths are the ones PayApiService already names.
 */
public interface IRechargeService {

    @POST("/api/cfront/cashin/createCashInOrder")
    Observable<CreateCashInOutOrderRsp> createCashInOrder(@Body CreateCashInOrderReq req);

    @POST("/api/cfront/cashin/payCashInOrder")
    Observable<CreateCashInOutOrderRsp> payCashInOrder(@Body OrderPayBean req);

    @POST("/api/cfront/cashin/queryCashInList")
    Call<OrderList> queryCashInList(@Body PageBean req);

    @POST("/api/cfront/cashin/queryCashInDetail")
    Observable<BillDetail> queryCashInDetail(@ParamName("orderNo") @Body String orderNo);

    @POST("/api/cfront/cashin/getFundInstruction")
    Observable<FundInstructionRsp> getFundInstruction();

    @POST("/api/cfront/cashout/createCashOutOrder")
    Observable<CreateCashInOutOrderRsp> createCashOutOrder(@Body CreateCashOutOrderReq req);

    @POST("/api/cfront/cashout/payCashOutOrder")
    Observable<CreateCashInOutOrderRsp> payCashOutOrder(@Body OrderPayBean req);

    @POST("/api/cfront/cashout/queryCashOutList")
    Call<OrderList> queryCashOutList(@Body PageBean req);

    @POST("/api/cfront/cashout/queryCashOutDetail")
    Observable<BillDetail> queryCashOutDetail(@ParamName("orderNo") @Body String orderNo);

    @POST("/api/cfront/cashout/queryAutoCashOutDetail")
    Observable<AutoBillDetail> queryAutoCashOutDetail(@ParamName("orderNo") @Body String orderNo);

    @POST("/api/cfront/account/queryLinkedAccount")
    Call<QueryLinkedAccountRsp> queryLinkedAccount();

    @POST("/api/cfront/account/queryWithdrawBankAcc")
    Observable<WithdrawBankAccRsp> queryWithdrawBankAcc();
}
