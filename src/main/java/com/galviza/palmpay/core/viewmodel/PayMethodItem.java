/*
 * Renders one payment-source row with an icon, a name, an account fragment in parentheses and an
 * unavailability hint. It has two ways of being filled. setBankCardInfo branches on the account
 * type of a saved card or wallet, and setPaymentMethod branches on a PaymentMethod's sender
 * account type, falling back to its pay type. Icons are loaded with Glide into a circular crop
 * with a placeholder. updateAvailability and updateAvailabilityWithHint switch the row between
 * normal and dimmed looks and reveal the hint text. createView caches all child views and must run
 * before any other method.
 */
package com.galviza.palmpay.core.viewmodel;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import android.widget.RelativeLayout;

import app.util.CommonUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galviza.palmpay.core.bean.BankCardInfo;
import com.galviza.palmpay.core.bean.PaymentMethodResp;
import com.galviza.palmpay.custom_view.model.BaseModel;

import app.res2.BaseColorResourceIds;
import app.res2.DrawableIds;
import app.drawable.LayoutRes;
import app.res2.StringResources;
import app.res2.ViewIds;
import app.base2.MainApplication;
import app.analytics.DisplayUtils;

public class PayMethodItem extends BaseModel {
    public RelativeLayout rootLayout;
    public TextView hintTv;
    public ImageView bankIcon;
    public TextView bankNameTv;
    public TextView cardNumberTv;
    public ImageView rightIcon;
    public View bottomLine;

    public PayMethodItem(Context context) {
        super(context);
    }

    public PayMethodItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PayMethodItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View createView(Context context) {
        inflate(context, LayoutRes.model_bank_card_item, this);

        rootLayout = findViewById(ViewIds.mbci_root);
        bankIcon = findViewById(ViewIds.mbci_access_bank_iv);
        bankNameTv = findViewById(ViewIds.mbci_backname_tv);
        cardNumberTv = findViewById(ViewIds.mbci_bank_card_number_tv);
        rightIcon = findViewById(ViewIds.mbci_right_iv);
        bottomLine = findViewById(ViewIds.mbci_bottom_line);
        hintTv = findViewById(ViewIds.mbci_hint1);
        return this;
    }

    public void setBankCardInfo(BankCardInfo bankCardInfo){
        // The name is cut to 12 characters by CommonUtils.truncate and set only when present. The
        // wallet branch below overwrites it.
        if (!TextUtils.isEmpty(bankCardInfo.bankName)) {
            bankNameTv.setText(CommonUtils.truncate(bankCardInfo.bankName, 12));
        }
        // A mobile wallet appends the current user's masked phone number to the bank name, e.g.
        // "Name(...)". The card-number view is not touched in this branch.
        if ("MobileWallet".equals(bankCardInfo.accountType)) {
            Glide.with(context).load(bankCardInfo.bankUrl)
                    .apply(new RequestOptions()
                            .placeholder(DrawableIds.default_bank_logo)
                            .circleCrop())
                    .into(bankIcon);
            bankNameTv.setText(CommonUtils.truncate(bankCardInfo.bankName, 12) + "(" +
                    CommonUtils.maskAccountNumber(
                            MainApplication.getInstance().getCurrentUser().getPhoneNumber()) + ")");
        } else if (bankCardInfo.payeeAccountType == 8) {
            Glide.with(context).load(DrawableIds.mobile_wallet)
                    .apply(new RequestOptions()
                            .placeholder(DrawableIds.default_bank_logo)
                            .circleCrop())
                    .into(bankIcon);
            StringBuilder accountBuilder = new StringBuilder("(");
            if (!TextUtils.isEmpty(bankCardInfo.phone)) {
                // In Tanzania a "0255" prefix is dropped before formatting, e.g. "0255712345678"
                // becomes "712345678". A phone number that is empty leaves just "()".
                if (MainApplication.isTanzania() && bankCardInfo.phone.startsWith("0255")) {
                    accountBuilder.append(DisplayUtils.formatCardNumber(bankCardInfo.phone.substring(4)));
                } else {
                    accountBuilder.append(DisplayUtils.formatCardNumber(bankCardInfo.phone));
                }
            }
            accountBuilder.append(")");
            cardNumberTv.setText(accountBuilder.toString());
        } else {
            Glide.with(context).load(bankCardInfo.bankUrl)
                    .apply(new RequestOptions()
                            .placeholder(DrawableIds.default_bank_logo)
                            .circleCrop())
                    .into(bankIcon);
            StringBuilder accountBuilder = new StringBuilder("(");

            // The card number is preferred over the bank account number. When both are empty the
            // text is "()".
            if (!TextUtils.isEmpty(bankCardInfo.cardNo)) {
                accountBuilder.append(CommonUtils.maskedPrefix(bankCardInfo.cardNo));
            } else if (!TextUtils.isEmpty(bankCardInfo.bankAccountNo)) {
                accountBuilder.append(CommonUtils.maskedPrefix(bankCardInfo.bankAccountNo));
            }

            accountBuilder.append(")");
            cardNumberTv.setText(accountBuilder.toString());
        }
    }

    public void setPaymentMethod(PaymentMethodResp.PaymentMethod method) {
        // Branches are checked in order, so a matching sender account type wins over payType. If
        // nothing matches, the views are left as they were, so any earlier content stays.
        if (method.senderAccountType == 1) {
            // PalmPay balance
            bankIcon.setImageResource(DrawableIds.cv_partner_logo_round);
            bankNameTv.setText(StringResources.core_palmpay_payment_balance);
            // The balance is shown with its currency, e.g. " (<amount>)". Note the leading space.
            cardNumberTv.setText(new StringBuilder(" (").append(CommonUtils.getAmountWithCurrency(method.availableBalance)).append(")").toString());
        } else if (method.senderAccountType == 5
                || method.senderAccountType == 6) {
            bankNameTv.setText(CommonUtils.truncate(method.bankName, 12));
            if (!TextUtils.isEmpty(method.cardNo)) {
                String maskedCardPrefix = CommonUtils.maskedPrefix(method.cardNo);
                cardNumberTv.setText("(" + maskedCardPrefix + ")");
            } else {
                // The text is cleared so that a reused row does not keep a previous card number.
                cardNumberTv.setText("");
            }

            Glide.with(context).load(method.bankUrl)
                    .apply(new RequestOptions()
                            .placeholder(DrawableIds.default_bank_logo)
                            .circleCrop())
                    .into(bankIcon);
        } else if (method.senderAccountType == 8) {
            bankNameTv.setText(CommonUtils.truncate(method.bankName, 12));
            // Type 8 shows the normalized account number and uses the operator icon as its
            // placeholder instead of the bank logo.
            cardNumberTv.setText(new StringBuilder(" (").append(CommonUtils.normalizePhone(method.bankAccountNo)).append(")").toString());
            Glide.with(context).load(method.bankUrl)
                    .apply(new RequestOptions()
                            .placeholder(DrawableIds.operator_icon)
                            .circleCrop())
                    .into(bankIcon);
        } else if (method.payType == PaymentMethodResp.PaymentMethod.PAY_TYPE_POS) {
            bankIcon.setImageResource(DrawableIds.cv_pos_payment_icon);
            bankNameTv.setText(StringResources.core_swipe_card);
            cardNumberTv.setText("");
        }
    }

    /**
     * Disabling shows the hint with whatever text it already has, turns both texts gray and fades
     * the icon to 60%. Enabling reverses all three.
     */
    public void updateAvailability(boolean isEnabled){
        setEnabled(isEnabled);
        if (isEnabled){
            hintTv.setVisibility(GONE);
            bankNameTv.setTextColor(context.getResources().getColor(BaseColorResourceIds.text_color_black));
            cardNumberTv.setTextColor(context.getResources().getColor(BaseColorResourceIds.text_color_black));

            bankIcon.setAlpha(1.0f);
        }else {
            hintTv.setVisibility(VISIBLE);

            bankNameTv.setTextColor(context.getResources().getColor(BaseColorResourceIds.text_color_gray4));
            cardNumberTv.setTextColor(context.getResources().getColor(BaseColorResourceIds.text_color_gray4));
            bankIcon.setAlpha(0.6f);
        }
    }

    public void updateAvailabilityWithHint(boolean isEnabled, String hint){
        setEnabled(isEnabled);
        if (isEnabled){
            hintTv.setVisibility(GONE);

            bankNameTv.setTextColor(context.getResources().getColor(BaseColorResourceIds.text_color_black));
            cardNumberTv.setTextColor(context.getResources().getColor(BaseColorResourceIds.text_color_black));

            bankIcon.setAlpha(1.0f);
        }else {
            hintTv.setVisibility(VISIBLE);
            // An empty or null hint falls back to the fixed "Insufficient balance" text. Otherwise
            // this behaves the same as updateAvailability.
            if (TextUtils.isEmpty(hint)) {
                hintTv.setText("Insufficient balance");
            } else {
                hintTv.setText(hint);
            }
            bankNameTv.setTextColor(context.getResources().getColor(BaseColorResourceIds.text_color_gray4));
            cardNumberTv.setTextColor(context.getResources().getColor(BaseColorResourceIds.text_color_gray4));

            bankIcon.setAlpha(0.6f);
        }
    }
}
