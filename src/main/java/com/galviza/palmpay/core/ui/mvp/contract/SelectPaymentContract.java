/*
 * MVP contract for the payment selection screen: the presenter queries payment methods for an
 * amount preview, pays by order number, asks whether POS payment is enabled, loads a country's
 * banks and a transaction's limit amounts, and the view shows each answer, errors and the loading
 * state.
 */
package com.galviza.palmpay.core.ui.mvp.contract;

import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.base.IBaseView;
import com.galviza.palmpay.core.bean.BankInfo;
import com.galviza.palmpay.core.bean.PaymentMethodResp;
import com.galviza.palmpay.core.bean.payment.PayByOrderReq;
import com.galviza.palmpay.core.bean.payment.PayByOrderResp;
import com.galviza.palmpay.core.bean.payment.PreviewPayInfoReq;
import com.galviza.palmpay.core.bean.req.QueryPosEnableReq;
import com.galviza.palmpay.core.bean.rsp.QueryLimitAmountResp;

import java.util.List;

/**
 * Choosing how to pay an order: the payment methods, the amount preview, paying by order number.
 */
public interface SelectPaymentContract {

    interface IView extends IBaseView {
        void showPaymentMethod(PaymentMethodResp paymentMethodResp);

        void showPaymentMethodError(String message);

        void showPayResult(PayByOrderResp payByOrderResp);

        void showPayFail(String message);

        void showPosEnable(boolean enable, String message);

        void handleBankList(List<BankInfo> list);

        void queryLimitAmountOK(QueryLimitAmountResp resp);

        /**
         * The amount arrives as a long, unlike the double that an amount text field reads.
         */
        void setPayAmount(long payAmount);

        void showLoadingView(boolean show);
    }

    interface IPresenter<T> extends IBasePresenter<T> {
        void queryPaymentMethod(PreviewPayInfoReq req);

        void payByOrderNo(PayByOrderReq req);

        void queryPosEnable(QueryPosEnableReq req);

        void queryBankListByCountryCode(String countryCode);

        /**
         * Limit results come only through queryLimitAmountOK; the view interface has no failure
         * callback for this query.
         */
        void queryLimitAmount(String transType, String payeeAccountType, String payerAccountType);
    }
}
