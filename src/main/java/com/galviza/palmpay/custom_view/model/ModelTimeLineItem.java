/*
 * One step of a vertical timeline: a mark icon between a top and a bottom connector line, plus a
 * title and content text. init reads the title and content from the cv_time_line_item attributes,
 * stores the context and calls createView, which inflates the item and applies any non-empty
 * texts. setStateLight switches the item between a lit state and a waiting state by recoloring
 * both lines and swapping the mark drawable. That method and the other setters need createView to
 * have run.
 */
package com.galviza.palmpay.custom_view.model;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.drawable.DrawableIds;
import app.drawable.LayoutRes;
import app.drawable.StyleableRes;
import app.drawable.ViewIds;

/**
 * Every constructor takes an AttributeSet, so this item is built with one, for example from XML.
 */
public class ModelTimeLineItem extends BaseModel {

    public TextView titleTv;
    public TextView contentTv;
    public View topLine;
    public View bottomLine;
    public ImageView markIv;

    public CharSequence title;
    public CharSequence content;

    @Override
    public View createView(Context context) {
        // Uses the same item layout and view ids as the three-step timeline item.
        LinearLayout.inflate(context, LayoutRes.item_time_line, this);
        topLine = findViewById(ViewIds.itl_line_top);
        bottomLine = findViewById(ViewIds.itl_line_bottom);
        titleTv = findViewById(ViewIds.itl_tv1);
        contentTv = findViewById(ViewIds.itl_tv2);
        markIv = findViewById(ViewIds.itl_mark_iv);
        if(!TextUtils.isEmpty(title)){
            titleTv.setText(title);
        }
        if(!TextUtils.isEmpty(content)){
            contentTv.setText(content);
        }
        return this;
    }

    /**
     * Takes a packed color int, not a color resource id.
     */
    public void setTopLineColor(int color){
        topLine.setBackgroundColor(color);
    }

    public void setBottomLineColor(int color){
        bottomLine.setBackgroundColor(color);
    }

    /**
     * Takes a drawable resource id for the mark between the two lines.
     */
    public void setIvResources(int resId){
        markIv.setImageResource(resId);
    }

    /**
     * Each state sets both lines and the mark, so calling either state fully replaces the look of
     * the previous one. Both lines always get the same color.
     */
    public void setStateLight(boolean isLight){
        if(isLight){
            topLine.setBackgroundColor(Color.parseColor("#23D184"));
            bottomLine.setBackgroundColor(Color.parseColor("#23D184"));
            setIvResources(DrawableIds.success_small);
        }else{
            // Waiting state: the mark becomes the waiting drawable and both lines take the other
            // fixed color.
            setIvResources(DrawableIds.waiting);
            topLine.setBackgroundColor(Color.parseColor("#C1CCD5"));
            bottomLine.setBackgroundColor(Color.parseColor("#C1CCD5"));
        }
    }

    public ModelTimeLineItem(Context context, AttributeSet attrs) {
        super(context,attrs);
    }

    public ModelTimeLineItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
    }

    @Override
    public void init(Context context, AttributeSet attrs, int defStyle) {
        // Attributes come from the cv_time_line_item styleable, and absent texts come back null,
        // which createView skips.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, StyleableRes.cv_time_line_item, defStyle, 0);
        title = typedArray.getText(StyleableRes.cv_time_line_item_cv_time_line_title);
        content = typedArray.getText(StyleableRes.cv_time_line_item_cv_time_line_content);
        typedArray.recycle();
        this.context = context;
        createView(context);
    }
}
