/*
 * Shows a three-step credit progress row. The constructor inflates a layout and wraps its view1,
 * view2 and view3 children as CreditStep holders for the BVN, repayment card and user profile
 * steps, each starting with the cv_credit_state_none icon. It gives the seek bar a maximum of 6,
 * hands the seek bar's touches to a ProgressTouchBlocker, and adds the inflated tree as its only
 * child. The steps and the seek bar stay in public fields.
 */
package com.galviza.palmpay.custom_view.credit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import app.drawable.DialogStringRes;
import app.drawable.DrawableIds;
import app.drawable.LayoutRes;
import app.drawable.ViewIds;
import app.ui.view.credit.ProgressTouchBlocker;

public class OpenCreditAccountProgressView extends FrameLayout {

    public AppCompatSeekBar seekBar;

    public CreditStep profileStep;
    public CreditStep repaymentStep;
    public CreditStep bvnStep;

    public OpenCreditAccountProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OpenCreditAccountProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated without a parent, so the layout root's layout_ attributes are
        // ignored and addView gives it FrameLayout's default match_parent size.
        View view = inflater.inflate(LayoutRes.cv_layout_open_credit_account_progress_view, null);
        this.bvnStep = new CreditStep(view.findViewById(ViewIds.view1));
        this.bvnStep.setContent(DrawableIds.cv_credit_state_none, DialogStringRes.cv_bvn);
        this.repaymentStep = new CreditStep(view.findViewById(ViewIds.view2));
        this.repaymentStep.setContent(DrawableIds.cv_credit_state_none, DialogStringRes.cv_repayment_card);
        this.profileStep = new CreditStep(view.findViewById(ViewIds.view3));
        this.profileStep.setContent(DrawableIds.cv_credit_state_none, DialogStringRes.cv_user_profile);

        this.seekBar = (AppCompatSeekBar) view.findViewById(ViewIds.seekBar);
        this.seekBar.setMax(6);
        this.seekBar.setOnTouchListener(new ProgressTouchBlocker(this));

        addView(view);
    }

    /**
     * Finds the icon and title by the same ids inside each step view, so every step layout needs
     * both; setContent takes a drawable resource id and a string resource id.
     */
    public static class CreditStep {

        public ImageView icon;
        public TextView title;

        public CreditStep(View view) {
            this.icon = (ImageView) view.findViewById(ViewIds.imageViewIcon);
            this.title = (TextView) view.findViewById(ViewIds.textViewTitle);
        }

        public void setContent(int iconRes, int titleRes) {
            this.icon.setImageResource(iconRes);
            this.title.setText(titleRes);
        }
    }
}
