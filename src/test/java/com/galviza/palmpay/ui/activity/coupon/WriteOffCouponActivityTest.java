/*
 * Robolectric tests of WriteOffCouponActivity at 360x640dp xhdpi. With a parsed coupon in
 * extra_data and its code in extra_data_1, tapping confirmView makes the per-test WalletServer
 * mark the coupon order written off (status 2). The server also records a couponWriteOff order for
 * the signed-in agent. Started with no extras, the activity finishes during setup.
 */
package com.galviza.palmpay.ui.activity.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.galviza.palmpay.core.bean.rsp.AnalysisCouponQrCodeRsp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import app.start.Screens;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.start.AppStart;
import stubs.server.State;
import stubs.server.WalletServer;

/** /main/write_off_coupon: confirming writes off the scanned coupon; no coupon data closes it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WriteOffCouponActivityTest {
    private WalletServer server;
    private State.Member agent;

    @Before
    public void setUp() throws Exception {
        server = new WalletServer();
        server.start();
        // Signs in through AppStart.signIn; the member returned is the agent whose orders are
        // checked below.
        agent = AppStart.signIn(server);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void confirmWritesOffTheCoupon() throws Exception {
        State.Member customer = server.state.addMember("08031112222", "Ada", "Obi", "1990-01-01");
        State.Order coupon = server.state.addOrder(customer, "coupon", 500);
        // extra_data_1 below carries this same CPN1 code.
        coupon.extra.addProperty("qrCode", "CPN1");
        AnalysisCouponQrCodeRsp.DataBean data = new AnalysisCouponQrCodeRsp.DataBean();
        data.owerName = "Ada Obi";
        data.owerPhone = "2348031112222";
        data.couponName = "Rice 5kg";
        data.couponId = 42L;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WriteOffCouponActivity.class)
                .putExtra("extra_data", data).putExtra("extra_data_1", "CPN1");
        WriteOffCouponActivity activity = Robolectric.buildActivity(WriteOffCouponActivity.class, intent).setup().get();

        Screens.tap(activity.confirmView);
        // Polls at most 200 rounds of 50 ms of looper time plus 20 ms of sleep, about 14 s of wall
        // time, and stops as soon as the order reaches status 2.
        for (int i = 0; i < 200 && coupon.status != 2; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertEquals(2, coupon.status);
        // The agent's newest order, the last in its list, must be the write-off record.
        assertEquals("couponWriteOff", agent.orders.get(agent.orders.size() - 1).type);
    }

    @Test
    public void missingCouponDataClosesTheScreen() {
        // With no intent extras, extra_data is absent and the activity closes itself during setup.
        WriteOffCouponActivity activity = Robolectric.buildActivity(WriteOffCouponActivity.class).setup().get();
        assertTrue(activity.isFinishing());
    }
}
