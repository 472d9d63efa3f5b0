/*
 * A label-and-value row. init reads a title, a default content text and a content color from the
 * CvTitleEditView attributes, then createView inflates the row and applies whichever of them are
 * set. Afterwards, setContent replaces the value and shows the row, and makeBold switches both
 * texts to bold. Both methods need createView to have run first so the text views are assigned.
 */
package com.galviza.palmpay.custom_view.model;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.drawable.LayoutRes;
import app.drawable.StyleableRes;
import app.drawable.ViewIds;

public class ModelPreviewItem extends BaseModel{

    public TextView titleTv;
    public TextView contentTv;

    public CharSequence title;
    public CharSequence defaultText;
    /**
     * Content text color as a packed ARGB int. A value of 0 is treated as unset, so a fully
     * transparent color of 0 cannot be chosen this way.
     */
    public int textColor;

    public ModelPreviewItem(Context context) {
        super(context);
    }

    @Override
    public View createView(Context context) {
        LinearLayout.inflate(context, LayoutRes.cv_model_preview_item, this);
        titleTv = findViewById(ViewIds.title_tv);
        contentTv = findViewById(ViewIds.content_tv);

        if(!TextUtils.isEmpty(defaultText)){
            contentTv.setText(defaultText);
        }

        if(!TextUtils.isEmpty(title)){
            titleTv.setText(title);
        }

        // Example: 0xFF000000 (opaque black) is non-zero and is applied, while a missing attribute
        // reads as 0 and leaves the layout's color.
        if(textColor!=0){
            contentTv.setTextColor(textColor);
        }

        return this;
    }

    public void setContent(CharSequence expandTips){
        contentTv.setText(expandTips);
        // Setting the content also makes the whole row visible, so a row hidden earlier reappears
        // whenever a value arrives, even an empty one.
        setVisibility(VISIBLE);
    }

    public ModelPreviewItem(Context context, AttributeSet attrs) {
        super(context,attrs);
    }

    public ModelPreviewItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
    }

    @Override
    public void init(Context context, AttributeSet attrs, int defStyle) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, StyleableRes.CvTitleEditView, defStyle, 0);
        title = typedArray.getText(StyleableRes.CvTitleEditView_cv_te_title);
        defaultText = typedArray.getText(StyleableRes.CvTitleEditView_cv_default_text);
        // getInt returns 0 when the attribute is absent, and createView treats 0 as no color.
        textColor = typedArray.getInt(StyleableRes.CvTitleEditView_cv_te_text_color,0);
        typedArray.recycle();
        this.context = context;
        createView(context);
    }

    public void makeBold(){
        titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        contentTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }
}
