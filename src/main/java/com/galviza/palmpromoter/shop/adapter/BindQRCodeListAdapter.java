/*
 * Abstract list that works with any item type and has swipe-to-reveal rows for bound QR code
 * entries. Each row hides change and unbound actions behind a swipe and has title and subtitle
 * views, which subclasses fill in bindItem. onBindViewHolder connects both actions to
 * actionListener, lets a tap close an open row, then delegates the row content to bindItem. It
 * then registers the row with the base class's mItemManger so the swipe state is kept per
 * position. getSwipeLayoutResourceId tells the base class which child view is the swipe layout.
 */
package com.galviza.palmpromoter.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.galviza.palmpay.custom_view.adapter.BaseSwipeRecyclerViewAdapter;

import app.resource.drawable.LayoutRes;
import app.resource.drawable.ResourceIds;

public abstract class BindQRCodeListAdapter<T> extends BaseSwipeRecyclerViewAdapter<T> {

    public BindQRCodeListAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(LayoutRes.shop_device_setting_item_layout, parent, false);
        return new SwipeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SwipeViewHolder viewHolder = (SwipeViewHolder) holder;
        // Both lambdas capture the position from bind time and look up the item in items when
        // clicked, so they stay correct only while the row is bound again after the list changes.
        viewHolder.changeView.setOnClickListener(v -> {
            if (actionListener != null) {
                actionListener.onClickChange(items.get(position));
            }
        });
        viewHolder.unboundView.setOnClickListener(v -> {
            if (actionListener != null) {
                actionListener.onClickUnbound(items.get(position));
            }
        });
        // With click-to-close on, tapping an open row slides it shut instead of leaving it open.
        viewHolder.swipeLayout.setClickToClose(true);
        bindItem(viewHolder, position, items.get(position));
        // Registering last lets the swipe library restore this position's open or closed state on
        // the recycled view after its content is set.
        mItemManger.bind(viewHolder.itemView, position);
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // This id must match the SwipeLayout that SwipeViewHolder looks up, because both refer to
        // the same child.
        return ResourceIds.swipe_layout;
    }

    /**
     * Subclasses fill titleView and subTitleView here, because the change and unbound clicks are
     * already connected before this call.
     */
    public abstract void bindItem(SwipeViewHolder holder, int position, T item);


    public class SwipeViewHolder extends ItemViewHolder {
        public SwipeLayout swipeLayout;
        public TextView changeView;
        public TextView unboundView;
        public TextView titleView;
        public TextView subTitleView;

        public SwipeViewHolder(View itemView) {
            super(itemView);
            changeView = itemView.findViewById(ResourceIds.change);
            unboundView = itemView.findViewById(ResourceIds.unbound);
            titleView = itemView.findViewById(ResourceIds.title);
            subTitleView = itemView.findViewById(ResourceIds.subTitle);
            swipeLayout = itemView.findViewById(ResourceIds.swipe_layout);
        }
    }

    /**
     * A raw listener type; while it is null, the change and unbound taps do nothing.
     */
    public OnActionClickListener actionListener;

    public interface OnActionClickListener<T> {
        void onClickChange(T bean);

        void onClickUnbound(T bean);
    }
}
