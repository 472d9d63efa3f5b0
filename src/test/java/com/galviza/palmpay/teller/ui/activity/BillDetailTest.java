/*
 * Checks the water, electricity and bundle bill detail screen against orders placed directly in
 * the local wallet server's state. Each test adds a bill order of 500000 for the signed-in member
 * and sets status 2 plus the fields the screen reads from the order's extra JSON. It then opens
 * the screen by order number and polls until orderDetail arrives, and the assertions read the
 * views the detail fills.
 */
package com.galviza.palmpay.teller.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.teller.BillsTests;
import stubs.server.State;
import stubs.server.WalletServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Bill detail: a paid prepaid-electricity order shows its meter token; a paid order can be shared.
 */
@RunWith(RobolectricTestRunner.class)
public class BillDetailTest {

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
    public void electricityDetailShowsTheToken() throws Exception {
        // The order goes straight into the server state, so no payment flow runs; the screen sees
        // the order only through its lookup by order number.
        State.Order order = server.state.addOrder(member, "bill", 500000L);
        order.status = 2;
        order.extra.addProperty("categoryId", "1");
        order.extra.addProperty("businessType", 2);
        order.extra.addProperty("billerName", "Ikeja Electric");
        order.extra.addProperty("customerId", "1234567890");
        // The rechargePIN value is what the screen is expected to show in its charge PIN row.
        order.extra.addProperty("rechargePIN", "1234-5678-9012");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WaterElectriBundleBillDetailActivity.class)
                .putExtra("orderNo", order.orderNo);
        WaterElectriBundleBillDetailActivity activity =
                Robolectric.buildActivity(WaterElectriBundleBillDetailActivity.class, intent).setup().get();
        // The loop runs at most 40 rounds of 50 ms of main-looper time plus 25 ms of real sleep,
        // about 2 s virtual and 1 s real. The sleep gives the server thread time to answer, and
        // the idle delivers the answer on the main thread. If orderDetail never arrives, the loop
        // simply ends and the assertions below fail.
        for (int i = 0; i < 40 && activity.orderDetail == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(25);
        }

        assertEquals(View.VISIBLE, activity.chargePinMessage.getVisibility());
        assertEquals("1234-5678-9012", activity.chargePinMessage.contentTv.getText().toString());
    }

    @Test
    public void paidOrderDetailShowsTheShareIcon() throws Exception {
        State.Order order = server.state.addOrder(member, "bill", 500000L);
        order.status = 2;
        order.extra.addProperty("categoryId", "1");
        // Same setup as above, but with businessType 1 and no rechargePIN; only the share icon in
        // the title is checked.
        order.extra.addProperty("businessType", 1);
        order.extra.addProperty("billerName", "Lagos Water");
        order.extra.addProperty("customerId", "1234567890");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WaterElectriBundleBillDetailActivity.class)
                .putExtra("orderNo", order.orderNo);
        WaterElectriBundleBillDetailActivity activity =
                Robolectric.buildActivity(WaterElectriBundleBillDetailActivity.class, intent).setup().get();
        for (int i = 0; i < 40 && activity.orderDetail == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(25);
        }

        assertEquals(View.VISIBLE, activity.billDetailTitle.shareIcon.getVisibility());
    }
}
