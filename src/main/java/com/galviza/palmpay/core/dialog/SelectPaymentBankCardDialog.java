/*
 * Shows a bottom-anchored list of BankCardInfo entries with an add-card option and reports choices
 * through CallBack. setupViews reads titleText, addCardText, selectedCard, showAddCard and
 * bankCards, builds and sizes the list, and highlights the preselected card via selectBankCard.
 * setBankCards can swap the list afterwards. A row tap calls onChooseBankClick and moves
 * selectedPosition. The add-card paths call onAddBankcardClick, with the adapter footer blocked in
 * Ghana and for merchant users.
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
import com.galviza.palmpay.core.bean.BankCardInfo;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;
import com.galviza.palmpay.custom_view.model.ModelAddBankCard;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

import app.autotrack.AutoTrackEvents;
import app.base2.MainApplication;
import app.drawable.StyleRes;
import app.res2.LayoutRes;
import app.res2.ViewIds;
import app.bill.select.BankCardAdapter;
import app.dialog2.BaseDialog;

import java.util.List;

public class SelectPaymentBankCardDialog extends BaseDialog {

    public ImageView closeButton;
    public TextView titleView;
    public RecyclerView recyclerView;
    public BankCardAdapter adapter;
    public ModelAddBankCard addBankCardView;

    public BankCardInfo selectedCard;
    public CallBack callBack;
    /**
     * Copied into the adapter's footerChecked at the end of setupViews.
     */
    public boolean showAddCard = false;
    public List<BankCardInfo> bankCards;

    /**
     * Applied only when non-empty; otherwise the title view keeps its current text.
     */
    public String titleText;
    public String addCardText;

    public SelectPaymentBankCardDialog(Context context) {
        super(context);
    }

    /**
     * Stores the list and, once the adapter exists, hands it the same list reference. A null list
     * leaves the adapter's rows as they were, but the height falls back to WRAP_CONTENT once the
     * list view exists.
     */
    public void setBankCards(List<BankCardInfo> bankCards) {
        this.bankCards = bankCards;
        if (bankCards != null && adapter != null) {
            adapter.dataList = bankCards;
            adapter.notifyDataSetChanged();
        }
        if (recyclerView != null) {
            updateListHeight();
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void setupViews() {
        setContentView(LayoutRes.dialog_select_payment_method);
        closeButton = findViewById(ViewIds.cdspm_close_iv);
        titleView = findViewById(ViewIds.cdspm_title_tv);
        recyclerView = findViewById(ViewIds.cdspm_rcv);
        addBankCardView = findViewById(ViewIds.cdspm_add_bank_card);

        // The add-card view's titleText child is written directly, so it must exist in that custom
        // view.
        if (!TextUtils.isEmpty(addCardText)) {
            addBankCardView.titleText.setText(addCardText);
        }
        if (!TextUtils.isEmpty(titleText)) {
            titleView.setText(titleText);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter = new BankCardAdapter(context);
        recyclerView.setAdapter(adapter);
        // The adapter shares this list reference; no copy is made.
        if (bankCards != null) {
            adapter.dataList = bankCards;
            adapter.notifyDataSetChanged();
        }
        updateListHeight();

        // Runs after the data load, because selectBankCard walks bankCards.
        if (selectedCard != null) {
            selectBankCard(selectedCard);
        }

        adapter.itemViewOnClickListener = new BaseRecyclerViewAdapter.ItemViewOnClickListener() {
            @Override
            public void OnItemViewOnClick(View view, Object object, RecyclerView.ViewHolder viewHolder) {
                BankCardInfo info = (BankCardInfo) object;
                // Without a callback the tap is dropped and the highlight does not move.
                if (callBack != null) {
                    callBack.onChooseBankClick(info);
                    // A negative adapter position (NO_POSITION) means the holder is unbound, so
                    // the highlight is left alone.
                    int adapterPosition = viewHolder.getAdapterPosition();
                    if (adapterPosition >= 0) {
                        adapter.selectedPosition = adapterPosition;
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        };

        adapter.itemFooterViewOnClickListener = new BaseRecyclerViewAdapter.ItemFooterViewOnClickListener() {
            @Override
            public void OnItemFooterViewOnClick(View view, RecyclerView.ViewHolder viewHolder) {
                // The footer row does nothing in Ghana or for a merchant user; only other users
                // reach onAddBankcardClick from it.
                if (MainApplication.isGhana()) {
                    return;
                }
                if (MainApplication.getInstance().getCurrentUser().isMerchant()) {
                    return;
                }
                if (callBack != null) {
                    callBack.onAddBankcardClick();
                }
            }
        };
        // Applied after the listeners and followed by a rebind, so the footer reflects
        // showAddCard.
        adapter.footerChecked = showAddCard;
        adapter.notifyDataSetChanged();

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);//窗口中的位置
        window.setWindowAnimations(StyleRes.dialog_bottom_in_out);//窗口动画
        WindowManager.LayoutParams layoutParams = window.getAttributes();   //窗口设置
        layoutParams.width = ScreenUtils.getScreenWidth();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(layoutParams);
        // Stored in the clickListener field, which stays null until setupViews runs.
        clickListener = new View.OnClickListener() {
            @Override
            @AutoDataInstrumented
            public void onClick(View v) {
                AutoTrackEvents.trackViewOnClick(v);
                // Title clicks are tracked and then match no branch.
                if (v.getId() == ViewIds.cdspm_close_iv) {
                    SelectPaymentBankCardDialog.this.dismiss();
                } else if (v.getId() == ViewIds.cdspm_add_bank_card) {
                    if (callBack != null) {
                        callBack.onAddBankcardClick();
                    }
                }
            }
        };

        titleView.setOnClickListener(clickListener);
        addBankCardView.setOnClickListener(clickListener);
        closeButton.setOnClickListener(clickListener);
    }

    public View.OnClickListener clickListener;

    /**
     * Fixes the list at 210dp once it holds more than three cards so the rest scroll; four cards
     * give 210dp, three or a null list give WRAP_CONTENT. The cast needs a LinearLayout parent.
     */
    public final void updateListHeight() {
        // limit the list height when it holds more than three items
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        if (bankCards != null && bankCards.size() > 3) {
            lp.height = SizeUtils.dp2px(210);
        } else {
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
    }

    /**
     * Finds the first row matching selectedCard by bankAccountNo, else cardNo, else phone, each
     * key used only when it is non-empty on selectedCard. Example: a card with an empty
     * bankAccountNo and the same cardNo as row 2 matches index 2. With no match the index stays -1
     * and the highlight is unchanged. bankCards must be non-null.
     */
    public final void selectBankCard(BankCardInfo selectedCard) {
        if (selectedCard == null) {
            return;
        }
        if (adapter == null) {
            return;
        }
        int index = -1;
        for (int i = 0; i < bankCards.size(); i++) {
            BankCardInfo bankCardInfo = bankCards.get(i);
            if (bankCardInfo == null) {
                continue;
            }
            if (!TextUtils.isEmpty(selectedCard.bankAccountNo) && selectedCard.bankAccountNo.equals(bankCardInfo.bankAccountNo)) {
                index = i;
                break;
            } else if (!TextUtils.isEmpty(selectedCard.cardNo) && selectedCard.cardNo.equals(bankCardInfo.cardNo)) {
                index = i;
                break;
            } else if (!TextUtils.isEmpty(selectedCard.phone) && selectedCard.phone.equals(bankCardInfo.phone)) {
                index = i;
                break;
            }
        }
        if (index >= 0) {
            adapter.selectedPosition = index;
            // A full rebind redraws both the old and the new highlighted rows.
            adapter.notifyDataSetChanged();
        }
    }

    public interface CallBack {
        void onChooseBankClick(BankCardInfo info);

        void onAddBankcardClick();
    }
}
