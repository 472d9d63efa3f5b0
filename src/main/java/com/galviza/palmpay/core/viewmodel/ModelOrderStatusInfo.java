/*
 * Shows an order's status text and its total amount. createView inflates the layout and keeps the
 * status and total views; the title text and image are looked up but not kept. The setters write
 * into the kept views, so they need createView to have run.
 */
package com.galviza.palmpay.core.viewmodel;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galviza.palmpay.custom_view.model.BaseModel;

import app.base2.MainApplication;
import app.res2.BaseColorResourceIds;
import app.res2.LayoutRes;
import app.res2.ViewIds;

 public class ModelOrderStatusInfo extends BaseModel {
	 public TextView statusTv;
	 public TextView totalAmountTv;


	 public ModelOrderStatusInfo(Context context, AttributeSet attrs) {
		 super(context, attrs);
	 }



	 @Override
	 public View createView(Context context) {
		 inflate(context, LayoutRes.model_order_status_info, this);
		 totalAmountTv = findViewById(ViewIds.mosi_total_amount_tv);
		 statusTv = findViewById(ViewIds.mosi_status_tv);

		 TextView titleTv = findViewById(ViewIds.mosi_title_tv);
		 ImageView titleIv = findViewById(ViewIds.mosi_title_iv);
		 return this;
	 }

	 /**
	  * Changes the status color as well as the text. Nothing in this class resets the color, so
	  * any later status text stays red.
	  */
	 public void setRedOrderStatusText(String text) {
		 statusTv.setTextColor(context.getResources().getColor(BaseColorResourceIds.text_color_red));
		 statusTv.setText(text);
	 }

	 /**
	  * The long is appended as it stands, with no cents conversion, so 1250 displays as the symbol
	  * followed by "1250".
	  */
	 public void setTotalAmount(long amount) {
		 SpannableString spannableString = new SpannableString(MainApplication.getCurrencySymbol() + amount);
		 // As in the other total setters, the first character, taken to be the currency symbol, is
		 // sized at 10dip and the rest is colored deep green.
		 spannableString.setSpan(new AbsoluteSizeSpan(10, true),
				 0,
				 1,
				 Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		 spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(BaseColorResourceIds.app_color_deep_green)),
				 1,
				 spannableString.length(),
				 Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		 totalAmountTv.setText(spannableString);
	 }

	 /**
	  * For an amount the caller has already formatted as text; it applies the same spans as the
	  * long overload.
	  */
	 public void setTotalAmount(String amount) {
		 SpannableString spannableString = new SpannableString(MainApplication.getCurrencySymbol() + amount);
		 spannableString.setSpan(new AbsoluteSizeSpan(10, true),
				 0,
				 1,
				 Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		 spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(BaseColorResourceIds.app_color_deep_green)),
				 1,
				 spannableString.length(),
				 Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		 totalAmountTv.setText(spannableString);
	 }

	 public ModelOrderStatusInfo(Context context, AttributeSet attrs, int defStyleAttr) {
		 super(context, attrs, defStyleAttr);
	 }


}
