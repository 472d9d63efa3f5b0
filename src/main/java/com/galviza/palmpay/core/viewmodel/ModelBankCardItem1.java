/*
 * Renders one list row for a bank card, a bank or a payment method: a circular bank icon, a bank
 * name and a bracketed card number or balance. createView inflates the layout and stores the child
 * views in the public fields, and every setter writes into those fields, so the setters must run
 * after createView. Each setter overwrites only the views it touches. setBottomLineHeight resizes
 * the divider under the row.
 */
package com.galviza.palmpay.core.viewmodel;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.CommonUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galviza.palmpay.core.bean.BankCardInfo;
import com.galviza.palmpay.core.bean.BankInfo;
import com.galviza.palmpay.core.bean.PaymentMethodResp;
import com.galviza.palmpay.custom_view.model.BaseModel;

import app.analytics.DisplayUtils;
import app.res2.DrawableIds;
import app.res2.ViewIds;
import app.res2.LayoutRes;
import app.res2.StringResources;
import app.util.StringBuilderUtils;

public class ModelBankCardItem1 extends BaseModel {
    public ImageView bankIconIv;
    public TextView cardNumberTv;
    public TextView bankNameTv;
    public View bottomLine;

    public ModelBankCardItem1(Context context) {
        super(context);
    }

    public ModelBankCardItem1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ModelBankCardItem1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View createView(Context context) {
        // Passing this as the root attaches the inflated children directly to this view, so the
        // findViewById calls below search the new layout.
        inflate(context, LayoutRes.model_bank_card_item1, this);
        RelativeLayout rootView = (RelativeLayout) findViewById(ViewIds.mbci_root);
        cardNumberTv = (TextView) findViewById(ViewIds.mbci_bank_card_number_tv);
        bankIconIv = (ImageView) findViewById(ViewIds.mbci_access_bank_iv);
        bankNameTv = (TextView) findViewById(ViewIds.mbci_backname_tv);
        ImageView rightIv = (ImageView) findViewById(ViewIds.mbci_right_iv);
        bottomLine = findViewById(ViewIds.mbci_bottom_line);
        return this;
    }

    /**
     * Null input returns early and leaves the row showing whatever it showed before.
     */
    public void setBankCardInfo(BankCardInfo bankCardInfo) {
        if (bankCardInfo == null) {
            return;
        }
        // The number is built as "(" + masked value + ")". cardNo is used before bankAccountNo,
        // and when both are empty the row shows just "()".
        StringBuilder sb = new StringBuilder("(");
        if (!TextUtils.isEmpty(bankCardInfo.cardNo)) {
            sb.append(CommonUtils.maskedPrefix(bankCardInfo.cardNo));
        } else if (!TextUtils.isEmpty(bankCardInfo.bankAccountNo)) {
            sb.append(CommonUtils.maskedPrefix(bankCardInfo.bankAccountNo));
        }
        sb.append(")");
        cardNumberTv.setText(sb.toString());
        // An empty bankName keeps the name already on screen rather than clearing it, which
        // matters when the same row is filled again.
        if (!TextUtils.isEmpty(bankCardInfo.bankName)) {
            bankNameTv.setText(DisplayUtils.truncateTo12(bankCardInfo.bankName));
        }
        // Glide shows default_bank_logo while bankUrl loads, then crops the loaded image to a
        // circle.
        Glide.with(context).load(bankCardInfo.bankUrl).apply(new RequestOptions()
                .placeholder(DrawableIds.default_bank_logo).circleCrop()).into(bankIconIv);
    }

    public void setBankInfo(BankInfo bankInfo) {
        if (bankInfo == null) {
            return;
        }
        if (!TextUtils.isEmpty(bankInfo.bankName)) {
            bankNameTv.setText(bankInfo.bankName);
        }
        Glide.with(context).load(bankInfo.bankUrl).apply(new RequestOptions()
                .placeholder(DrawableIds.default_bank_logo).circleCrop()).into(bankIconIv);
    }

    /**
     * Example: 2 dip at a density of 3.0 gives 2 × 3.0 + 0.5 = 6.5, cast to 6 px. Adding 0.5
     * before the int cast rounds to the nearest pixel. The new height takes effect once
     * setLayoutParams requests a layout pass.
     */
    public void setBottomLineHeight(int dipUnit) {
        RelativeLayout.LayoutParams bottomLineLp = (RelativeLayout.LayoutParams) bottomLine.getLayoutParams();
        // Android reads LayoutParams.height as pixels, so the dip value is converted first.
        bottomLineLp.height = (int) (dipUnit * getResources().getDisplayMetrics().density + 0.5f);
        bottomLine.setLayoutParams(bottomLineLp);
    }

    /**
     * Chooses the display by payType. paymentMethod must be non-null because payType is read
     * straight away. Any payType other than bank or balance leaves every view unchanged.
     */
    public void setPaymentMethod(PaymentMethodResp.PaymentMethod paymentMethod) {
        if (paymentMethod.payType == PaymentMethodResp.PaymentMethod.PAY_TYPE_BANK) {
            // Bank payments show the masked cardNo in brackets, the bank name through truncateTo12
            // when present, and the bankUrl icon with the default logo as placeholder.
            String maskPrefix = CommonUtils.maskedPrefix(paymentMethod.cardNo);
            cardNumberTv.setText("(" + maskPrefix + ")");
            if (!TextUtils.isEmpty(paymentMethod.bankName)) {
                bankNameTv.setText(DisplayUtils.truncateTo12(paymentMethod.bankName));
            }
            Glide.with(context).load(paymentMethod.bankUrl).apply(new RequestOptions()
                    .placeholder(DrawableIds.default_bank_logo).circleCrop()).into(bankIconIv);
        } else if (paymentMethod.payType == PaymentMethodResp.PaymentMethod.PAY_TYPE_BALANCE) {
            // Balance payments show the available balance formatted with its currency, a fixed
            // name from string resources and a bundled logo. The logo goes through Glide so that
            // it gets the same circle crop as bank icons.
            final String balance = CommonUtils.getAmountWithCurrency(paymentMethod.availableBalance);
            cardNumberTv.setText(StringBuilderUtils.createBuilder("(").append(balance).append(")").toString());
            bankNameTv.setText(StringResources.core_palmpay_payment_name);
            Glide.with(context).load(DrawableIds.palmpay_logo_small).apply(new RequestOptions()
                    .circleCrop()).into(bankIconIv);
        }
    }
}
