package com.galviza.palmpay.send_money.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sendmoney.SendTests;
import stubs.server.WalletServer;

/** The receipt (/trans/receipt) of a transfer and of an airtime order. */
@RunWith(RobolectricTestRunner.class)
public class TransactionReceiptActivityTest {
    private WalletServer server;

    @Before
    public void setUp() throws Exception {
        server = new WalletServer();
        server.start();
        SendTests.signIn(server, "02348031234567", "1357", 500000L);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private static TransactionReceiptActivity open(Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransactionReceiptActivity.class).putExtras(extras);
        return Robolectric.buildActivity(TransactionReceiptActivity.class, intent).setup().get();
    }

    @Test
    public void aTransferReceiptIsFilledFromTheOrderAndShared() throws Exception {
        String orderId = TradeRecordDetailActivityTest.sendVoucher();
        TransactionReceiptActivity activity = open(new Intent().putExtra("extra_type", "03").putExtra("orderId", orderId));
        SendTests.await(() -> orderId.equals(activity.receiptDataLoader.eighthItem.contentTv.getText().toString()));
        assertTrue(activity.receiptDataLoader.fourthItem.contentTv.getText().toString().contains("500.00"));

        activity.receiptDataLoader.shareButton.performClick();
        Intent share = SendTests.nextStarted(activity);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
    }

    @Test
    public void anAirtimeReceiptIsFilledFromItsOrderData() {
        TransactionReceiptActivity activity = open(new Intent().putExtra("extra_type", "71").putExtra("orderData",
                "{\"phoneName\":\"MTN\",\"phone\":\"08031234567\",\"orderNo\":\"A9\",\"amount\":20000,\"createTime\":0}"));
        assertEquals("MTN", activity.receiptDataLoader.firstItem.contentTv.getText().toString());
        assertEquals("A9", activity.receiptDataLoader.eighthItem.contentTv.getText().toString());
        assertTrue(activity.receiptDataLoader.fourthItem.contentTv.getText().toString().contains("200.00"));
    }
}
