/*
 * A white page header with an optional back icon, a right-top title text and a content text. A tap
 * on the back icon closes the hosting Activity. init copies the back icon id and the two strings
 * from the cv_title_area attributes into fields, stores the context, and then calls createView,
 * which pushes those fields into the child views it finds. setTitleBold changes only the right-top
 * text's typeface, and it needs createView to have already assigned rightTopTextView.
 */
package com.galviza.palmpay.custom_view.model;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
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

public class ModelPageWhiteTitle extends BaseModel {

    public ImageView backIv;
    public ImageView rightIv;
    public TextView rightTopTextView;
    public TextView contentTextView;
    public View bottomLine;
    public int backIconRes;
    /**
     * Read from the same title attribute that the other title areas use, so an XML title appears
     * in the right-top text view here.
     */
    public String rightTopText;
    /**
     * Kept as a String because init reads it with getString, which returns plain text without any
     * styling the attribute value carried.
     */
    public String contentText;

    public ModelPageWhiteTitle(Context context) {
        super(context);
    }

    @Override
    public View createView(Context context) {
        LinearLayout.inflate(context, LayoutRes.cv_model_page_white_title, this);
        RelativeLayout root = findViewById(ViewIds.cmpwt_root);
        backIv = findViewById(ViewIds.cmpwt_back_iv);
        rightIv = findViewById(ViewIds.cmpwt_iv_right);
        rightTopTextView = findViewById(ViewIds.cmpwt_right_top_text);
        contentTextView = findViewById(ViewIds.cmpwt_content_text);
        bottomLine = findViewById(ViewIds.mbci_bottom_line);
        // A zero id means no icon attribute was set, so the layout's image is kept.
        if (backIconRes != 0) {
            backIv.setImageResource(backIconRes);
        }
        if (!TextUtils.isEmpty(rightTopText)) {
            rightTopTextView.setText(rightTopText);
        }
        if (!TextUtils.isEmpty(contentText)) {
            contentTextView.setText(contentText);
        }
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            @AutoDataInstrumented
            public void onClick(View v) {
                AutoTrackEvents.trackViewOnClick(v);
                int id = v.getId();
                if (id == ViewIds.cmpwt_back_iv) { //返回
                    // The back tap only finishes when the stored context is an Activity.
                    // Otherwise, only the tracking call runs.
                    if (ModelPageWhiteTitle.this.context instanceof Activity) {
                        ((Activity) ModelPageWhiteTitle.this.context).finish();
                    }

                } else if (id == ViewIds.cmpwt_root) {

                }
            }
        };
        backIv.setOnClickListener(clickListener);
        return this;
    }

    /**
     * 加粗标题
     */
    public void setTitleBold(boolean flag) {
        // Typeface.defaultFromStyle returns the system default family in the chosen style. Either
        // branch therefore replaces any custom font the layout set on this text.
        if (flag) {
            rightTopTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            rightTopTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    public ModelPageWhiteTitle(Context context, AttributeSet attrs) {
        super(context,attrs);
    }

    public ModelPageWhiteTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
    }

    @Override
    public void init(Context context, AttributeSet attrs, int defStyle) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, StyleableRes.cv_title_area, defStyle, 0);
        // getResourceId returns 0 when the attribute is missing, and createView treats 0 as no
        // icon.
        this.backIconRes = typedArray.getResourceId(StyleableRes.cv_title_area_cta_back_iv, 0);
        this.rightTopText = typedArray.getString(StyleableRes.cv_title_area_cta_title);
        this.contentText = typedArray.getString(StyleableRes.cv_title_area_cta_content_text);
        typedArray.recycle();
        // The click listener reads this field at tap time to decide whether there is an Activity
        // to finish.
        this.context = context;
        createView(context);
    }
}
