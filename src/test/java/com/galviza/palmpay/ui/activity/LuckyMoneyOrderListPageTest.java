/*
 * Robolectric tests for the lucky money list against a stub server seeded with 16 orders from the
 * current month. waitForRows polls until the list holds an exact number of rows. One test loads
 * the second page; the other also picks an earlier month and expects that month's single order
 * alone.
 */
package com.galviza.palmpay.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Calendar;

import app.start.AppStart;
import stubs.server.State;
import stubs.server.WalletServer;

/**
 * The lucky money list (luckMoneyPageQuery): pages of 15, load-more brings the next page, and a
 * picked month starts again from its first page.
 */
@RunWith(RobolectricTestRunner.class)
public class LuckyMoneyOrderListPageTest {
    private WalletServer server;
    private State.Member member;

    @Before
    public void setUp() throws Exception {
        server = new WalletServer();
        server.start();
        member = AppStart.signIn(server);
        // 16 orders, one more than a page, each with a distinct phone from 08051112000 to
        // 08051112015.
        for (int i = 0; i < 16; i++) {
            State.Order order = server.state.addOrder(member, "luckyMoney", 0);
            order.extra.addProperty("phone", "0805111" + (2000 + i));
        }
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * Waits for an exact count, up to 200 rounds of 50 ms of looper time plus a 20 ms sleep; on
     * timeout the caller's assertion fails.
     */
    private static void waitForRows(LuckyMoneyOrderListPage page, int rows) throws Exception {
        for (int i = 0; i < 200 && page.orderList.size() != rows; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    @Test
    public void loadMoreAppendsTheSecondPage() throws Exception {
        LuckyMoneyOrderListPage page = Robolectric.buildActivity(LuckyMoneyOrderListPage.class).setup().get();
        waitForRows(page, 15);
        assertEquals(15, page.orderList.size());

        // Calls the load listener directly, just as scrolling to the end would.
        page.recyclerView.onLoadListener.onLoadMore();
        waitForRows(page, 16);
        assertEquals(16, page.orderList.size());
        // After load-more the page number has moved on to 2, which holds the single 16th order.
        assertEquals(2, page.pageNum);
    }

    @Test
    public void pickingAnotherMonthAfterLoadMoreShowsThatMonthFromItsFirstPage() throws Exception {
        Calendar lastMonth = Calendar.getInstance();
        lastMonth.add(Calendar.MONTH, -1);
        // Fixing the day at 15 keeps the date inside last month whatever today's day is.
        lastMonth.set(Calendar.DAY_OF_MONTH, 15);
        State.Order earlier = server.state.addOrder(member, "luckyMoney", 0);
        earlier.extra.addProperty("phone", "08051113000");
        // Backdating createTime moves this order into last month, so the current month still holds
        // 16 orders.
        earlier.createTime = lastMonth.getTimeInMillis();
        LuckyMoneyOrderListPage page = Robolectric.buildActivity(LuckyMoneyOrderListPage.class).setup().get();
        waitForRows(page, 15);
        page.recyclerView.onLoadListener.onLoadMore();
        waitForRows(page, 16);

        page.monthPickDialog.show();
        // Calendar months count from 0, so 1 is added for the picker.
        page.monthPickDialog.setPickedDate(lastMonth.get(Calendar.YEAR), lastMonth.get(Calendar.MONTH) + 1);
        page.monthPickDialog.pickerModel.confirmBtn.performClick();
        // The list has to drop to exactly 1 row, so the new month's page replaces the earlier rows
        // rather than being added to them.
        waitForRows(page, 1);
        assertEquals(1, page.orderList.size());
    }
}
