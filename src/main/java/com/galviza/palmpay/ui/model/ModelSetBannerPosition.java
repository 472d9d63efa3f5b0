/*
 * Overlay that repositions a banner block and a target marker inside a ConstraintLayout.
 * createView caches the hint, banner block and target views. setMiddleBannerBottomPosition then
 * reads moveToBottom to choose the hint text and which view is pinned to the parent bottom, while
 * the other is pinned to the parent top at a margin derived from the given position. createView
 * must already have run, and moveToBottom must be set before that call.
 */
package com.galviza.palmpay.ui.model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galviza.palmpartner.R;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

public class ModelSetBannerPosition extends BaseModel {

    public ModelSetBannerPosition(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ModelSetBannerPosition(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public TextView hintText;
    public ConstraintLayout bannerBlock;
    public View targetPosition;

    @Override
    public View createView(Context context) {
        inflate(context, R.layout.model_set_banner_position, this);
        hintText = findViewById(R.id.msbp_hint_text);
        TextView yesText = findViewById(R.id.msbp_yes_text);
        targetPosition = findViewById(R.id.msbp_target_position);
        ConstraintLayout root = findViewById(R.id.msbp_root);
        bannerBlock = findViewById(R.id.msbp_banner_block);
        ImageView bannerImg = findViewById(R.id.msbp_banner_img);

        return this;
    }


    /**
     * Defaults to true and is only read inside setMiddleBannerBottomPosition, so changing it has
     * no effect until that method runs again.
     */
    public boolean moveToBottom = true;
    public int bannerPosition;

    public void setMiddleBannerBottomPosition(int bannerBottomPosition) {
        bannerPosition = bannerBottomPosition;
        if(moveToBottom){
            hintText.setText(R.string.move_banner_to_bottom);
        }else{
            hintText.setText(R.string.move_banner_to_middle);
        }
        ConstraintLayout.LayoutParams layoutParams = null;
        ConstraintLayout.LayoutParams bannerLayoutParams = null;
        // One view is released from its top anchor, the other is anchored with a top margin
        if (moveToBottom) {
            layoutParams = (ConstraintLayout.LayoutParams) targetPosition.getLayoutParams();
            bannerLayoutParams = (ConstraintLayout.LayoutParams) bannerBlock.getLayoutParams();
            // In ConstraintLayout.LayoutParams, -1 is UNSET and 0 is PARENT_ID, so this drops the
            // target's top constraint and pins it to the parent bottom.
            layoutParams.topToTop = -1;
            layoutParams.bottomToBottom = 0;
            layoutParams.topMargin = 0;
            bannerLayoutParams.bottomToBottom = -1;
            bannerLayoutParams.topToTop = 0;
            // Example: bannerBottomPosition 900 px on a density 3.0 screen gives 900 - 720 = 180
            // px of top margin.
            bannerLayoutParams.topMargin = bannerBottomPosition - SizeUtils.dp2px(240.0F);
            bannerBlock.getHeight();
        } else {
            layoutParams = (ConstraintLayout.LayoutParams) targetPosition.getLayoutParams();
            bannerLayoutParams = (ConstraintLayout.LayoutParams) bannerBlock.getLayoutParams();
            bannerLayoutParams.topToTop = -1;
            bannerLayoutParams.bottomToBottom = 0;
            bannerLayoutParams.topMargin = 0;
            layoutParams.bottomToBottom = -1;
            layoutParams.topToTop = 0;
            // Integer math, multiplying before dividing: a screen width of 1080 px gives 1080 *
            // 270 / 1020 = 285, so a bottom position of 900 yields a 615 px margin.
            layoutParams.topMargin = bannerBottomPosition
                    - ScreenUtils.getScreenWidth() * 270 / 1020;
            targetPosition.getHeight();
        }
        // Setting the params back makes each view request a new layout with the changed
        // constraints.
        targetPosition.setLayoutParams(layoutParams);
        bannerBlock.setLayoutParams(bannerLayoutParams);
        invalidate();
    }

}
