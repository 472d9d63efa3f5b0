/*
 * A timeline step with three states and a bold title, built on the same item layout as the
 * two-state timeline item. init reads the title and content from the cv_time_line_item attributes,
 * stores the context and calls createView. createView inflates the item, bolds the title and
 * applies any non-empty texts. setStateStep chooses the line colors and the mark drawable for step
 * 1, 2 or 3, and any other value leaves the item as it was.
 */
package com.galviza.palmpay.custom_view.model;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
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

public class ModelTimeLineItem1 extends BaseModel {

    public TextView titleTv;
    public TextView contentTv;
    public View topLine;
    public View bottomLine;
    public ImageView markIv;

    public CharSequence title;
    public CharSequence content;

    public ModelTimeLineItem1(Context context) {
        super(context);
    }

    @Override
    public View createView(Context context) {
        LinearLayout.inflate(context, LayoutRes.item_time_line, this);
        topLine = findViewById(ViewIds.itl_line_top);
        bottomLine = findViewById(ViewIds.itl_line_bottom);
        titleTv = findViewById(ViewIds.itl_tv1);
        contentTv = findViewById(ViewIds.itl_tv2);
        markIv = findViewById(ViewIds.itl_mark_iv);
        // Bold is applied before any text, and setText keeps the typeface, so later title changes
        // stay bold.
        titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        if(!TextUtils.isEmpty(title)){
            titleTv.setText(title);
        }
        if(!TextUtils.isEmpty(content)){
            contentTv.setText(content);
        }
        return this;
    }

    /**
     * Both line setters take packed color ints and can override whatever setStateStep applied.
     */
    public void setTopLineColor(int color){
        topLine.setBackgroundColor(color);
    }

    public void setBottomLineColor(int color){
        bottomLine.setBackgroundColor(color);
    }

    public void setIvResources(int resId){
        markIv.setImageResource(resId);
    }

    /**
     * Step 1 is waiting with the grey lines. Steps 2 and 3 share the colored lines and differ only
     * in the mark: waiting_blue for step 2 and success_small for step 3.
     */
    public void setStateStep(int step){
        // Parsed on every call and used only by cases 2 and 3.
        int blue = Color.parseColor("#23D184");
        // There is no default case, so a step such as 0 or 4 changes nothing and the item keeps
        // its previous colors and mark.
        switch (step){
            case 1:
                setIvResources(DrawableIds.waiting);
                topLine.setBackgroundColor(Color.parseColor("#C1CCD5"));
                bottomLine.setBackgroundColor(Color.parseColor("#C1CCD5"));
                break;
            case 2:
                topLine.setBackgroundColor(blue);
                bottomLine.setBackgroundColor(blue);
                setIvResources(DrawableIds.waiting_blue);
                break;
            case 3:
                topLine.setBackgroundColor(blue);
                bottomLine.setBackgroundColor(blue);
                setIvResources(DrawableIds.success_small);
                break;
        }
    }

    public ModelTimeLineItem1(Context context, AttributeSet attrs) {
        super(context,attrs);
    }

    public ModelTimeLineItem1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
    }

    @Override
    public void init(Context context, AttributeSet attrs, int defStyle) {
        // Reads the same styleable and attributes as the two-state timeline item, so XML written
        // for one works for the other.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, StyleableRes.cv_time_line_item, defStyle, 0);
        title = typedArray.getText(StyleableRes.cv_time_line_item_cv_time_line_title);
        content = typedArray.getText(StyleableRes.cv_time_line_item_cv_time_line_content);
        typedArray.recycle();
        this.context = context;
        createView(context);
    }
}
