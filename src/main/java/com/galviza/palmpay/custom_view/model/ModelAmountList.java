/*
 * Builds an amount breakdown block. createView inflates the layout into this view, binds the
 * ModelBillDetailTextItem1 rows, the commission message and two dividers to public fields, and
 * sets their fonts, colors and titles. setCompactFee and setCommissionVisible then rearrange that
 * tree: the first resizes the fee row and swaps the VAT row in or out, and the second switches
 * between a plain ending and a commission ending. applyGrayColors repaints every row in gray3. All
 * three methods use the fields createView fills, so they must run after it.
 */
package com.galviza.palmpay.custom_view.model;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;

import app.drawable.ColorRes;
import app.drawable.DialogStringRes;
import app.drawable.LayoutRes;
import app.drawable.ViewIds;

public class ModelAmountList extends BaseModel {


    /**
     * These rows are null until createView binds them from the inflated layout.
     */
    public ModelBillDetailTextItem1 productAmount;
    public ModelBillDetailTextItem1 extraAmount;
    public ModelBillDetailTextItem1 vat;
    public ModelBillDetailTextItem1 fee;
    public ModelBillDetailTextItem1 pointsUsed;
    public ModelBillDetailTextItem1 pointsEarned;
    public ModelBillDetailTextItem1 total;
    public View bottomDivider;

    public TextView commissionMessage;
    public ModelBillDetailTextItem1 cashCommission;
    public ModelBillDetailTextItem1 pointsCommission;
    public View bottomDivider2;

    public ModelAmountList(Context context) {
        super(context);
    }

    public ModelAmountList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ModelAmountList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View createView(Context context) {
        // Inflating with this view as root attaches the layout's views as its children, which is
        // why findViewById below can find them.
        LinearLayout.inflate(context, LayoutRes.cv_model_amount_list, this);

        // Each lookup is cast to the row type the layout declares. If an id were missing, the
        // field would be null and the styling calls below would throw a NullPointerException.
        productAmount = (ModelBillDetailTextItem1) findViewById(ViewIds.cmal_amount);
        extraAmount = (ModelBillDetailTextItem1) findViewById(ViewIds.cmal_extra_amount);
        vat = (ModelBillDetailTextItem1) findViewById(ViewIds.cmal_vat);
        fee = (ModelBillDetailTextItem1) findViewById(ViewIds.cmal_fee);
        pointsUsed = (ModelBillDetailTextItem1) findViewById(ViewIds.cmal_point_used);
        pointsEarned = (ModelBillDetailTextItem1) findViewById(ViewIds.cmal_point_earn);
        total = (ModelBillDetailTextItem1) findViewById(ViewIds.cmal_total);
        bottomDivider = findViewById(ViewIds.cmal_bottom_divider);
        commissionMessage = (TextView) findViewById(ViewIds.textViewCommissionMessage);
        cashCommission = (ModelBillDetailTextItem1) findViewById(ViewIds.itemCashCommission);
        pointsCommission = (ModelBillDetailTextItem1) findViewById(ViewIds.itemPointsCommission);
        bottomDivider2 = findViewById(ViewIds.cmal_bottom_divider2);


        // Product amount is bold in both columns, while total is bold only in its content. The two
        // points titles are forced to normal weight.
        productAmount.title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        productAmount.content.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        pointsUsed.title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        pointsEarned.title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        total.content.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        // These direct color calls replace the colors each row applied from its XML attributes,
        // but they do not update that row's titleColor and contentColor fields. A later
        // setHighlighted(false) on a row would therefore go back to the attribute colors, not to
        // these.
        productAmount.title.setTextColor(
                getResources().getColor(ColorRes.text_color_black1));
        extraAmount.title.setTextColor(
                getResources().getColor(ColorRes.text_color_gray2));
        vat.title.setTextColor(
                getResources().getColor(ColorRes.text_color_gray2));
        fee.title.setTextColor(
                getResources().getColor(ColorRes.text_color_gray2));
        pointsUsed.title.setTextColor(
                getResources().getColor(ColorRes.text_color_gray2));
        pointsEarned.title.setTextColor(
                getResources().getColor(ColorRes.text_color_gray2));
        cashCommission.title.setTextColor(
                getResources().getColor(ColorRes.text_color_gray2));
        pointsCommission.title.setTextColor(
                getResources().getColor(ColorRes.text_color_gray2));
        total.title.setTextColor(
                getResources().getColor(ColorRes.text_color_purple));

        productAmount.content.setTextColor(
                getResources().getColor(ColorRes.text_color_black1));
        extraAmount.content.setTextColor(
                getResources().getColor(ColorRes.text_color_gray2));
        vat.content.setTextColor(
                getResources().getColor(ColorRes.text_color_gray2));
        fee.content.setTextColor(
                getResources().getColor(ColorRes.text_color_gray2));
        cashCommission.content.setTextColor(
                getResources().getColor(ColorRes.text_color_gray2));
        // Only the points-related contents are red1; all other contents are gray2, black1 or
        // purple.
        pointsUsed.content.setTextColor(
                getResources().getColor(ColorRes.text_color_red1));
        pointsEarned.content.setTextColor(
                getResources().getColor(ColorRes.text_color_red1));
        pointsCommission.content.setTextColor(
                getResources().getColor(ColorRes.text_color_red1));
        total.content.setTextColor(
                getResources().getColor(ColorRes.text_color_purple));


        // Every title here is a literal upper-case string except extraAmount's. That one comes
        // from a string resource and is upper-cased by setAllCaps, so it is the only title that
        // follows the app's localized strings.
        productAmount.title.setText("PRODUCT AMOUNT");
        extraAmount.title.setText(DialogStringRes.cv_extra_amount);
        extraAmount.title.setAllCaps(true);
        vat.title.setText("VAT");
        fee.title.setText("FEE");
        pointsUsed.title.setText("POINTS USED");
        pointsEarned.title.setText("POINTS EARNED");
        cashCommission.title.setText("CASH COMMISSION");
        pointsCommission.title.setText("POINTS COMMISSION");
        total.title.setText("TOTAL");


        return this;
    }

    /**
     * In compact mode the fee row is 33dp high with no bottom line and the VAT row is shown.
     * Otherwise the fee row is 43dp with its line, and VAT is removed from the layout with GONE.
     * SizeUtils.dp2px scales by screen density, so at density 3, 33dp is 99px and 43dp is 129px.
     */
    public void setCompactFee(boolean isCompact) {
        // The height is written into the row's existing params object. The cast requires fee to
        // sit in a LinearLayout parent; any other params class throws ClassCastException.
        ViewGroup.LayoutParams lp = fee.getLayoutParams();
        if (isCompact) {
            ((LinearLayout.LayoutParams) lp).height = SizeUtils.dp2px(33f);
            fee.setBottomLineVisible(false);
            vat.setVisibility(VISIBLE);
        } else {
            ((LinearLayout.LayoutParams) lp).height = SizeUtils.dp2px(43f);
            fee.setBottomLineVisible(true);
            vat.setVisibility(GONE);
        }
    }

    /**
     * With commission shown, bottomDivider is swapped for bottomDivider2, the total row gets its
     * own bottom line, and the message and cash commission row appear. Without it, all of this is
     * reversed.
     */
    public void setCommissionVisible(boolean show) {
        if (show) {
            bottomDivider.setVisibility(View.GONE);
            bottomDivider2.setVisibility(View.VISIBLE);
            commissionMessage.setVisibility(View.VISIBLE);
            total.setBottomLineVisible(true);
            cashCommission.setVisibility(View.VISIBLE);
            // pointsCommission ends GONE in both branches, so this method never shows it. A caller
            // who needs that row must set its visibility directly after calling this.
            pointsCommission.setVisibility(View.GONE);
        } else {
            bottomDivider.setVisibility(View.VISIBLE);
            bottomDivider2.setVisibility(View.GONE);
            total.setBottomLineVisible(false);
            commissionMessage.setVisibility(View.GONE);
            cashCommission.setVisibility(View.GONE);
            pointsCommission.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the title and content of all nine rows to gray3 and leaves typefaces unchanged. No
     * method in this class restores the colors createView set, so undoing this is up to the
     * caller.
     */
    public void applyGrayColors() {
        productAmount.title.setTextColor(
                getResources().getColor(ColorRes.text_color_gray3));
        extraAmount.title.setTextColor(
                getResources().getColor(ColorRes.text_color_gray3));
        vat.title.setTextColor(
                getResources().getColor(ColorRes.text_color_gray3));
        fee.title.setTextColor(
                getResources().getColor(ColorRes.text_color_gray3));
        pointsUsed.title.setTextColor(
                getResources().getColor(ColorRes.text_color_gray3));
        pointsEarned.title.setTextColor(
                getResources().getColor(ColorRes.text_color_gray3));
        cashCommission.title.setTextColor(
                getResources().getColor(ColorRes.text_color_gray3));
        pointsCommission.title.setTextColor(
                getResources().getColor(ColorRes.text_color_gray3));
        total.title.setTextColor(
                getResources().getColor(ColorRes.text_color_gray3));

        productAmount.content.setTextColor(
                getResources().getColor(ColorRes.text_color_gray3));
        extraAmount.content.setTextColor(
                getResources().getColor(ColorRes.text_color_gray3));
        vat.content.setTextColor(
                getResources().getColor(ColorRes.text_color_gray3));
        fee.content.setTextColor(
                getResources().getColor(ColorRes.text_color_gray3));
        pointsUsed.content.setTextColor(
                getResources().getColor(ColorRes.text_color_gray3));
        pointsEarned.content.setTextColor(
                getResources().getColor(ColorRes.text_color_gray3));
        cashCommission.content.setTextColor(
                getResources().getColor(ColorRes.text_color_gray3));
        pointsCommission.content.setTextColor(
                getResources().getColor(ColorRes.text_color_gray3));
        total.content.setTextColor(
                getResources().getColor(ColorRes.text_color_gray3));
    }
}
