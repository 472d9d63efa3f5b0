/*
 * Card that shows a merchant account's available balance, or "*****" when the user has chosen to
 * hide amounts, with an eye icon whose selected state follows that choice. create inflates a
 * layout whose root must be this class for the cast, then binds the account. Binding also wires
 * the statement link to open the wallet statement route with extra_data 2. The views that
 * updateBalanceVisibility writes to are found in onFinishInflate, so that must run first.
 */
package com.galviza.palmpay.ui.view;

import com.alibaba.android.arouter.launcher.ARouter;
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

import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.bean.rsp.AllAccountInfoResp;

import app.base2.MainApplication;
import app.prefs.UserPrefs;
import app.autotrack.AutoTrackEvents;
import app.util.CommonUtils;

public class MerchantWalletView extends RelativeLayout {
    public TextView balanceTextView;
    public ImageView eyeIcon;
    public AllAccountInfoResp.AccountInfo accountInfo;

    public static MerchantWalletView create(Context context, AllAccountInfoResp.AccountInfo accountInfo){
       // Inflating with a null parent means the XML root's layout params are not applied until the
       // view is added to a parent.
       MerchantWalletView walletView = (MerchantWalletView)LayoutInflater.from(context).inflate(R.layout.main_merchant_wallet_info_layout, null);
        walletView.bindAccountInfo(accountInfo);
        return walletView;
    }

    public MerchantWalletView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MerchantWalletView(Context context) {
        super(context);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        balanceTextView = findViewById(R.id.balance_tv);
        eyeIcon = findViewById(R.id.eye_icon);
    }

    public void setEyeClickListener(View.OnClickListener listener){
        eyeIcon.setOnClickListener(listener);
    }

    public void bindAccountInfo(AllAccountInfoResp.AccountInfo info){
        this.accountInfo = info;
        findViewById(R.id.textViewStatement).setOnClickListener(view -> {
            AutoTrackEvents.trackViewOnClick(view);
            ARouter.getInstance().build("/main/wallet_statement").withInt("extra_data", 2).navigation();
        });
        // Applies the saved hide choice; the eye listener can call updateBalanceVisibility again
        // later.
        updateBalanceVisibility(!UserPrefs.getInstance().isAmountPointHidden());
    }

    public void updateBalanceVisibility(boolean visible) {
        if (visible) {
            // Missing merchant balance info is shown as zero.
            long mBalanceAmount = 0;
            if (accountInfo.getBalanceAccInfoMerchant() != null) {
                mBalanceAmount = accountInfo.getBalanceAccInfoMerchant().getAvailableBalance();
            }

            String textUnit = MainApplication.getCurrencySymbol();
            String textAmount = CommonUtils.formatAmount(mBalanceAmount);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(textUnit).append(textAmount);
            // The currency symbol is drawn at a fixed 12dp.
            builder.setSpan(new AbsoluteSizeSpan(12, true), 0, textUnit.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (textAmount.contains(".")) {
                // The last three characters, such as ".50" of "1,234.50", are drawn at half size,
                // which presumes exactly two decimals.
                builder.setSpan(new RelativeSizeSpan(0.5f), builder.length() - 3, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            balanceTextView.setText(builder);
        } else {
            balanceTextView.setText("*****");
        }
        // A selected icon means the balance is shown.
        eyeIcon.setSelected(visible);
    }

}
