/*
 * Shows a bottom-anchored, full-width list dialog for choosing a MobileWallet and reports the
 * choice through CallBack. setupViews creates the list, title, tap handling and window settings.
 * setWallets stores the wallet list and, once setupViews has built the adapter and list, replaces
 * the adapter's rows and resizes the list. selectWallet highlights a wallet by operatorName, and a
 * row tap reports the wallet to callBack and moves the adapter's selectedPosition.
 */
package com.galviza.palmpay.core.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.core.bean.MobileWalletResp.MobileWallet;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

import app.autotrack.AutoTrackEvents;
import app.drawable.StyleRes;
import app.res2.LayoutRes;
import app.res2.StringResources;
import app.res2.ViewIds;
import app.bill.select.MobileWalletAdapter;
import app.dialog2.BaseDialog;

import java.util.List;

public class SelectMobileWalletDialog extends BaseDialog {

    public ImageView closeButton;
    public TextView titleView;
    public RecyclerView recyclerView;
    public MobileWalletAdapter adapter;

    public MobileWallet selectedWallet;
    public CallBack callBack;
    public List<MobileWallet> wallets;
    /**
     * While true, row taps are ignored; setWallets resets it to false.
     */
    public boolean clickDisabled;

    public SelectMobileWalletDialog(Context context) {
        super(context);
    }

    /**
     * Clearing before adding makes repeated calls replace the rows instead of appending to them.
     * Supplying any list also re-enables taps by resetting clickDisabled.
     */
    public void setWallets(List<MobileWallet> wallets) {
        clickDisabled = false;
        this.wallets = wallets;
        if (adapter != null) {
            adapter.clearData();
            adapter.addData(wallets);
            adapter.notifyDataSetChanged();
        }
        // updateListHeight reads recyclerView's layout params, so it is skipped until setupViews
        // has found the view.
        if (recyclerView != null) {
            updateListHeight();
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void setupViews() {
        // Same layout as the distance dialog, providing the close icon, title and list views
        // looked up below.
        setContentView(LayoutRes.dialog_select_bank_method);
        closeButton = findViewById(ViewIds.cdspm_close_iv);
        titleView = findViewById(ViewIds.cdspm_title_tv);
        recyclerView = findViewById(ViewIds.cdspm_rcv);
        String txt = null;
        if (TextUtils.isEmpty(txt)) {
            txt = getContext().getString(StringResources.core_select_mobile_wallet_text);
        }
        titleView.setText(txt);

        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter = new MobileWalletAdapter(context);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Must follow the recyclerView lookup, since updateListHeight reads its layout params.
        updateListHeight();

        // selectWallet walks wallets, so the list must be non-null here whenever a preselection is
        // set.
        if (selectedWallet != null) {
            selectWallet(selectedWallet);
        }

        adapter.itemViewOnClickListener = new BaseRecyclerViewAdapter.ItemViewOnClickListener() {
            @Override
            public void OnItemViewOnClick(View view, Object object, RecyclerView.ViewHolder viewHolder) {
                MobileWallet model = (MobileWallet) object;
                if (clickDisabled) {
                    return;
                }
                // Without a callback the tap is dropped and the highlight does not move.
                if (callBack != null) {
                    callBack.onItemClick(model);
                    // A negative adapter position (NO_POSITION) means the holder is not bound to a
                    // row, so the highlight is left alone.
                    int adapterPosition = viewHolder.getAdapterPosition();
                    if (adapterPosition >= 0) {
                        adapter.selectedPosition = adapterPosition;
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        };

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);//窗口中的位置
        window.setWindowAnimations(StyleRes.dialog_bottom_in_out);//窗口动画
        WindowManager.LayoutParams layoutParams = window.getAttributes();   //窗口设置
        // Full screen width and wrapped height; with bottom gravity this lays the dialog out as a
        // bottom sheet.
        layoutParams.width = ScreenUtils.getScreenWidth();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(layoutParams);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            @AutoDataInstrumented
            public void onClick(View v) {
                AutoTrackEvents.trackViewOnClick(v);
                // The title view shares this listener; its clicks are only tracked.
                if (v.getId() == ViewIds.cdspm_close_iv) {
                    SelectMobileWalletDialog.this.dismiss();
                }
            }
        };
        titleView.setOnClickListener(listener);
        closeButton.setOnClickListener(listener);
    }

    /**
     * Fixes the list at 210dp once it holds more than three wallets so the rest scroll; with four
     * wallets the height is 210dp, with three or a null list it is WRAP_CONTENT. The cast needs a
     * LinearLayout parent.
     */
    public final void updateListHeight() {
        // limit the list height when it holds more than three items
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        if (wallets != null && wallets.size() > 3) {
            lp.height = SizeUtils.dp2px(210);
        } else {
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
    }

    /**
     * Highlights the first row whose operatorName equals the selected wallet's; null rows and rows
     * with an empty operatorName are skipped. Requires the adapter to exist, wallets to be
     * non-null, and selectedWallet.operatorName to be non-null once a comparable row is reached.
     */
    public final void selectWallet(MobileWallet selectedWallet) {
        if (selectedWallet == null) {
            return;
        }
        if (adapter == null) {
            return;
        }
        int index = 0;
        for (int i = 0; i < wallets.size(); i++) {
            MobileWallet wallet = wallets.get(i);
            if (wallet == null || TextUtils.isEmpty(wallet.operatorName)) {
                continue;
            }
            if (selectedWallet.operatorName.equals(wallet.operatorName)) {
                index = i;
                break;
            }
        }
        if (index >= 0) {
            adapter.selectedPosition = index;
            // A full rebind redraws the old and new highlighted rows.
            adapter.notifyDataSetChanged();
        }
    }

    public interface CallBack {
        void onItemClick(MobileWallet info);
    }
}
