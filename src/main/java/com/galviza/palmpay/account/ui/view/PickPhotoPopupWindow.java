/*
 * Builds a full-width popup from a vertical white list of two text rows, take photo first and pick
 * from album second. Each row's click listener is a separate class constructed with this window.
 * The caller's callbacks are kept in the public onItemClickListener field, and the window is
 * focusable and closes on outside touches.
 */
package com.galviza.palmpay.account.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.account.listener.PickPhotoAlbumListener;
import app.account.listener.PickPhotoTakePhotoListener;
import app.resources3.StringResources;

/**
 * Bottom sheet with two choices, take a photo or pick one from the album; a tap outside closes it.
 */
public class PickPhotoPopupWindow extends PopupWindow {
    public final LinearLayout contentView;
    /**
     * This field is stored exactly as passed, so it can be null. Because it is public, it can be
     * replaced after construction.
     */
    public OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onTakePhotoClick();

        void onPickFromAlbumClick();
    }

    public PickPhotoPopupWindow(Context context, OnItemClickListener listener) {
        super(context);
        this.onItemClickListener = listener;
        contentView = new LinearLayout(context);
        contentView.setOrientation(LinearLayout.VERTICAL);
        contentView.setBackgroundColor(Color.WHITE);
        TextView takePhoto = new TextView(context);
        takePhoto.setText(StringResources.photograph_take_photo);
        // Padding is in raw pixels, so the rows' touch area changes with screen density.
        takePhoto.setPadding(48, 48, 48, 48);
        takePhoto.setOnClickListener(new PickPhotoTakePhotoListener(this));
        contentView.addView(takePhoto);
        TextView album = new TextView(context);
        album.setText(StringResources.ac_from_album);
        album.setPadding(48, 48, 48, 48);
        album.setOnClickListener(new PickPhotoAlbumListener(this));
        contentView.addView(album);
        setContentView(contentView);
        // The popup spans the full width, and its height fits the two rows.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // On older Android versions a PopupWindow only closes on outside touches when it has a
        // background. A transparent one leaves the white rows as the only visible surface.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        // Being focusable lets the popup take key events such as Back, which dismisses it.
        setFocusable(true);
    }
}
