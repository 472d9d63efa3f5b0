/*
 * The top area of a bill detail screen. createView inflates it into this view, binds the title,
 * amount, state, icons, top-right text and sync text to public fields, and wires the back icon. A
 * back click first reports the click to the tracking hook and then finishes the host Activity,
 * taken from the context field inherited from BaseModel. setTitle only changes the title text;
 * callers fill every other view through the fields.
 */
package com.galviza.palmpay.custom_view.model;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;

import app.autotrack.AutoTrackEvents;
import app.drawable.LayoutRes;
import app.drawable.ViewIds;

public class ModelBillDetailTitle extends BaseModel {

    public TextView title;
    public ImageView backIcon;
    public ImageView shareIcon;
    public ImageView downloadIcon;
    public ImageView icon;
    public TextView tradeState;
    public TextView tradeAmount;
    public TextView rightTopText;
    public TextView syncText;

    public ModelBillDetailTitle(Context context) {
        super(context);
    }

    public ModelBillDetailTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ModelBillDetailTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View createView(Context context) {
        LinearLayout.inflate(context, LayoutRes.model_bill_detail_top_area, this);

        title = (TextView) findViewById(ViewIds.mbdta_title_tv);
        tradeAmount = (TextView) findViewById(ViewIds.mbdta_trade_amount_tv);
        tradeState = (TextView) findViewById(ViewIds.mbdta_trade_state_tv);
        icon = (ImageView) findViewById(ViewIds.mbdta_iv);
        backIcon = (ImageView) findViewById(ViewIds.mbdta_back_iv);
        rightTopText = (TextView) findViewById(ViewIds.right_top_tv);
        RelativeLayout root = (RelativeLayout) findViewById(ViewIds.mbdta_root);

        shareIcon = (ImageView) findViewById(ViewIds.imageViewShare);
        downloadIcon = (ImageView) findViewById(ViewIds.mbdta_download_iv);
        syncText = (TextView) findViewById(ViewIds.syncTv);

        // The listener reads the context when the click happens, not when the listener is set.
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoDataInstrumented
            public void onClick(View v) {
                // Click tracking hook
                AutoTrackEvents.trackViewOnClick(v);
                // If the stored context is not itself an Activity, such as a wrapped context, the
                // click is still tracked but the screen is not closed.
                Context hostContext = ModelBillDetailTitle.this.context;
                if (hostContext instanceof Activity) {
                    ((Activity) hostContext).finish();
                }
            }
        });

        return this;
    }

    public void setTitle(String title) {
        this.title.setText(title);
    }

    public void setTitle(int title) {
        this.title.setText(title);
    }
}
