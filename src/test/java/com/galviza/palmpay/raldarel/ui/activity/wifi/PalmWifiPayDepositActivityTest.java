package com.galviza.palmpay.raldarel.ui.activity.wifi;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cashin.CashTests;
import stubs.server.State;
import stubs.server.WalletServer;

/** The router deposit: preview, then wifi/createOrder for the router, then the pay step. */
@RunWith(RobolectricTestRunner.class)
public class PalmWifiPayDepositActivityTest {

    @Test
    public void createsTheRouterDepositOrderAfterThePreview() throws Exception {
        WalletServer server = new WalletServer();
        server.start();
        try {
            State.Member member = CashTests.signIn(server, "NG", 5000000L);
            Intent intent = new Intent().putExtra("extra_data", 1000000L).putExtra("extra_data_2", "W7");
            PalmWifiPayDepositActivity activity = Robolectric.buildActivity(PalmWifiPayDepositActivity.class, intent).setup().get();
            CashTests.await(() -> activity.previewInfo != null && activity.selectedMethod != null);

            activity.nextButton.performClick();
            CashTests.await(() -> member.orders.stream().anyMatch(o -> "W7".equals(o.orderNo) && o.amount == 1000000L));
        } finally {
            server.stop();
        }
    }
}
