/*
 * A grid adapter for picking photos. It loads each URI as a square thumbnail with Glide and wires
 * each cell to a click listener that reports the tapped URI.
 */
package photo.picker;

import android.content.Context;

import app.drawable.LayoutRes;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galviza.palmpay.photograph.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class PhotoPickAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<Uri> uris;
    public OnItemClickListener listener;

    public int thumbWidth;
    public int thumbHeight;

    public PhotoPickAdapter(Context context) {
        this.context = context;
        this.uris = new ArrayList<>();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Thumbnails are square, a quarter of the screen width; on a 1080-pixel-wide screen that
        // is 270×270.
        thumbHeight = thumbWidth = dm.widthPixels / 4;
    }

    @Override
    public int getItemCount() {
        return uris.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PickerViewHolder pvh = (PickerViewHolder) holder;
        ImageView image = pvh.findView(PhotographIds.photo_pick_item_iv);
        // The override decodes at thumbnail size rather than full resolution, and dontAnimate
        // stops a fade when recycled cells rebind.
        Glide.with(pvh.context).load(uris.get(position))
                .apply(new RequestOptions().override(thumbWidth, thumbHeight).dontAnimate())
                .into(image);
        holder.itemView.setOnClickListener(new PhotoClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(LayoutRes.photo_pick_item, parent, false);
        return new PickerViewHolder(view, context);
    }
}
