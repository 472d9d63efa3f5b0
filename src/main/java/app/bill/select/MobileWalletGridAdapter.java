package app.bill.select;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.res2.DrawableIds;

import com.galviza.palmpay.core.bean.MobileWalletResp;
import com.galviza.palmpay.core.viewmodel.MobileWalletGridItem;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;

/**
 * Shows mobile wallets as MobileWalletGridItem tiles and marks the selected tile by swapping the
 * background drawable of its chooseIcon. setSelectedPosition stores a new selection and rebinds
 * every tile. onBindViewHolder then gives the selected tile one drawable and all the others a gray
 * outline.
 */
public class MobileWalletGridAdapter extends BaseRecyclerViewAdapter<MobileWalletResp.MobileWallet> {
    /**
     * -1 matches no tile, so every tile shows the unselected background.
     */
    public int selectedPosition = -1;
    public boolean showSelection = true;

    public MobileWalletGridAdapter(Context context) {
        super(context);
    }

    public void setSelectedPosition(int selectedPosition) {
        // Negative values are ignored, so this method cannot clear the selection; writing the
        // field directly can.
        if (selectedPosition >= 0) {
            this.selectedPosition = selectedPosition;
            // Rebinds every tile so the old selection loses its background and the new one gains
            // it.
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MobileWalletGridViewHolder) {
            MobileWalletGridViewHolder mobileWalletViewHolder = (MobileWalletGridViewHolder) holder;
            if (dataList != null && position < dataList.size()) {
                MobileWalletResp.MobileWallet mobileWallet = dataList.get(position);
                mobileWalletViewHolder.item.setMobileWalletInfo(mobileWallet);
            }
            // When false, tiles keep the background their recycled view last had.
            if (showSelection) {
                if (selectedPosition == position) {
                    mobileWalletViewHolder.item.chooseIcon.setBackground(context.getResources().getDrawable(DrawableIds.cv_bill_type_selected1));
                } else {
                    // Both branches set a background so a recycled tile never keeps the selected
                    // look.
                    mobileWalletViewHolder.item.chooseIcon.setBackground(context.getResources().getDrawable(DrawableIds.shape_rect_corner_2_stroke_gray_width_0_5));
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MobileWalletGridItem item = new MobileWalletGridItem(parent.getContext());
        return new MobileWalletGridViewHolder(item);
    }

    public class MobileWalletGridViewHolder extends BaseRecyclerViewAdapter<MobileWalletResp.MobileWallet>.BaseViewHolder {
        public MobileWalletGridItem item;

        public MobileWalletGridViewHolder(View itemView) {
            super(itemView);
            item = (MobileWalletGridItem) itemView;
            // Only taps on itemRoot reach the base adapter's clickListener.
            item.itemRoot.setOnClickListener(clickListener);
        }
    }
}
