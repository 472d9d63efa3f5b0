/*
 * Custom view that inflates the slide-menu item layout into itself when it is constructed, through
 * the createView hook of BaseModel.
 */
package com.galviza.palmpay.ui.model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galviza.palmpartner.R;

public class HomeSlideMenuItemModel extends BaseModel {
    public HomeSlideMenuItemModel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeSlideMenuItemModel(Context context, AttributeSet attrs, int defStyleAt) {
        super(context, attrs, defStyleAt);
    }

    @Override
    public View createView(Context context) {
        inflate(context, R.layout.item_home_slide_menu, this);
        ImageView menuIcon = (ImageView) findViewById(R.id.ihm_menu_iv);
        TextView menuName = (TextView) findViewById(R.id.ihm_menu_tv);
        RelativeLayout root = (RelativeLayout) findViewById(R.id.ihm_root);
        return HomeSlideMenuItemModel.this;
    }
}
