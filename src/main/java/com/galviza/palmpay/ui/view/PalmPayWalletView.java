/*
 * Wallet card that shows the available balance and the loyalty points balance, with the balance
 * hidden as "*****" when the user has chosen to hide amounts. create inflates the layout, stores
 * the account, sets the points text once and then applies the saved visibility; eye taps can call
 * updateBalanceVisibility again later. The text views are found in onFinishInflate, which
 * therefore runs before create writes to them.
 */
package com.galviza.palmpay.ui.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.CommonUtils;

import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.bean.rsp.AllAccountInfoResp;

import app.base2.MainApplication;
import app.prefs.UserPrefs;

public class PalmPayWalletView extends RelativeLayout {
    public TextView pointsTextView;
    public TextView balanceTextView;
    public ImageView eyeIcon;
    public AllAccountInfoResp.AccountInfo accountInfo;

    public static PalmPayWalletView create(Context context,AllAccountInfoResp.AccountInfo accountInfo){
        PalmPayWalletView walletView = (PalmPayWalletView)LayoutInflater.from(context).inflate(R.layout.main_palmpay_wallet_info_layout, null);
        walletView.accountInfo = accountInfo;
        // The points text keeps the layout's default when loyalty info is missing.
        if (accountInfo.getLoyaltyAccInfo() != null) {
            walletView.pointsTextView.setText(CommonUtils.formatLargeNumber(accountInfo.getLoyaltyAccInfo().getBalance()));
        }
        walletView.updateBalanceVisibility(!UserPrefs.getInstance().isAmountPointHidden());
        return walletView;
    }

    public PalmPayWalletView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PalmPayWalletView(Context context) {
        super(context);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        pointsTextView = findViewById(R.id.points_tv);
        balanceTextView = findViewById(R.id.balance_tv);
        eyeIcon = findViewById(R.id.eye_icon);
    }

    public void setEyeClickListener(View.OnClickListener listener){
        eyeIcon.setOnClickListener(listener);
    }

    public void updateBalanceVisibility(boolean visible) {
        if (visible) {
            // With no balance info, the text keeps whatever it showed before, while the eye state
            // is still updated.
            if (accountInfo.getBalanceAccInfo() != null){
                String textUnit = MainApplication.getCurrencySymbol();
                String textAmount = CommonUtils.formatAmount(accountInfo.getBalanceAccInfo().getAvailableBalance());
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append(textUnit).append(textAmount);
                // The currency symbol is drawn at a fixed 12dp.
                builder.setSpan(new AbsoluteSizeSpan(12,true), 0, textUnit.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (textAmount.contains(".")) {
                // The last three characters, such as ".50" of "1,234.50", are drawn at half size,
                // which presumes exactly two decimals.
                builder.setSpan(new RelativeSizeSpan(0.5f),builder.length() - 3,builder.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                balanceTextView.setText(builder);
            }
        } else {
            balanceTextView.setText("*****");
        }
        // A selected icon means the balance is shown.
        eyeIcon.setSelected(visible);
    }

}
