/*
 * Tests the bill payment order list screen against a WalletServer that is started fresh for each
 * test, with a member signed in before any order is seeded. Each test seeds orders through
 * order(), builds the activity with Robolectric, and then waits on the fragments' orders lists
 * with BillsTests.await, because the lists fill asynchronously. The first test checks the status
 * tabs for the current month and then picks last month in the month dialog. The second test
 * recreates the activity first, so the pick has to reach the fragment that was restored on the
 * third page.
 */
package app.account.ui;

import static org.junit.Assert.assertEquals;

import com.galviza.palmpay.ui.activity.orderlist.BillPaymentOrderListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Calendar;

import app.start.Screens;
import app.teller.BillsTests;
import stubs.server.State;
import stubs.server.WalletServer;

/** /main/bill_payment_order_list: this month's orders by status tab, then another month. */
@RunWith(RobolectricTestRunner.class)
public class BillOrderListFragmentTest {
    private WalletServer server;
    private State.Member member;

    @Before
    public void setUp() throws Exception {
        server = new WalletServer();
        server.start();
        member = BillsTests.signIn(server);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * Seeds one bill order of 20000 with transType "69"; status and createTime are the two fields
     * the tabs and the month filter sort on, and the first test shows that status 1 is what the
     * pending tab lists.
     */
    private State.Order order(int status, long createTime) {
        State.Order o = server.state.addOrder(member, "bill", 20000);
        o.extra.addProperty("transType", "69");
        o.status = status;
        o.createTime = createTime;
        return o;
    }

    @Test
    public void statusTabsThenAnotherMonth() throws Exception {
        Calendar lastMonth = Calendar.getInstance();
        lastMonth.add(Calendar.MONTH, -1);
        // Calendar.add keeps the day where it can and clamps it otherwise, so fixing the day at 15
        // puts the timestamp mid-month, well inside last month whatever today's date is.
        lastMonth.set(Calendar.DAY_OF_MONTH, 15);
        // This seeds two orders this month (statuses 2 and 1) and one last month, so the all tab's
        // count of 2 proves the month filter drops the old order.
        order(2, System.currentTimeMillis());
        State.Order pending = order(1, System.currentTimeMillis());
        State.Order old = order(2, lastMonth.getTimeInMillis());

        BillPaymentOrderListActivity activity = Robolectric.buildActivity(BillPaymentOrderListActivity.class).setup().get();
        // Page 0 is the all tab and page 1 is the pending tab.
        BillOrderListFragment all = (BillOrderListFragment) activity.pagerAdapter.getItem(0);
        BillOrderListFragment pendingTab = (BillOrderListFragment) activity.pagerAdapter.getItem(1);
        BillsTests.await(() -> all.orders.size() == 2 && pendingTab.orders.size() == 1);
        assertEquals(pending.orderNo, pendingTab.orders.get(0).orderNo);

        activity.titleBar.contentTextView.performClick();
        // Calendar.MONTH is zero-based, so adding 1 gives the dialog a month from 1 to 12; March,
        // for example, is 2 in Calendar and is passed as 3.
        activity.monthPickDialog.setPickedDate(lastMonth.get(Calendar.YEAR), lastMonth.get(Calendar.MONTH) + 1);
        activity.monthPickDialog.pickerModel.confirmBtn.performClick();
        BillsTests.await(() -> all.orders.size() == 1 && old.orderNo.equals(all.orders.get(0).orderNo));
    }

    @Test
    public void anotherMonthAfterRotation() throws Exception {
        Calendar lastMonth = Calendar.getInstance();
        lastMonth.add(Calendar.MONTH, -1);
        lastMonth.set(Calendar.DAY_OF_MONTH, 15);
        order(2, System.currentTimeMillis());
        State.Order old = order(2, lastMonth.getTimeInMillis());

        // the screen turns while the COMPLETED tab shows
        ActivityController<BillPaymentOrderListActivity> controller = Robolectric.buildActivity(BillPaymentOrderListActivity.class).setup();
        // Moves to page 2, the completed tab, and lays out the frame before recreating, so the
        // pager has actually created that page and the fragment manager can restore it.
        controller.get().viewPager.setCurrentItem(2);
        Screens.frame(controller.get().viewPager.getRootView());
        controller.recreate();
        BillPaymentOrderListActivity activity = controller.get();
        Screens.frame(activity.viewPager.getRootView());

        activity.titleBar.contentTextView.performClick();
        activity.monthPickDialog.setPickedDate(lastMonth.get(Calendar.YEAR), lastMonth.get(Calendar.MONTH) + 1);
        activity.monthPickDialog.pickerModel.confirmBtn.performClick();
        // Looks the page up by the tag FragmentPagerAdapter gives its pages,
        // "android:switcher:<pager id>:<position>", so the check runs on the instance restored
        // after recreate.
        BillOrderListFragment shown = (BillOrderListFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + activity.viewPager.getId() + ":2");
        // Both seeded orders have status 2, so after the pick the completed tab must hold only
        // last month's order.
        BillsTests.await(() -> shown.orders.size() == 1 && old.orderNo.equals(shown.orders.get(0).orderNo));
    }
}
