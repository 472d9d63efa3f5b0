/*
 * Renders a selectable payment row with an icon, a bank name, a bracketed number, a hint text, and
 * either a highlighted or a dimmed look. createView inflates the layout and caches the child
 * views, and the setters that fill them must run after it. setBankCardInfo handles saved payees
 * and splits mobile-wallet entries from bank entries. setPaymentMethod handles bank, bank-account,
 * balance, mobile-wallet and POS choices as well as a null choice. Only its bank branches call
 * setHighlighted, so in every other case the look stays as it was last set.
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
import app.res2.BaseColorResourceIds;
import app.res2.DrawableIds;
import app.res2.ViewIds;
import app.res2.LayoutRes;
import app.res2.StringResources;
import app.base2.MainApplication;
import app.util.StringBuilderUtils;

public class ModelBankCardItem2 extends BaseModel {
    public ImageView bankIconIv;
    public TextView cardNumberTv;
    public TextView bankNameTv;
    /**
     * Visible only in the dimmed state set by setHighlighted(false).
     */
    public TextView hintTv;
    public View bottomLine;
    public ImageView rightIv;

    public TextView titleTv;

    public ModelBankCardItem2(Context context) {
        super(context);
    }

    public ModelBankCardItem2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ModelBankCardItem2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View createView(Context context) {
        inflate(context, LayoutRes.model_bank_card_item2, this);
        RelativeLayout rootView = (RelativeLayout) findViewById(ViewIds.mbci_root);
        cardNumberTv = (TextView) findViewById(ViewIds.mbci_bank_card_number_tv);
        bankIconIv = (ImageView) findViewById(ViewIds.mbci_access_bank_iv);
        bankNameTv = (TextView) findViewById(ViewIds.mbci_backname_tv);
        rightIv = (ImageView) findViewById(ViewIds.mbci_right_iv);
        bottomLine = findViewById(ViewIds.mbci_bottom_line);
        hintTv = findViewById(ViewIds.mbci_hint1);
        titleTv = findViewById(ViewIds.mbai_title_tv);
        return this;
    }

    /**
     * Null input returns early. An empty bankName keeps the name already shown.
     */
    public void setBankCardInfo(BankCardInfo bankCardInfo) {
        if (bankCardInfo == null) {
            return;
        }
        if (!TextUtils.isEmpty(bankCardInfo.bankName)) {
            bankNameTv.setText(DisplayUtils.truncateTo12(bankCardInfo.bankName));
        }
        // A payeeAccountType of 8 takes the wallet path, which shows the bundled mobile_wallet
        // icon and the phone number in place of a card number.
        if (bankCardInfo.payeeAccountType == 8) {
            Glide.with(context).load(DrawableIds.mobile_wallet).apply(new RequestOptions()
                    .placeholder(DrawableIds.default_bank_logo).circleCrop()).into(bankIconIv);
            StringBuilder sb = new StringBuilder("(");
            if (!TextUtils.isEmpty(bankCardInfo.phone)) {
                // When isTanzania() is true and the phone starts with "0255", the first four
                // characters are dropped before formatCardNumber. Any other phone is formatted
                // whole, and an empty phone leaves "()".
                if (MainApplication.isTanzania() && bankCardInfo.phone.startsWith("0255") ) {
                    sb.append(DisplayUtils.formatCardNumber(bankCardInfo.phone.substring(4)));
                } else {
                    sb.append(DisplayUtils.formatCardNumber(bankCardInfo.phone));
                }
            }
            sb.append(")");
            cardNumberTv.setText(sb.toString());
        } else {
            Glide.with(context).load(bankCardInfo.bankUrl).apply(new RequestOptions()
                    .placeholder(DrawableIds.default_bank_logo).circleCrop()).into(bankIconIv);
            // Starting from an empty string lets one check cover both missing numbers. cardNo is
            // used before bankAccountNo, and when neither is set the number line is cleared
            // instead of showing "()".
            String maskPrefix = "";
            if (!TextUtils.isEmpty(bankCardInfo.cardNo)) {
                maskPrefix = CommonUtils.maskedPrefix(bankCardInfo.cardNo);
            } else if (!TextUtils.isEmpty(bankCardInfo.bankAccountNo)) {
                maskPrefix = CommonUtils.maskedPrefix(bankCardInfo.bankAccountNo);
            }
            if (TextUtils.isEmpty(maskPrefix)) {
                cardNumberTv.setText("");
            } else {
                cardNumberTv.setText("(" + maskPrefix + ")");
            }
        }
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
     * Converts dip to pixels as dip × density + 0.5, truncated to int. For example, 1 dip at
     * density 2.75 gives 3.25, which becomes 3 px.
     */
    public void setBottomLineHeight(int dipUnit) {
        RelativeLayout.LayoutParams bottomLineLp = (RelativeLayout.LayoutParams) bottomLine.getLayoutParams();
        bottomLineLp.height = (int) (dipUnit * getResources().getDisplayMetrics().density + 0.5f);
        bottomLine.setLayoutParams(bottomLineLp);
    }

    /**
     * A null choice only replaces the number text with the select-method prompt. The icon, name
     * and highlight keep their previous state.
     */
    public void setPaymentMethod(PaymentMethodResp.PaymentMethod paymentMethod) {
        if (paymentMethod == null) {
            cardNumberTv.setText(StringResources.core_select_payment_method_title);
            return;
        }
        // Card and bank-account payments share one display, and they are the only branches that
        // restore the full-colour look. An empty cardNo clears the number line instead of showing
        // "()".
        if (paymentMethod.payType == PaymentMethodResp.PaymentMethod.PAY_TYPE_BANK
                || paymentMethod.payType == PaymentMethodResp.PaymentMethod.PAY_TYPE_BANK_ACCOUNT) {
            if (TextUtils.isEmpty(paymentMethod.cardNo)) {
                cardNumberTv.setText("");
            } else {
                String maskPrefix = CommonUtils.maskedPrefix(paymentMethod.cardNo);
                cardNumberTv.setText("(" + maskPrefix + ")");
            }
            if (!TextUtils.isEmpty(paymentMethod.bankName)) {
                bankNameTv.setText(DisplayUtils.truncateTo12(paymentMethod.bankName));
            }
            Glide.with(context).load(paymentMethod.bankUrl).apply(new RequestOptions()
                    .placeholder(DrawableIds.default_bank_logo).circleCrop()).into(bankIconIv);
            setHighlighted(true);
        } else if (paymentMethod.payType == PaymentMethodResp.PaymentMethod.PAY_TYPE_BALANCE) {
            // Balance shows the currency-formatted available balance, a name from string resources
            // and a bundled round logo with no placeholder.
            final String balance = CommonUtils.getAmountWithCurrency(paymentMethod.availableBalance);
            cardNumberTv.setText(StringBuilderUtils.createBuilder("(").append(balance).append(")").toString());
            bankNameTv.setText(StringResources.core_palmpay_payment_balance);
            Glide.with(context).load(DrawableIds.cv_partner_logo_round).apply(new RequestOptions()
                    .circleCrop()).into(bankIconIv);
        } else if (paymentMethod.payType == PaymentMethodResp.PaymentMethod.PAY_TYPE_MOBILE_WALLET) {
            // Mobile wallets show bankAccountNo passed through normalizePhone, in brackets, or
            // nothing when bankAccountNo is empty.
            if (TextUtils.isEmpty(paymentMethod.bankAccountNo)) {
                cardNumberTv.setText("");
            } else {
                String maskPrefix = CommonUtils.normalizePhone(paymentMethod.bankAccountNo);
                cardNumberTv.setText("(" + maskPrefix + ")");
            }
            if (!TextUtils.isEmpty(paymentMethod.bankName)) {
                bankNameTv.setText(DisplayUtils.truncateTo12(paymentMethod.bankName));
            }
            Glide.with(context).load(paymentMethod.bankUrl).apply(new RequestOptions()
                    .placeholder(DrawableIds.default_bank_logo).circleCrop()).into(bankIconIv);
        } else if (paymentMethod.payType == PaymentMethodResp.PaymentMethod.PAY_TYPE_POS){
            // POS rows set the icon resource directly rather than through Glide and clear the
            // number line. Any other payType changes nothing.
            bankIconIv.setImageResource(DrawableIds.cv_pos_payment_icon);
            bankNameTv.setText(StringResources.core_swipe_card);
            cardNumberTv.setText("");
        }
    }

    /**
     * true hides the hint, draws the name and number in black and makes the icon fully opaque.
     * false shows the hint, greys both texts and fades the icon to 60 percent opacity. The colours
     * are read from resources on every call.
     */
    public void setHighlighted(boolean highlighted) {
        if (highlighted) {
            hintTv.setVisibility(GONE);
            bankNameTv.setTextColor(context.getResources().getColor(BaseColorResourceIds.text_color_black));
            cardNumberTv.setTextColor(context.getResources().getColor(BaseColorResourceIds.text_color_black));
            bankIconIv.setAlpha(1f);
        } else {
            hintTv.setVisibility(VISIBLE);
            bankNameTv.setTextColor(context.getResources().getColor(BaseColorResourceIds.text_color_gray4));
            cardNumberTv.setTextColor(context.getResources().getColor(BaseColorResourceIds.text_color_gray4));
            bankIconIv.setAlpha(0.6f);
        }
    }
}
