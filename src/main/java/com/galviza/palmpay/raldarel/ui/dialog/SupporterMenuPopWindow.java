/*
 * Builds a focusable popup menu sized to its content from the supporter menu layout, and exposes
 * the online/offline text and icon and the change-location entry as fields. Both clickable entries
 * share one MenuItemClickListener built around this popup, and the change-location entry starts
 * hidden.
 */
package com.galviza.palmpay.raldarel.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galviza.palmpay.custom_view.dialog.BasePopupWindow;

import app.res3.LayoutId;
import app.res3.ViewIds;
import p2p.dialog.MenuItemClickListener;

public class SupporterMenuPopWindow extends BasePopupWindow {
    public TextView onOffLineText;
    public ImageView onOffLineIcon;
    public TextView changeLocationText;

    public OnMenuClick menuClickListener;
    public Context context;


    public SupporterMenuPopWindow(Context context) {
        super();
        this.context = context;
        // Inflated with no parent, so the root view's size comes from the width and height set
        // below rather than from layout params in the layout file.
        contentView = LayoutInflater.from(context).inflate(LayoutId.pop_window_supporter_menu, null, false);


        this.setContentView(contentView);
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);



        onOffLineText = contentView.findViewById(ViewIds.pwsm_on_off_line);
        onOffLineIcon = contentView.findViewById(ViewIds.pwsm_iv_on_off_line);
        changeLocationText = contentView.findViewById(ViewIds.pwsm_change_location);


        MenuItemClickListener menuClick = new MenuItemClickListener(this);
        onOffLineText.setOnClickListener(menuClick);
        changeLocationText.setOnClickListener(menuClick);
        // Hidden at construction, so a caller must make it visible for the entry to show even
        // though its listener is already attached.
        changeLocationText.setVisibility(View.GONE);
    }

    public interface OnMenuClick {
        void onMenuClick(View v);
    }
}
