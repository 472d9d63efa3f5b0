/*
 * A bank card view. createView inflates the card layout into this view and binds its number,
 * title, back icon and root. setBackgroundDrawable then paints the root with one of four gradient
 * drawables chosen by a position, so consecutive positions cycle through the gradients.
 */
package com.galviza.palmpay.custom_view.model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.drawable.DrawableIds;
import app.drawable.LayoutRes;
import app.drawable.ViewIds;

public class ModelBankCard extends BaseModel {

    public TextView bankCardNumber;
    public TextView title;
    public ImageView backIcon;
    public RelativeLayout root;
    /**
     * Sets the background order for setBackgroundDrawable. The array length is the cycle length,
     * so adding or removing an entry changes the gradient every position gets.
     */
    public int[] gradientColors = {
            DrawableIds.gradient_red,
            DrawableIds.gradient_blank,
            DrawableIds.gradient_cyan,
            DrawableIds.gradient_blue
    };

    public ModelBankCard(Context context) {
        super(context);
    }

    @Override
    public View createView(Context context) {
        LinearLayout.inflate(context, LayoutRes.cv_model_bank_card, this);


        bankCardNumber = (TextView) findViewById(ViewIds.cmbc_bankcard_number_tv);
        title = (TextView) findViewById(ViewIds.cmbc_title_tv);
        backIcon = (ImageView) findViewById(ViewIds.cmbc_back_icon);
        root = (RelativeLayout) findViewById(ViewIds.cmbc_root);

        return this;
    }

    // Cycles through the gradient backgrounds by position.
    public void setBackgroundDrawable(int position) {
        // For example, position 5 gives 5 % 4 = 1, the second gradient. Java's % keeps the sign,
        // so a negative position gives a negative index and throws ArrayIndexOutOfBoundsException.
        // root must already be bound by createView.
        int index = position % gradientColors.length;
        int drawable = gradientColors[index];
        root.setBackgroundResource(drawable);
    }

    public ModelBankCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ModelBankCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
