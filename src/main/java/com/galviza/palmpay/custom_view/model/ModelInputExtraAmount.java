/*
 * Inflates the extra-amount layout into this view and exposes its amount text view as a public
 * field for callers to fill.
 */
package com.galviza.palmpay.custom_view.model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.drawable.LayoutRes;
import app.drawable.ViewIds;

public class ModelInputExtraAmount extends BaseModel {

    public TextView amountText;

    public ModelInputExtraAmount(Context context) {
        super(context);
    }

    public ModelInputExtraAmount(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ModelInputExtraAmount(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View createView(Context context) {
        LinearLayout.inflate(context, LayoutRes.cv_model_input_extra_amount, this);

        // amountText stays null until createView has inflated the layout.
        amountText = findViewById(ViewIds.amount_tv);

        return this;
    }
}
