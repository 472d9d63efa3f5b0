/*
 * A list adapter with a typed item list. It counts rows from that list and offers bulk fill and
 * clear, each followed by a full notifyDataSetChanged. Subclasses create and bind holders built on
 * BaseViewHolder. Each holder caches child lookups by id and carries one click listener for the
 * subclass to attach to its views. On click, the listener resolves the holder's position at that
 * moment. It then calls the adapter's item listener with the matching item, or the footer listener
 * when the position is just past the items.
 */
package com.galviza.palmpay.custom_view.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;

import app.autotrack.AutoTrackEvents;

import java.util.ArrayList;
import java.util.List;

/**
 * 适配器基类
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * May be replaced or set to null from outside; getItemCount, clearData and addData cope with
     * null.
     */
    public List<T> dataList;

    /**
     * Starts with an empty list, so the adapter shows no rows until items are filled.
     */
    public BaseRecyclerViewAdapter(Context context) {
        super();
        this.context = context;
        this.dataList = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return (this.dataList == null ? 0 : this.dataList.size());
    }

    public T getItem(int position) {
        // Expects a non-null list and a position from 0 to size - 1.
        return dataList.get(position);
    }

    public void clearData() {
        if (dataList != null) {
            dataList.clear();
        }
        // Notifies even when the list was null or already empty, so every row is rebound.
        notifyDataSetChanged();
    }

    public void addData(List<? extends T> list) {
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        if (list != null) {
            // Appends; a null argument adds nothing, but the adapter is still notified.
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Inner class, not static, so each holder reaches this adapter's items and listeners.
     */
    public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

        /**
         * Per-holder cache keyed by view id.
         */
        SparseArray<View> viewSparseArray = new SparseArray<>();

        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Looks a child view up once and keeps it for later calls.
         */
        public View getView(int viewId) {
            View view = viewSparseArray.get(viewId);
            if (view == null) {
                view = itemView.findViewById(viewId);
                // An id with no match stores null, so later calls for it search again.
                viewSparseArray.put(viewId, view);
            }
            return view;
        }

        /**
         * One listener per holder, attached to views by subclasses. The position is read at click
         * time, so it follows the row after rebinding or moves.
         */
        public View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            @AutoDataInstrumented
            public void onClick(View view) {
                AutoTrackEvents.trackViewOnClick(view);
                // NO_POSITION is -1, which fails both checks below, so a click during a layout
                // change calls neither listener.
                int position = getAdapterPosition();
                //itemView 的点击事件
                if (itemViewOnClickListener != null && dataList != null && position < dataList.size() && position >= 0) {
                    itemViewOnClickListener.OnItemViewOnClick(view, dataList.get(position), BaseViewHolder.this);
                }
                //底部的点击事件
                if (itemFooterViewOnClickListener != null && dataList != null && position == dataList.size()) {
                    itemFooterViewOnClickListener.OnItemFooterViewOnClick(view, BaseViewHolder.this);
                }
            }
        };
    }

    public ItemViewOnClickListener itemViewOnClickListener;

    public interface ItemViewOnClickListener<T> {
        void OnItemViewOnClick(View view, T t, RecyclerView.ViewHolder viewHolder);
    }

    public ItemFooterViewOnClickListener itemFooterViewOnClickListener;

    public interface ItemFooterViewOnClickListener<T> {
        void OnItemFooterViewOnClick(View view, RecyclerView.ViewHolder viewHolder);
    }
}
