/*
 * Tests the airtime order record list, TopUpRecordActivity, which fetches the signed-in member's
 * orders from a local WalletServer page by page. One test taps the first row and expects
 * AirtimeBillDetailActivity for that order number; the other makes a later page fail by stopping
 * the server and checks that the next scroll asks for the same page again.
 */
package com.galviza.palmpay.airtime.ui;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import airtime.loan.callbacks.adapter.AirtimeRecordAdapter;
import app.airtime.R;
import app.teller.BillsTests;
import stubs.server.State;
import stubs.server.WalletServer;

import static org.junit.Assert.assertEquals;

/** The airtime order records: the member's orders from the server, a row opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class TopUpRecordTest {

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

    @Test
    public void aRowOpensItsOrdersDetail() throws Exception {
        State.Order order = server.state.addOrder(member, "airtime", 20000L);
        order.extra.addProperty("phone", "08051234567");
        TopUpRecordActivity activity = Robolectric.buildActivity(TopUpRecordActivity.class).setup().get();
        // Rows come from the server asynchronously; the holder exists only after the first page is
        // bound.
        BillsTests.await(() -> activity.recordList.getRecyclerView().findViewHolderForAdapterPosition(0) != null);

        ((AirtimeRecordAdapter.RecordItemHolder) activity.recordList.getRecyclerView()
                .findViewHolderForAdapterPosition(0)).item.root.performClick();
        Intent next = BillsTests.nextStarted(activity);
        assertEquals(AirtimeBillDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(order.orderNo, next.getStringExtra("orderNo"));
    }

    @Test
    public void aPageThatFailedToLoadLoadsOnTheNextScroll() throws Exception {
        for (int i = 0; i < 20; i++) {
            server.state.addOrder(member, "airtime", 1000L + i);
        }
        TopUpRecordActivity activity = Robolectric.buildActivity(TopUpRecordActivity.class).setup().get();
        // Of the 20 orders, the first page brings 15.
        BillsTests.await(() -> activity.orderDataList.size() == 15);
        // With the server down the next page request fails and the toast below shows.
        server.stop();
        activity.recordList.onLoadListener.onLoadMore();
        BillsTests.await(() -> activity.getString(R.string.get_top_up_record_fail).equals(BillsTests.toastText()));
        server.start();
        activity.recordList.onLoadListener.onLoadMore();
        // Reaching 20 means the retry fetched the 5 the failed request missed rather than skipping
        // past them.
        BillsTests.await(() -> activity.orderDataList.size() == 20);
    }
}
