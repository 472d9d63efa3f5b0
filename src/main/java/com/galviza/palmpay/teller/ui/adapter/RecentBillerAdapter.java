/*
 * Shows recently paid billers in a RecyclerView, using the same row layout and view ids as
 * FavoriteBillerAdapter. onBindViewHolder puts the formatted biller name on the first line and the
 * paid customer id on the second. It shows either the category drawable or a Glide load of the
 * icon URL, and it attaches the row and delete clicks. Unlike the favorites adapter, the delete
 * callback receives only the bean and no position.
 */
package com.galviza.palmpay.teller.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galviza.palmpay.teller.bean.RecentListRsp;

import com.galviza.palmpartner.R;
import app.res5.ViewIds;
import app.teller.util.BillerNameFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Recently paid billers: logo, biller name and the customer id paid for. A row tap and its delete
 * button are passed on to mOnActionListener.
 */
public class RecentBillerAdapter extends RecyclerView.Adapter<RecentBillerAdapter.ItemHolder> {

    public interface OnActionListener {
        void onItemClicked(RecentListRsp.DataBean item);

        /**
         * Only the bean arrives, so the receiver cannot remove the row by index from this call
         * alone.
         */
        void onItemDeleted(RecentListRsp.DataBean item);
    }

    public final Context mContext;
    public List<RecentListRsp.DataBean> mList = new ArrayList<>();
    /**
     * May stay null, and then taps on the row and on delete are ignored.
     */
    public OnActionListener mOnActionListener;

    public RecentBillerAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(mContext).inflate(R.layout.qt_item_recent_biller, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        RecentListRsp.DataBean item = mList.get(position);
        // The title comes from BillerNameFormatter.formatName with both billerName and shortName,
        // where favorites show the raw billerName.
        holder.title.setText(BillerNameFormatter.formatName(item.billerName, item.shortName));
        holder.content.setText(item.customerId);
        // The category drawable is the fallback when icon is empty and the placeholder while Glide
        // loads the URL.
        int icon = BillerNameFormatter.getCategoryIconRes(item.categoryId);
        if (TextUtils.isEmpty(item.icon)) {
            holder.icon.setImageResource(icon);
        } else {
            Glide.with(holder.icon).load(item.icon).apply(new RequestOptions().placeholder(icon)).into(holder.icon);
        }
        BillerNameFormatter.applyStatus(item.status, new View[]{holder.title});
        // The listeners are replaced on each bind, so a recycled holder reports the bean captured
        // here.
        holder.itemView.setOnClickListener(v -> {
            if (mOnActionListener != null) {
                mOnActionListener.onItemClicked(item);
            }
        });
        holder.delete.setOnClickListener(v -> {
            if (mOnActionListener != null) {
                mOnActionListener.onItemDeleted(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Guards against null because mList is public and can be reassigned.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Looks up the icon, the two text lines and the delete view once per inflated row.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView title;
        public final TextView content;
        public final View delete;

        public ItemHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(ViewIds.imageViewIcon);
            title = itemView.findViewById(ViewIds.textViewLine1);
            content = itemView.findViewById(ViewIds.textViewLine2);
            delete = itemView.findViewById(R.id.imageViewDelete);
        }
    }
}
