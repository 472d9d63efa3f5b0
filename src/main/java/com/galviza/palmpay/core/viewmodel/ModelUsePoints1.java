/*
 * A variant of the points row with no switch. createView inflates its layout, keeps the point and
 * money views, shows them highlighted and sets the money sign to the app currency symbol.
 * setStateLight can recolor them afterward.
 */
package com.galviza.palmpay.core.viewmodel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.galviza.palmpay.custom_view.model.BaseModel;

import app.base2.MainApplication;
import app.res2.BaseColorResourceIds;
import app.res2.LayoutRes;
import app.res2.ViewIds;

public class ModelUsePoints1 extends BaseModel {
	public TextView moneyNumTv;
	public TextView pointNumTv;
	public TextView moneySignTv;
	public TextView pointSignTv;


	public ModelUsePoints1(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public View createView(Context context) {
		inflate(context, LayoutRes.cv_model_use_points1, this);
		pointNumTv = findViewById(ViewIds.cmup_point_num_tv);
		moneyNumTv = findViewById(ViewIds.cmup_money_num_tv);
		pointSignTv = findViewById(ViewIds.cmup_point_sign_tv);
		TextView hintTv = findViewById(ViewIds.cmup_hint_tv);
		moneySignTv = findViewById(ViewIds.cmup_money_sign_tv);

		// Starts highlighted, unlike ModelUsePoints, which starts dim with its switch off.
		setStateLight(true);
		moneySignTv.setText(MainApplication.getCurrencySymbol());
		return this;
	}

	/**
	 * On: the point number and sign are red1, and the money number is black1. Off: all three are
	 * gray3. The money sign keeps the layout's color in both states.
	 */
	public void setStateLight(boolean light) {
		final int red = context.getResources().getColor(BaseColorResourceIds.text_color_red1);
		final int blue = context.getResources().getColor(BaseColorResourceIds.text_color_black1);
		final int gray = context.getResources().getColor(BaseColorResourceIds.text_color_gray3);

		if (light) {
			pointNumTv.setTextColor(red);
			pointSignTv.setTextColor(red);
			moneyNumTv.setTextColor(blue);
		} else {
			pointNumTv.setTextColor(gray);
			pointSignTv.setTextColor(gray);
			moneyNumTv.setTextColor(gray);
		}
	}

	public ModelUsePoints1(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

}
