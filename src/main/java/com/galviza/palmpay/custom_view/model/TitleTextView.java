/*
 * A titled text row that can refuse all touches. init reads the title, the required flag and the
 * enabled flag from the CvTitleEditView attributes, then calls createView. createView inflates the
 * layout, sets the title and puts an asterisk in front of it when required. onInterceptTouchEvent
 * uses the enabled flag to decide whether the child views get touch events.
 */
package com.galviza.palmpay.custom_view.model;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;

import app.drawable.LayoutRes;
import app.drawable.StyleableRes;
import app.drawable.ViewIds;

public class TitleTextView extends BaseModel {
    public CharSequence title;
    public TextView titleTv;
    public boolean required;
    public boolean enabled;

    public TitleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View createView(Context context) {
        inflate(context, LayoutRes.cv_title_textview, this);
        titleTv = (TextView) findViewById(ViewIds.tt_title_tv);
        TextView contentTv = findViewById(ViewIds.tt_text);

        // An empty title attribute keeps the layout's default title text.
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
        }

        if (required) {
            if (titleTv != null) {
                //TODO 获取字符串改成替换字符串中指定位置（目前是添加到第一位）
                String text = titleTv.getText().toString();
                // The default colour of the title's colour list is reapplied to the original text,
                // so only the asterisk is coloured 0xFFFF0000.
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

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When enabled, touch handling works as normal for a ViewGroup.
        if (enabled) {
            return super.onInterceptTouchEvent(ev);
        }

        // Returning true intercepts every gesture at this view, so the child views never get touch
        // events while enabled is false.
        return true;
    }

    public TitleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context, AttributeSet attrs, int defStyle) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, StyleableRes.CvTitleEditView, defStyle, 0);
        title = ta.getText(StyleableRes.CvTitleEditView_cv_te_title);
        // The default is true, unlike TitleTextView1 and TitleTextView2, which default to false.
        required = ta.getBoolean(StyleableRes.CvTitleEditView_cv_te_required, true);
        // The default is true, so touches reach the children unless the XML sets enabled to false.
        enabled = ta.getBoolean(StyleableRes.CvTitleEditView_cv_te_enable, true);
        ta.recycle();
        this.context = context;
        createView(context);
    }
}
