/*
 * A white title bar whose right side can show a text button or an icon button, along with an
 * optional divider and a custom back icon. init reads all the options from the cv_title_bar
 * attributes, stores the context and then calls createView. createView applies the options, makes
 * at most one right button visible, and makes the back icon finish the hosting Activity.
 */
package com.galviza.palmpay.custom_view.model;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.drawable.LayoutRes;
import app.drawable.StyleableRes;
import app.drawable.ViewIds;
import app.autotrack.AutoTrackEvents;

public class ModelTitleBarWhite extends BaseModel {
    public TextView titleTv;
    public ImageView backIv;
    public Button rightBtn;
    public ImageButton rightImgBtn;

    public CharSequence title;
    public CharSequence rightText;
    /**
     * Defaults to true, and init also reads it with a default of true, so the divider shows unless
     * an attribute turns it off.
     */
    public boolean showDivider = true;
    public int backIconRes;
    public int menuIconRes;
    public View dividerView;

    public ModelTitleBarWhite(Context context) {
        super(context);
    }

    @Override
    public View createView(Context context) {
        LinearLayout.inflate(context, LayoutRes.cv_model_title_bar_white, this);
        titleTv = findViewById(ViewIds.mtb_title_tv);
        backIv = findViewById(ViewIds.mtb_back_iv);
        rightBtn = findViewById(ViewIds.mtb_right_btn);
        rightImgBtn = findViewById(ViewIds.mtb_right_img_btn);
        dividerView = findViewById(ViewIds.mtb_divider_view);
        // GONE removes the divider's space entirely rather than only hiding it.
        dividerView.setVisibility(showDivider ? VISIBLE : GONE);
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
        }
        // Right text takes priority over the menu icon: when both attributes are set, only the
        // text button is made visible and menuIconRes is not used. Neither branch hides the other
        // button, so that button keeps the visibility the layout gives it.
        if(!TextUtils.isEmpty(rightText)){
            rightBtn.setText(rightText);
            rightBtn.setVisibility(VISIBLE);
        } else if(menuIconRes!=0){
            rightImgBtn.setImageResource(menuIconRes);
            rightImgBtn.setVisibility(VISIBLE);
        }

        // Resource ids are positive, so a missing attribute (0) keeps the layout's back image.
        if(backIconRes>0){
            backIv.setImageResource(backIconRes);
        }
        // Inside the lambda, this refers to the enclosing view, so this.context is the field
        // stored by init, read at tap time.
        backIv.setOnClickListener(v -> {
            AutoTrackEvents.trackViewOnClick(v);
            int id = v.getId();
            if (id == ViewIds.mtb_back_iv) {
                // finish is only called for an Activity context. With any other context, a tap is
                // only tracked.
                if (this.context instanceof Activity) {
                    ((Activity) this.context).finish();
                }
            }
        });
        return this;
    }

    public ModelTitleBarWhite(Context context, AttributeSet attrs) {
        super(context,attrs);
    }

    public ModelTitleBarWhite(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
    }

    @Override
    public void init(Context context, AttributeSet attrs, int defStyle) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, StyleableRes.cv_title_bar, defStyle, 0);
        this.title = typedArray.getText(StyleableRes.cv_title_bar_cv_title_bar_title);
        this.rightText = typedArray.getText(StyleableRes.cv_title_bar_cv_title_bar_right_text);
        // Missing icon attributes give 0, which createView treats as unset for both the back and
        // the menu icon.
        this.backIconRes = typedArray.getResourceId(StyleableRes.cv_title_bar_ct_back_src, 0);
        this.menuIconRes = typedArray.getResourceId(StyleableRes.cv_title_bar_ct_menu_icon, 0);
        this.showDivider = typedArray.getBoolean(StyleableRes.cv_title_bar_cv_show_divider, true);
        typedArray.recycle();
        this.context = context;
        createView(context);
    }

}
