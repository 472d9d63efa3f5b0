/*
 * Shows a fixed two-step timeline after a withdrawal: the first step is marked done with green
 * title text, and the second carries a waiting icon. The complete button closes the screen. Taps
 * on the second step's content text go to the same listener, where a view with id itl_tv2 opens
 * RecordDetailActivity for this order. orderNo is read from the intent in initData and read again
 * by ARouter injection at the end of setupView.
 */
package com.galviza.palmpay.cash_in.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.palmpay.custom_view.model.ModelTimeLineItem1;

import app.res.drawable.CashInColors;
import app.res.drawable.DrawableIds;
import app.res.drawable.ResLayouts;
import app.res.drawable.StringResources;
import app.res.drawable.ViewIds;
import app.base2.BaseActivity;
import app.analytics.AnalyticsTracker;

@Route(path = "/cashout/resultdetail")
public class HandleResultDetailActivity extends BaseActivity {

    @Autowired(name = "orderNo")
    public String orderNo;

    public ModelTimeLineItem1 firstTimeLineItem;
    public ModelTimeLineItem1 secondTimeLineItem;
    public Button completeButton;

    @Override
    public int getLayoutId() {
        return ResLayouts.cash_in_activity_result_detail;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        orderNo = intent.getStringExtra("orderNo");
    }

    @Override
    public void processLogic() {

    }

    @Override
    public void setupView() {
        firstTimeLineItem = (ModelTimeLineItem1) findViewById(ViewIds.ciard_time_line_item_1);
        secondTimeLineItem = (ModelTimeLineItem1) findViewById(ViewIds.ciard_time_line_item_2);
        completeButton = (Button) findViewById(ViewIds.ciard_complete_btn);
        // The second step is the last one, so its line below is hidden; the first is the top one,
        // so its line above is hidden.
        secondTimeLineItem.bottomLine.setVisibility(View.GONE);

        //init ui
        firstTimeLineItem.topLine.setVisibility(View.GONE);
        firstTimeLineItem.contentTv.setVisibility(View.GONE);
        firstTimeLineItem.titleTv.setTextColor(Color.parseColor("#23D184"));
        firstTimeLineItem.titleTv.setText(StringResources.hint_text3);
        secondTimeLineItem.markIv.setImageResource(DrawableIds.waiting);

        completeButton.setOnClickListener(clickListener);
        secondTimeLineItem.contentTv.setTextColor(getResources().getColor(CashInColors.text_color_purple));
        secondTimeLineItem.contentTv.setOnClickListener(clickListener);
        ARouter.getInstance().inject(this);
        // The event is logged each time setupView runs.
        AnalyticsTracker.InstanceHolder.instance.logEventName("WITHDRAW_ORDER_OPEN_RESULT_SUCCESS_PAGE");
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == ViewIds.ciard_complete_btn) {
                HandleResultDetailActivity.this.finish();
            } else if (v.getId() == ViewIds.itl_tv2) {
                Intent intent = new Intent(HandleResultDetailActivity.this, RecordDetailActivity.class);
                // orderType is sent as the int 2, together with this screen's orderNo.
                intent.putExtra("orderType", 2);
                intent.putExtra("orderNo", orderNo);
                startActivity(intent);
            }
        }
    };
}
