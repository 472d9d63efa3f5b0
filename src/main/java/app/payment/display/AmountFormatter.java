/*
 * Static helpers that turn payment data into display output. A partner or payment type code picks
 * the logo put into an ImageView and the label string shown for it. Long amounts become plain
 * strings or two-size spans, prefixed with the currency symbol or a literal "P". Phone and card
 * numbers are split into space-separated groups. getPartnerType picks a type code from the
 * MainApplication country checks; 11, the value it returns for Nigeria and by default, is one of
 * the codes the logo and label methods branch on.
 */
package app.payment.display;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;

import app.base2.MainApplication;
import app.res4.DrawableIds;
import app.res4.StringResources;
import app.util.StringBuilderUtils;
import app.util.CommonUtils;

/**
 * Loads payment partner logo images and handles amount text formatting.
 */
public class AmountFormatter {
    /**
     * Types 1 and 15 share one bundled icon. Type 2 loads logoUrl with Glide, showing the default
     * bank logo as a placeholder. Type 11 is handed to CommonUtils.loadMobileWalletIcon, and 33
     * shows the POS icon. Any other type leaves the ImageView untouched, so it keeps whatever
     * image it already held.
     */
    public static void loadPartnerLogo(Context context, int partnerType,
                                       String logoUrl, ImageView imageView) {
        if (partnerType == 1) {
            imageView.setImageResource(DrawableIds.cv_partner_logo_icon);
        } else if (partnerType == 2) {
            RequestOptions requestOptions = RequestOptions.placeholderOf(DrawableIds.default_bank_logo);
            Glide.with(context).load(logoUrl).apply(requestOptions).into(imageView);
        } else if (partnerType == 11) {
            CommonUtils.loadMobileWalletIcon(context, logoUrl, imageView);
        } else if (partnerType == 15) {
            imageView.setImageResource(DrawableIds.cv_partner_logo_icon);
        } else if (partnerType == 33) {
            imageView.setImageResource(DrawableIds.cv_pos_payment_icon);
        }
    }

    /**
     * Each setFontSize applies to the segment appended just before it. The symbol is therefore
     * 10sp and the formatted amount 14sp, both converted to pixels for the current display
     * density.
     */
    public static CharSequence buildBalanceSpan(long amount) {
        return new SpanUtils().append(MainApplication.getCurrencySymbol())
                .setFontSize(SizeUtils.sp2px(10f))
                .append(CommonUtils.formatAmount(amount)).setFontSize(SizeUtils.sp2px(14f))
                .create();
    }

    /**
     * Uses the same 10sp/14sp layout as buildBalanceSpan, but with a literal "P" and the raw
     * digits from String.valueOf, without grouping. For example, 1500 gives "P1500".
     */
    public static CharSequence buildPrefixedSpan(long amount) {
        return new SpanUtils().append("P")
                .setFontSize(SizeUtils.sp2px(10f))
                .append(String.valueOf(amount)).setFontSize(SizeUtils.sp2px(14f))
                .create();
    }

    /**
     * Plain-text counterpart of buildPrefixedSpan, with a space after the prefix and no styling or
     * amount formatting.
     */
    public static String formatPrefixedAmount(long amount) {
        return StringBuilderUtils.concat("P ", amount);
    }

    /**
     * Types 1 and 15, and any type not matched below, all yield the partner balance label. Type 11
     * yields the mobile-wallet label and 33 the swipe-card label.
     */
    public static String getPaymentMethodLabel(int paymentType, String accountNo, String accountName) {
        if (paymentType == 1) {
            return MainApplication.getAppContext().getResources()
                    .getString(StringResources.core_partner_balance);
        }
        if (paymentType == 2) {
            // TextUtils.isEmpty treats null and zero-length alike. The generic bank-card label
            // appears only when both account fields are missing; if either is present,
            // CommonUtils.truncateAccount builds the label from them.
            return TextUtils.isEmpty(accountNo) && TextUtils.isEmpty(accountName)
                    ? MainApplication.getAppContext().getResources().getString(StringResources.sm_bank_card_payment_method)
                    : CommonUtils.truncateAccount(accountNo, accountName);
        }
        if (paymentType == 11) {
            return MainApplication.getAppContext().getResources()
                    .getString(StringResources.sm_mobile_wallet_payment_method);
        }
        if (paymentType == 15) {
            return MainApplication.getAppContext().getResources()
                    .getString(StringResources.core_partner_balance);
        }
        if (paymentType == 33) {
            return MainApplication.getAppContext().getResources()
                    .getString(StringResources.core_swipe_card);
        }
        // Fallback for unmatched types; it resolves the same string resource as the type 1 and 15
        // branches.
        return MainApplication.getAppContext().getString(StringResources.core_partner_balance);
    }

    /**
     * Splits the number into groups of 3, 4 and the rest, so "08012345678" becomes "080 1234
     * 5678". Input needs at least 7 characters or substring throws
     * StringIndexOutOfBoundsException, and null throws NullPointerException.
     */
    public static String formatPhoneNumber(String phone) {
        return phone.substring(0, 3) + " " + phone.substring(3, 7) + " "
                + phone.substring(7, phone.length());
    }

    /**
     * Plain-text form of buildBalanceSpan, with a space between the symbol and the formatted
     * amount.
     */
    public static String formatBalanceText(long amount) {
        return MainApplication.getCurrencySymbol() + " " + CommonUtils.formatAmount(amount);
    }

    /**
     * Inserts one space after the fifth character, so "1234567890" becomes "12345 67890". Five
     * characters or fewer come back unchanged, and null throws NullPointerException.
     */
    public static String formatCardNumber(String cardNumber) {
        if (cardNumber.length() <= 5) {
            return cardNumber;
        }
        return StringBuilderUtils.concat(cardNumber.substring(0, 5), " ", cardNumber.substring(5, cardNumber.length()));
    }

    /**
     * Checks run Nigeria, then Tanzania, then Ghana. Tanzania and Ghana both give 10; Nigeria and
     * every other case give 11. Code 10 has no branch in loadPartnerLogo or getPaymentMethodLabel,
     * so there it changes no logo and gets the fallback partner balance label.
     */
    public static int getPartnerType() {
        if (MainApplication.isNigeria()) {
            return 11;
        }
        if (MainApplication.isTanzania()) {
            return 10;
        }
        if (MainApplication.isGhana()) {
            return 10;
        }
        return 11;
    }
}
