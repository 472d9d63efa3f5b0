/*
 * Declares callbacks for choosing a payment method and for adding a bank card.
 */
package com.galviza.palmpay.core.dialog;

import com.galviza.palmpay.core.bean.PaymentMethodResp;

public interface SelectAllPayMethodDialog$CallBack {
    void onChoosePayMethodClick(PaymentMethodResp.PaymentMethod method);

    void onAddBankcardClick();
}
