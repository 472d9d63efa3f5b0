/*
 * A toggle row for spending points: a switch, a point count and a money equivalent, highlighted
 * while the switch is on. createView starts the switch unchecked and the row dim, sets the
 * currency sign and installs a change listener. The listener tracks the click, notifies the
 * Callback and recolors the row. It reads the callback field at each change, so setCallback works
 * before or after createView.
 */
package com.galviza.palmpay.core.viewmodel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.custom_view.model.BaseModel;

import app.base2.MainApplication;
import app.res2.BaseColorResourceIds;
import app.res2.LayoutRes;
import app.res2.ViewIds;
import app.autotrack.AutoTrackEvents;

public class ModelUsePoints extends BaseModel {
	public SwitchCompat checkBox;
	public TextView pointNumTv;
	public TextView moneyNumTitleTv;
	public Callback callback;
	public TextView pointSignTv;
	public TextView moneySignTv;

	public ModelUsePoints(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public View createView(Context context) {
		inflate(context, LayoutRes.cv_model_use_points, this);
		checkBox = findViewById(ViewIds.cmup_checkbox);
		pointNumTv = findViewById(ViewIds.cmup_point_num_tv);
		// The money number and hint views are kept only in locals, so this class neither fills nor
		// recolors them.
		TextView moneyNumTv = findViewById(ViewIds.cmup_money_num_tv);
		moneyNumTitleTv = findViewById(ViewIds.cmup_money_num_title_tv);
		pointSignTv = findViewById(ViewIds.cmup_point_sign_tv);
		moneySignTv = findViewById(ViewIds.cmup_money_sign_tv);
		TextView hintTv = findViewById(ViewIds.cmup_hint_tv);

		// setChecked runs before the listener is attached, so this initial state neither fires the
		// callback nor gets tracked.
		checkBox.setChecked(false);
		setStateLight(false);
		moneySignTv.setText(MainApplication.getCurrencySymbol());
		checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			@AutoDataInstrumented
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Tracking runs on every change, including ones made by code calling setChecked,
				// because the listener receives both kinds the same way.
				AutoTrackEvents.trackViewOnClick(buttonView);
				if (callback != null) {
					callback.usePointChecked(isChecked);
				}
				if (isChecked) {
					setStateLight(true);
				} else {
					setStateLight(false);
				}
			}
		});
		return this;
	}

	public ModelUsePoints(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public void setCallback(Callback callback) {
		this.callback = callback;
	}

	/**
	 * On: the point number and sign are red1, and the money title and sign are deep green. Off:
	 * all four are gray3.
	 */
	public void setStateLight(boolean light) {
		final int red = context.getResources().getColor(BaseColorResourceIds.text_color_red1);
		final int blue = context.getResources().getColor(BaseColorResourceIds.app_color_deep_green);
		final int gray = context.getResources().getColor(BaseColorResourceIds.text_color_gray3);

		if (light) {
			pointNumTv.setTextColor(red);
			pointSignTv.setTextColor(red);
			moneyNumTitleTv.setTextColor(blue);
			moneySignTv.setTextColor(blue);
		} else {
			pointNumTv.setTextColor(gray);
			pointSignTv.setTextColor(gray);
			moneyNumTitleTv.setTextColor(gray);
			moneySignTv.setTextColor(gray);
		}
	}

	/**
	 * Receives the new switch state on each change, before the row is recolored.
	 */
	public interface Callback {
		void usePointChecked(boolean usePoint);
	}
}
