/*
 * Lists saved merchants as swipeable rows, each with a logo and a name, and a delete action
 * revealed by swiping. It builds on the swipe library's RecyclerSwipeAdapter, whose item manager
 * tracks which rows are open. Binding stores the row position and data on views as tags. The click
 * handlers, created once per holder, read those tags to report taps and deletes through an
 * optional OnActionListener. The caller sets the public listener and data list fields directly.
 */
package com.galviza.palmpay.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.bean.rsp.MerchantListRsp;

import app.autotrack.AutoTrackEvents;
import app.util.StringBuilderUtils;

import java.util.List;

public class MerchantPaymentListAdapter extends RecyclerSwipeAdapter {
    /**
     * May stay null; taps are then only tracked and not reported.
     */
    public OnActionListener listener;
    public List<MerchantListRsp.DataBean> dataList;
    public Context context;

    public MerchantPaymentListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A data list not yet assigned counts as empty.
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MerchantViewHolder viewHolder = (MerchantViewHolder) holder;

        MerchantListRsp.DataBean dataBean = dataList.get(position);
        // Tags are refreshed on every bind, so the handlers of a recycled holder report the row it
        // now shows, not the row it was created for.
        viewHolder.deleteView.setTag(position);
        viewHolder.containerView.setTag(dataBean);
        // A null or empty logo URL shows the default merchant image directly. Otherwise Glide
        // loads the URL, with that same image as the placeholder while loading and as the fallback
        // on error.
        if (TextUtils.isEmpty(dataBean.businessLogoUrl)) {
            viewHolder.iconView.setImageResource(R.drawable.cv_default_merchat);
        } else {
            Glide.with(viewHolder.iconView)
                    .load(Uri.parse(dataBean.businessLogoUrl))
                    .apply(((RequestOptions) ((RequestOptions) StringBuilderUtils.applyDefaults(new RequestOptions()))
                            .error(R.drawable.cv_default_merchat)).placeholder(R.drawable.cv_default_merchat))
                    .into(viewHolder.iconView);
        }

        viewHolder.titleView.setText(dataBean.merchantName);

        viewHolder.swipeLayout.setShowMode(SwipeLayout.ShowMode.PULL_OUT);
        // Registers the row with the swipe item manager, so the manager can track and restore its
        // open state by position.
        mItemManger.bind(viewHolder.itemView, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.main_layout_merchant_item, null);
        RecyclerView.ViewHolder holder = new MerchantViewHolder(view);
        return holder;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe;
    }

    public class MerchantViewHolder extends RecyclerView.ViewHolder {

        public View containerView;
        public SwipeLayout swipeLayout;
        public ImageView iconView;
        public TextView titleView;
        public View deleteView;

        public MerchantViewHolder(View itemView) {
            super(itemView);
            containerView = itemView.findViewById(R.id.viewContainer);
            swipeLayout = (SwipeLayout) itemView.findViewById(R.id.swipe);
            iconView = (ImageView) itemView.findViewById(R.id.imageViewIcon);
            titleView = (TextView) itemView.findViewById(R.id.textViewLine1);
            deleteView = itemView.findViewById(R.id.viewDelete);
            // Closes every open row before reporting the delete. The position and item are read
            // from the tags set at bind time, not captured when the holder was created.
            deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                @AutoDataInstrumented
                public void onClick(View v) {
                    AutoTrackEvents.trackViewOnClick(v);
                    MerchantPaymentListAdapter.this.mItemManger.closeAllItems();
                    if (MerchantPaymentListAdapter.this.listener != null) {
                        Integer position = (Integer) v.getTag();
                        MerchantPaymentListAdapter.this.listener.onItemDeleted((MerchantListRsp.DataBean) MerchantPaymentListAdapter.MerchantViewHolder.this.containerView.getTag(), position);
                    }
                }
            });

            containerView.setOnClickListener(new View.OnClickListener() {
                @Override
                @AutoDataInstrumented
                public void onClick(View v) {
                    AutoTrackEvents.trackViewOnClick(v);
                    if (MerchantPaymentListAdapter.this.listener != null) {
                        MerchantPaymentListAdapter.this.listener.onItemClicked((MerchantListRsp.DataBean) MerchantPaymentListAdapter.MerchantViewHolder.this.containerView.getTag());
                    }
                }
            });
        }
    }

    /**
     * Callbacks for the host; onItemDeleted receives the position as it was when the row was last
     * bound.
     */
    public interface OnActionListener {
        void onItemClicked(MerchantListRsp.DataBean item);

        void onItemDeleted(MerchantListRsp.DataBean item, int position);
    }
}
