/*
 * Builds an amount breakdown block of nine rows ending in cash-receive and wallet-payment lines.
 * createView inflates cv_model_amount_list1 into this view, binds nine ModelBillDetailTextItem1
 * rows and a commission message TextView to public fields, and sets fonts, colors and upper-cased
 * resource titles. This class has no toggling or repainting methods of its own. After createView
 * has run, callers fill the rows and set their visibility through the public fields.
 */
package com.galviza.palmpay.custom_view.model;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.drawable.ColorRes;
import app.drawable.DialogStringRes;
import app.drawable.LayoutRes;
import app.drawable.ViewIds;

public class ModelAmountListInP2pTrade extends BaseModel {

    public ModelBillDetailTextItem1 amount;
    public ModelBillDetailTextItem1 vat;
    public ModelBillDetailTextItem1 fee;
    public ModelBillDetailTextItem1 pointsUsed;
    public ModelBillDetailTextItem1 pointsEarned;
    public ModelBillDetailTextItem1 commissionCash;
    public ModelBillDetailTextItem1 commissionPoints;
    public ModelBillDetailTextItem1 cashReceive;
    public ModelBillDetailTextItem1 walletPayment;

    public TextView commissionMessage;

    public ModelAmountListInP2pTrade(Context context) {
        super(context);
    }

    public ModelAmountListInP2pTrade(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ModelAmountListInP2pTrade(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View createView(Context context) {
        LinearLayout.inflate(context, LayoutRes.cv_model_amount_list1, this);

        amount = (ModelBillDetailTextItem1) findViewById(ViewIds.cmal_amount);
        vat = (ModelBillDetailTextItem1) findViewById(ViewIds.cmal_vat);
        fee = (ModelBillDetailTextItem1) findViewById(ViewIds.cmal_fee);
        pointsUsed = (ModelBillDetailTextItem1) findViewById(ViewIds.cmal_point_used);
        pointsEarned = (ModelBillDetailTextItem1) findViewById(ViewIds.cmal_point_earn);
        commissionCash = (ModelBillDetailTextItem1) findViewById(ViewIds.cmal_commission_cash);
        commissionPoints = (ModelBillDetailTextItem1) findViewById(ViewIds.cmal_commission_points);

        // These two rows come from the ids cmal_item7 and cmal_item8. Any change to those ids in
        // the layout must keep them paired with these fields, or the titles and colors below land
        // on the wrong rows.
        cashReceive = (ModelBillDetailTextItem1) findViewById(ViewIds.cmal_item7);
        walletPayment = (ModelBillDetailTextItem1) findViewById(ViewIds.cmal_item8);

        // The commission message is only bound, not styled, so its look comes entirely from the
        // layout.
        commissionMessage = (TextView) findViewById(ViewIds.textViewCommissionMessage);


        // Only amount is bold. The points titles are set to normal weight, and the other rows keep
        // the typeface from the layout.
        amount.title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        amount.content.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        pointsUsed.title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        pointsEarned.title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        // Direct color calls overwrite the colors each row applied from its XML attributes without
        // changing its titleColor and contentColor fields. A setHighlighted(false) on a row would
        // therefore return it to the attribute colors.
        amount.title.setTextColor(
                getResources().getColor(ColorRes.text_color_black1));
        vat.title.setTextColor(
                getResources().getColor(ColorRes.text_color_gray2));
        fee.title.setTextColor(
                getResources().getColor(ColorRes.text_color_gray2));
        pointsUsed.title.setTextColor(
                getResources().getColor(ColorRes.text_color_gray2));
        pointsEarned.title.setTextColor(
                getResources().getColor(ColorRes.text_color_gray2));
        commissionCash.title.setTextColor(
                getResources().getColor(ColorRes.text_color_gray2));
        commissionPoints.title.setTextColor(
                getResources().getColor(ColorRes.text_color_gray2));

        // cashReceive and walletPayment are the only rows in purple, in both title and content.
        cashReceive.title.setTextColor(
                getResources().getColor(ColorRes.text_color_purple));
        walletPayment.title.setTextColor(
                getResources().getColor(ColorRes.text_color_purple));

        amount.content.setTextColor(
                getResources().getColor(ColorRes.text_color_black1));
        vat.content.setTextColor(
                getResources().getColor(ColorRes.text_color_gray2));
        fee.content.setTextColor(
                getResources().getColor(ColorRes.text_color_gray2));
        // Used, earned and commission points amounts are red1, while the cash commission amount
        // stays gray2.
        pointsUsed.content.setTextColor(
                getResources().getColor(ColorRes.text_color_red1));
        pointsEarned.content.setTextColor(
                getResources().getColor(ColorRes.text_color_red1));
        commissionPoints.content.setTextColor(
                getResources().getColor(ColorRes.text_color_red1));
        commissionCash.content.setTextColor(
                getResources().getColor(ColorRes.text_color_gray2));

        cashReceive.content.setTextColor(
                getResources().getColor(ColorRes.text_color_purple));
        walletPayment.content.setTextColor(
                getResources().getColor(ColorRes.text_color_purple));


        // Every title comes from a string resource and is upper-cased with setAllCaps. The
        // resources can be written in any case and still display in capitals.
        amount.title.setText(DialogStringRes.cv_amount);
        amount.title.setAllCaps(true);
        vat.title.setText(DialogStringRes.cv_vat);
        vat.title.setAllCaps(true);
        fee.title.setText(DialogStringRes.cv_fee);
        fee.title.setAllCaps(true);
        pointsUsed.title.setText(DialogStringRes.cv_points_used);
        pointsUsed.title.setAllCaps(true);
        pointsEarned.title.setText(DialogStringRes.cv_points_earned);
        pointsEarned.title.setAllCaps(true);
        commissionCash.title.setText(DialogStringRes.cv_commission_cash);
        commissionCash.title.setAllCaps(true);
        commissionPoints.title.setText(DialogStringRes.cv_commission_points);
        commissionPoints.title.setAllCaps(true);
        cashReceive.title.setText(DialogStringRes.cv_cash_receive);
        cashReceive.title.setAllCaps(true);
        walletPayment.title.setText(DialogStringRes.cv_palmpay_payment);
        walletPayment.title.setAllCaps(true);

        return this;
    }
}
