/*
 * A payment method row with title and value text views, built on BaseModel2. This class assigns
 * neither view, and setValueText writes only when valueTv is non-null; while it is null, the call
 * does nothing.
 */
package com.galviza.palmpay.core.viewmodel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.galviza.palmpay.custom_view.model.BaseModel2;

 public class ModelPaymentMethodItem extends BaseModel2 {
	 public TextView titleTv;
	 public TextView valueTv;


	 public ModelPaymentMethodItem(Context context) {
		 super(context);
	 }


	 public void setValueText(String valueText) {
		 if (valueTv != null) {
			 valueTv.setText(valueText);
		 }
	 }

	 public ModelPaymentMethodItem(Context context, AttributeSet attrs) {
		 super(context, attrs);
	 }

	 public ModelPaymentMethodItem(Context context, AttributeSet attrs, int defStyleAttr) {
		 super(context, attrs, defStyleAttr);
	 }

}
