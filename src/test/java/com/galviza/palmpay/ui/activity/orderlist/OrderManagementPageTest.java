/*
 * Tests the order management menu, the menu for the previous number and the shop's order list,
 * each against a fresh stub WalletServer with a member signed in. Robolectric records a started
 * activity instead of launching it. Each step therefore reads the intent that was just started
 * through BillsTests.nextStarted and builds the next activity from it, so each screen gets the
 * extras its caller set. The order tests add orders to the stub's state before the list opens, and
 * they poll with BillsTests.await because the list loads asynchronously.
 */
package com.galviza.palmpay.ui.activity.orderlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.ui.fragment.PartnerOrderListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.prefs.UserPrefs;
import app.start.Screens;
import app.teller.BillsTests;
import stubs.server.State;
import stubs.server.WalletServer;

/**
 * The order management menu opens its lists, and the earlier number's menu; the shop's order list
 * (/main/order_list) shows the week's completed orders and, through the status filter, the pending.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OrderManagementPageTest {
    /**
     * Started before each test and stopped after it, so no orders or sessions carry over between
     * tests.
     */
    private WalletServer server;
    /**
     * The signed-in account that the list tests attach their orders to.
     */
    private State.Member member;

    @Before
    public void setUp() throws Exception {
        server = new WalletServer();
        server.start();
        // Signing in before any activity is built means the screens find a logged-in user and a
        // shop.
        member = BillsTests.signIn(server);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void theMenuOpensItsLists() throws Exception {
        OrderManagementPage menu = Robolectric.buildActivity(OrderManagementPage.class).setup().get();
        View screen = menu.getWindow().getDecorView();
        // The tap goes to the clickable view found from the label, not to the label itself.
        Screens.tap(Screens.clickable(Screens.withText(screen, "Bill payment")));
        // Only the class name is checked, because the started intent is recorded and never
        // launched.
        assertEquals(BillPaymentOrderListActivity.class.getName(), BillsTests.nextStarted().getComponent().getClassName());

        // The entry for the previous number sits near the hint, so the menu is scrolled first to
        // bring it on screen before the tap.
        Screens.scrollTo(menu.hintTv);
        Screens.tap(Screens.withText(screen, "Orders of your previous number"));
        // Built from the menu's started intent, so the earlier-number menu keeps whatever extras
        // the menu passed on.
        ExistOrderManagementPage earlier = Robolectric.buildActivity(ExistOrderManagementPage.class, BillsTests.nextStarted()).setup().get();
        Screens.tap(Screens.withText(earlier.getWindow().getDecorView(), "Bill payment"));
        Intent list = BillsTests.nextStarted();
        assertEquals(BillPaymentOrderListActivity.class.getName(), list.getComponent().getClassName());
        // Both menus open the same list activity, and this flag is what separates them. Its
        // default is false, so a missing extra fails the assertion.
        assertTrue(list.getBooleanExtra("KEY_QUERY_OLD_NUMBER", false));
    }

    @Test
    public void theShopsOrderListLoadsAndFilters() throws Exception {
        // 100000 in hundredths is the 1,000.00 that the total line is expected to show.
        State.Order completed = server.state.addOrder(member, "bill", 100000);
        completed.extra.addProperty("transType", "69");
        // Status 2 marks this order as the one the list shows by default. The other order keeps
        // the status addOrder gives it.
        completed.status = 2;
        State.Order pending = server.state.addOrder(member, "bill", 40000);
        pending.extra.addProperty("transType", "70");
        // The route is navigated rather than the activity built directly, so the test also checks
        // that /main/order_list resolves to PartnerOrderListActivity.
        ARouter.getInstance().build("/main/order_list").navigation();
        PartnerOrderListActivity activity = Robolectric.buildActivity(PartnerOrderListActivity.class, BillsTests.nextStarted()).setup().get();
        PartnerOrderListFragment orders = (PartnerOrderListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.apol_fragment);

        // The order number is checked as well as the count, so a list that holds only the wrong
        // order still fails.
        BillsTests.await(() -> orders.adapter.getItemCount() == 1
                && completed.orderNo.equals(orders.orders.get(0).orderNo));
        // Only the completed order counts: 100000 / 100 = 1,000.00. Counting the 40000 order too
        // would give 1,400.00.
        assertEquals("Total amount: \u20a6 1,000.00", orders.totalAmountText.getText().toString());

        Screens.tap(orders.orderStatusText);
        // The status filter opens as a dialog, so its choices are found in the latest dialog's
        // window.
        View filter = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Screens.tap(Screens.clickable(Screens.withText(filter, "Pending")));
        BillsTests.await(() -> orders.adapter.getItemCount() == 1
                && pending.orderNo.equals(orders.orders.get(0).orderNo));
        // A RecyclerView creates view holders only after layout, so the window is laid out before
        // row 0 is read.
        Screens.frame(activity.getWindow().getDecorView());
        View row = orders.orderList.getRecyclerView().findViewHolderForAdapterPosition(0).itemView;
        Screens.assertShown(Screens.withText(row, "Pending"));
        // The right-hand title bar icon opens the bill type chooser.
        Screens.tap(activity.findViewById(R.id.cmpwt_iv_right_td));
        assertTrue(orders.billTypeDialog.isShowing());
    }

    /** Left before the shop id is known, then back: the list still loads once the id comes. */
    @Test
    public void theListLoadsAfterAPauseWhileTheShopIdWasPending() throws Exception {
        // One completed order, set up as in the previous test, so a successful load shows exactly
        // one row.
        State.Order completed = server.state.addOrder(member, "bill", 100000);
        completed.extra.addProperty("transType", "69");
        completed.status = 2;
        // The list opens before any shop id is set, so its first attempt has nothing to query.
        UserPrefs.getInstance().setShopId("");
        ARouter.getInstance().build("/main/order_list").navigation();
        ActivityController<PartnerOrderListActivity> screen =
                Robolectric.buildActivity(PartnerOrderListActivity.class, BillsTests.nextStarted()).setup();
        PartnerOrderListFragment orders = (PartnerOrderListFragment) screen.get().getSupportFragmentManager().findFragmentById(R.id.apol_fragment);
        // The shop id arrives while the screen is paused. Only resuming can then start the load
        // the test waits for.
        screen.pause();
        UserPrefs.getInstance().setShopId(member.shopId);
        screen.resume();

        BillsTests.await(() -> orders.adapter.getItemCount() == 1);
        assertEquals(completed.orderNo, orders.orders.get(0).orderNo);
    }
}
