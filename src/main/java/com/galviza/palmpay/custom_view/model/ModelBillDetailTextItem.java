/*
 * A title and content text row whose title can be set in XML. init reads the cv_tt_title attribute
 * before building the view, then createView inflates the row layout, binds both TextViews and
 * applies that title. The setters change the texts later. Setting content also makes the whole row
 * visible, so a row hidden until it has data shows itself once filled.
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

import app.drawable.LayoutRes;
import app.drawable.StyleableRes;
import app.drawable.ViewIds;

public class ModelBillDetailTextItem extends BaseModel {

    public TextView title;
    public TextView content;
    public CharSequence titleText;

    public ModelBillDetailTextItem(Context context) {
        super(context);
    }

    public ModelBillDetailTextItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ModelBillDetailTextItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context, AttributeSet attrs, int defStyle) {
        // Attributes are read before createView so titleText is ready when the view is built. The
        // TypedArray is recycled as soon as the value is taken, and the context is stored in the
        // inherited field before inflation.
        TypedArray array = getContext().obtainStyledAttributes(attrs,
                StyleableRes.CvTitleTextView, defStyle, 0);

        titleText = array.getText(StyleableRes.CvTitleTextView_cv_tt_title);
        array.recycle();

        this.context = context;
        createView(context);
    }

    @Override
    public View createView(Context context) {
        LinearLayout.inflate(context, LayoutRes.model_bill_detail_text_item, this);

        title = (TextView) findViewById(ViewIds.mbdti_title_tv);
        content = (TextView) findViewById(ViewIds.mbdti_content_tv);
        RelativeLayout root = (RelativeLayout) findViewById(ViewIds.mbdti_root);

        // If the attribute is absent or empty, the title keeps whatever text the layout defines.
        if (!TextUtils.isEmpty(titleText)) {
            title.setText(titleText);
        }

        return this;
    }

    public void setTitle(String title) {
        this.title.setText(title);
    }

    public void setTitle(int title) {
        this.title.setText(title);
    }

    /**
     * Besides setting the text, this shows the row, so a row set GONE earlier becomes visible
     * again.
     */
    public void setContent(String content) {
        this.content.setText(content);
        setVisibility(View.VISIBLE);
    }

    /**
     * content is a string resource id. TextView throws Resources.NotFoundException for an int that
     * is not one.
     */
    public void setContent(int content) {
        this.content.setText(content);
        setVisibility(View.VISIBLE);
    }
}
