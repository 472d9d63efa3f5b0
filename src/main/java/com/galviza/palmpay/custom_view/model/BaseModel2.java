/*
 * Base RelativeLayout that fills itself from the payment-method item layout and stores the name
 * and number views in fields of ModelPaymentMethodItem. Every constructor ends in initView. The
 * attribute constructors first obtain the CvBaseModel styled attributes and recycle them without
 * reading any value.
 */
package com.galviza.palmpay.custom_view.model;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galviza.palmpay.core.viewmodel.ModelPaymentMethodItem;

import app.res2.LayoutRes;
import app.drawable.StyleableRes;
import app.res2.ViewIds;

public abstract class BaseModel2 extends RelativeLayout {

    public BaseModel2(Context context) {
        super(context, null);
        initView(context);
    }

    public void initView(Context context) {
        // The cast requires this instance to be a ModelPaymentMethodItem, and any other subclass
        // gets a ClassCastException here.
        ModelPaymentMethodItem item = (ModelPaymentMethodItem) this;
        inflate(context, LayoutRes.core_model_payment_method_item, item);
        TextView titleTv = item.findViewById(ViewIds.cmpm_title);
        item.titleTv = item.findViewById(ViewIds.cmpm_name);
        item.valueTv = item.findViewById(ViewIds.cmpm_number);
    }

    public BaseModel2(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, StyleableRes.CvBaseModel, 0, 0);
        typedArray.recycle();
        initView(context);
    }

    public BaseModel2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, StyleableRes.CvBaseModel, defStyleAttr, 0);
        typedArray.recycle();
        initView(context);
    }

}
