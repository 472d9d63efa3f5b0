/*
 * Row view for adding a bank card: createView inflates the row layout and keeps only the title
 * TextView, whose text the two setTitle overloads replace. The hint, arrow and root views are
 * looked up but not kept.
 */
package com.galviza.palmpay.custom_view.model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.drawable.LayoutRes;
import app.drawable.ViewIds;

public class ModelAddBankCard extends BaseModel {

    public TextView titleText;

    public ModelAddBankCard(Context context) {
        super(context);
    }

    public ModelAddBankCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ModelAddBankCard(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public View createView(Context context) {
        inflate(context, LayoutRes.model_add_bank_card, this);
        titleText = findViewById(ViewIds.mabc_title_text_tv);
        TextView hintText = findViewById(ViewIds.mabc_hint_text_tv);
        ImageView arrowIcon = findViewById(ViewIds.mabc_access_bank_iv);
        RelativeLayout rl_mabc_root = findViewById(ViewIds.mabc_root);
        return this;
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    /**
     * The int is taken as a string resource id rather than a number to display, because
     * TextView.setText(int) resolves it as a resource.
     */
    public void setTitle(int title) {
        titleText.setText(title);
    }
}
