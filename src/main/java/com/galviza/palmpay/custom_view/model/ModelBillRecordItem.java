/*
 * A bill list row. createView inflates the record item layout into this view and binds the title,
 * time, amount, state, icon and root views to public fields for callers to fill. setTitle is the
 * only setter and accepts either a string or a string resource id. All fields stay null until
 * createView has run.
 */
package com.galviza.palmpay.custom_view.model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.drawable.LayoutRes;
import app.drawable.ViewIds;

public class ModelBillRecordItem extends BaseModel {

    public TextView title;
    public TextView time;
    public ImageView icon;
    public TextView tradeState;
    public TextView tradeAmount;
    public RelativeLayout root;

    public ModelBillRecordItem(Context context) {
        super(context);
    }

    public ModelBillRecordItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ModelBillRecordItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View createView(Context context) {
        LinearLayout.inflate(context, LayoutRes.model_bill_record_item, this);

        title = (TextView) findViewById(ViewIds.mbri_title_tv);
        time = (TextView) findViewById(ViewIds.mbri_time_tv);
        tradeAmount = (TextView) findViewById(ViewIds.mbri_trade_amount_tv);
        tradeState = (TextView) findViewById(ViewIds.mbri_trade_state_tv);
        icon = (ImageView) findViewById(ViewIds.mbri_iv);
        root = (RelativeLayout) findViewById(ViewIds.mbri_root);

        return this;
    }

    public void setTitle(String title) {
        this.title.setText(title);
    }

    /**
     * title is a string resource id, which TextView resolves against the app's resources.
     */
    public void setTitle(int title) {
        this.title.setText(title);
    }
}
