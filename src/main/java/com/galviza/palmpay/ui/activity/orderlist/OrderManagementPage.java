/*
 * Shows a menu of order-history entries and sends each tap to the matching order list screen.
 * setupView reads the current user, finds the title bar and rows, wraps each row in a TitleHolder
 * to set its label, and attaches the single shared clickListener to every tappable view. It then
 * changes visibility by role: agents, merchants and agent staff see the mobile supporter link and
 * divider, and agent staff also lose the referral row and hint link. clickListener branches on the
 * tapped view's id, opens a route through ARouter, StringBuilderUtils or an explicit Intent, and
 * logs an analytics event in some branches.
 */
package com.galviza.palmpay.ui.activity.orderlist;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.custom_view.model.ModelPageWhiteTitle;
import com.blankj.utilcode.util.BarUtils;

import app.analytics.AnalyticsTracker;
import app.autotrack.AutoTrackEvents;
import app.base2.BaseActivity;
import app.base2.MainApplication;
import app.util.StringBuilderUtils;
import app.titleholder.TitleHolder;

public class OrderManagementPage extends BaseActivity {
    /**
     * Set from getIsAgentStaff() == 1 in setupView, so any other value counts as not staff; it
     * reads false until setupView has run.
     */
    public boolean isAgentStaff = false;
    public TextView mobileSupporterTv;
    public ModelPageWhiteTitle titleBar;
    public TextView hintTv;
    public View dividerLine;
    /**
     * Each of the ten row containers below is found by id in setupView and given the same
     * clickListener, and each has a TitleHolder counterpart that carries its label.
     */
    public LinearLayout airtimeItem;
    public LinearLayout dataBundleItem;
    public LinearLayout utilitiesItem;
    public LinearLayout cableTvItem;
    public LinearLayout luckyMoneyItem;
    public LinearLayout referralItem;
    public LinearLayout easyBuyItem;
    public LinearLayout billPaymentItem;
    public LinearLayout moneyTransferItem;
    public LinearLayout collectMoneyItem;
    /**
     * Each holder takes its row as the constructor argument, so it can only be created after that
     * row has been found by id.
     */
    public TitleHolder airtimeHolder;
    public TitleHolder dataBundleHolder;
    public TitleHolder utilitiesHolder;
    public TitleHolder cableTvHolder;
    public TitleHolder luckyMoneyHolder;
    public TitleHolder referralHolder;
    public TitleHolder easyBuyHolder;
    public TitleHolder billPaymentHolder;
    public TitleHolder moneyTransferHolder;
    public TitleHolder collectMoneyHolder;

    @Override
    public int getLayoutId() {
        return R.layout.main_activity_order_management_page;
    }

    @Override
    public void initData() {
    }

    @Override
    public void setupView() {
        // The current user must already be set on MainApplication, since getCurrentUser() is
        // dereferenced directly here and again for the role check below.
        isAgentStaff = MainApplication.getInstance().getCurrentUser().getIsAgentStaff() == 1;
        mobileSupporterTv = (TextView) findViewById(R.id.pomp_tv_mobile_supporter);
        titleBar = (ModelPageWhiteTitle) findViewById(R.id.pomp_title_bar);
        dividerLine = (View) findViewById(R.id.divide_line1);
        hintTv = (TextView) findViewById(R.id.pomp_hint_tv1);
        // rightIv is a public field of the title bar, and hiding it leaves only the title, which
        // is then drawn bold.
        titleBar.rightIv.setVisibility(View.GONE);
        titleBar.setTitleBold(true);
        airtimeItem = (LinearLayout) findViewById(R.id.aomp_airtime_item);
        dataBundleItem = (LinearLayout) findViewById(R.id.aomp_data_bundle_item);
        utilitiesItem = (LinearLayout) findViewById(R.id.aomp_utilities_item);
        cableTvItem = (LinearLayout) findViewById(R.id.aomp_cable_tv_item);
        luckyMoneyItem = (LinearLayout) findViewById(R.id.pomp_lucky_money_item);
        referralItem = (LinearLayout) findViewById(R.id.aomp_referral_item);
        easyBuyItem = (LinearLayout) findViewById(R.id.aomp_easy_buy_item);
        billPaymentItem = (LinearLayout) findViewById(R.id.aomp_bill_payment_item);
        moneyTransferItem = (LinearLayout) findViewById(R.id.aomp_money_transfer_item);
        collectMoneyItem = (LinearLayout) findViewById(R.id.pomp_collect_money_item);
        // Wrapping each row lets the setText calls below label it through holder.titleView,
        // without a separate title lookup per row.
        airtimeHolder = new TitleHolder(airtimeItem);
        dataBundleHolder = new TitleHolder(dataBundleItem);
        utilitiesHolder = new TitleHolder(utilitiesItem);
        cableTvHolder = new TitleHolder(cableTvItem);
        luckyMoneyHolder = new TitleHolder(luckyMoneyItem);
        referralHolder = new TitleHolder(referralItem);
        easyBuyHolder = new TitleHolder(easyBuyItem);
        billPaymentHolder = new TitleHolder(billPaymentItem);
        moneyTransferHolder = new TitleHolder(moneyTransferItem);
        collectMoneyHolder = new TitleHolder(collectMoneyItem);

        airtimeHolder.titleView.setText(R.string.core_top_up_airtime);
        dataBundleHolder.titleView.setText(R.string.core_buy_bundle);
        utilitiesHolder.titleView.setText(R.string.core_utilities);
        cableTvHolder.titleView.setText(R.string.core_cable_tv);
        luckyMoneyHolder.titleView.setText(R.string.core_lucky_money);
        referralHolder.titleView.setText(R.string.core_referral);
        easyBuyHolder.titleView.setText(R.string.core_easybuy_repayment);
        billPaymentHolder.titleView.setText(R.string.core_bill_payment_2);
        moneyTransferHolder.titleView.setText(R.string.core_money_transfer);
        collectMoneyHolder.titleView.setText(R.string.core_qr_code_collection);
        // With light mode set to true, BarUtils draws dark status bar icons over this page.
        BarUtils.setStatusBarLightMode(this, true);
        // All clickable views share clickListener, which tells them apart by view id, so a new
        // entry needs both a listener here and a matching branch there.
        mobileSupporterTv.setOnClickListener(clickListener);
        hintTv.setOnClickListener(clickListener);
        airtimeItem.setOnClickListener(clickListener);
        dataBundleItem.setOnClickListener(clickListener);
        utilitiesItem.setOnClickListener(clickListener);
        cableTvItem.setOnClickListener(clickListener);
        luckyMoneyItem.setOnClickListener(clickListener);
        referralItem.setOnClickListener(clickListener);
        dataBundleItem.setOnClickListener(clickListener);
        easyBuyItem.setOnClickListener(clickListener);
        billPaymentItem.setOnClickListener(clickListener);
        moneyTransferItem.setOnClickListener(clickListener);
        collectMoneyItem.setOnClickListener(clickListener);
        // The two role blocks are independent. For example, a user for whom isAgentOrMerchant() is
        // false but whose staff flag is 1 still sees the mobile supporter link and divider,
        // because the second block also makes them visible.
        if (MainApplication.getInstance().getCurrentUser().isAgentOrMerchant()) {
            mobileSupporterTv.setVisibility(View.VISIBLE);
            dividerLine.setVisibility(View.VISIBLE);
        }
        // Uses the flag computed at the top of this method, so it reflects the user as they were
        // when the screen was set up.
        if (isAgentStaff) {
            mobileSupporterTv.setVisibility(View.VISIBLE);
            dividerLine.setVisibility(View.VISIBLE);
            luckyMoneyItem.setVisibility(View.GONE);
            referralItem.setVisibility(View.GONE);
            hintTv.setVisibility(View.GONE);
        }

        // The lucky money entry is hidden for every user
        luckyMoneyItem.setVisibility(View.GONE);
    }


    @Override
    public void processLogic() {

    }

    /**
     * Each tap is first passed to AutoTrackEvents, then tested against view ids in order, and only
     * the first match navigates. An id with no branch gets the tracking call and nothing else.
     */
    public View.OnClickListener clickListener = v -> {
        AutoTrackEvents.trackViewOnClick(v);
        if (v.getId() == R.id.pomp_tv_mobile_supporter) {
            // ARouter navigates with this activity as the context, and the analytics event is
            // logged only after navigation has been requested.
            ARouter.getInstance().build("/p2p/order_list_page").navigation(OrderManagementPage.this);
            AnalyticsTracker.InstanceHolder.instance.logEventName("Order_Management_Click_Cash_in/out");
        } else if (v.getId() == R.id.aomp_referral_item) {
            ARouter.getInstance().build("/main/invitee_list").navigation(OrderManagementPage.this);
            AnalyticsTracker.InstanceHolder.instance.logEventName("Order_Management_Click_Referral");
        } else if (v.getId() == R.id.pomp_tv_bill_payment) {
            ARouter.getInstance().build("/main/bill_payment_order_list").navigation(OrderManagementPage.this);
            AnalyticsTracker.InstanceHolder.instance.logEventName("Order_Management_Click_Bill_payment");
        } else if (v.getId() == R.id.pomp_lucky_money_item) {
            // This branch and several later ones pass only a path to
            // StringBuilderUtils.navigation, with no activity passed as the context.
            StringBuilderUtils.navigation("/main/lucky_money_orderlist");
            AnalyticsTracker.InstanceHolder.instance.logEventName("Order_Management_Click_Luck Money");
        } else if (v.getId() == R.id.pomp_hint_tv1) {
            // The hint link is the one branch that opens a screen by class through an explicit
            // Intent rather than by route path.
            startActivity(new Intent(OrderManagementPage.this, ExistOrderManagementPage.class));
            AnalyticsTracker.InstanceHolder.instance.logEventName("Order_Management_Click_Exist Order Management");
        } else if (v.getId() == R.id.aomp_airtime_item) {
            // The airtime, utilities, cable TV and data bundle rows all open the same bill payment
            // order list route and log no analytics event.
            ARouter.getInstance().build("/main/bill_payment_order_list").navigation(OrderManagementPage.this);
        } else if (v.getId() == R.id.aomp_utilities_item) {
            ARouter.getInstance().build("/main/bill_payment_order_list").navigation(OrderManagementPage.this);
        } else if (v.getId() == R.id.aomp_cable_tv_item) {
            ARouter.getInstance().build("/main/bill_payment_order_list").navigation(OrderManagementPage.this);
        } else if (v.getId() == R.id.aomp_data_bundle_item) {
            ARouter.getInstance().build("/main/bill_payment_order_list").navigation(OrderManagementPage.this);
        } else if (v.getId() == R.id.aomp_easy_buy_item) {
            StringBuilderUtils.navigation("/main/easybuy_repayment_orderlist");
            AnalyticsTracker.InstanceHolder.instance.logEventName("Order_Management_Click_Easybuy_repayment");
        } else if (v.getId() == R.id.aomp_bill_payment_item) {
            StringBuilderUtils.navigation("/main/bill_payment_order_list");
        } else if (v.getId() == R.id.aomp_money_transfer_item) {
            // This is the only branch that adds an extra: the string "89" under the key
            // "extra_data", sent to the same bill payment order list route.
            StringBuilderUtils.navigationWithString("/main/bill_payment_order_list", "extra_data", "89");
        } else if (v.getId() == R.id.pomp_collect_money_item) {
            // QrCodeReceiveMoneyFragment's collection records button opens this same route.
            StringBuilderUtils.navigation("/main/collect_money_order_list_page");
        }
    };

}
