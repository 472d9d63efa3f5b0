/*
 * A list adapter for the folder picker. For each FolderInfo it binds the cover image, name and
 * image count, and marks the row at selectedPosition with a check box. Each bound row gets a click
 * listener that records that position. The listener then moves the selection and reports the
 * chosen folder through the adapter's listener field.
 */
package photo.picker;

import android.content.Context;

import app.drawable.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import base.image.ImageLoader;

import com.galviza.palmpay.photograph.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class FolderAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<FolderInfo> folders;
    public OnItemClickListener listener;

    /**
     * Defaults to 0, so the first folder appears checked before any click.
     */
    public int selectedPosition;

    public FolderAdapter(Context context) {
        this.context = context;
        this.folders = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final PickerViewHolder pvh = (PickerViewHolder) holder;
        FolderInfo folder = folders.get(position);
        ImageView cover = pvh.findView(PhotographIds.photo_folder_cover_iv);
        ImageLoader.loadImage(pvh.context, cover, folder.coverPath);
        ((TextView) pvh.findView(PhotographIds.photo_folder_name_tv)).setText(folder.name);
        ((TextView) pvh.findView(PhotographIds.photo_folder_num_tv)).setText(String.valueOf(folder.images.size()));
        if(position == selectedPosition){
            pvh.findView(PhotographIds.photo_folder_check_box).setVisibility(View.VISIBLE);
        }else{
            pvh.findView(PhotographIds.photo_folder_check_box).setVisibility(View.GONE);
        }
        // A fresh listener is attached on every bind so it carries the current position.
        holder.itemView.setOnClickListener(new FolderClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(LayoutRes.photo_folder_pick_item, parent, false);
        return new PickerViewHolder(view, context);
    }
}
