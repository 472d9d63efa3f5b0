/*
 * Drives the POS deposit pay screen under Robolectric against a local WalletServer that each test
 * starts and stops, so every test signs a member in first and then builds the activity. The tests
 * wait on the activity's previewInfo, selectedMethod and payButton, then tap pay and type the PIN
 * into the AuthPinFragment found by its tag. They then check the next started activity and the
 * member's balance kept in the server state. One test then launches the app home and taps the menu
 * row whose text matches the apply-pos string to reach the device list.
 */
package com.galviza.palmpay.raldarel.ui.activity.pos;

import app.start.Screens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.palmpay.core.ui.fragment.AuthPinFragment;
import com.galviza.palmpay.ui.activity.HomeActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.res3.StringResources;
import app.start.AppStart;
import cashin.CashTests;
import stubs.server.State;
import stubs.server.WalletServer;

/**
 * Paying the POS deposit: preview, then wifi/createOrderPos, then the pay step with the PIN and
 * the success page; the paid deposit passes the application, so the home's "Apply pos" opens the
 * device list, where the terminal is bound (POSDeviceListActivityTest).
 */
@RunWith(RobolectricTestRunner.class)
public class PayPosDepositActivityTest {
    private WalletServer server;

    @Before
    public void setUp() throws Exception {
        // A fresh server for each test keeps members, orders and balances from carrying over, and
        // the @After method stops it even when a test fails.
        server = new WalletServer();
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private PayPosDepositActivity open() {
        // Router R100 and a deposit of 2000000, in the same unit as member balances: paying it
        // takes a 5000000 balance down to 3000000 in the tests below.
        Intent intent = new Intent().putExtra("KEY_ROUTER_ID", "R100").putExtra("KEY_DEPOSIT_ORDER_AMOUNT", 2000000L);
        return Robolectric.buildActivity(PayPosDepositActivity.class, intent).setup().get();
    }

    @Test
    public void payStaysOffWhenTheBalanceDoesNotCoverTheDeposit() throws Exception {
        // A balance of 1500000 is below the 2000000 deposit, so whichever method the screen
        // selects has a shortfall.
        CashTests.signIn(server, "NG", 1500000L);
        PayPosDepositActivity activity = open();
        CashTests.await(() -> activity.previewInfo != null && activity.selectedMethod != null);
        // Draining the main looper lets the UI updates posted after the preview apply before the
        // button state is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The shortfall is asserted first, so the disabled button is checked against a known
        // shortfall rather than against a preview that has not loaded.
        assertTrue(activity.selectedMethod.availableBalance < activity.previewInfo.payAmount);
        assertFalse(activity.payButton.isEnabled());
    }

    /**
     * Depth-first search for a TextView whose whole text equals the given string. A TextView ends
     * the search on its branch. Any other non-container view gives false because the loop
     * condition fails at once.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView) {
            return text.equals(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** Types the PIN on the pay screen's PIN sheet, key by key. */
    static void typePin(PayPosDepositActivity activity, String pin) throws Exception {
        // The sheet appears some time after the pay tap, so this waits until the fragment manager
        // holds it under the tag before casting.
        CashTests.await(() -> activity.getSupportFragmentManager().findFragmentByTag("pin_fragment_tag") != null);
        AuthPinFragment sheet = (AuthPinFragment) activity.getSupportFragmentManager().findFragmentByTag("pin_fragment_tag");
        // Each digit goes through onNumClick as a keypad press would, and no separate submit call
        // follows.
        for (char digit : pin.toCharArray()) {
            sheet.onNumClick(String.valueOf(digit));
        }
    }

    @Test
    public void thePaidDepositShowsItsSuccessPageAndApplyPosThenOpensTheDeviceList() throws Exception {
        State.Member member = CashTests.signIn(server, "NG", 5000000L);
        // The member's agent level and the application's routerId and processStatus are set before
        // the screen opens, and the screen is then opened with that order number as its router id.
        member.agentLevel = 3;
        State.Order application = server.state.addOrder(member, "posApply", 2000000L);
        application.extra.addProperty("routerId", application.orderNo);
        application.extra.addProperty("processStatus", 1);
        PayPosDepositActivity activity = Robolectric.buildActivity(PayPosDepositActivity.class, new Intent()
                .putExtra("KEY_ROUTER_ID", application.orderNo).putExtra("KEY_DEPOSIT_ORDER_AMOUNT", 2000000L)).setup().get();
        CashTests.await(() -> activity.previewInfo != null && activity.payButton.isEnabled());
        Screens.tap(activity.payButton);
        // 2468 is not this member's PIN (1357 is accepted below), so the sheet shows a failure and
        // the balance must stay at 5000000.
        typePin(activity, "2468");
        AuthPinFragment sheet = (AuthPinFragment) activity.getSupportFragmentManager().findFragmentByTag("pin_fragment_tag");
        CashTests.await(() -> sheet.mTextViewFailMessage.getText().toString().startsWith("Wrong PIN"));
        assertEquals(5000000L, member.balance);
        // The second attempt, with the right PIN, pays the deposit: 5000000 minus 2000000 leaves
        // 3000000.
        typePin(activity, "1357");
        assertEquals(PayPosDepositSuccessActivity.class.getName(), CashTests.nextStarted().getComponent().getClassName());
        assertEquals(3000000L, member.balance);

        // A fresh launch from the launcher intent, settled until it reaches HomeActivity, reads
        // the application as it now stands on the server.
        HomeActivity home = (HomeActivity) AppStart.settle(AppStart.launch(AppStart.launcherIntent()));
        RecyclerView menu = home.findViewById(com.galviza.palmpartner.R.id.lhppl_rcv);
        String applyPos = home.getString(StringResources.core_apply_pos);
        // Only the rows currently laid out in the RecyclerView are searched, and every row that
        // shows the apply-pos text is tapped.
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (shows(menu.getChildAt(i), applyPos)) {
                Screens.tap(menu.getChildAt(i));
            }
        }
        assertEquals(POSDeviceListActivity.class.getName(), CashTests.nextStarted().getComponent().getClassName());
    }

    @Test
    public void thePaymentPaysTheDepositOrderThatWasCreated() throws Exception {
        State.Member member = CashTests.signIn(server, "NG", 5000000L);
        // a deposit order numbered apart from its router
        State.Order[] created = new State.Order[1];
        // Replaces the server's createOrderPos handler with one that adds the order and hands it
        // back to the test through a one-element array, which the lambda can write to. It returns
        // that order's number as both orderId and orderNo.
        server.member("/wifi/createOrderPos", c -> {
            created[0] = c.state.addOrder(c.me(), "posDeposit", c.num("amount"));
            JsonObject d = new JsonObject();
            d.addProperty("orderId", created[0].orderNo);
            d.addProperty("orderNo", created[0].orderNo);
            return d;
        });
        PayPosDepositActivity activity = open();
        CashTests.await(() -> activity.previewInfo != null && activity.payButton.isEnabled());
        Screens.tap(activity.payButton);
        typePin(activity, "1357");
        assertEquals(PayPosDepositSuccessActivity.class.getName(), CashTests.nextStarted().getComponent().getClassName());
        // The payment must settle the order created above: its status becomes 2 and the balance
        // falls from 5000000 to 3000000.
        assertEquals(2, created[0].status);
        assertEquals(3000000L, member.balance);
    }
}
