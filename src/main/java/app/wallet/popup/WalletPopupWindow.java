/*
 * Popup menu with two entries, account limit and statement, built from an inflated layout that
 * wraps its content. The popup is focusable, so it takes input while it is shown. A tap on either
 * entry is logged for analytics, closes the popup, and then opens the matching screen using the
 * context that was passed in at construction.
 */
package app.wallet.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.ui.activity.AccountLimitActivity;

import app.autotrack.AutoTrackEvents;

public class WalletPopupWindow extends PopupWindow implements View.OnClickListener {
    public TextView accountLimitTv, statementTv;
    public Context context;

    public WalletPopupWindow(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.main_wallet_popupwindow_layout, null), LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        this.context = context;
        accountLimitTv = getContentView().findViewById(R.id.account_limit_tv);
        statementTv = getContentView().findViewById(R.id.statement_tv);
        accountLimitTv.setOnClickListener(this);
        statementTv.setOnClickListener(this);
        // Being focusable lets the popup take touch and key input while it is shown.
        setFocusable(true);
    }

    @Override
    @AutoDataInstrumented
    public void onClick(View v) {
        AutoTrackEvents.trackViewOnClick(v);
        // The popup is dismissed before navigation, so it is already closed when the next screen
        // starts.
        dismiss();
        // Any view other than the account-limit entry goes to the statement route. Only these two
        // views use this listener.
        if (v == accountLimitTv) {
            AccountLimitActivity.start(context);
        } else {
            // The statement screen is opened through an ARouter path, while the account-limit
            // screen is started directly.
            ARouter.getInstance().build("/main/wallet_statement").navigation(context);
        }
    }
}
