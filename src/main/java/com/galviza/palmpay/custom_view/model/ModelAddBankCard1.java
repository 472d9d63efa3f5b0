/*
 * Variant of the add-bank-card row built from the model_add_bank_card1 layout, which must hold a
 * view with the same title id. Only the title is kept, and the setTitle overloads change its text.
 */
package com.galviza.palmpay.custom_view.model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.drawable.LayoutRes;
import app.drawable.ViewIds;

public class ModelAddBankCard1 extends BaseModel {
    public TextView titleText;

    public ModelAddBankCard1(Context context) {
        super(context);
    }

    public ModelAddBankCard1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ModelAddBankCard1(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public View createView(Context context) {
        inflate(context, LayoutRes.model_add_bank_card1, this);
        titleText = findViewById(ViewIds.mabc_title_text_tv);
        RelativeLayout rl_mabc_root = findViewById(ViewIds.mabc_root);
        return this;
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    /**
     * Takes a string resource id, which setText resolves to text.
     */
    public void setTitle(int title) {
        titleText.setText(title);
    }
}
