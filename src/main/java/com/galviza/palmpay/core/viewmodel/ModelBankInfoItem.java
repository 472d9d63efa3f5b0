/*
 * Renders a bank choice row with two states: a loading skeleton while the bank is unknown, and the
 * real name, logo and check mark once a bankCode is present. createView caches the child views.
 * setBankCardInfo must be called after it and switches between the two states.
 */
package com.galviza.palmpay.core.viewmodel;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galviza.palmpay.core.bean.BankInfo;
import com.galviza.palmpay.custom_view.model.BaseModel;

import app.res2.DrawableIds;
import app.res2.ViewIds;
import app.res2.LayoutRes;

public class ModelBankInfoItem extends BaseModel {
    public ImageView bankIconIv;
    public TextView bankNameTv;
    public ImageView rightIv;
    public RelativeLayout rootLayout;
    public TextView hintTv;

    public ModelBankInfoItem(Context context) {
        super(context);
    }

    public ModelBankInfoItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ModelBankInfoItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View createView(Context context) {
        inflate(context, LayoutRes.model_bank_info_item, this);
        rootLayout = (RelativeLayout) findViewById(ViewIds.mbci_root);
        bankIconIv = (ImageView) findViewById(ViewIds.mbci_access_bank_iv);
        bankNameTv = (TextView) findViewById(ViewIds.mbci_bank_name_tv);
        rightIv = (ImageView) findViewById(ViewIds.mbci_right_iv);
        View bottomLine = findViewById(ViewIds.mbci_bottom_line);
        hintTv = (TextView) findViewById(ViewIds.mbci_hint_text_tv);
        return this;
    }

    /**
     * Both states first show the icon and name and hide the hint, so a row that was showing its
     * hint returns to the normal item look. bankCardInfo must be non-null because bankCode is read
     * without a check.
     */
    public void setBankCardInfo(BankInfo bankCardInfo) {
        bankIconIv.setVisibility(View.VISIBLE);
        bankNameTv.setVisibility(View.VISIBLE);
        hintTv.setVisibility(View.GONE);
        // An empty bankCode is treated as not yet loaded: the name gets a placeholder background,
        // the icon gets a loading image, and the right icon is hidden.
        if (TextUtils.isEmpty(bankCardInfo.bankCode)) {
            bankNameTv.setBackgroundResource(DrawableIds.bank_loading_name_bg);
            bankIconIv.setImageResource(DrawableIds.bank_loading_icon);
            rightIv.setVisibility(View.GONE);
        } else {
            // Clearing the background removes the loading look a reused row may still carry.
            // Unlike the card rows, the logo here is loaded without a circle crop.
            bankNameTv.setBackground(null);
            bankNameTv.setText(bankCardInfo.bankName);
            Glide.with(context).load(bankCardInfo.bankUrl).apply(new RequestOptions()
                    .placeholder(DrawableIds.default_bank_logo)).into(bankIconIv);
            rightIv.setImageResource(DrawableIds.check);
        }
    }

}
