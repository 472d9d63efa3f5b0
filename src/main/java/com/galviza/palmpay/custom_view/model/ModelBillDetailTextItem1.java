/*
 * A title and content row with an optional divider, set up from XML. init reads the title text,
 * divider visibility and both colors, then createView inflates the row, binds the divider and
 * applies those values. The stored titleColor and contentColor are the row's base colors.
 * setHighlighted switches between them and black1, while applyGrayColors and any direct TextView
 * color calls bypass those fields. setContent and setTitleAndContent also make the row visible.
 */
package com.galviza.palmpay.custom_view.model;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.drawable.ColorRes;
import app.drawable.LayoutRes;
import app.drawable.StyleableRes;
import app.drawable.ViewIds;

public class ModelBillDetailTextItem1 extends BaseModel {

    public TextView title;
    public TextView content;
    public View contentDivider;
    public CharSequence titleText;
    public boolean showBottomLine;
    public int titleColor;
    public int contentColor;

    public ModelBillDetailTextItem1(Context context) {
        super(context);
    }

    public ModelBillDetailTextItem1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ModelBillDetailTextItem1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context, AttributeSet attrs, int defStyle) {
        TypedArray array = getContext().obtainStyledAttributes(attrs,
                StyleableRes.CvTitleTextView, defStyle, 0);

        titleText = array.getText(StyleableRes.CvTitleTextView_cv_tt_title);
        // The divider is shown unless the XML sets cv_tt_show_bottom_line to false. Both colors
        // default to gray2 when their attribute is absent.
        showBottomLine = array.getBoolean(StyleableRes.CvTitleTextView_cv_tt_show_bottom_line, true);
        titleColor = array.getColor(
                StyleableRes.CvTitleTextView_cv_tt_title_color,
                ContextCompat.getColor(context, ColorRes.text_color_gray2));
        contentColor = array.getColor(
                StyleableRes.CvTitleTextView_cv_tt_content_color,
                ContextCompat.getColor(context, ColorRes.text_color_gray2));
        array.recycle();
        this.context = context;
        // createView must come after all attributes are read, because it applies them.
        createView(context);
    }

    @Override
    public View createView(Context context) {
        LinearLayout.inflate(context, LayoutRes.model_bill_detail_text_item1, this);

        title = (TextView) findViewById(ViewIds.mbdti_title_tv);
        // Each color is applied as soon as its TextView is bound, so it is in place before any
        // title text from XML is set.
        title.setTextColor(titleColor);
        content = (TextView) findViewById(ViewIds.mbdti_content_tv);
        content.setTextColor(contentColor);
        RelativeLayout root = (RelativeLayout) findViewById(ViewIds.mbdti_root);
        contentDivider = findViewById(ViewIds.content_divider);

        if (!TextUtils.isEmpty(titleText)) {
            title.setText(titleText);
        }
        // This sets only the initial divider state; setBottomLineVisible changes it later.
        contentDivider.setVisibility(showBottomLine ? View.VISIBLE : View.GONE);

        return this;
    }

    public void setTitle(String title) {
        this.title.setText(title);
    }

    public void setTitle(int title) {
        this.title.setText(title);
    }

    public void setContent(String content) {
        this.content.setText(content);
        setVisibility(View.VISIBLE);
    }

    public void setContent(int content) {
        this.content.setText(content);
        setVisibility(View.VISIBLE);
    }

    public void setBottomLineVisible(boolean isVisible) {
        contentDivider.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * title is a string resource id and content is plain text. setContent already makes the row
     * visible.
     */
    public void setTitleAndContent(int title, String content) {
        this.title.setText(title);
        setContent(content);
        setVisibility(View.VISIBLE);
    }

    /**
     * A highlighted row shows title and content in black1; otherwise in the colors its attributes
     * gave, gray2 by default.
     */
    public void setHighlighted(boolean highlighted) {
        // Unhighlighting always returns to titleColor and contentColor, even if applyGrayColors or
        // a parent view set other colors earlier.
        int black = ContextCompat.getColor(getContext(), ColorRes.text_color_black1);
        title.setTextColor(highlighted ? black : titleColor);
        content.setTextColor(highlighted ? black : contentColor);
    }

    /**
     * This leaves titleColor and contentColor unchanged, so a later setHighlighted call replaces
     * the gray3.
     */
    public void applyGrayColors() {
        title.setTextColor(
                getResources().getColor(ColorRes.text_color_gray3));
        content.setTextColor(
                getResources().getColor(ColorRes.text_color_gray3));
    }
}
