/*
 * Custom banner view with two tappable halves, each forwarding taps to a BannerItemCallBack.
 * createView inflates the layout into this view, caches the child views in public fields and sets
 * up one shared click listener for both containers. The background and shadow setters use those
 * cached fields, so they only work after createView has run. Both number labels get the bold asset
 * font.
 */
package com.galviza.palmpay.ui.model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.CommonUtils;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.custom_view.ShadowView;
import com.galviza.palmpay.ui.callback.BannerItemCallBack;

import app.autotrack.AutoTrackEvents;

/**
 * Banner 绑卡入口 item
 * 包括左边和右边两个入口
 *
 */
public class ModelBannerBindCardItem extends BaseModel {

    public ModelBannerBindCardItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ModelBannerBindCardItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The listener reads this field at tap time, not when it is built, so setCallBack may be
     * called before or after createView. While it is null, taps are still tracked but otherwise
     * ignored.
     */
    public BannerItemCallBack callBack;

    public TextView leftNumberText;
    public TextView rightNumberText;
    public RelativeLayout rootLayout;

    public void setCallBack(BannerItemCallBack callBack) {
        this.callBack = callBack;
    }

    public ShadowView shadowView;

    public LinearLayout leftContainer;
    public LinearLayout rightContainer;

    @Override
    public View createView(Context context) {
        inflate(context, R.layout.model_banner_bind_card_item, this);
        rootLayout = findViewById(R.id.mbi_root);
        leftNumberText = findViewById(R.id.mbi_left_number_tv);
        shadowView = findViewById(R.id.mbi_shadowview);
        rightNumberText = findViewById(R.id.mbi_right_number_tv);
        TextView mainTitleText = findViewById(R.id.mbi_main_title_tv);
        leftContainer = findViewById(R.id.mbbci_left_container);
        rightContainer = findViewById(R.id.mbbci_right_container);
        CommonUtils.setFontFromAsset(leftNumberText, "fonts/Atilla_Bold.ttf");
        CommonUtils.setFontFromAsset(rightNumberText, "fonts/Atilla_Bold.ttf");

        // One listener serves both containers and tells them apart by view id; any other id falls
        // into the empty default and does nothing.
        OnClickListener onClickListener = new OnClickListener() {
            @Override
            @AutoDataInstrumented
            public void onClick(View v) {
                // Tracking runs first on every tap, whether or not a callback is set.
                AutoTrackEvents.trackViewOnClick(v);
                switch (v.getId()) {
                    case R.id.mbbci_left_container:
                        if (null != callBack) {
                            callBack.onLeftBtnClick();
                        }
                        break;
                    case R.id.mbbci_right_container:
                        if (null != callBack) {
                            callBack.onRightBtnClick();
                        }
                        break;
                    default:
                }
            }
        };

        leftContainer.setOnClickListener(onClickListener);
        rightContainer.setOnClickListener(onClickListener);

        return this;
    }


    /**
     * Takes a drawable resource id, while setRootBackgroundColor takes a color value; each
     * replaces the root's current background.
     */
    public void setRootBackground(int bgRes) {
        rootLayout.setBackgroundResource(bgRes);
    }

    public void setRootBackgroundColor(int color) {
        rootLayout.setBackgroundColor(color);
    }

    public void setShadowColor(int color) {
        shadowView.setShadowColor(color);
    }
}
