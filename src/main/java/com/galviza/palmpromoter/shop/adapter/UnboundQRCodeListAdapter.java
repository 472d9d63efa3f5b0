/*
 * Abstract list of unbound device entries for any item type. Each row has a checkbox and views for
 * the device name and code, and subclasses fill them in bindItem. The adapter only inflates the
 * row and connects a tap on the whole row to itemClickListener, passing the holder, the entry and
 * its position. Toggling the checkbox or a selection flag is left to the listener and the
 * subclass.
 */
package com.galviza.palmpromoter.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;

import app.resource.drawable.LayoutRes;
import app.resource.drawable.ResourceIds;

public abstract class UnboundQRCodeListAdapter<T> extends BaseRecyclerViewAdapter<T> {

    public UnboundQRCodeListAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(LayoutRes.shop_unbound_device_item_layout, parent, false);
        return new UnboundViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UnboundViewHolder viewHolder = (UnboundViewHolder) holder;
        bindItem(viewHolder, position, dataList.get(position));
        // The position captured at bind time is used to look up the entry in dataList when the tap
        // happens.
        viewHolder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(viewHolder, dataList.get(position), position);
            }
        });
    }

    /**
     * Subclasses set the checkbox state and the name and code texts for the given entry here.
     */
    public abstract void bindItem(UnboundViewHolder holder, int position, T item);

    public class UnboundViewHolder extends BaseViewHolder {
        public CheckBox checkBox;
        public TextView deviceNameView;
        public TextView deviceCodeView;

        public UnboundViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(  ResourceIds.checkbox);
            deviceNameView = itemView.findViewById(ResourceIds.device_name);
            deviceCodeView = itemView.findViewById(ResourceIds.device_code);
        }
    }

    /**
     * While this is null, taps on rows are ignored.
     */
    public OnItemClickListener<T> itemClickListener;

    public interface OnItemClickListener<T> {
        void onItemClick(RecyclerView.ViewHolder holder, T bean, int position);
    }
}
