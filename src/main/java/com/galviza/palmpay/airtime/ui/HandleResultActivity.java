/*
 * Shows the result of an airtime top-up as a three-step timeline, opened through its router path.
 * setupView binds the views, colors the titles and texts, sets the default step states (2, 1, 1)
 * and logs that the page was opened. initData then reads the integer status extra, which defaults
 * to 0, and adjusts the first two steps for a few status values. Only the complete button acts on
 * a tap, by closing the screen.
 */
package com.galviza.palmpay.airtime.ui;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.airtime.R;
import app.base2.BaseActivity;
import app.analytics.AnalyticsTracker;
import app.autotrack.AutoTrackEvents;
import com.galviza.palmpay.custom_view.model.ModelTimeLineItem1;

@Route(path = "/airtime/handle_result_page")
public class HandleResultActivity extends BaseActivity {


    public ModelTimeLineItem1 timeLineItem1;
    public ModelTimeLineItem1 timeLineItem2;
    public ModelTimeLineItem1 timeLineItem3;
    public Button completeButton;
    public TextView autoTopUpTextView;

    /**
     * Status from the intent; 0 when the extra is absent, which leaves the defaults from setupView
     * in place.
     */
    public int topUpStatus;

    @Override
    public int getLayoutId() {
        return R.layout.airtime_activity_result;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        topUpStatus = intent.getIntExtra("AIRTIME_TOPUP_STATUS_KEY", 0);
        // Only the first two items change here. Statuses 4 and 6 move item 1 to state 3, status 7
        // sets items 1 and 2 to state 2, and status 3 repeats item 1's default of 2. Any other
        // value keeps the defaults.
        switch (topUpStatus) {
            case 3:
                timeLineItem1.setStateStep(2);
                break;
            case 4:
            case 6:
                timeLineItem1.setStateStep(3);
                break;
            case 7:
                timeLineItem1.setStateStep(2);
                timeLineItem2.setStateStep(2);
                break;
            default:
                break;
        }
    }

    @Override
    public void setupView() {
        timeLineItem1 = findViewById(R.id.acr_time_line_item_1);
        timeLineItem2 = findViewById(R.id.acr_time_line_item_2);
        timeLineItem3 = findViewById(R.id.acr_time_line_item_3);
        completeButton = findViewById(R.id.acr_complete_btn);
        autoTopUpTextView = findViewById(R.id.acr_set_auto_top_up_airtime_tv);

        completeButton.setOnClickListener(clickListener);
        autoTopUpTextView.setOnClickListener(clickListener);

        // Removes the connector above the first item and below the last, so the line runs only
        // between the steps.
        timeLineItem1.topLine.setVisibility(View.GONE);
        timeLineItem3.bottomLine.setVisibility(View.GONE);

        int colorGreen = Color.parseColor("#23d184");
        int colorGray = getResources().getColor(R.color.text_color_gray3);
        int colorBlack = getResources().getColor(R.color.text_color_black1);
        timeLineItem1.titleTv.setTextColor(colorGreen);
        timeLineItem2.titleTv.setTextColor(colorBlack);
        timeLineItem3.titleTv.setTextColor(colorBlack);
        timeLineItem1.contentTv.setTextColor(colorGray);
        timeLineItem2.contentTv.setTextColor(colorGray);
        timeLineItem3.contentTv.setTextColor(colorGray);

        // Default states that initData may override for some status values.
        timeLineItem1.setStateStep(2);
        timeLineItem2.setStateStep(1);
        timeLineItem3.setStateStep(1);


        AnalyticsTracker.InstanceHolder.instance.logEventName("AIRTIME_ORDER_OPEN_RESULT_SUCCESS_PAGE");
    }

    @Override
    public void processLogic() {

    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        @AutoDataInstrumented
        public void onClick(View v) {
            AutoTrackEvents.trackViewOnClick(v);
            int id = v.getId();
            // Only the complete button has an action; a tap on any other view is just tracked.
            if (id == R.id.acr_complete_btn) {
                finish();
            }
        }
    };
}
