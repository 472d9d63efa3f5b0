/*
 * Shows a promoter's wallet card with a balance, a points count and fund, withdraw and statement
 * actions. Build it with create(), which inflates the layout and then binds an account object.
 * onFinishInflate looks up the child views before any binding happens. bindAccountInfo stores the
 * account, attaches the three click handlers and fills in the points. setBalanceVisible then draws
 * the balance in full or masked, using the saved hide preference. The handlers read the stored
 * account when they are clicked, not when they are attached, so a later bind changes what they
 * use.
 */
package com.galviza.palmpay.ui.view;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.bean.rsp.AllAccountInfoResp;

import app.analytics.AnalyticsTracker;
import app.autotrack.AutoTrackEvents;
import app.base2.MainApplication;
import app.dialog2.ConfirmAlertDialog;
import app.prefs.UserPrefs;
import app.util.CommonUtils;

public class PalmPromoterWalletView extends RelativeLayout {
    public TextView balanceView;
    public TextView pointsView;
    /**
     * Read by the click handlers and by setBalanceVisible. It may be null, and every reader checks
     * for that first.
     */
    public AllAccountInfoResp.AccountInfo accountInfo;
    public ImageView eyeIcon;

    public PalmPromoterWalletView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PalmPromoterWalletView(Context context) {
        super(context);
    }

    public static PalmPromoterWalletView create(Context context, AllAccountInfoResp.AccountInfo accountInfo) {
        // The layout's root has to be this class or the cast fails. With a null parent the view
        // comes back without parent layout params.
        PalmPromoterWalletView view = (PalmPromoterWalletView) LayoutInflater.from(context)
                .inflate(R.layout.main_partner_wallet_info_layout, null);
        view.bindAccountInfo(accountInfo);
        return view;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Inflation runs this before create() calls bindAccountInfo, so these fields are set
        // before anything uses them.
        pointsView = findViewById(R.id.points_tv);
        balanceView = findViewById(R.id.balance_tv);
        eyeIcon = findViewById(R.id.eye_icon);
    }

    public void setEyeClickListener(OnClickListener listener) {
        eyeIcon.setOnClickListener(listener);
    }

    public void bindAccountInfo(AllAccountInfoResp.AccountInfo accountInfo) {
        this.accountInfo = accountInfo;
        // 充值
        findViewById(R.id.fund_tv).setOnClickListener(view -> {
            AutoTrackEvents.trackViewOnClick(view);
            // When there is no account or no promoter balance account, the click does nothing: no
            // dialog opens and no event is logged.
            AllAccountInfoResp.AccountInfo.BalanceAccountInfo promoterInfo = this.accountInfo == null ? null : this.accountInfo.getBalanceAccInfoPromoter();
            if (this.accountInfo == null || promoterInfo == null) {
                return;
            }
            String content;
            String btnTxt;
            AllAccountInfoResp.AccountInfo.BalanceAccountInfo merchantAccount = this.accountInfo.getBalanceAccInfoMerchant();
            // The activation text appears only when the promoter account number is empty and the
            // merchant account is missing or also has an empty number. For example, an empty
            // promoter number with merchant number "M1" shows the detail text.
            if (TextUtils.isEmpty(promoterInfo.getAccountNo()) && (merchantAccount == null || TextUtils.isEmpty(merchantAccount.getAccountNo()))) {
                content = getResources().getString(R.string.core_agent_identity_active_msg);
                btnTxt = getResources().getString(R.string.core_agent_identity_active);
            } else {
                content = getResources().getString(R.string.core_agent_identity_detail_msg);
                btnTxt = getResources().getString(R.string.core_agent_identity_detail);
            }
            ConfirmAlertDialog.ConfirmAlertDialogBuilder builder = new ConfirmAlertDialog.ConfirmAlertDialogBuilder(getContext());
            builder.setTitle(R.string.core_agent_identity_dialog_title);
            builder.message = content;
            View.OnClickListener identityListener = v -> {
                AutoTrackEvents.trackViewOnClick(v);
                ARouter.getInstance().build("/identity_umber/account").navigation(getContext());
            };
            // The dialog's cancel button is used as the identity button. Its label and listener
            // switch it from dismissing the dialog to opening the identity account page.
            builder.cancelText = btnTxt;
            builder.cancelListener = identityListener;
            builder.cancelTextSize = 14.0F;
            builder.setOkButton(R.string.core_agent_fund_continue, v -> {
                AutoTrackEvents.trackViewOnClick(v);
                ARouter.getInstance()
                        .build("/cashin/recharge")
                        .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .navigation(getContext());
            });
            builder.show();
            AnalyticsTracker.Holder.INSTANCE.logClickEvent("Wallet_Click_Fund");
        });
        // 提现
        findViewById(R.id.withdraw_tv).setOnClickListener(view -> {
            AutoTrackEvents.trackViewOnClick(view);
            // Same guard as the fund handler, because the promoter balance is read on the next
            // line.
            if (this.accountInfo == null || this.accountInfo.getBalanceAccInfoPromoter() == null) {
                return;
            }
            ARouter.getInstance()
                    .build("/cashout/deposit")
                    .withLong("BalanceAccountAmount", this.accountInfo.getBalanceAccInfoPromoter().getAvailableBalance())
                    .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .navigation(getContext());
            AnalyticsTracker.Holder.INSTANCE.logClickEvent("Wallet_Click_Withdraw");
        });
        // 账单
        findViewById(R.id.textViewStatement).setOnClickListener(view -> {
            AutoTrackEvents.trackViewOnClick(view);
            ARouter.getInstance()
                    .build("/main/wallet_statement")
                    .withInt("extra_data", 1)
                    .navigation();
        });
        // With no loyalty account, the points view keeps whatever text it had before.
        if (accountInfo != null && accountInfo.getLoyaltyAccInfoPromoter() != null) {
            pointsView.setText(CommonUtils.formatLargeNumber(accountInfo.getLoyaltyAccInfoPromoter().getBalance()));
        }

        // The preference stores "hidden", so it is negated to get the eye state.
        boolean eyeOpen = !UserPrefs.getInstance().isAmountPointHidden();
        setBalanceVisible(eyeOpen);

    }

    public void setBalanceVisible(boolean eyeOpen) {
        if (eyeOpen) {
            // When the eye is open but there is no promoter balance, the balance text is left as
            // it was.
            if (accountInfo != null && accountInfo.getBalanceAccInfoPromoter() != null) {
                String currency = MainApplication.getCurrencySymbol();
                String amountStr = CommonUtils.formatAmount(accountInfo.getBalanceAccInfoPromoter().getAvailableBalance());
                SpannableStringBuilder sb = new SpannableStringBuilder();
                sb.append(currency).append(amountStr);
                // The currency symbol is drawn at 12 dp, because the true flag makes the size
                // density-independent.
                sb.setSpan(new AbsoluteSizeSpan(12, true), 0, currency.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (amountStr.contains(".")) {
                    // Only the last three characters are shrunk to half size. For example, if the
                    // amount string is "1,234.50", the span covers ".50".
                    sb.setSpan(new RelativeSizeSpan(0.5f), sb.length() - 3, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                balanceView.setText(sb);
            }
        } else {
            balanceView.setText("*****");
        }
        // The eye icon's selected state follows whether the balance is visible, in both branches.
        eyeIcon.setSelected(eyeOpen);
    }
}
