/*
 * A field with a floating label. Tapping the text line raises and shrinks the title once and
 * notifies an optional Callback. An error line can be shown with setError, and it hides again when
 * the text becomes non-empty. init reads the title, required flag and enabled flag from the
 * attributes, then calls createView to inflate the layout and wire the listeners. The animated
 * flag is shared by the click handler and animateTitleUp, so the label moves up only once for the
 * life of the view. When enabled is false, onInterceptTouchEvent blocks every touch, including the
 * tap that raises the label.
 */
package com.galviza.palmpay.custom_view.model;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;

import app.autotrack.AutoTrackEvents;
import app.drawable.LayoutRes;
import app.drawable.StyleableRes;
import app.drawable.ViewIds;

public class TitleTextView1 extends BaseModel {
  public TitleTextView1(Context context) {
    super(context);
  }

  public TitleTextView1(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public CharSequence title;
  public TextView titleTv;
  public boolean required;
  public boolean enabled;
  /**
   * animated becomes true after the first raise, and nothing here sets it back, so the label never
   * returns to its start position.
   */
  public boolean animated = false;
  public TextView textTv;
  public TextView errorTv;
  public ImageView rightIcon;
  /**
   * The callback stays null until setCallback is called. The click handler checks for null before
   * calling it.
   */
  public Callback callback;

  @Override
  public View createView(Context context) {
    inflate(context, LayoutRes.cv_title_textview1, this);
    titleTv = (TextView) findViewById(ViewIds.tt_title_tv);
    textTv = findViewById(ViewIds.tt_text);
    errorTv = findViewById(ViewIds.tt_error_text);
    rightIcon = findViewById(ViewIds.tt1_iv_right);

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

    textTv.setOnClickListener(new View.OnClickListener() {
      @Override
      @AutoDataInstrumented
      public void onClick(View v) {
        AutoTrackEvents.trackViewOnClick(v);
        // animateTitleUp checks the same flag itself. The check here only skips the call.
        if (!animated) {
          animateTitleUp();
        }
        if (callback != null) {
          callback.onTextTvClick();
        }
      }
    });

    // With the pivot at the top-left corner, scaling to 70% shrinks the title toward that corner,
    // so its left edge stays in line with the text below.
    titleTv.setPivotX(0);
    titleTv.setPivotY(0);

    textTv.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Only a non-empty text hides the error. Clearing the text does not show the error again.
        if (!TextUtils.isEmpty(s.toString())) {
          errorTv.setVisibility(GONE);
        }
      }
    });
    return this;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    if (enabled) {
      return super.onInterceptTouchEvent(ev);
    }

    return true;
  }

  public TitleTextView1(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public void setCallback(Callback callback) {
    this.callback = callback;
  }

  @Override
  public void init(Context context, AttributeSet attrs, int defStyle) {
    TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableRes.CvTitleEditView, defStyle, 0);
    title = a.getText(StyleableRes.CvTitleEditView_cv_te_title);
    // The default is false here, so no asterisk appears unless the XML asks for one.
    required = a.getBoolean(StyleableRes.CvTitleEditView_cv_te_required, false);
    enabled = a.getBoolean(StyleableRes.CvTitleEditView_cv_te_enable, true);
    a.recycle();
    this.context = context;
    createView(context);
  }

  public void setError(String message) {
    // The error stays visible until the text is set to something non-empty.
    errorTv.setText(message);
    errorTv.setVisibility(VISIBLE);
  }

  public void animateTitleUp() {
    if (animated) return;
    // The move is measured from the current translation, so a translation set beforehand is kept
    // and added to.
    float startY = titleTv.getTranslationY();
    // The end point is 15dp higher. At a density of 2, dp2px(15) returns 30, so a start of 0 ends
    // at -30 px.
    ObjectAnimator translationAnim = ObjectAnimator.ofFloat(titleTv, "translationY", startY, startY - SizeUtils.dp2px(15f));
    ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(titleTv, "scaleY", 1, 0.7f);
    ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(titleTv, "scaleX", 1, 0.7f);
    AnimatorSet animatorSet = new AnimatorSet();
    // play plus with runs the X scale, the Y scale and the move at the same time, over the 200 ms
    // set below.
    animatorSet.play(scaleXAnim).with(scaleYAnim).with(translationAnim);
    animatorSet.setDuration(200);
    animatorSet.start();
    // The flag is set when the animation starts, not when it ends, so a second tap during the 200
    // ms does not start it again.
    animated = true;
  }

  public static interface Callback {
    void onTextTvClick();
  }
}
