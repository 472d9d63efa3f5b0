/*
 * A row that shows a title above fixed content text. init reads the title, content, required flag
 * and enabled flag from the CvTitleEditView attributes, then calls createView. createView inflates
 * the layout, fills both texts and puts an asterisk in front of the title when required. When
 * enabled is false, onInterceptTouchEvent takes every touch, so the child views get none.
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

public class TitleTextView2 extends BaseModel {

  public CharSequence title;
  public CharSequence content;
  public TextView titleTv;
  public boolean required;
  public boolean enabled;
  public TextView contentTv;

  public TitleTextView2(Context context) {
    super(context);
  }

  public TitleTextView2(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public View createView(Context context) {
    inflate(context, LayoutRes.cv_title_textview2, this);
    titleTv = (TextView) findViewById(ViewIds.tt_title_tv);
    contentTv =  findViewById(ViewIds.tt_content_tv);


    // A null or empty content keeps the layout's default text for contentTv.
    if(!TextUtils.isEmpty(content)){
      contentTv.setText(content);
    }
    if (!TextUtils.isEmpty(title)) {
      titleTv.setText(title);
    }

    if (required) {
      if (titleTv != null) {
        //TODO 获取字符串改成替换字符串中指定位置（目前是添加到第一位）
        String text = titleTv.getText().toString();
        int originalColor = titleTv.getTextColors().getDefaultColor();
        titleTv.setText(new SpanUtils()
                .append("*")
                .setForegroundColor(0xFFFF0000)
                .append(text)
                .setForegroundColor(originalColor)
                .create());
      }
    }

    // The pivot is moved to the top-left corner, so any scaling of the title shrinks it toward
    // that corner and not toward its centre.
    titleTv.setPivotX(0);
    titleTv.setPivotY(0);

    return this;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    if (enabled) {
      return super.onInterceptTouchEvent(ev);
    }

    // Intercepting every event keeps all taps away from the title and content views while the row
    // is disabled.
    return true;
  }

  public TitleTextView2(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public void init(Context context, AttributeSet attrs, int defStyle) {
    TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableRes.CvTitleEditView, defStyle, 0);
    title = a.getText(StyleableRes.CvTitleEditView_cv_te_title);
    content = a.getText(StyleableRes.CvTitleEditView_cv_te_content);
    // The default is false, as in TitleTextView1, so no asterisk appears unless the XML sets
    // required to true.
    required = a.getBoolean(StyleableRes.CvTitleEditView_cv_te_required, false);
    enabled = a.getBoolean(StyleableRes.CvTitleEditView_cv_te_enable, true);
    a.recycle();
    this.context = context;
    createView(context);
  }

  public void setCallback(Callback callback) {
  }

  public static interface Callback {
    void onTextTvClick();
  }
}
