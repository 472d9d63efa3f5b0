/*
 * Seeds the WalletServer with six messages and the device's notification database with one entry,
 * then checks both tabs of the notification screen. The payments tab's paging and order come from
 * the server. The messages tab reads stored rows for the current member id and must mark them
 * read. A second test renders the home messages page at a fixed size and checks that its first row
 * and its tab title are on screen.
 */
package com.galviza.palmpay.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.galviza.palmpay.core.db.NotificationDatabase;
import com.galviza.palmpay.core.db.entity.NotificationBean;

import app.account.ui.MessageListFragment;
import app.account.ui.NotificationsFragment;
import app.base2.MainApplication;
import app.start.Screens;
import app.teller.BillsTests;
import stubs.server.State;
import stubs.server.WalletServer;

/**
 * /main/messages_and_notifications: the payments tab pages message/queryAppMsg five at a time;
 * the messages tab shows the notifications kept on the device and marks them read.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationListActivityTest {
    private WalletServer server;
    private State.Member member;

    @Before
    public void setUp() throws Exception {
        server = new WalletServer();
        server.start();
        member = BillsTests.signIn(server);
        // Local notifications are looked up by member id, so the current user must carry the same
        // id that the inserted row uses.
        MainApplication.getInstance().getCurrentUser().setMemberId(member.memberId);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void showsServerMessagesAndLocalNotifications() throws Exception {
        // Six messages against a page of five: the first page holds five, and totalPages is 6/5
        // rounded up, which is 2.
        for (int i = 0; i < 6; i++) {
            server.state.addMessage(member, "COMMON_NOTICE", "Title " + i, "Content " + i);
        }
        NotificationBean local = new NotificationBean();
        local.setMemberId(member.memberId);
        local.setTitle("Cash in received");
        local.setContentText("You received 1,000.00");
        local.setReceiveTime("1700000000000");
        NotificationDatabase.getInstance(RuntimeEnvironment.getApplication()).getNotificationDao().insert(local);

        NotificationListActivity activity = Robolectric.buildActivity(NotificationListActivity.class).setup().get();
        // This screen writes its title into the action bar, so it keeps the bar.
        assertTrue(activity.getSupportActionBar().isShowing());
        MessageListFragment payments = (MessageListFragment) activity.pagerAdapter.getItem(0);
        NotificationsFragment messages = (NotificationsFragment) activity.pagerAdapter.getItem(1);

        BillsTests.await(() -> payments.adapter.getItemCount() == 5);
        // The newest message leads the list: of Title 0 to Title 5, Title 5 comes first.
        assertEquals("Title 5", payments.adapter.dataList.get(0).title);
        assertEquals(2, payments.totalPages);

        BillsTests.await(() -> messages.notifications.size() == 1);
        assertEquals("Cash in received", messages.adapter.dataList.get(0).getTitle());
        // Showing the tab must write the read flag back to the stored row, not only to what the
        // screen shows.
        assertTrue(NotificationDatabase.getInstance(RuntimeEnvironment.getApplication()).getNotificationDao()
                .queryLocalNotifications(member.memberId).get(0).isHasBeenRead());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void homesMessagesPageShowsThePaymentRows() throws Exception {
        server.state.addMessage(member, "COMMON_NOTICE", "Title 0", "Content 0");
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        MessageListFragment payments = (MessageListFragment) activity.pagerAdapter.getItem(0);
        BillsTests.await(() -> payments.adapter.getItemCount() == 1);
        Screens.shoot(activity.getWindow().getDecorView(), "notifications");
        // The first payment row and the tab labelled with main_message must both be on screen.
        Screens.assertShown(payments.recyclerView.getRecyclerView().getChildAt(0));
        Screens.assertShown(Screens.withText(activity.tabLayout, activity.getString(com.galviza.palmpartner.R.string.main_message)));
    }
}
