/*
 * Lists mobile wallets as MobileWalletItem rows, with a check icon on the row at selectedPosition.
 * onCreateViewHolder builds the row view and the holder wires its click. onBindViewHolder fills
 * the wallet data and sets the check from the public selection fields.
 */
package app.bill.select;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.palmpay.core.bean.MobileWalletResp;
import com.galviza.palmpay.core.viewmodel.MobileWalletItem;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;

public class MobileWalletAdapter extends BaseRecyclerViewAdapter<MobileWalletResp.MobileWallet> {
    /**
     * -1 matches no row, so no wallet shows the check.
     */
    public int selectedPosition = -1;
    /**
     * When false, rows keep the check visibility their recycled view last had.
     */
    public boolean showSelection = true;

    public MobileWalletAdapter(Context context) {
        super(context);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MobileWalletViewHolder) {
            MobileWalletViewHolder mobileWalletViewHolder = (MobileWalletViewHolder) holder;
            // Positions beyond the data skip the wallet fill but still run the check logic.
            if (dataList != null && position < dataList.size()) {
                MobileWalletResp.MobileWallet mobileWallet = dataList.get(position);
                mobileWalletViewHolder.item.setMobileWalletInfo(mobileWallet);
            }
            if (showSelection) {
                if (selectedPosition == position) {
                    mobileWalletViewHolder.item.chooseIcon.setVisibility(View.VISIBLE);
                } else {
                    // GONE, so unselected rows drop the icon's space.
                    mobileWalletViewHolder.item.chooseIcon.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MobileWalletItem item = new MobileWalletItem(parent.getContext());
        return new MobileWalletViewHolder(item);
    }

    public class MobileWalletViewHolder extends BaseRecyclerViewAdapter<MobileWalletResp.MobileWallet>.BaseViewHolder {
        public MobileWalletItem item;

        public MobileWalletViewHolder(View itemView) {
            super(itemView);
            item = (MobileWalletItem) itemView;
            // Only taps on itemRoot reach the base adapter's clickListener.
            item.itemRoot.setOnClickListener(clickListener);
        }
    }
}
