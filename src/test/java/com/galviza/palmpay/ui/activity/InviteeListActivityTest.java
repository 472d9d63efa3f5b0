/*
 * A Robolectric test that seeds the stub server with referral orders and opens the invitee list.
 * Twelve orders carry dataType "1" and one carries "0". The test polls the main looper until the
 * adapter has rows, then checks the first page's size, its first row and the page count.
 */
package com.galviza.palmpay.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.start.AppStart;
import stubs.server.State;
import stubs.server.WalletServer;

/** /main/invitee_list: the first page of referral rewards for new numbers. */
@RunWith(RobolectricTestRunner.class)
public class InviteeListActivityTest {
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

    @Test
    public void showsFirstPageOfNewNumberInvitees() throws Exception {
        // Invitees 0 to 11 are added in order, so "Invitee 0" is the first one added.
        for (int i = 0; i < 12; i++) {
            State.Order o = server.state.addOrder(member, "referral", 100);
            o.extra.addProperty("dataType", "1");
            o.extra.addProperty("inviteeFullName", "Invitee " + i);
        }
        State.Order old = server.state.addOrder(member, "referral", 100);
        old.extra.addProperty("dataType", "0");
        old.extra.addProperty("inviteeFullName", "Old");

        InviteeListActivity activity = Robolectric.buildActivity(InviteeListActivity.class).setup().get();
        // Polls up to 200 times, running 50 ms of main looper work and sleeping 20 ms each time,
        // until rows arrive.
        for (int i = 0; i < 200 && activity.adapter.getItemCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        // A first page of 10 rows out of 12 new-number invitees gives 2 pages.
        assertEquals(10, activity.adapter.dataList.size());
        assertEquals("Invitee 0", activity.adapter.dataList.get(0).inviteeFullName);
        assertEquals(2, activity.totalPages);
    }
}
