/*
 * Checks the trade-data page reached through /shop/trade_data_statisitics_page with a MEMBER_ID.
 * Each test adds one completed 45000 airtime order, opens the page from the routed intent and
 * switches to the month tab. It then taps the first month row and waits for the month fragment to
 * show the formatted amount and a count of 1. The second test recreates the activity between the
 * tab tap and the row tap, so the month list and fragment must also work in the new instance.
 */
package com.galviza.palmpromoter.shop.ui;

import app.start.Screens;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$shop;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.util.CommonUtils;
import cashin.CashTests;
import stubs.server.State;
import stubs.server.WalletServer;

/** A member's trade data (/shop/trade_data_statisitics_page): clientStatisticDetail for a month picked. */
@RunWith(RobolectricTestRunner.class)
public class ShopTradeDataActivityTest {
    private WalletServer server;

    @Before
    public void setUp() throws Exception {
        server = new WalletServer();
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void theCurrentMonthShowsItsTrades() throws Exception {
        State.Member member = CashTests.signIn(server, "NG", 0L);
        State.Order order = server.state.addOrder(member, "airtime", 45000L);
        // The order gets status 2 so the page counts it; the transaction count shown later is 1.
        order.status = 2;
        CashTests.routes(ARouter$$Group$$shop.class);
        ARouter.getInstance().build("/shop/trade_data_statisitics_page").withString("MEMBER_ID", member.memberId).navigation();
        ShopTradeDataActivity page = Robolectric.buildActivity(ShopTradeDataActivity.class, CashTests.nextStarted()).setup().get();

        Screens.tap(page.monthTabContainer);
        // rootView is set once the month fragment has built its views; reading valueAmountView
        // earlier would fail.
        CashTests.await(() -> page.monthFragment.rootView != null);
        RecyclerView months = page.monthRecycler;
        months.measure(0, 0);
        // Measuring and laying out the list creates its row views; without them there is no holder
        // at position 0.
        months.layout(0, 0, 1000, 1000);
        // the first row is the current month
        Screens.tap(months.findViewHolderForAdapterPosition(0).itemView);
        // The amount is compared in the app's own formatting, so the test does not depend on the
        // currency format.
        CashTests.await(() -> CommonUtils.formatAmount(45000L).equals(page.monthFragment.valueAmountView.getText().toString()));
        CashTests.await(() -> "1".equals(page.monthFragment.transactionValueView.getText().toString()));
    }

    @Test
    public void aMonthPickedAfterRotationShowsItsTrades() throws Exception {
        State.Member member = CashTests.signIn(server, "NG", 0L);
        State.Order order = server.state.addOrder(member, "airtime", 45000L);
        order.status = 2;
        CashTests.routes(ARouter$$Group$$shop.class);
        ARouter.getInstance().build("/shop/trade_data_statisitics_page").withString("MEMBER_ID", member.memberId).navigation();
        // The controller is kept so that the same activity can be recreated.
        ActivityController<ShopTradeDataActivity> controller = Robolectric.buildActivity(ShopTradeDataActivity.class, CashTests.nextStarted()).setup();
        Screens.tap(controller.get().monthTabContainer);
        // the screen turns while the month page shows its months
        controller.recreate();
        // recreate replaces the activity, so every view after this is read from the new instance.
        ShopTradeDataActivity page = controller.get();
        CashTests.await(() -> page.monthFragment.rootView != null);
        RecyclerView months = page.monthRecycler;
        months.measure(0, 0);
        months.layout(0, 0, 1000, 1000);
        Screens.tap(months.findViewHolderForAdapterPosition(0).itemView);
        CashTests.await(() -> CommonUtils.formatAmount(45000L).equals(page.monthFragment.valueAmountView.getText().toString()));
        CashTests.await(() -> "1".equals(page.monthFragment.transactionValueView.getText().toString()));
    }
}
