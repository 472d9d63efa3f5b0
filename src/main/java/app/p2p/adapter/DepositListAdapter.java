/*
 * Binds a list of POS deposit orders into rows, with one row marked as chosen at a time. Each row
 * shows a fixed title, the payment order number, a copy button and a selection icon.
 * onCreateViewHolder inflates the row layout into a DepositViewHolder, which caches its four
 * views, and onBindViewHolder fills them from dataList at the given position. The public
 * selectedPosition field is the shared state: binding reads it to pick the selected or unselected
 * drawable, and a row tap writes it and redraws every row so the old choice is cleared.
 */
package app.p2p.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.palmpay.core.bean.rsp.PosDepositListRsp;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.res3.DrawableIds;
import app.res3.LayoutId;
import app.res3.StringResources;
import app.res3.ViewIds;

public class DepositListAdapter extends BaseRecyclerViewAdapter<PosDepositListRsp.DataBean> {

    /**
     * Index into dataList of the chosen row. It starts at 0, so the first row shows as selected
     * before any tap.
     */
    public int selectedPosition = 0;

    public DepositListAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DepositViewHolder depositVH = (DepositViewHolder) holder;
        PosDepositListRsp.DataBean itemBean = dataList.get(position);
        depositVH.itemTitleTv.setText(context.getString(StringResources.p2p_str_pos_deposit));
        depositVH.orderNoTxt.setText(itemBean.getPaymentOrderNo());
        // The copy reads the text view rather than itemBean, so it copies whatever order number
        // this holder currently shows.
        depositVH.copyBtn.setOnClickListener(v -> {
            ClipboardUtils.copyText(depositVH.orderNoTxt.getText().toString());
            ToastUtils.showLong(context.getString(StringResources.p2p_deposit_order_no_copied));
        });

        depositVH.selectIcon.setImageResource(selectedPosition == position ? DrawableIds.p2p_pos_deposit_item_selected : DrawableIds.p2p_pos_deposit_item_unselected);

        // position is captured at bind time; this stays correct because every selection change
        // rebinds all rows through notifyDataSetChanged.
        depositVH.itemView.setOnClickListener(v -> {
            // Tapping the row that is already selected returns early and skips a full redraw.
            if (selectedPosition == position) {
                return;
            }
            selectedPosition = position;
            // A full refresh rebinds both the old and the new row with the right icon. For
            // example, with selectedPosition 0, tapping row 2 turns row 0 to unselected and row 2
            // to selected.
            notifyDataSetChanged();
        });
    }


    /**
     * Passing parent with attachToRoot false lets the row take layout params from the
     * RecyclerView, which attaches the row itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 给 item 绑定布局
        return new DepositViewHolder(LayoutInflater.from(context).
                inflate(LayoutId.p2p_deposit_order_list_item_layout,
                        parent, false));
    }

    /**
     * Looks up the four views once per inflated row, so rebinding does no view lookups.
     */
    public class DepositViewHolder extends BaseRecyclerViewAdapter<PosDepositListRsp.DataBean>.BaseViewHolder {

        public TextView itemTitleTv;
        public TextView orderNoTxt;
        public ImageView copyBtn;
        public ImageView selectIcon;


        public DepositViewHolder(View itemView) {
            super(itemView);
            this.itemTitleTv = (TextView) itemView.findViewById(ViewIds.item_title);
            this.orderNoTxt = (TextView) itemView.findViewById(ViewIds.order_no_txt);
            this.copyBtn = (ImageView) itemView.findViewById(ViewIds.cpy_btn);
            this.selectIcon = (ImageView) itemView.findViewById(ViewIds.select_icon_symbol);
        }

    }
}
