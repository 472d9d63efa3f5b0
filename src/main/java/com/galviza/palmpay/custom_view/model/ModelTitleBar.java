/*
 * A title bar with a back icon, a title, and an optional right icon and right text. init reads the
 * title, the right text and the two show flags from the cv_title_bar attributes, stores the
 * context and then calls createView. createView sets the texts, sets each right element to VISIBLE
 * or GONE from its flag, and makes the back icon finish the hosting Activity. Any later change to
 * the fields has no effect until createView runs again.
 */
package com.galviza.palmpay.custom_view.model;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;

import app.drawable.LayoutRes;
import app.drawable.StyleableRes;
import app.drawable.ViewIds;
import app.autotrack.AutoTrackEvents;

public class ModelTitleBar extends BaseModel {
    public TextView titleTv;
    public ImageView backIv;
    public ImageView rightIv;
    public TextView rightTv;

    public CharSequence title;
    public CharSequence rightText;
    /**
     * Both flags default to false, so the right icon and the right text stay GONE unless
     * attributes turn them on.
     */
    public boolean showRightIcon = false;
    public boolean showRightText = false;

    public ModelTitleBar(Context context) {
        super(context);
    }

    @Override
    public View createView(Context context) {
        LinearLayout.inflate(context, LayoutRes.cv_model_title_bar, this);
        titleTv = findViewById(ViewIds.mtb_title_tv);
        RelativeLayout root = findViewById(ViewIds.mtb_root);
        backIv = findViewById(ViewIds.mtb_back_iv);
        rightIv = findViewById(ViewIds.mtb_right_iv);
        rightTv = findViewById(ViewIds.mtb_right_tv);
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
        }
        // The right text is filled in even when showRightText is false; the view simply stays
        // hidden.
        if (!TextUtils.isEmpty(rightText)) {
            rightTv.setText(rightText);
        }
        // GONE rather than INVISIBLE, so a hidden element takes no space in the bar.
        rightIv.setVisibility(showRightIcon ? VISIBLE : GONE);
        rightTv.setVisibility(showRightText ? VISIBLE : GONE);
        View.OnClickListener clickListener = new View.OnClickListener() {
            @AutoDataInstrumented
            @Override
            public void onClick(View v) {
                AutoTrackEvents.trackViewOnClick(v);
                int id = v.getId();
                if (id == ViewIds.mtb_back_iv) {
                    // Only an Activity context is finished. Otherwise, the tap is only tracked.
                    if (ModelTitleBar.this.context instanceof Activity) {
                        ((Activity) ModelTitleBar.this.context).finish();
                    }
                }
            }
        };
        // Only the back icon gets a click listener; the right icon and right text have none here.
        backIv.setOnClickListener(clickListener);
        return this;
    }

    public ModelTitleBar(Context context, AttributeSet attrs) {
        super(context,attrs);
    }

    public ModelTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
    }

    @Override
    public void init(Context context, AttributeSet attrs, int defStyle) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, StyleableRes.cv_title_bar, defStyle, 0);
        this.title = typedArray.getText(StyleableRes.cv_title_bar_cv_title_bar_title);
        this.rightText = typedArray.getText(StyleableRes.cv_title_bar_cv_title_bar_right_text);
        // Missing attributes read as false, which matches the field defaults.
        this.showRightIcon = typedArray.getBoolean(StyleableRes.cv_title_bar_cv_show_right_iv, false);
        this.showRightText = typedArray.getBoolean(StyleableRes.cv_title_bar_cv_show_right_tv, false);
        typedArray.recycle();
        this.context = context;
        createView(context);
    }

}
