/*
 * Shows a title and content pair for a receipt. init reads the title, default content and content
 * colour from XML attributes and then calls createView, which inflates the layout and applies
 * those values. setContent replaces the content at runtime and also makes the row visible.
 */
package com.galviza.palmpay.core.viewmodel;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.galviza.palmpay.custom_view.model.BaseModel;

import app.drawable.LayoutRes;
import app.drawable.StyleableRes;
import app.res2.ViewIds;

public class ReceiptItemView extends BaseModel {
    public TextView titleTv;
    public TextView contentTv;
    public int textColor;

    public CharSequence defaultText;
    public CharSequence titleText;

    public ReceiptItemView(Context context) {
        super(context);
    }

    public ReceiptItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReceiptItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // The attributes come from the CvTitleEditView styleable, which is shared with other
        // views. The values are read here, before createView, because createView applies them.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, StyleableRes.CvTitleEditView, defStyleAttr, 0);
        titleText = ta.getText(StyleableRes.CvTitleEditView_cv_te_title);

        defaultText = ta.getText(StyleableRes.CvTitleEditView_cv_default_text);
        // 0 means "not set", and createView skips it. A colour whose integer value is 0 therefore
        // cannot be applied from XML.
        textColor = ta.getInt(StyleableRes.CvTitleEditView_cv_te_text_color, 0);
        ta.recycle();

        this.context = context;
        createView(context);
    }

    @Override
    public View createView(Context context) {
        inflate(context, LayoutRes.core_receipt_item_layout, this);
        titleTv = findViewById(ViewIds.title_tv);
        contentTv = findViewById(ViewIds.content_tv);
        if (!TextUtils.isEmpty(defaultText)) {
            contentTv.setText(defaultText);
        }
        if (!TextUtils.isEmpty(titleText)) {
            titleTv.setText(titleText);
        }
        if (textColor != 0) {
            contentTv.setTextColor(textColor);
        }
        return this;
    }

    public void setContent(CharSequence text) {
        contentTv.setText(text);
        // Setting content also shows the row, so it can start hidden and appear only once it has a
        // value.
        setVisibility(VISIBLE);
    }
}
