/*
 * Inflates a fixed points layout and returns itself. The point-count and hint views are looked up
 * but kept only in locals, so nothing in this class changes their content.
 */
package com.galviza.palmpay.core.viewmodel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.galviza.palmpay.custom_view.model.BaseModel;

import app.res2.LayoutRes;
import app.res2.ViewIds;

public class ModelObtainPoints extends BaseModel {

	public ModelObtainPoints(Context context) {
		super(context);
	}

	@Override
	public View createView(Context context) {
		inflate(context, LayoutRes.model_obtion_points, this);

		TextView pointNumTv = findViewById(ViewIds.mbp_point_num_tv);
		TextView hintTv = findViewById(ViewIds.mbp_hint_tv);
		return this;
	}

	public ModelObtainPoints(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ModelObtainPoints(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
}
