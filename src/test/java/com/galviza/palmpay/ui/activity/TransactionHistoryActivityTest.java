package com.galviza.palmpay.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.palmpay.airtime.ui.AirtimeBillDetailActivity;
import com.galviza.palmpay.ui.fragment.TransactionHistoryFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.teller.BillsTests;
import stubs.server.State;
import stubs.server.WalletServer;

/** /main/trans_history: the month's transactions, the bill type filter, and a row's detail by transType. */
@RunWith(RobolectricTestRunner.class)
public class TransactionHistoryActivityTest {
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

    private State.Order order(String transType, int inOut, long amount) {
        State.Order o = server.state.addOrder(member, "bill", amount);
        o.extra.addProperty("transType", transType);
        o.extra.addProperty("inOut", inOut);
        return o;
    }

    @Test
    public void filterByBillTypeThenOpenDetail() throws Exception {
        order("69", 1, 100000);
        State.Order airtime = order("71", 2, 50000);

        TransactionHistoryActivity activity = Robolectric.buildActivity(TransactionHistoryActivity.class).setup().get();
        TransactionHistoryFragment all = (TransactionHistoryFragment) activity.pagerAdapter.getItem(0);
        BillsTests.await(() -> all.mAdapter.getItemCount() == 2);

        // the filter dialog: the fifth type of the transaction list is Airtime ("71")
        all.mTypeDialog.show();
        RecyclerView types = all.mTypeDialog.recyclerView;
        types.measure(0, 0);
        types.layout(0, 0, 1080, 1000);
        types.findViewHolderForAdapterPosition(4).itemView.performClick();
        BillsTests.await(() -> all.mAdapter.getItemCount() == 1);
        assertEquals("71", all.mBillType);
        assertEquals(airtime.orderNo, all.mAdapter.dataList.get(0).orderNo);

        RecyclerView rows = all.mHistoryList.getRecyclerView();
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = BillsTests.nextStarted();
        assertEquals(AirtimeBillDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(airtime.orderNo, next.getStringExtra("orderNo"));
    }
}
