/*
 * Shows the outcome of a POS deposit payment using static fields that PayPosDepositActivity fills
 * when it receives a fee preview, and closes itself on any click handled by handleClick.
 */
package com.galviza.palmpay.raldarel.ui.activity.pos;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;

import app.base2.BaseActivity;
import app.wallet.modules.p2p.R;
import app.util.CommonUtils;

@Route(path = "/p2p/pay_deposit_success_page")
public class PayPosDepositSuccessActivity extends BaseActivity {

    /**
     * Shared static state written by PayPosDepositActivity.updatePreviewInfo and read in initData;
     * it holds the last preview's values even if no payment followed.
     */
    public static long successAmount;
    public static String referenceNo;

    public TextView amountText, paymentMethodText, referenceNumberText;

    @Override
    public int getLayoutId() {
        return R.layout.p2p_layout_pay_pos_deposit_success_activity;
    }

    @Override
    public void initData() {
        amountText.setText(CommonUtils.getCurrencyAmount(successAmount));
        // The method label is always the balance string, whichever method was used.
        paymentMethodText.setText(getString(R.string.p2p_str_balance_type));
        referenceNumberText.setText(referenceNo);
    }

    @Override
    public void processLogic() {

    }

    @Override
    public void setupView() {
        amountText = findViewById(R.id.amount_txt);
        paymentMethodText = findViewById(R.id.pay_method_txt);
        referenceNumberText = findViewById(R.id.reference_number_text);
    }

    public void handleClick(View view) {
        finish();
    }
}
