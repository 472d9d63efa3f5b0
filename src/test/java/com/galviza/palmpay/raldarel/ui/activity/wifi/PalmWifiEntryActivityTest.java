/*
 * Exercises the wifi router flow against a local server. setUp signs in a member with a zero
 * balance and loads the core routes. entry() builds the entry activity and returns the class it
 * started, which depends on the member's router orders. fillForm builds the apply screen, waits
 * for its area and branch lists, picks from the single-choice dialogs, types a phone and ticks the
 * agreement. The tests then tap apply and read the created order's extra from member.orders, and
 * the steps within one test build on the same server state.
 */
package com.galviza.palmpay.raldarel.ui.activity.wifi;

import app.start.Screens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.routes.ARouter$$Group$$core;
import com.galviza.palmpay.ui.activity.qrcode.QrcodeScanActivity;
import com.galviza.palmpay.ui.activity.qrcode.QrcodeScanActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cashin.CashTests;
import stubs.server.State;
import stubs.server.WalletServer;

/** Routers: wifi/listRouter picks apply, orders or home; the apply form; statistics and the device list. */
@RunWith(RobolectricTestRunner.class)
public class PalmWifiEntryActivityTest {
    private WalletServer server;
    /**
     * The signed-in member whose orders the tests inspect after applying.
     */
    private State.Member member;

    @Before
    public void setUp() throws Exception {
        server = new WalletServer();
        server.start();
        member = CashTests.signIn(server, "NG", 0L);
        CashTests.routes(ARouter$$Group$$core.class);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private String entry() throws Exception {
        // The entry screen picks its destination during setup, so only the next started activity
        // is read and the entry activity itself is not kept.
        Robolectric.buildActivity(PalmWifiEntryActivity.class).setup();
        return CashTests.nextStarted().getComponent().getClassName();
    }

    private PalmWifiApplyActivity fillForm(String phone) throws Exception {
        PalmWifiApplyActivity apply = Robolectric.buildActivity(PalmWifiApplyActivity.class).setup().get();
        // The area and branch dialogs list these names, so the taps wait until both lists have
        // loaded.
        CashTests.await(() -> apply.matrixNames != null && apply.shopNames != null);
        Screens.tap(apply.inputArea);
        // Picks the second area, which the created order later records as subscriberMatrix "2".
        pick(1);
        Screens.tap(apply.inputBranch);
        // Picks the first branch; the created order must carry that shop's shopId.
        pick(0);
        apply.enter_sn_edit.setText(phone);
        apply.checkAgreement.setChecked(true);
        // Draining the looper lets the text and checkbox changes reach the apply button before the
        // screen is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return apply;
    }

    /** Taps an item of the single-choice dialog on screen (an AppCompat one). */
    private static void pick(int position) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, position, position);
    }

    @Test
    public void appliesThenShowsOrdersThenTheInstalledRouter() throws Exception {
        // With no router order yet, entry goes to the apply form.
        assertEquals(PalmWifiApplyActivity.class.getName(), entry());

        PalmWifiApplyActivity apply = fillForm("08031234567");
        assertTrue(apply.tvApply.isEnabled());
        Screens.tap(apply.tvApply);
        assertEquals("com.galviza.palmpay.core.ui.activity.CommonResultActivity", CashTests.nextStarted().getComponent().getClassName());
        // Applying created this member's first order.
        State.Order router = member.orders.get(0);
        assertEquals("2", router.extra.get("subscriberMatrix").getAsString());
        assertEquals(member.shops.get(0).get("shopId").getAsString(), router.extra.get("shopId").getAsString());

        // With the order present but no processStatus set on it, entry now goes to the order list.
        assertEquals(PalmWifiOrdersActivity.class.getName(), entry());

        // A processStatus of 4 sends entry to the router home, which should show the
        // connectedDevices value of 3 as today's count.
        router.extra.addProperty("processStatus", 4);
        router.extra.addProperty("connectedDevices", 3);
        assertEquals(PalmWifiHomeActivity.class.getName(), entry());
        PalmWifiHomeActivity home = Robolectric.buildActivity(PalmWifiHomeActivity.class).setup().get();
        CashTests.await(() -> "3".equals(home.todayConnectText.getText().toString()));

        PalmWifiListActivity list = Robolectric.buildActivity(PalmWifiListActivity.class).setup().get();
        // The device list should hold exactly the one router.
        CashTests.await(() -> list.adapter.getItemCount() == 1);
    }

    @Test
    public void theScannedPromoterIsTheRoutersAssignee() throws Exception {
        // A second member acts as the promoter, and the scanned code carries this member's phone.
        State.Member promoter = server.addMember("023408051112222", "Bola", "Ade", "2468", 0L);
        QrcodeScanActivityTest.grantCamera();
        PalmWifiApplyActivity apply = fillForm("");
        Screens.tap(apply.scan_logo);
        Intent scan = CashTests.nextStarted();
        QrcodeScanActivity scanner = QrcodeScanActivityTest.open(scan);
        // The code holds the full 023408051112222 form of the phone, and the form should show it
        // as the local 08051112222.
        QrcodeScanActivityTest.scan(scanner, "promoter://assignee/" + promoter.phone);
        CashTests.await(scanner::isFinishing);
        // Robolectric does not pass results between activities by itself, so the scanner's result
        // code and intent are handed to the apply screen by hand.
        shadowOf(apply).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        // Spaces are removed before comparing, so any grouping the field applies does not affect
        // the check.
        assertEquals("08051112222", apply.enter_sn_edit.getText().toString().replace(" ", ""));

        Screens.tap(apply.tvApply);
        assertEquals("com.galviza.palmpay.core.ui.activity.CommonResultActivity", CashTests.nextStarted().getComponent().getClassName());
        // The apply order records the promoter's member id as its assignee.
        assertEquals(promoter.memberId, member.orders.get(0).extra.get("assigneeId").getAsString());
    }

    @Test
    public void applyRefusesAPhoneThatIsNotTenOrElevenDigits() throws Exception {
        // Seven digits, fewer than the ten or eleven the form accepts.
        PalmWifiApplyActivity apply = fillForm("0803123");
        Screens.tap(apply.tvApply);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(apply.getString(app.wallet.modules.raldarel.R.string.core_invalid_number), CashTests.toastText());
        // No wifiApply order reached the server.
        assertFalse(member.orders.stream().anyMatch(o -> "wifiApply".equals(o.type)));
    }
}
