/*
 * Inflates the withdraw-all-balance layout into this view and returns the view itself. The balance
 * label and number views are looked up only into locals, so callers reach them through
 * findViewById.
 */
package com.galviza.palmpay.custom_view.model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.drawable.LayoutRes;
import app.drawable.ViewIds;

public class ModelItemWithdrawAllBalance extends BaseModel {

    /**
     * Both constructors take attributes, so the view is built from XML or with explicit
     * attributes.
     */
    public ModelItemWithdrawAllBalance(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ModelItemWithdrawAllBalance(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public View createView(Context context) {

        LinearLayout.inflate(context, LayoutRes.model_item_withdraw_all, this);

        TextView amountTip = findViewById(ViewIds.miwa_balance_tv);
        TextView amount = findViewById(ViewIds.miwa_balance_num_tv);

        return this;
    }
}
