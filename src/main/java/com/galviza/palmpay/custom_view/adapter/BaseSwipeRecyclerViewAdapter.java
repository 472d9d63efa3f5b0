/*
 * Abstract swipe-capable RecyclerView adapter that keeps a list of items and sends row clicks to
 * listeners. Subclass view holders attach clickListener to their views; on a click it turns the
 * holder's adapter position into an item index, moving it back one when hasHeader is set. It then
 * calls itemViewOnClickListener for an index inside the list, or footerViewOnClickListener when
 * the index equals the item count.
 */
package com.galviza.palmpay.custom_view.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;

import app.autotrack.AutoTrackEvents;

import java.util.ArrayList;
import java.util.List;

/**
 * 适配器基类(支持复用滑动删除控件)
 */
public abstract class BaseSwipeRecyclerViewAdapter<T> extends RecyclerSwipeAdapter{

    /**
     * 是否有头部 如果有顶部 position + 1
     */
    public boolean hasHeader = false;
    public Context context;
    public List<T> items;

    public BaseSwipeRecyclerViewAdapter(Context context){
        super();
        this.context = context;
        this.items = new ArrayList<>();
    }

    @Override
    public int getItemCount(){
        // A null list counts as empty, and header or footer rows are not included in this count.
        return (this.items == null ? 0 : this.items.size());
    }


    public abstract class ItemViewHolder extends RecyclerView.ViewHolder {

        SparseArray<View> viewSparseArray = new SparseArray<>();

        public ItemViewHolder(View itemView){
            super(itemView);
        }

        public View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            @AutoDataInstrumented
            public void onClick(View view) {
                AutoTrackEvents.trackViewOnClick(view);
                // Example with hasHeader set and three items: position 1 becomes index 0 and
                // reaches the item listener, position 4 becomes 3 (equal to the size) and reaches
                // the footer listener, and position 0, the header, becomes -1 and reaches neither.
                int position = getAdapterPosition();
                if (hasHeader) {
                    //如果有顶部 position - 1
                    position -= 1;
                }
                //itemView 的点击事件
                if (itemViewOnClickListener != null && items != null && position < items.size() && position >= 0) {
                    itemViewOnClickListener.OnItemViewOnClick(view, items.get(position), ItemViewHolder.this);
                }
                //底部的点击事件
                if (footerViewOnClickListener != null && items != null && position == items.size()) {
                    outerAdapter().footerViewOnClickListener.OnItemFooterViewOnClick(view, ItemViewHolder.this);
                }
            }
        };


        /**
         * 注意: 需要使用子类非静态引用 区别 {@link RecyclerView.ViewHolder}
         *
         * @return 返回当前adapter的this
         */
        final BaseSwipeRecyclerViewAdapter outerAdapter(){
            // The qualified this lets the holder reach the enclosing adapter instance, not the
            // holder itself.
            return BaseSwipeRecyclerViewAdapter.this;
        }

    }

    public ItemViewOnClickListener itemViewOnClickListener;

    public interface ItemViewOnClickListener<T> {
        void OnItemViewOnClick(View view, T t, RecyclerView.ViewHolder viewHolder);
    }

    public ItemFooterViewOnClickListener footerViewOnClickListener;

    public interface ItemFooterViewOnClickListener<T> {
        void OnItemFooterViewOnClick(View view, RecyclerView.ViewHolder viewHolder);
    }


}
