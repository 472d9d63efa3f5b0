/*
 * Shows a bottom-anchored list of payment methods with an add-bank-card entry and reports the
 * user's choice through CallBack. Callers set payMethods, selectedMethod, the flags and callBack
 * before setupViews. setupViews configures the adapter (with a mobile wallet entry title and icon
 * when MainApplication.isGhana()), loads the list, sizes it and highlights the preselected method
 * via findPayMethodIndex. Row taps are filtered: insufficientMethod shows a toast, and in Ghana a
 * sender account type of 5 is ignored. Other taps go to onChoosePayMethodClick and move
 * highlightedPosition, while both the adapter footer and the separate add-card view lead to
 * onFooterClick.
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
import com.galviza.palmpay.core.bean.PaymentMethodResp;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;
import com.galviza.palmpay.custom_view.model.ModelAddBankCard;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.autotrack.AutoTrackEvents;
import app.base2.MainApplication;
import app.drawable.StyleRes;
import app.res2.DrawableIds;
import app.res2.LayoutRes;
import app.res2.StringResources;
import app.res2.ViewIds;
import app.bill.select.PaymentMethodAdapter;
import app.dialog2.BaseDialog;

import java.util.List;

public class SelectPayMethodDialog extends BaseDialog implements View.OnClickListener {

    public ImageView closeButton;
    public TextView titleView;
    public RecyclerView recyclerView;
    public PaymentMethodAdapter adapter;
    public ModelAddBankCard addBankCardView;

    public PaymentMethodResp.PaymentMethod selectedMethod;
    public long selectedId;
    public CallBack callBack;
    /**
     * Copied into the adapter's showFooter only during setupViews.
     */
    public boolean showAddCardHint = false;
    public List<PaymentMethodResp.PaymentMethod> payMethods;
    /**
     * Compared with equals against each tapped row; a match shows the insufficient-balance toast
     * and blocks the choice.
     */
    public PaymentMethodResp.PaymentMethod insufficientMethod;

    /**
     * Passed to the adapter as accountType during setupViews.
     */
    public String defaultTitle;

    public SelectPayMethodDialog(Context context) {
        super(context);
    }

    @Override
    public void initData() {
    }

    /**
     * Returns the first index whose entry matches selectedMethod, or -1 if none does. Each
     * non-null entry is tested in order: both are the balance type, then an equal cardNo,
     * accountId or bankAccountNo, and a key that is empty on selectedMethod is skipped. Example:
     * selecting a balance method in [card, balance] returns 1. payMethods and selectedMethod must
     * both be non-null.
     */
    public final int findPayMethodIndex(PaymentMethodResp.PaymentMethod selectedMethod) {
        int index = -1;
        for (int i = 0; i < payMethods.size(); i++) {
            PaymentMethodResp.PaymentMethod method = payMethods.get(i);
            if (method == null) {
                continue;
            }

            // balance
            if (selectedMethod.payType == PaymentMethodResp.PaymentMethod.PAY_TYPE_BALANCE && method.payType == PaymentMethodResp.PaymentMethod.PAY_TYPE_BALANCE) {
                index = i;
                break;
            }

            // card
            if (!TextUtils.isEmpty(selectedMethod.cardNo) && selectedMethod.cardNo.equals(method.cardNo)) {
                index = i;
                break;
            }

            // account
            if (!TextUtils.isEmpty(selectedMethod.accountId) && selectedMethod.accountId.equals(method.accountId)) {
                index = i;
                break;
            }

            // degit card
            if (!TextUtils.isEmpty(selectedMethod.bankAccountNo) && selectedMethod.bankAccountNo.equals(method.bankAccountNo)) {
                index = i;
                break;
            }
        }

        return index;
    }

    @Override
    public void setupViews() {
        setContentView(LayoutRes.dialog_select_payment_method);
        closeButton = findViewById(ViewIds.cdspm_close_iv);
        titleView = findViewById(ViewIds.cdspm_title_tv);
        recyclerView = findViewById(ViewIds.cdspm_rcv);
        addBankCardView = findViewById(ViewIds.cdspm_add_bank_card);
        addBankCardView.setTitle(StringResources.core_add_deposit_bank_card);

        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter = new PaymentMethodAdapter(context);
        // The new-method title and icon are replaced only in Ghana; elsewhere the adapter keeps
        // its own values.
        if (MainApplication.isGhana()) {
            adapter.newMethodTitle = context.getString(StringResources.core_use_mobile_wallet);
            adapter.newMethodIcon = DrawableIds.mobile_wallet;
        }
        // These adapter fields are set before the list is attached and loaded, so the first bind
        // already sees them.
        adapter.showFooter = showAddCardHint;
        adapter.accountType = defaultTitle;
        adapter.notifyDataSetChanged();
        recyclerView.setAdapter(adapter);
        String txt = null;
        if (!TextUtils.isEmpty(txt)) {
            titleView.setText(txt);
        }
        if (payMethods != null) {
            // The adapter gets the caller's list reference rather than a copy, so later edits to
            // payMethods appear after a notify.
            adapter.dataList = payMethods;
            adapter.notifyDataSetChanged();
        }
        // Must follow the recyclerView lookup, since updateListHeight reads its layout params.
        updateListHeight();

        // Runs after the list is loaded, because findPayMethodIndex walks payMethods.
        if (selectedMethod != null) {
            selectPayMethod(selectedMethod);
        }
        adapter.accountBalance = selectedId;
        adapter.notifyDataSetChanged();
        adapter.itemViewOnClickListener = new BaseRecyclerViewAdapter.ItemViewOnClickListener() {
            @Override
            public void OnItemViewOnClick(View view, Object object, RecyclerView.ViewHolder viewHolder) {
                PaymentMethodResp.PaymentMethod model = (PaymentMethodResp.PaymentMethod) object;
                // This check runs before the callback, so the caller is never told this method was
                // chosen.
                if (insufficientMethod != null && insufficientMethod.equals(model)) {
                    //余额不足不可点击
                    ToastUtils.showShort(StringResources.core_msg_no_enough_balance);
                    return;
                }

                if (MainApplication.isGhana() && model.senderAccountType == 5) {
                    //加纳 此账户类型不可选择
                    return;
                }

                // Without a callback the tap is dropped and the highlight does not move.
                if (callBack != null) {
                    callBack.onChoosePayMethodClick(model);
                    // A negative adapter position (NO_POSITION) means the holder is not bound to a
                    // row, so the highlight is left alone.
                    int adapterPosition = viewHolder.getAdapterPosition();
                    if (adapterPosition >= 0) {
                        adapter.highlightedPosition = adapterPosition;
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        };
        adapter.itemFooterViewOnClickListener = new BaseRecyclerViewAdapter.ItemFooterViewOnClickListener() {
            @Override
            public void OnItemFooterViewOnClick(View view, RecyclerView.ViewHolder viewHolder) {
                // Forwards the adapter's footer row together with its holder.
                if (callBack != null) {
                    callBack.onFooterClick(view, viewHolder);
                }
            }
        };

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);//窗口中的位置
        window.setWindowAnimations(StyleRes.dialog_bottom_in_out);//窗口动画
        WindowManager.LayoutParams layoutParams = window.getAttributes();   //窗口设置
        // Full screen width with wrapped height; combined with bottom gravity this makes a bottom
        // sheet.
        layoutParams.width = ScreenUtils.getScreenWidth();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(layoutParams);
        // The dialog itself handles clicks on these three views; see onClick.
        titleView.setOnClickListener(this);
        addBankCardView.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    /**
     * Fixes the list at 210dp once it holds more than three methods so the rest scroll; four
     * methods give 210dp, three or a null list give WRAP_CONTENT. The cast needs a LinearLayout
     * parent.
     */
    public final void updateListHeight() {
        // limit the list height when it holds more than three items
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        if (payMethods != null && payMethods.size() > 3) {
            lp.height = SizeUtils.dp2px(210);
        } else {
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
    }

    @Override
    @AutoDataInstrumented
    public void onClick(View view) {
        // Title clicks are tracked and then match no branch.
        AutoTrackEvents.trackViewOnClick(view);
        int id = view.getId();
        if (id == ViewIds.cdspm_close_iv) {
            SelectPayMethodDialog.this.dismiss();
        } else if (id == ViewIds.cdspm_add_bank_card) {
            if (callBack != null) {
                // Passes a null holder, so any onFooterClick implementation must accept a null
                // ViewHolder.
                callBack.onFooterClick(addBankCardView, null);
            }
        }
    }

    /**
     * Sets highlightedPosition for selectedMethod. When findPayMethodIndex returns -1 the current
     * highlight is kept, and nothing happens before setupViews has created the adapter.
     */
    public final void selectPayMethod(PaymentMethodResp.PaymentMethod selectedMethod) {
        if (selectedMethod == null) {
            return;
        }
        if (adapter == null) {
            return;
        }
        int index = findPayMethodIndex(selectedMethod);
        if (index >= 0) {
            adapter.highlightedPosition = index;
            adapter.notifyDataSetChanged();
        }
    }

    public interface CallBack {
        void onChoosePayMethodClick(PaymentMethodResp.PaymentMethod info);

        void onFooterClick(View view, RecyclerView.ViewHolder viewHolder);
    }
}
