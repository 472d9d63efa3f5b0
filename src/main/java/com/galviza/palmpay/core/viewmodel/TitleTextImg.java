/*
 * Shows a title, a text line and an icon describing the chosen payment source. init reads only the
 * title attribute before calling createView, which inflates and applies it. setPaymentMethod fills
 * the text and icon for bank and balance pay types and ignores any other type.
 */
package com.galviza.palmpay.core.viewmodel;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.CommonUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galviza.palmpay.core.bean.PaymentMethodResp;
import com.galviza.palmpay.custom_view.model.BaseModel;

import app.res2.DrawableIds;
import app.drawable.LayoutRes;
import app.drawable.StyleableRes;
import app.res2.ViewIds;

public class TitleTextImg  extends BaseModel {
    public TextView titleTv;
    public TextView contentTv;
    public ImageView image;

    public CharSequence titleText;

    public TitleTextImg(Context context) {
        super(context);
    }

    public TitleTextImg(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TitleTextImg(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, StyleableRes.CvTitleEditView, defStyleAttr, 0);
        titleText = ta.getText(StyleableRes.CvTitleEditView_cv_te_title);
        ta.recycle();
        this.context = context;
        createView(context);
    }

    @Override
    public View createView(Context context) {
        inflate(context, LayoutRes.cv_title_text_img, this);
        titleTv = findViewById(ViewIds.ctti_title_tv);
        contentTv = findViewById(ViewIds.ctti_text);
        image = findViewById(ViewIds.ctti_img);

        if (!TextUtils.isEmpty(titleText)) {
            titleTv.setText(titleText);
        }
        return  this;
    }

    public void setPaymentMethod(PaymentMethodResp.PaymentMethod method) {
        if (method == null) {
            return;
        }
        // Bank cards show the number split into four-character groups and the remote bank logo. A
        // pay type other than bank or balance leaves the text and image unchanged.
        if (method.payType == PaymentMethodResp.PaymentMethod.PAY_TYPE_BANK) {
            String cardNo = method.cardNo;
            if (TextUtils.isEmpty(cardNo)) {
                cardNo = "";
            } else if (cardNo.length() > 4) {
                // split the card number into groups of four characters
                StringBuilder sb = new StringBuilder();
                // Each group is followed by a space, including the last one. For example,
                // "1234567890" gives a length of 2, the loop runs for i equal to 0, 1 and 2, and
                // the result is "1234 5678 90 ". A number of four characters or fewer is shown as
                // it is.
                int length = cardNo.length() / 4;
                for (int i = 0; i <= length; i++) {
                    int endIndex = 4 * (i + 1);
                    // This clamps the final group to the end of the string, so the last substring
                    // may be shorter than four characters.
                    if (endIndex > cardNo.length()) {
                        endIndex = cardNo.length();
                    }
                    sb.append(cardNo.substring(4 * i, endIndex)).append(" ");
                }
                cardNo = sb.toString();
            }
            contentTv.setText(cardNo);

            Glide.with(context).load(method.bankUrl)
                    .apply(new RequestOptions()
                            .placeholder(DrawableIds.default_bank_logo)
                            .circleCrop())
                    .into(image);
        } else if (method.payType == PaymentMethodResp.PaymentMethod.PAY_TYPE_BALANCE) {
            // The balance is shown with its currency in parentheses, next to the bundled logo in a
            // circular crop.
            contentTv.setText(new StringBuilder()
                    .append("(")
                    .append(CommonUtils.getAmountWithCurrency(method.availableBalance))
                    .append(")")
                    .toString());
            Glide.with(context).load(DrawableIds.palmpay_logo_small)
                    .apply(new RequestOptions().circleCrop())
                    .into(image);
        }
    }
}
