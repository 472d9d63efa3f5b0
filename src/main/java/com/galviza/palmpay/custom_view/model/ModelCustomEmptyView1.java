/*
 * An empty-state view. createView inflates the list empty-view layout into this view and exposes
 * its icon and message views as public fields, which callers fill with the image and text to show.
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

public class ModelCustomEmptyView1 extends BaseModel {

    public ImageView icon;
    public TextView message;

    public ModelCustomEmptyView1(Context context) {
        super(context);
    }

    public ModelCustomEmptyView1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ModelCustomEmptyView1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View createView(Context context) {
        LinearLayout.inflate(context, LayoutRes.cv_layout_list_custom_empty_view1, this);

        // Both fields stay null until createView has run, so callers must not set the icon or
        // message before then.
        icon = (ImageView) findViewById(ViewIds.imageViewIcon);
        message = (TextView) findViewById(ViewIds.textViewMessage);

        return this;
    }


}
