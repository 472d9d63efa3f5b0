/*
 * A list header with a title and a content text, which createView inflates and looks up. No XML
 * attributes are read, so text appears only through the setTitle overloads, and those need titleTv
 * to be assigned by createView first.
 */
package com.galviza.palmpay.custom_view.model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.drawable.LayoutRes;
import app.drawable.ViewIds;

public class ModelRecordListTitle extends BaseModel {
    public TextView titleTv;
    public TextView contentTv;

    public ModelRecordListTitle(Context context) {
        super(context);
    }

    @Override
    public View createView(Context context) {
        LinearLayout.inflate(context, LayoutRes.cv_model_record_list_title_area, this);
        titleTv = findViewById(ViewIds.cmrlta_title_tv);
        contentTv = findViewById(ViewIds.cmrlta_content_tv);
        RelativeLayout root = findViewById(ViewIds.mbdta_root);
        return this;
    }

    /**
     * The string is passed straight to setText, so whatever is passed replaces the current title.
     */
    public void setTitle(String title) {
        titleTv.setText(title);
    }

    /**
     * Takes a string resource id, which TextView resolves against this view's resources.
     */
    public void setTitle(int resId) {
        titleTv.setText(resId);
    }

    public ModelRecordListTitle(Context context, AttributeSet attrs) {
        super(context,attrs);
    }

    public ModelRecordListTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
    }
}
