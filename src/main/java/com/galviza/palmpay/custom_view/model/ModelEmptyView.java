/*
 * Inflates the empty-list layout into this view and exposes its icon and message views as public
 * fields, so callers can set the picture and text after construction.
 */
package com.galviza.palmpay.custom_view.model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.drawable.LayoutRes;
import app.drawable.ViewIds;

public class ModelEmptyView extends BaseModel {
    public ImageView imageIcon;
    public TextView messageText;

    public ModelEmptyView(Context context) {
        super(context);
    }

    public ModelEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ModelEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View createView(Context context) {

        LinearLayout.inflate(context, LayoutRes.cv_layout_list_empty_view, this);

        // These fields stay null until createView has inflated the layout.
        imageIcon = findViewById(ViewIds.imageViewIcon);
        messageText = findViewById(ViewIds.textViewMessage);

        return this;
    }
}
