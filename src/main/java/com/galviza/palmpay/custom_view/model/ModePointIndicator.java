/*
 * Page indicator built from dot images: the layout supplies the ImageView children of pointRoot.
 * setNowChoosed draws one dot as a full white circle and the others half white, and the first dot
 * is chosen as soon as the view is created.
 */
package com.galviza.palmpay.custom_view.model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.drawable.DrawableIds;
import app.drawable.LayoutRes;
import app.drawable.ViewIds;

public class ModePointIndicator extends BaseModel {

    public LinearLayout pointRoot;

    public ModePointIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View createView(Context context) {
        inflate(context, LayoutRes.cv_point_indicator, this);
        pointRoot = findViewById(ViewIds.cpi_root);

        setNowChoosed(0);

        return this;
    }

    public void setNowChoosed(int index) {
        // An index at or past the dot count is ignored and leaves the dots unchanged. A negative
        // index matches no dot, so all of them turn half white, and every child must be an
        // ImageView.
        int count = pointRoot.getChildCount();
        if (index >= count) {
            return;
        }
        for (int i = 0; i < count; i++) {
            ImageView imageView = (ImageView) pointRoot.getChildAt(i);
            if (index == i) {
                imageView.setImageResource(DrawableIds.shape_circle_white);
            } else {
                imageView.setImageResource(DrawableIds.shape_circle_half_white);
            }
        }
    }

    public ModePointIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

}
