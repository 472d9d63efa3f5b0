/*
 * Checks the monthly total on the shop performance page. Each test records completed cash-in
 * orders on the WalletServer with chosen times, opens the page for the member's shop and waits for
 * the amount text. One test then picks last month in the month dialog and expects that month's
 * total. The other expects the empty text, because the month has no staff rows.
 */
package com.galviza.palmpromoter.shop.ui;

import app.start.Screens;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import app.res2.ViewIds;
import app.util.CommonUtils;
import cashin.CashTests;
import stubs.server.State;
import stubs.server.WalletServer;

/** A shop's performance: flowStatistics for this month, then for the month picked. */
@RunWith(RobolectricTestRunner.class)
public class PerformenceActivityTest {
    private WalletServer server;
    private State.Member member;

    @Before
    public void setUp() throws Exception {
        server = new WalletServer();
        server.start();
        member = CashTests.signIn(server, "NG", 0L);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * Adds a cashIn order for the member with status 2 and the given creation time, so each test
     * controls which month the order falls in.
     */
    private void completed(long amount, long time) {
        State.Order order = server.state.addOrder(member, "cashIn", amount);
        order.status = 2;
        order.createTime = time;
    }

    @Test
    public void showsTheTotalOfThePickedMonth() throws Exception {
        Calendar lastMonth = Calendar.getInstance();
        // Calendar also rolls the year back, so in January this gives December of the previous
        // year.
        lastMonth.add(Calendar.MONTH, -1);
        completed(1250L, System.currentTimeMillis());
        // Only this order falls in last month, so this month's total is 1250 and last month's is
        // 300000.
        completed(300000L, lastMonth.getTimeInMillis());
        PerformenceActivity page = Robolectric.buildActivity(PerformenceActivity.class, new Intent()
                .putExtra(PerformenceActivity.KEY_SHOP_ID, member.shopId)).setup().get();
        CashTests.await(() -> page.amountText.getText().toString().contains(CommonUtils.getCurrencyAmount(1250)));

        Screens.tap(page.monthText);
        // Calendar months count from 0 and the dialog takes them from 1, hence the +1; page.month
        // is checked in the same 1-based form.
        page.monthPickDialog.setPickedDate(lastMonth.get(Calendar.YEAR), lastMonth.get(Calendar.MONTH) + 1);
        Screens.tap(page.monthPickDialog.findViewById(ViewIds.cmdp_confirm_btn));
        CashTests.await(() -> page.amountText.getText().toString().contains(CommonUtils.getCurrencyAmount(300000)));
        assertEquals(lastMonth.get(Calendar.MONTH) + 1, page.month);
    }

    @Test
    public void aMonthWithoutStaffRowsShowsTheEmptyText() throws Exception {
        completed(1250L, System.currentTimeMillis());
        PerformenceActivity page = Robolectric.buildActivity(PerformenceActivity.class, new Intent()
                .putExtra(PerformenceActivity.KEY_SHOP_ID, member.shopId)).setup().get();
        CashTests.await(() -> page.amountText.getText().toString().contains(CommonUtils.getCurrencyAmount(1250)));
        // Only an order was added and no staff, so the list stays empty and emptyText is visible.
        assertEquals(0, page.staffList.size());
        assertEquals(View.VISIBLE, page.emptyText.getVisibility());
    }
}
