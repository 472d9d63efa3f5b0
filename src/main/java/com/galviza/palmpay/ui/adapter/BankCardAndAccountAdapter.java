/*
 * Lists linked bank cards or bank accounts in swipeable rows, drawn from one public items list of
 * T. onBindViewHolder checks each item's type, fills the logo, bank name and masked number, and
 * for cards picks a default or quick label. Row taps and remove taps go to
 * BankCardItemClickListener and BankCardDeleteClickListener, which are built with this adapter and
 * the row position. mItemManger binds the swipe state per position. Callers fill items directly,
 * and getItemCount and getItem read it as is.
 */
package com.galviza.palmpay.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.bean.LinkBankAccountResp;
import com.galviza.palmpay.core.bean.LinkBankCardResp;

import app.adapter2.BankCardDeleteClickListener;
import app.adapter2.BankCardItemClickListener;
import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Items of neither known type still get listeners and swipe binding, but no text or logo.
 */
public class BankCardAndAccountAdapter<T> extends RecyclerSwipeAdapter {
    public List<T> items;
    public Context context;
    /**
     * This is a raw type, so its callbacks receive items as Object.
     */
    public OnClickListener clickListener;

    public BankCardAndAccountAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    public interface OnClickListener<T> {
        void onRemoveClick(T item);

        void onItemClick(T item);
    }

    public final void loadBankLogo(String url, ImageView imageView) {
        // The default bank logo is shown while the image from the URL loads.
        RequestOptions options = RequestOptions.placeholderOf(R.drawable.default_bank_logo);
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // This must be the same id that BankCardViewHolder uses for swipeLayout, so the swipe
        // manager works on that layout.
        return R.id.bank_swipe;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BankCardViewHolder holder = (BankCardViewHolder) viewHolder;
        T item = items.get(position);

        holder.swipeLayout.setShowMode(SwipeLayout.ShowMode.LAY_DOWN);
        // Listeners are rebuilt on every bind with the current position, because a recycled holder
        // may now show a different row.
        holder.contentLayout.setOnClickListener(
                new BankCardItemClickListener(this, position));
        holder.removeText.setOnClickListener(
                new BankCardDeleteClickListener(this, item, position));

        if (item instanceof LinkBankCardResp.LinkBankCard) {
            LinkBankCardResp.LinkBankCard bankCard = (LinkBankCardResp.LinkBankCard) item;
            loadBankLogo(bankCard.getBankUrl(), holder.bankIcon);
            holder.bankName.setText(bankCard.getBankName());
            holder.bankNum.setText(CommonUtils.maskedPrefix(bankCard.getCardNo()));
            // The default flag wins over reuse. A card with both set to 1 shows the enabled
            // default label, reuse alone shows the disabled quick label, and neither hides the
            // label and clears its text so a recycled row shows nothing.
            if (bankCard.getDefaultCard() == 1) {
                holder.quickFlagText.setEnabled(true);
                holder.quickFlagText.setText(R.string.main_default_text);
                holder.quickFlagText.setVisibility(View.VISIBLE);
            } else if (bankCard.getReUseable() == 1) {
                holder.quickFlagText.setEnabled(false);
                holder.quickFlagText.setText(R.string.main_quick_text);
                holder.quickFlagText.setVisibility(View.VISIBLE);
            } else {
                holder.quickFlagText.setEnabled(false);
                holder.quickFlagText.setText("");
                holder.quickFlagText.setVisibility(View.GONE);
            }
        } else if (item instanceof LinkBankAccountResp.LinkBankAccount) {
            // Account rows set the logo, the name and the masked account number, and hide the label.
            LinkBankAccountResp.LinkBankAccount bankAccount = (LinkBankAccountResp.LinkBankAccount) item;
            loadBankLogo(bankAccount.getBankUrl(), holder.bankIcon);
            holder.bankName.setText(bankAccount.getBankName());
            holder.bankNum.setText(CommonUtils.maskedPrefix(bankAccount.getBankAccountNo()));
            holder.quickFlagText.setEnabled(false);
            holder.quickFlagText.setText("");
            holder.quickFlagText.setVisibility(View.GONE);
        }

        // Registers this row and position with mItemManger, which keeps the open or closed swipe
        // state per position.
        mItemManger.bind(holder.itemView, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching applies the row's layout params and
        // leaves adding the view to the RecyclerView.
        View rowView = LayoutInflater.from(context).inflate(R.layout.main_bank_card_account_item_layout,
                parent, false);
        return new BankCardViewHolder(rowView);
    }

    public class BankCardViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup contentLayout;
        public SwipeLayout swipeLayout;
        public ImageView bankIcon;
        public TextView bankName;
        public TextView bankNum;
        public TextView quickFlagText;
        public TextView removeText;

        public BankCardViewHolder(View itemView) {
            super(itemView);
            swipeLayout = (SwipeLayout) itemView.findViewById(R.id.bank_swipe);
            contentLayout = (ViewGroup) itemView.findViewById(R.id.bank_content);
            bankIcon = (ImageView) itemView.findViewById(R.id.bank_icon);
            bankName = (TextView) itemView.findViewById(R.id.bank_name);
            bankNum = (TextView) itemView.findViewById(R.id.bank_num);

            // findViewById gives null for an id the layout lacks, and onBindViewHolder would then
            // throw when it uses that view.
            quickFlagText = (TextView) itemView.findViewById(R.id.quick_flag_tv);
            removeText = (TextView) itemView.findViewById(R.id.remove_tv);
        }
    }
}
