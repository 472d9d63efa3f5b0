/*
 * Shows the user's bank cards as PayMethodItem rows and, for non-merchant users, one trailing row
 * that offers a new bank account. getItemCount adds that extra slot, and getItemViewType tags the
 * slot after the last card as type 18; when there are no cards, every position gets type 18.
 * onCreateViewHolder styles type-18 rows as the add-account entry. onBindViewHolder fills the card
 * rows and sets each row's check icon from the public fields selectedPosition and footerChecked,
 * which callers change before refreshing.
 */
package app.bill.select;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.base2.MainApplication;
import app.res2.BaseColorResourceIds;
import app.res2.DrawableIds;
import app.res2.StringResources;

import com.galviza.palmpay.core.bean.BankCardInfo;
import com.galviza.palmpay.core.viewmodel.PayMethodItem;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;

public class BankCardAdapter extends BaseRecyclerViewAdapter<BankCardInfo> {
    /**
     * Adapter position whose check icon is shown; -1 matches no row, so no card looks selected.
     */
    public int selectedPosition = -1;
    /**
     * Drives the check icon on the trailing row only, and is applied after the selectedPosition
     * check, so it wins on that row.
     */
    public boolean footerChecked = false;
    /**
     * When false, card rows keep the check visibility their recycled view last had; the
     * trailing-row rule below still runs.
     */
    public boolean showSelection = true;

    public BankCardAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        // Merchants get no trailing row, so the count is the base count with no extra slot.
        if(MainApplication.getInstance().getCurrentUser().isMerchant()){
            return super.getItemCount();
        }
        return super.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // 17: bank card item, 18: "use new bank account" footer
        if (dataList != null && !dataList.isEmpty()) {
            // With 3 cards, positions 0–2 are cards (17) and position 3 is the trailing row (18).
            if (position == dataList.size()) {
                return 18;
            }
            return 17;
        } else {
            return 18;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BankCardViewHolder) {
            BankCardViewHolder bankCardViewHolder = (BankCardViewHolder) holder;
            // The trailing row's position equals dataList.size(), so it skips card data and keeps
            // the text set in onCreateViewHolder.
            if (dataList != null && position < dataList.size()) {
                BankCardInfo bankInfo = dataList.get(position);
                bankCardViewHolder.item.setBankCardInfo(bankInfo);
            }
            if (showSelection) {
                if (selectedPosition == position) {
                    bankCardViewHolder.item.rightIcon.setVisibility(View.VISIBLE);
                } else {
                    bankCardViewHolder.item.rightIcon.setVisibility(View.INVISIBLE);
                }
            }

            // For the trailing row this overrides the selection block above: with 3 cards,
            // selectedPosition 3 and footerChecked false, the icon ends invisible.
            if (position == dataList.size()) {
                if (footerChecked) {
                    bankCardViewHolder.item.rightIcon.setVisibility(View.VISIBLE);
                } else {
                    bankCardViewHolder.item.rightIcon.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 17) {
            PayMethodItem item = new PayMethodItem(parent.getContext());
            return new BankCardViewHolder(item);
        } else if (viewType == 18) {
            PayMethodItem item = new PayMethodItem(parent.getContext());
            item.bankIcon.setImageResource(DrawableIds.add_circle_purple);
            item.bankNameTv.setText(StringResources.core_use_new_bank_account);
            item.bankNameTv.setTextColor(context.getResources().getColor(BaseColorResourceIds.base_blue_color));
            item.cardNumberTv.setText("");
            BankCardViewHolder holder = new BankCardViewHolder(item);
            // In Ghana the add-account row is built as unavailable, with the hint text and a gray
            // icon in place of the purple one.
            if (MainApplication.isGhana()) {
                item.updateAvailabilityWithHint(false, "Unsupported now");
                item.bankIcon.setImageResource(DrawableIds.add_circle_gray);
            }
            return holder;
        } else {
            PayMethodItem item = new PayMethodItem(parent.getContext());
            return new BankCardViewHolder(item);
        }
    }

    /**
     * Every row, the trailing one included, uses this holder; it sets the check drawable and sends
     * taps on rootLayout to the base adapter's clickListener.
     */
    public class BankCardViewHolder extends BaseRecyclerViewAdapter<BankCardInfo>.BaseViewHolder {
        public PayMethodItem item;

        public BankCardViewHolder(View itemView) {
            super(itemView);
            item = (PayMethodItem) itemView;
            item.rightIcon.setImageResource(DrawableIds.check);
            item.bottomLine.setVisibility(View.VISIBLE);
            item.rootLayout.setOnClickListener(clickListener);
        }
    }
}
