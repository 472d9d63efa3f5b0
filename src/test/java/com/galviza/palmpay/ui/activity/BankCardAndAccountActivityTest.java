/*
 * Robolectric tests for the cards-and-accounts screen, run against a stub server that holds the
 * member's cards as JSON objects. openCards seeds one card in the member's state, builds the
 * activity, takes the fragment at tab 0, and polls until its adapter has rows. The tests then
 * check the listed row, the add button's target, and that deleting that card waits for an
 * authentication result with request code 100.
 */
package com.galviza.palmpay.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.galviza.palmpay.ui.fragment.BankCardAndAccountFragment;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.start.AppStart;
import app.start.Screens;
import app.teller.BillsTests;
import stubs.server.State;
import stubs.server.WalletServer;

/** Cards and accounts (/main/bankCardAndAccount): the card tab lists the member's linked cards. */
@RunWith(RobolectricTestRunner.class)
public class BankCardAndAccountActivityTest {
    private WalletServer server;
    private State.Member member;

    @Before
    public void setUp() throws Exception {
        server = new WalletServer();
        server.start();
        member = AppStart.signIn(server);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * The card has to be in the member's state before the activity is built, because the list
     * request runs during setup.
     */
    private BankCardAndAccountFragment openCards() throws Exception {
        JsonObject card = new JsonObject();
        card.addProperty("accountId", "A1");
        card.addProperty("bankName", "First Bank");
        card.addProperty("cardNo", "5399831234567890");
        card.addProperty("defaultCard", 1);
        member.cards.add(card);

        BankCardAndAccountActivity activity = Robolectric.buildActivity(BankCardAndAccountActivity.class).setup().get();
        // Page 0 of the pager is the card tab.
        BankCardAndAccountFragment cards = (BankCardAndAccountFragment) activity.pagerAdapter.getItem(0);
        waitFor(() -> cards.adapter.getItemCount() > 0);
        return cards;
    }

    /**
     * Polls up to 200 times: it advances the main looper by 50 ms and then sleeps 20 ms so the
     * server thread can answer. It returns quietly on timeout, so the caller's assertion is what
     * fails.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws Exception {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    @Test
    public void cardTabListsLinkedCards() throws Exception {
        BankCardAndAccountFragment cards = openCards();
        assertEquals(1, cards.adapter.getItemCount());
        assertEquals("First Bank", ((com.galviza.palmpay.core.bean.LinkBankCardResp.LinkBankCard) cards.adapter.getItem(0)).getBankName());
        // the row shows the bank to the user
        Screens.assertShown(Screens.withText(cards.getView(), "First Bank"));
    }

    /** The title bar's add opens the new card form on the card tab. */
    @Test
    public void addOpensTheNewCardForm() throws Exception {
        BankCardAndAccountActivity activity = Robolectric.buildActivity(BankCardAndAccountActivity.class).setup().get();
        Screens.tap(activity.mTitleBar.rightImgBtn);
        assertEquals(com.galviza.palmpay.core.ui.activity.UseNewCardActivity.class.getName(),
                BillsTests.nextStarted().getComponent().getClassName());
    }

    /** Delete runs only once authentication (request 100) comes back OK. */
    @Test
    public void deleteWaitsForAuthentication() throws Exception {
        BankCardAndAccountFragment cards = openCards();
        // Marks the listed card as the one waiting to be deleted, just as a delete tap would
        // before asking for authentication.
        cards.pendingItem = cards.adapter.getItem(0);
        // After a cancelled result, the sleep and idle give any delete request time to arrive
        // before the test checks that the card is still there.
        cards.onActivityResult(100, android.app.Activity.RESULT_CANCELED, null);
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, member.cards.size());

        cards.onActivityResult(100, android.app.Activity.RESULT_OK, null);
        // The OK result sends the delete, and the test waits until the server's list is empty.
        waitFor(member.cards::isEmpty);
        assertEquals(0, member.cards.size());
    }
}
