/*
 * A list-row model for a saved bank card or account. createView inflates the row and keeps
 * references to the number, name and logo views, and setBankCardInfo then fills them in. The
 * number is masked and wrapped in brackets, the bank name is shortened, and the bank logo is
 * loaded by Glide.
 */
package com.galviza.palmpay.core.viewmodel;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.res2.DrawableIds;
import app.res2.LayoutRes;
import app.res2.ViewIds;
import app.util.CommonUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galviza.palmpay.core.bean.BankCardInfo;
import com.galviza.palmpay.custom_view.model.BaseModel;

public class ModelBankCardItem extends BaseModel {

    public TextView bankCardNumberView;
    public TextView bankNameView;
    public ImageView accessBankIcon;

    public ModelBankCardItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View createView(Context context) {
        inflate(context, LayoutRes.model_bank_card_item, this);
        RelativeLayout itemRoot = (RelativeLayout) findViewById(ViewIds.mbci_root);
        bankCardNumberView = (TextView) findViewById(ViewIds.mbci_bank_card_number_tv);
        accessBankIcon = (ImageView) findViewById(ViewIds.mbci_access_bank_iv);
        bankNameView = (TextView) findViewById(ViewIds.mbci_backname_tv);
        ImageView arrowRightIcon = (ImageView) findViewById(ViewIds.mbci_right_iv);
        findViewById(ViewIds.mbci_bottom_line);


        return this;
    }

    public void setBankCardInfo(BankCardInfo bankCardInfo) {
        // Builds the bracketed number. The card number takes priority over the account number, and
        // when both are empty the text is "()".
        StringBuilder bankCardNumberStringBuilder = new StringBuilder("(");
        if (!TextUtils.isEmpty(bankCardInfo.cardNo)) {
            bankCardNumberStringBuilder.append(CommonUtils.maskedPrefix(bankCardInfo.cardNo));
        }else if (!TextUtils.isEmpty(bankCardInfo.bankAccountNo)) {
            bankCardNumberStringBuilder.append(CommonUtils.maskedPrefix(bankCardInfo.bankAccountNo));
        }
        bankCardNumberStringBuilder.append(")");
        bankCardNumberView.setText(bankCardNumberStringBuilder.toString());

        // The name is shortened through CommonUtils.truncate with a limit of 12. An empty name
        // leaves the label's earlier text as it was.
        if(!TextUtils.isEmpty(bankCardInfo.bankName)){
            String bankName = CommonUtils.truncate(bankCardInfo.bankName, 12);
            bankNameView.setText(bankName);
        }

        // The logo comes from bankUrl, with default_bank_logo shown until it loads, and is cropped
        // to a circle.
        Glide.with(context)
                .load(bankCardInfo.bankUrl)
                .apply(new RequestOptions().placeholder(DrawableIds.default_bank_logo).circleCrop())
                .into(accessBankIcon);
    }

    public ModelBankCardItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
