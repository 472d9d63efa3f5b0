/*
 * Shows a menu of order-history entries. setupView finds the rows, hides the Easybuy and lucky
 * money rows and dividers 4 and 5, and makes the mobile supporter row visible for agent staff or
 * for agents and merchants. All rows share one click listener that routes by view id. Mobile
 * supporter, referral and bill payment open their order lists through ARouter with
 * KEY_QUERY_OLD_NUMBER set to true and log a click event. Easybuy and lucky money go through
 * StringBuilderUtils.navigate and log nothing.
 */
package com.galviza.palmpay.ui.activity.orderlist;

import com.alibaba.android.arouter.launcher.ARouter;
import android.view.View;
import android.widget.TextView;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.custom_view.model.ModelPageWhiteTitle;
import com.blankj.utilcode.util.BarUtils;

import app.util.StringBuilderUtils;
import app.analytics.AnalyticsTracker;
import app.autotrack.AutoTrackEvents;
import app.base2.BaseActivity;
import app.base2.MainApplication;

public class ExistOrderManagementPage extends BaseActivity {
    public TextView mobileSupporterTv;
    public TextView invitationTv;
    public TextView easyBuyPaymentTv;
    public TextView luckyMoneyTv;
    /**
     * True when the current user's isAgentStaff value is 1. It is read once, in setupView.
     */
    public boolean isAgentStaff = false;
    public ModelPageWhiteTitle titleBar;
    public View divideLine1;
    public View divideLine4;
    public View divideLine5;

    @Override
    public void setupView() {
        isAgentStaff = MainApplication.getInstance().getCurrentUser().getIsAgentStaff() == 1;
        mobileSupporterTv = findViewById(R.id.pomp_tv_mobile_supporter);
        invitationTv = findViewById(R.id.pomp_tv_invation);
        titleBar = findViewById(R.id.pomp_title_bar);
        divideLine1 = findViewById(R.id.divide_line1);
        findViewById(R.id.divide_line2);
        divideLine4 = findViewById(R.id.divide_line4);
        divideLine5 = findViewById(R.id.divide_line5);
        easyBuyPaymentTv = findViewById(R.id.pomp_easy_buy_payment);
        luckyMoneyTv = findViewById(R.id.pomp_lucky_money);
        titleBar.bottomLine.setVisibility(View.GONE);
        titleBar.setTitleBold(true);
        luckyMoneyTv.setVisibility(View.GONE);
        easyBuyPaymentTv.setVisibility(View.GONE);
        divideLine4.setVisibility(View.GONE);
        divideLine5.setVisibility(View.GONE);
        BarUtils.setStatusBarLightMode(this, true);
        mobileSupporterTv.setOnClickListener(clickListener);
        invitationTv.setOnClickListener(clickListener);
        easyBuyPaymentTv.setOnClickListener(clickListener);
        luckyMoneyTv.setOnClickListener(clickListener);
        findViewById(R.id.pomp_tv_bill_payment).setOnClickListener(clickListener);
        // Either condition is enough. For other users, the row and its divider keep the visibility
        // the layout gives them.
        if (isAgentStaff || MainApplication.getInstance().getCurrentUser().isAgentOrMerchant()) {
            mobileSupporterTv.setVisibility(View.VISIBLE);
            divideLine1.setVisibility(View.VISIBLE);
        }
        //HIDE LUCKY MONEY
        luckyMoneyTv.setVisibility(View.GONE);
        findViewById(R.id.divide_line5).setVisibility(View.GONE);
    }

    @Override
    public void initData() {

    }

    @Override
    public void processLogic() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exist_order_management_page;
    }

    public View.OnClickListener clickListener=new View.OnClickListener() {
        @Override
        @AutoDataInstrumented
        public void onClick(View view) {
            AutoTrackEvents.trackViewOnClick(view);
            int id=view.getId();
            if(id==R.id.pomp_tv_mobile_supporter){
                // Navigation uses this activity as the context, so the order list opens on top of
                // this page.
                ARouter.getInstance().build("/p2p/order_list_page").withBoolean("KEY_QUERY_OLD_NUMBER",true).navigation(ExistOrderManagementPage.this);
                AnalyticsTracker.InstanceHolder.instance.logClickEvent("Order_Management_Click_Cash_in/out");
            }else if(id==R.id.pomp_tv_invation){
                ARouter.getInstance().build("/main/invitee_list").withBoolean("KEY_QUERY_OLD_NUMBER",true).navigation(ExistOrderManagementPage.this);
                AnalyticsTracker.InstanceHolder.instance.logClickEvent("Order_Management_Click_Referral");
            }else if(id==R.id.pomp_tv_bill_payment){
                // BillPaymentOrderListActivity receives the flag as queryOldNumber and passes it
                // to each tab's fragment.
                ARouter.getInstance().build("/main/bill_payment_order_list").withBoolean("KEY_QUERY_OLD_NUMBER",true).navigation(ExistOrderManagementPage.this);
                AnalyticsTracker.InstanceHolder.instance.logClickEvent("Order_Management_Click_Bill_payment");
            }else if(id==R.id.pomp_easy_buy_payment){
                // These two routes carry no extras and log no click event.
                StringBuilderUtils.navigate("/main/easybuy_repayment_orderlist");
            }else if(id==R.id.pomp_lucky_money){
                StringBuilderUtils.navigate("/main/lucky_money_orderlist");
            }
        }
    };

}
