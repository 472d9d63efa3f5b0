/*
 * Shows an order's total, fee and VAT, each rendered from an amount in cents as a colored
 * spannable currency string. createView inflates the layout, finds the three text views and fills
 * each with a zero amount; the setters use those views, so they must run after it. setFee and
 * setVat share one format: a gray five-character label, then the symbol and amount in green.
 */
package com.galviza.palmpay.core.viewmodel;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import app.util.CommonUtils;

import com.galviza.palmpay.custom_view.model.BaseModel;

import app.base2.MainApplication;
import app.res2.BaseColorResourceIds;
import app.res2.LayoutRes;
import app.res2.ViewIds;
import app.util.StringBuilderUtils;

 public class ModelOrderAmountInfo extends BaseModel {
	 public TextView totalAmountTv;
	 public TextView feeTv;
	 public TextView vatTv;

	 public ModelOrderAmountInfo(Context context, AttributeSet attrs) {
		 super(context, attrs);
	}

	 @Override
	 public View createView(Context context) {
		 inflate(context, LayoutRes.cv_model_order_amount_info, this);

		 totalAmountTv = findViewById(ViewIds.cmoai_total_amount_tv);
		 feeTv = findViewById(ViewIds.cmoai_fee_tv);
		 vatTv = findViewById(ViewIds.cmoai_VAT_tv);
		 setTotalAmount(0);
		 setFee(0);
		 setVat(0);

		 return this;
	 }

	 public ModelOrderAmountInfo(Context context, AttributeSet attrs, int defStyleAttr) {
		 super(context, attrs, defStyleAttr);
	 }


	 /**
	  * The label "Fee: " is exactly five characters, which is why the gray span ends at 5 and the
	  * green span starts there. Changing the label text means changing that index too.
	  */
	 public void setFee(long fee) {
		 String feeText = StringBuilderUtils.concatToBuilder("Fee: ", MainApplication.getCurrencySymbol())
				 .append(CommonUtils.centsToDouble(fee)).toString();
		 SpannableString spannableString = new SpannableString(feeText);
		 spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(BaseColorResourceIds.text_color_gray3)),
				 0,
				 5,
				 Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		 spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(BaseColorResourceIds.app_color_green)),
				 5,
				 spannableString.length(),
				 Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		 feeTv.setText(spannableString);
	 }

	 public void setTotalAmount(long amount) {
		 // The spans assume the currency symbol is one character: index 0 to 1 is shrunk, and
		 // everything after it is colored deep green.
		 SpannableString spannableString = new SpannableString(MainApplication.getCurrencySymbol() + CommonUtils.centsToDouble(amount));
		 // true makes the 10 a size in dip units rather than pixels.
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
	  * Uses the same layout as setFee; "VAT: " is also five characters, matching the span boundary
	  * at 5.
	  */
	 public void setVat(long vat) {
		 String vatText = StringBuilderUtils.concatToBuilder("VAT: ", MainApplication.getCurrencySymbol())
				 .append(CommonUtils.centsToDouble(vat)).toString();
		 SpannableString spannableString = new SpannableString(vatText);
		 spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(BaseColorResourceIds.text_color_gray3)),
				 0,
				 5,
				 Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		 spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(BaseColorResourceIds.app_color_green)),
				 5,
				 spannableString.length(),
				 Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		 vatTv.setText(spannableString);
	 }

}
