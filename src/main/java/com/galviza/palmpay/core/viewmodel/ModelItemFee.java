/*
 * Shows a fee row made of a title text, a currency sign and an amount, styled from XML attributes.
 * init reads the CvTitleEditView styleable attributes into fields and then calls createView.
 * createView inflates the layout, finds the three text views and applies those fields, so the
 * fields take effect only if they are set before createView runs. After that, setAmount,
 * setContent, applyTextColorState and applyBoldStyle refill or restyle the views that createView
 * found.
 */
package com.galviza.palmpay.core.viewmodel;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.galviza.palmpay.custom_view.model.BaseModel;

import app.base2.MainApplication;
import app.res2.BaseColorResourceIds;
import app.res2.LayoutRes;
import app.drawable.StyleableRes;
import app.res2.ViewIds;

 public class ModelItemFee extends BaseModel {
	 public TextView feePercentTv;
	 public TextView amountSignTv;
	 public TextView amountTv;

	 public CharSequence titleText;
	 public CharSequence amountSignText;
	 public boolean showAmountSign;

	 /**
	  * Shown in the amount view when the row is built; if it is empty, the layout's own text
	  * stays.
	  */
	 public CharSequence defaultAmountText;

	 //fee颜色
	 public int textColor;

	 public ModelItemFee(Context context) {
		 super(context);
	 }



	 @Override
	 public View createView(Context context) {
		 inflate(context, LayoutRes.model_fee_item, this);

		 feePercentTv = findViewById(ViewIds.mfi_fee_percent_tv);
		 amountSignTv = findViewById(ViewIds.mfi_amount_sign_tv);
		 amountTv = findViewById(ViewIds.mfi_amount_tv);

		 if (!TextUtils.isEmpty(defaultAmountText)) {
			 amountTv.setText(defaultAmountText);
		 }
		 if (!TextUtils.isEmpty(titleText)) {
			 feePercentTv.setText(titleText);
		 }
		 // When the sign is shown, a custom sign text takes priority and the app's currency symbol
		 // is the fallback. When it is hidden, the text is set to empty and the view's visibility
		 // is left as it is.
		 if (showAmountSign) {
		 	if (!TextUtils.isEmpty(amountSignText)) {
				amountSignTv.setText(amountSignText);
			}else{
				amountSignTv.setText(MainApplication.getCurrencySymbol());
			}
		 }else{
			 amountSignTv.setText("");
		 }
		 // Zero means no color came from XML, so the layout's own colors are kept.
		 if (textColor != 0) {
			 amountTv.setTextColor(textColor);
			 amountSignTv.setTextColor(textColor);
		 }
		 return this;
	 }

	 /**
	  * The null check lets callers set the amount before createView has run; in that case the
	  * value is dropped and is not stored.
	  */
	 public void setAmount(CharSequence amount) {
		 if (amountTv != null) {
			 amountTv.setText(amount);
		 }
	 }
	 /**
	  * Unlike setAmount, this needs createView to have run first. It hides the sign view entirely
	  * and makes the whole row visible.
	  */
	 public void setContent(CharSequence amount) {
	 	 amountTv.setText(amount);
	 	 amountSignTv.setVisibility(GONE);
	 	 setVisibility(View.VISIBLE);
	 }

	 public ModelItemFee(Context context, AttributeSet attrs) {
		 super(context, attrs);
	 }

	 public ModelItemFee(Context context, AttributeSet attrs, int defStyleAttr) {
		 super(context, attrs, defStyleAttr);
	 }


	 @Override
	 public void init(Context context, AttributeSet attrs, int defStyleAttr) {
		 TypedArray ta = getContext().obtainStyledAttributes(attrs, StyleableRes.CvTitleEditView,
				 defStyleAttr, 0);
		 titleText = ta.getText(StyleableRes.CvTitleEditView_cv_te_title);
		 defaultAmountText = ta.getText(StyleableRes.CvTitleEditView_cv_default_text);

		 // Read with getInt and a default of 0, which the rest of the class treats as meaning no
		 // custom color.
		 textColor = ta.getInt(StyleableRes.CvTitleEditView_cv_te_text_color,0);

		 amountSignText = ta.getText(StyleableRes.CvTitleEditView_cv_te_amount_sign);

		 // Defaults to true, so the sign shows unless the XML turns it off.
		 showAmountSign =  ta.getBoolean(StyleableRes.CvTitleEditView_cv_te_show_amount_sign,true);
		 // Recycle only after every attribute has been read, because the TypedArray can't be used
		 // afterward.
		 ta.recycle();

		 this.context = context;
		 createView(context);
	 }

	 /**
	  * When enabled, the amount and sign use the XML color if one was given, and black1 otherwise.
	  * When disabled, both use gray2 whatever textColor holds. The title view is never touched
	  * here.
	  */
	 public void applyTextColorState(boolean isEnabled) {
		 if (isEnabled) {
			 if (textColor != 0) {
				 amountTv.setTextColor(textColor);
				 amountSignTv.setTextColor(textColor);
			 }else {
				 amountTv.setTextColor(getResources().getColor(BaseColorResourceIds.text_color_black1));
				 amountSignTv.setTextColor(getResources().getColor(BaseColorResourceIds.text_color_black1));
			 }
		 } else {
			 amountTv.setTextColor(getResources().getColor(BaseColorResourceIds.text_color_gray2));
			 amountSignTv.setTextColor(getResources().getColor(BaseColorResourceIds.text_color_gray2));
		 }
	 }



	 /**
	  * Makes all three texts black1 and bold, overriding any textColor. A null typeface with BOLD
	  * picks the platform default typeface in its bold style.
	  */
	 public void applyBoldStyle() {
		 feePercentTv.setTextColor(getResources().getColor(BaseColorResourceIds.text_color_black1));
		 feePercentTv.setTypeface(null, Typeface.BOLD);

		 amountTv.setTextColor(getResources().getColor(BaseColorResourceIds.text_color_black1));
		 amountTv.setTypeface(null, Typeface.BOLD);

		 amountSignTv.setTextColor(getResources().getColor(BaseColorResourceIds.text_color_black1));
		 amountSignTv.setTypeface(null, Typeface.BOLD);
	 }


}
