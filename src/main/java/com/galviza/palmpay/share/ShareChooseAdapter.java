/*
 * Feeds a RecyclerView with one row per ShareItem, showing the item's icon resource and name. Each
 * row's content view forwards taps to the listener field with the item at that row. The list
 * passed to the constructor is used directly as the data source, and getItemCount reads its size.
 */
package com.galviza.palmpay.share;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;

import app.share.res.LayoutIds;
import app.share.res.ViewIds;

import java.util.List;

public class ShareChooseAdapter extends RecyclerView.Adapter {


    public Context context;
    public List<ShareItem> items;
    /**
     * A public field set after construction; while it is null, taps on rows do nothing.
     */
    public ShareItemOnclickListener listener;

    public ShareChooseAdapter(Context context, List<ShareItem> shareList) {
        this.context = context;
        this.items = shareList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        return new ShareItemViewHolder(context, viewGroup);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ShareItemViewHolder holder = (ShareItemViewHolder)viewHolder;
        // The item's icon is a drawable resource id, not a URL.
        holder.iconView.setImageResource(items.get(position).icon);
        holder.nameView.setText(items.get(position).name);
        // A new listener is attached on each bind and uses the bind-time position to look up the
        // item when tapped.
        holder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoDataInstrumented
            public void onClick(View v) {
                if (listener != null){
                    listener.onItemClick(items.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public ShareItem getItem(int position){
        return items.get(position);
    }

    public class ShareItemViewHolder extends  RecyclerView.ViewHolder {

        public ViewGroup contentView;
        public ImageView iconView;
        public TextView nameView;


        public ShareItemViewHolder(Context context, ViewGroup viewGroup) {
            // Inflates with the parent so its layout params apply, but without attaching, because
            // RecyclerView adds the row itself.
            super(LayoutInflater.from(context).inflate(LayoutIds.share_choose_item, viewGroup, false));
            contentView = itemView.findViewById(ViewIds.share_item_content);
            iconView = itemView.findViewById(ViewIds.share_item_icon);
            nameView = itemView.findViewById(ViewIds.share_item_name);
        }
    }


    /**
     * Callback for a tapped row; ShareChooseActivity implements it.
     */
    public interface ShareItemOnclickListener{

        void onItemClick(ShareItem item);

    }
}
