/*
 * Declares six create-order calls, one for each transfer kind (scanned code, money request, bank,
 * mobile money, phone number and mobile wallet), each with its own request type. All of them
 * report through the same pair of view callbacks: a TransferOrderResp holding the new order id, or
 * an error message. The pay-info preview is a separate query with its own success and error
 * callbacks.
 */
package com.galviza.palmpay.send_money.contract;

import com.galviza.palmpay.core.bean.payment.PreviewPayInfoReq;
import com.galviza.palmpay.core.bean.payment.PreviewPayInfoResp;
import com.galviza.palmpay.core.ui.mvp.contract.SelectPaymentContract;
import com.galviza.palmpay.send_money.bean.RequestPayReq;
import com.galviza.palmpay.send_money.bean.SendBankReq;
import com.galviza.palmpay.send_money.bean.SendMMOReq;
import com.galviza.palmpay.send_money.bean.SendMobileReq;
import com.galviza.palmpay.send_money.bean.SendMobileWalletReq;
import com.galviza.palmpay.send_money.bean.SendQrcodeReq;
import com.galviza.palmpay.send_money.bean.TransferOrderResp;

/**
 * The confirm screen is a payment-method screen too, so both sides extend the pay-select contract.
 */
public interface TransferConfirmContract {

    interface IView extends SelectPaymentContract.IView {
        void showPreviewPayInfo(PreviewPayInfoResp previewPayInfoResp);

        void showPreviewPayInfoError(String errMsg);

        /**
         * A single callback serves all six create-order calls, so the view cannot tell from it
         * alone which kind of order was made.
         */
        void showTransferOrder(TransferOrderResp transferOrder);

        void showTransferOrderError(String errMsg);
    }

    /**
     * T is bounded by the pay-select view, unlike the unbounded T in the other contracts, so the
     * presenter can call payment-method callbacks on its view.
     */
    interface IPresenter<T extends SelectPaymentContract.IView> extends SelectPaymentContract.IPresenter<T> {
        void generateQrcodeOrder(SendQrcodeReq req);

        void generateRequestPayOrder(RequestPayReq req);

        void generateSendBankOrder(SendBankReq req);

        void generateSendMMOOrder(SendMMOReq req);

        void generateSendMobileOrder(SendMobileReq req);

        void generateSendMobileWalletOrder(SendMobileWalletReq req);

        void queryPreviewPayInfo(PreviewPayInfoReq req);
    }
}
