/*
 * Checks that the Me screen's menu follows the agent-staff flag the server reports for the member.
 * Each helper call builds a fresh MeActivity, waits until the app's current user carries the flag
 * set on the server member, and then reads the menu ids from the adapter. The test flips the flag
 * in the server state between two calls, so the second screen must pick up a refreshed user.
 */
package com.galviza.palmpay.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.galviza.palmpay.bean.HomeMenuBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.base2.MainApplication;
import app.start.AppStart;
import stubs.server.State;
import stubs.server.WalletServer;

/** /main/me: the menu follows the user's role once the user is refreshed. */
@RunWith(RobolectricTestRunner.class)
public class MeActivityTest {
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

    private List<Integer> menuIdsAfterRefresh() throws Exception {
        MeActivity activity = Robolectric.buildActivity(MeActivity.class).setup().get();
        // Polls for at most 200 rounds. Each round advances the main looper by 50 ms of fake time
        // and sleeps 20 ms, until getIsAgentStaff() == 1 matches member.agentStaff. On timeout the
        // loop falls through quietly and the assertions report the failure.
        for (int i = 0; i < 200 && (member.agentStaff != (MainApplication.getInstance().getCurrentUser().getIsAgentStaff() == 1)); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        // This pause and the idle give work queued after the flag changed time to run before the
        // adapter is read.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        List<Integer> ids = new ArrayList<>();
        for (Object item : activity.menuAdapter.dataList) {
            ids.add(((HomeMenuBean) item).menuId);
        }
        return ids;
    }

    @Test
    public void agentStaffLosesAccountApply() throws Exception {
        assertTrue(menuIdsAfterRefresh().contains(11));

        // After this change on the server, the next refresh must report agent staff: id 11 must
        // drop out of the menu while id 5 stays.
        member.agentStaff = true;
        List<Integer> ids = menuIdsAfterRefresh();
        assertFalse(ids.contains(11));
        assertTrue(ids.contains(5));
    }
}
