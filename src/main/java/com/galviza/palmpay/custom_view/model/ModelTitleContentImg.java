/*
 * A compound view that shows a title, a content line and an image that can be hidden. init reads
 * the title, content, image flag and layout choice from XML attributes into the public fields. It
 * then calls createView, which inflates one of two layouts and applies those fields to the child
 * views. The setters and loadImage work on the child views that createView found, so they must
 * only run after createView has run.
 */
package com.galviza.palmpay.custom_view.model;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import app.drawable.ColorRes;
import app.drawable.LayoutRes;
import app.drawable.StyleableRes;
import app.drawable.ViewIds;

public class ModelTitleContentImg extends BaseModel {
  public ModelTitleContentImg(Context context) {
      super(context);
  }

  public ModelTitleContentImg(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ModelTitleContentImg(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public CharSequence title;
  public CharSequence content;
  public TextView titleTv;
  public TextView contentTv;
  public ImageView imageView;
  public boolean showImage;
  // 0:垂直方向(默认),1:水平方向
  public int layoutType;

  @Override
  public void init(Context context, AttributeSet attrs, int defStyle) {
    // The defStyle argument is passed as the default style attribute, and no default style
    // resource is used (0).
    TypedArray ta = getContext().obtainStyledAttributes(attrs, StyleableRes.CvTitleContentImg, defStyle, 0);
    // The default is true, so the image shows unless the attribute turns it off.
    showImage = ta.getBoolean(StyleableRes.CvTitleContentImg_ctai_show_img, true);
    title = ta.getText(StyleableRes.CvTitleContentImg_ctai_title);
    content = ta.getText(StyleableRes.CvTitleContentImg_ctai_content);
    // The value 0 picks the vertical layout. createView treats any other value, such as 1 or 2, as
    // horizontal.
    this.layoutType = ta.getInt(StyleableRes.CvTitleContentImg_ctai_layout_type, 0);
    // The TypedArray is recycled before createView runs, so all the values it needs are copied
    // into fields first.
    ta.recycle();
    // The stored context is the one loadImage later hands to Glide.
    this.context = context;
    createView(this.context);
  }

  @Override
  public View createView(Context context) {
    if (layoutType == 0) {
      inflate(context, LayoutRes.cv_model_title_content_img, this);
    } else {
      inflate(context, LayoutRes.cv_model_title_content_img_horizontal, this);
    }

    titleTv =  findViewById(ViewIds.cmtci_title_tv);
    contentTv =  findViewById(ViewIds.cmtci_text_tv);
    imageView =  findViewById(ViewIds.cmtci_iv);

    // A null or empty title leaves whatever text the inflated layout already holds.
    if(!TextUtils.isEmpty(title)){
      titleTv.setText(title);
    }
    if(!TextUtils.isEmpty(content)){
      contentTv.setText(content);
    }

    // GONE removes the image from the layout entirely, so the text gets its space instead of
    // leaving a blank gap.
    imageView.setVisibility(showImage ? VISIBLE : GONE);

    return this;
  }

  public void setTextColorGray2() {
    titleTv.setTextColor(getResources().getColor(ColorRes.text_color_gray2));
    contentTv.setTextColor(getResources().getColor(ColorRes.text_color_gray2));
  }

  public void setContent(int resId) {
    contentTv.setText(resId);
    // Setting the content also shows the whole view, so a row hidden until data arrives appears as
    // soon as it is filled.
    setVisibility(VISIBLE);
  }

  public void setContent(String content) {
    contentTv.setText(content);
    setVisibility(VISIBLE);
  }

  public void loadImage(String url) {
    // Glide loads into imageView even when showImage is false. A GONE image stays hidden after
    // loading.
    Glide.with(context).load(url).into(imageView);
  }

  public void setDisabledStyle() {
    titleTv.setTextColor(getResources().getColor(ColorRes.text_color_gray3));
    contentTv.setTextColor(getResources().getColor(ColorRes.text_color_gray3));
    // Nothing in this class sets the alpha back to 1 or restores the colours, so the disabled look
    // stays.
    imageView.setAlpha(0.6f);
  }
}
