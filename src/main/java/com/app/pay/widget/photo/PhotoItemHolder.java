/*
 * Holds one photo row's views. Each view is found once by id and cached for later lookups, and the
 * holder toggles the delete icon and loads a picked image with Glide.
 */
package com.app.pay.widget.photo;

import android.net.Uri;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galviza.palmpartner.R;

/**
 * One photo row of a form: its title, its description and the picture taken for it, which is
 * shown in imageViewPhoto once set.
 */
public class PhotoItemHolder {

    public final View itemView;
    public final TextView titleText;
    public final TextView descText;
    /**
     * Cache from view id to the view found under itemView, filled lazily by findView.
     */
    public final SparseArray<View> views = new SparseArray<>();

    public PhotoItemHolder(View itemView) {
        this.itemView = itemView;
        titleText = findView(R.id.textViewTitle);
        descText = findView(R.id.desc_tv);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V findView(int viewId) {
        View view = views.get(viewId);
        // A missing id is stored as null but also reads back as null, so that lookup repeats on
        // every call.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // This cast is unchecked. Asking for the wrong view type fails with ClassCastException
        // where the caller assigns the result.
        return (V) view;
    }

    public void setDeleteVisible(boolean visible) {
        findView(R.id.ivDelete).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setImage(Uri uri) {
        ImageView photo = findView(R.id.imageViewPhoto);
        // Glide.with(photo) ties the load to the view's lifecycle, and into() cancels any earlier
        // load on the same ImageView.
        Glide.with(photo).load(uri).into(photo);
    }
}
