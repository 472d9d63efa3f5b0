/*
 * A row with a title that wraps a bank selection block. init reads the title and required flag
 * from the CvTitleEditView attributes, then calls createView. createView inflates the layout, sets
 * the title and, when the row is required, adds an asterisk in front of the title.
 */
package com.galviza.palmpay.custom_view.model;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;

import app.drawable.LayoutRes;
import app.drawable.StyleableRes;
import app.drawable.ViewIds;

public class SelectBankItemWithTitle extends BaseModel {
    /**
     * 标题
     */
    public CharSequence title;
    /**
     * 是否必填
     */
    public boolean required;
    public TextView titleTv;

    public SelectBankItemWithTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View createView(Context context) {
        inflate(context, LayoutRes.cv_select_bank_with_title, this);

        titleTv = (TextView) findViewById(ViewIds.csbwt_title_tv);
        RelativeLayout layout = findViewById(ViewIds.csbwt_layout_select_bank);
        TextView bankNameTv = findViewById(ViewIds.icbc_bank_name_tv);
        ImageView bankLogoIv = findViewById(ViewIds.icbc_bank_logo_iv);

        // When the title attribute is empty, the layout's own title text is kept, and the asterisk
        // below is added in front of that text.
        if(!TextUtils.isEmpty(title)){
            titleTv.setText(title);
        }

        if (required) {
            if (titleTv != null) {
                // The text is read back from the view, so the asterisk goes in front of whatever
                // the view shows now. If createView ran again on the same view, the title would
                // get a second asterisk.
                String text = titleTv.getText().toString();
                // The rest of the title keeps the view's default text colour. Only the "*" gets
                // 0xFFFF0000. For example, the title "Bank" becomes "*Bank".
                int originalColor = titleTv.getTextColors().getDefaultColor();
                titleTv.setText(new SpanUtils()
                        .append("*")
                        .setForegroundColor(0xFFFF0000)
                        .append(text)
                        .setForegroundColor(originalColor)
                        .create());
            }
        }

        return this;
    }

    public SelectBankItemWithTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context, AttributeSet attrs, int defStyle) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, StyleableRes.CvTitleEditView, defStyle, 0);
        title = ta.getText(StyleableRes.CvTitleEditView_cv_te_title);
        // This defaults to true, so the asterisk appears unless the XML sets required to false.
        required = ta.getBoolean(StyleableRes.CvTitleEditView_cv_te_required, true);
        ta.recycle();
        this.context = context;
        createView(context);
    }
}
