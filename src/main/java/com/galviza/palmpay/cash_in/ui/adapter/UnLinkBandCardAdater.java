/*
 * Turns a list of bank cards into swipeable rows. Each row shows a masked card number, the bank
 * name, a circular logo, and a delete action revealed by swiping. setCards replaces the contents
 * with a copy of the given list and then refreshes. The delete button is the only control the
 * holder wires, and it reports the tapped card and its holder to itemClickListener.
 */
package com.galviza.palmpay.cash_in.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.core.bean.BankCardInfo;
import com.galviza.palmpay.custom_view.model.ModelBankCard;

import app.res.drawable.ResLayouts;
import app.res.drawable.ViewIds;
import app.drawable.DrawableIds;
import app.autotrack.AutoTrackEvents;

import java.util.ArrayList;
import java.util.List;

public class UnLinkBandCardAdater extends RecyclerSwipeAdapter {

    public Context context;
    public List<BankCardInfo> cards;

    /**
     * The listener is called with the clicked view, the card at the holder's current position, and
     * the holder itself.
     */
    public interface ItemViewClickListener {
        void OnItemViewClick(View v, BankCardInfo card, RecyclerView.ViewHolder holder);

    }

    public ItemViewClickListener itemClickListener;


    /**
     * The list starts empty, so getItemCount returns zero before any call to setCards.
     */
    public UnLinkBandCardAdater(Context context) {
        this.context = context;
        cards = new ArrayList<BankCardInfo>();
    }


    public void setCards(List<BankCardInfo> cards) {
        // A null argument is ignored and keeps the existing cards, while an empty list clears
        // them.
        if(cards == null) return;
        if (this.cards == null) {
            this.cards = new ArrayList<BankCardInfo>();
        } else {
            this.cards.clear();
        }
        // The cards are copied into the adapter's own list, so later edits to the caller's list do
        // not show until setCards is called again.
        this.cards.addAll(cards);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // RecyclerSwipeAdapter uses this id to find each row's SwipeLayout, and every position
        // shares the same id.
        return ViewIds.ciubi_swipe;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CardViewHolder h = (CardViewHolder) holder;
        // A position past the end of the list is skipped, which leaves the recycled row showing
        // its old content.
        if (cards != null && position < cards.size()) {
            BankCardInfo card = cards.get(position);

            TextView bankNo = h.bankCardView.bankCardNumber;
            String cardno_ = card.cardNo;

            if (TextUtils.isEmpty(cardno_)) {
                bankNo.setText("");
            } else {
                int len = cardno_.length();
                if(len > 4){
                    // mask all but the last four digits, with a space every fifth position
                    StringBuilder show = new StringBuilder();
                    // For example, a 16-digit number ending in 5678 runs i from 1 to 11, with
                    // spaces at 5 and 10. That gives the prefix "**** **** *", and the final text
                    // reads "**** **** * 5678".
                    for (int i = 1; i < len - 4; i++) {
                        if(i%5 == 0){
                            show.append(" ");
                        }else {
                            show.append("*");
                        }
                    }
                    show.append(" ");
                    show.append(cardno_.substring(len-4));
                    bankNo.setText(show.toString());
                } else {
                    // Numbers of four characters or fewer are shown unmasked.
                    bankNo.setText(cardno_);
                }
            }


            h.bankCardView.title.setText(card.bankName);
            // The background is chosen from the row position, not from the card's data.
            h.bankCardView.setBackgroundDrawable(position);
            // The logo is cropped to a circle, and a default bank logo is shown while it loads.
            Glide.with(context).load(card.bankUrl).apply(new RequestOptions()
                    .placeholder(DrawableIds.bank_default_logo_red)
                    .circleCrop()).into(h.bankCardView.backIcon);



        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(ResLayouts.cash_in_unlink_bankcard_item, parent, false);
        return new CardViewHolder(itemView);
    }


    public class CardViewHolder extends RecyclerView.ViewHolder {

        public SwipeLayout swipeLayout;
        public TextView deleteMenu;
        public ModelBankCard bankCardView;

        public CardViewHolder(View itemView) {
            super(itemView);
            swipeLayout = (SwipeLayout) itemView.findViewById(ViewIds.ciubi_swipe);
            deleteMenu = (TextView) itemView.findViewById(ViewIds.ciubi_menu_delete);
            bankCardView = (ModelBankCard) itemView.findViewById(ViewIds.ciubi_model_bankcard);
            View.OnClickListener onclickListener = new View.OnClickListener() {
                @Override
                @AutoDataInstrumented
                public void onClick(View v) {
                    AutoTrackEvents.trackViewOnClick(v);
                    // The position is read at click time and checked against the list, so a tap on
                    // a row that is being removed, or that lies beyond a list that has since
                    // shrunk, does nothing.
                    int pos = getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION && pos < cards.size()) {
                        BankCardInfo card = cards.get(pos);
                        if (card != null) {
                            // Without a registered listener, the tap is only tracked.
                            if (itemClickListener != null) {
                                itemClickListener.OnItemViewClick(v, card, CardViewHolder.this);
                            }
                        }
                    }
                }
            };
            deleteMenu.setOnClickListener(onclickListener);
        }
    }
}
