/*
 * Robolectric tests of the coupon verification entry screen at 360x640dp xhdpi, with a
 * WalletServer per test and a signed-in agent. Tapping confirmView can start QrcodeScanActivity:
 * the scanned code is parsed through the server and handed to WriteOffCouponActivity. If the
 * user's agentLevel was left unset, the same tap shows an OnboardingDialog and starts nothing.
 * Tapping item2View opens the history activity on its cash coupon page, whose rows and total come
 * from the agent's cashCoupon orders.
 */
package com.galviza.palmpay.ui.activity.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.dialog2.OnboardingDialog;
import app.settings.couponhistory.CouponVerificationHistory2Fragment;

import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.bean.rsp.AnalysisCouponQrCodeRsp;
import com.galviza.palmpay.ui.activity.qrcode.QrcodeScanActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import app.start.Screens;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.base2.MainApplication;
import app.teller.BillsTests;
import app.util.CommonUtils;
import stubs.server.State;
import stubs.server.WalletServer;

/**
 * /main/coupon_verification: an agent scans a customer's coupon (coupon/analysisQrCode) and goes on
 * to /main/write_off_coupon; others get the onboarding dialog; the cash coupon history.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CouponVerificationActivityTest {
    private WalletServer server;
    private State.Member agent;

    @Before
    public void setUp() throws Exception {
        server = new WalletServer();
        server.start();
        agent = BillsTests.signIn(server);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void aScannedCouponOpensTheWriteOff() throws Exception {
        // Raises the signed-in user's agentLevel to 1 before the activity is built; without it the
        // tap takes the onboarding path tested below.
        MainApplication.getInstance().getCurrentUser().agentLevel = 1;
        State.Member customer = server.state.addMember("08031112222", "Ada", "Obi", "1990-01-01");
        // The coupon order belongs to the customer, and its qrCode extra equals the string fed to
        // the scanner below.
        State.Order coupon = server.state.addOrder(customer, "coupon", 500);
        coupon.extra.addProperty("qrCode", "palmpay://coupon?code=CPN7");
        coupon.extra.addProperty("couponName", "Rice 5kg");
        CouponVerificationActivity activity = Robolectric.buildActivity(CouponVerificationActivity.class).setup().get();

        Screens.tap(activity.confirmView);
        Intent scan = BillsTests.nextStarted();
        assertEquals(QrcodeScanActivity.class.getName(), scan.getComponent().getClassName());
        // Calls the scan callback directly in place of a camera decode.
        Robolectric.buildActivity(QrcodeScanActivity.class, scan).setup().get()
                .onScanQRCodeSuccess("palmpay://coupon?code=CPN7");
        Intent writeOff = BillsTests.nextStarted();
        while (writeOff.getComponent() == null) {
            // the scanner asks for the camera first
            writeOff = BillsTests.nextStarted();
        }
        assertEquals(WriteOffCouponActivity.class.getName(), writeOff.getComponent().getClassName());
        // The write-off screen gets the parsed DataBean as extra_data and the raw scanned code as
        // extra_data_1; owerName joins the customer's first and last names with one space.
        AnalysisCouponQrCodeRsp.DataBean data = writeOff.getParcelableExtra("extra_data");
        assertEquals("Rice 5kg", data.couponName);
        assertEquals("Ada Obi", data.owerName);
        assertEquals("palmpay://coupon?code=CPN7", writeOff.getStringExtra("extra_data_1"));
    }

    @Test
    public void neitherAgentNorMerchantGetsTheOnboardingDialog() throws Exception {
        CouponVerificationActivity activity = Robolectric.buildActivity(CouponVerificationActivity.class).setup().get();
        Screens.tap(activity.confirmView);
        // One second of looper time lets posted work run before the dialog is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(ShadowDialog.getLatestDialog() instanceof OnboardingDialog);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void theCashHistoryListsThisWeeksPayoutsWithTheirTotal() throws Exception {
        // Two completed payouts (status 2) of 1500 and 2500 make the expected total 4000.
        for (long amount : new long[]{1500L, 2500L}) {
            State.Order payout = server.state.addOrder(agent, "cashCoupon", amount);
            payout.status = 2;
            payout.extra.addProperty("owerName", "Ada Obi");
            payout.extra.addProperty("owerPhone", "2348031112222");
        }
        State.Order old = server.state.addOrder(agent, "cashCoupon", 9000L);
        // The L keeps the product in long: 30*24*3600*1000 is 2,592,000,000, above int's
        // 2,147,483,647, so it would overflow as an int. The order moves 30 days back and stays
        // out of both the two expected rows and the total.
        old.createTime -= 30L * 24 * 3600 * 1000;
        old.extra.addProperty("owerName", "Ada Obi");
        old.extra.addProperty("owerPhone", "2348031112222");
        CouponVerificationActivity activity = Robolectric.buildActivity(CouponVerificationActivity.class).setup().get();

        Screens.tap(activity.item2View);
        CouponVerificationHistoryActivity history = Robolectric.buildActivity(
                CouponVerificationHistoryActivity.class, BillsTests.nextStarted()).setup().get();
        // The history opens on page 1, the cash page, not on page 0.
        assertEquals(1, history.viewPager.getCurrentItem());
        CouponVerificationHistory2Fragment cash = (CouponVerificationHistory2Fragment) history.pagerAdapter.getItem(1);
        BillsTests.await(() -> cash.adapter.getItemCount() == 2);
        // The expected text is built with the app's own string resource and currency formatter, so
        // only the amount 4000 is under test.
        assertEquals(history.getString(R.string.main_cash_coupon_total_amount, CommonUtils.formatCurrencyAmountSpaced(4000L)),
                cash.totalAmountText.getText().toString());
    }
}
