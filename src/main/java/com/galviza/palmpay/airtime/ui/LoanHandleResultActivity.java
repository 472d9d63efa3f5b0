/*
 * Shows the outcome of an airtime loan as a three-item timeline and closes when the complete
 * button is pressed. setupView binds the views, hides the outer connector lines, colours the
 * titles and content, sets each item's step state and logs a page-open analytics event. initData
 * then sets the first item's step again, so it needs setupView to have bound the views first. The
 * page is reachable through the ARouter path below.
 */
package com.galviza.palmpay.airtime.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.custom_view.model.ModelTimeLineItem1;

import app.airtime.R;
import app.base2.BaseActivity;
import app.analytics.AnalyticsTracker;
import app.autotrack.AutoTrackEvents;

@Route(path = "/airtime_loan/handle_result_page")
public class LoanHandleResultActivity extends BaseActivity {
    public ModelTimeLineItem1 timeLineItem1, timeLineItem2, timeLineItem3;
    public Button completeButton;
    public TextView setAutoTopUpTv;

    @Override
    public int getLayoutId() {
        return R.layout.airtime_loan_activity_result;
    }

    @Override
    public void initData() {
        getIntent().getIntExtra("AIRTIME_TOPUP_STATUS_KEY", 0);
        // Overrides the step 2 given to the first item in setupView.
        timeLineItem1.setStateStep(3);
    }

    @Override
    public void setupView() {
        timeLineItem1 = findViewById(R.id.acr_time_line_item_1);
        timeLineItem2 = findViewById(R.id.acr_time_line_item_2);
        timeLineItem3 = findViewById(R.id.acr_time_line_item_3);
        completeButton = findViewById(R.id.acr_complete_btn);
        setAutoTopUpTv = findViewById(R.id.acr_set_auto_top_up_airtime_tv);
        completeButton.setOnClickListener(clickListener);
        setAutoTopUpTv.setOnClickListener(clickListener);

        // Hiding the line above the first item and the line below the last means the timeline has
        // no loose connector at either end.
        timeLineItem1.topLine.setVisibility(View.GONE);
        timeLineItem3.bottomLine.setVisibility(View.GONE);
        int green = Color.parseColor("#23d184");
        int gray = getResources().getColor(R.color.text_color_gray3);
        int black = getResources().getColor(R.color.text_color_black1);
        // Only the first item's title gets the distinct colour; the other two titles and all the
        // content text use the black and gray resources.
        timeLineItem1.titleTv.setTextColor(green);
        timeLineItem2.titleTv.setTextColor(black);
        timeLineItem3.titleTv.setTextColor(black);
        timeLineItem1.contentTv.setTextColor(gray);
        timeLineItem2.contentTv.setTextColor(gray);
        timeLineItem3.contentTv.setTextColor(gray);

        // Initial states: the first item is at step 2 and the other two are at step 1.
        timeLineItem1.setStateStep(2);
        timeLineItem2.setStateStep(1);
        timeLineItem3.setStateStep(1);
        AnalyticsTracker.InstanceHolder.instance.logEventName("AIRTIME_ORDER_OPEN_RESULT_SUCCESS_PAGE");
    }

    @Override
    public void processLogic() {

    }

    /**
     * Every tap is reported to AutoTrackEvents; only the complete button has an action, which
     * closes the page.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        @AutoDataInstrumented
        public void onClick(View v) {
            AutoTrackEvents.trackViewOnClick(v);
            int id = v.getId();
            if (id == R.id.acr_complete_btn) {
                finish();
            }
        }
    };

}
