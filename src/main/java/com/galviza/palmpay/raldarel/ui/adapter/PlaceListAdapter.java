/*
 * Lists places as two lines of text, drawn either from nearby-place candidates or from search
 * results held together in one untyped list. setItems replaces the whole list, reporting a removal
 * and then an insertion, and onBindViewHolder picks the bindData overload by each item's runtime
 * class. An item of any other class, or a null item, leaves the recycled row showing its earlier
 * text.
 */
package com.galviza.palmpay.raldarel.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;
import com.galviza.palmpay.raldarel.bean.gms.NearByPlaceResult;
import com.galviza.palmpay.raldarel.bean.gms.SearchPlaceResult;

import app.res3.ViewIds;
import app.res3.LayoutId;

import java.util.ArrayList;
import java.util.List;

public class PlaceListAdapter extends BaseRecyclerViewAdapter<Object> {

    public PlaceListAdapter(Context context) {
        super(context);
    }

    /**
     * A null list is ignored and the current rows stay; an empty list clears all rows.
     */
    public void setItems(List<Object> items) {
        if (null == items) {
            return;
        }
        // The old range is reported as removed before the new list exists. For example, going from
        // 5 items to 3 reports positions 0 to 4 removed, then 0 to 2 inserted.
        if (this.dataList != null) {
            int oldSize = this.dataList.size();
            this.dataList.clear();
            this.dataList = null;
            notifyItemRangeRemoved(0, oldSize);
        }
        this.dataList = new ArrayList<>();
        this.dataList.addAll(items);
        notifyItemRangeInserted(0, this.dataList.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(LayoutId.p2p_layout_place_item_two_line, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Object item = dataList.get(position);
        if (item instanceof NearByPlaceResult.CandidatesBean) {
            ((ViewHolder) holder).bindData((NearByPlaceResult.CandidatesBean) item);
        } else if (item instanceof SearchPlaceResult.ResultsBean) {
            ((ViewHolder) holder).bindData((SearchPlaceResult.ResultsBean) item);
        }
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(ViewIds.textViewLine1)
        public TextView mTextViewLine1;

        @BindView(ViewIds.textViewLine2)
        public TextView mTextViewLine2;

        public ViewHolder(View itemView) {
            super(itemView);
            // The holder's listener hands each click to the adapter's itemViewOnClickListener.
            itemView.setOnClickListener(clickListener);
            // The same fields named by the BindView annotations are also looked up directly here
            // by the same ids.
            mTextViewLine1 = itemView.findViewById(ViewIds.textViewLine1);
            mTextViewLine2 = itemView.findViewById(ViewIds.textViewLine2);
        }

        public void bindData(NearByPlaceResult.CandidatesBean item) {
            if (null == item) {
                return;
            }
            // Nearby candidates show their vicinity as the second line.
            mTextViewLine1.setText(item.name);
            mTextViewLine2.setText(item.vicinity);
        }

        public void bindData(SearchPlaceResult.ResultsBean item) {
            if (null == item) {
                return;
            }
            // Search results show formatted_address as the second line.
            mTextViewLine1.setText(item.name);
            mTextViewLine2.setText(item.formatted_address);
        }
    }
}
