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

import app.start.AppStart;
import stubs.server.State;
import stubs.server.WalletServer;

/** The lucky money list (luckMoneyPageQuery): pages of 15, and load-more brings the next page. */
@RunWith(RobolectricTestRunner.class)
public class LuckyMoneyOrderListPageTest {
    private WalletServer server;

    @Before
    public void setUp() throws Exception {
        server = new WalletServer();
        server.start();
        State.Member member = AppStart.signIn(server);
        for (int i = 0; i < 16; i++) {
            State.Order order = server.state.addOrder(member, "luckyMoney", 0);
            order.extra.addProperty("phone", "0805111" + (2000 + i));
        }
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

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

        page.recyclerView.onLoadListener.onLoadMore();
        waitForRows(page, 16);
        assertEquals(16, page.orderList.size());
        assertEquals(2, page.pageNum);
    }
}
