/*
 * Feeds FCM-style intents to PalmPayInstanceIdService through handleIntent and checks what
 * follows: PushMessage events on the default EventBus, shown notifications counted through the
 * NotificationManager shadow, rows in the notification and request-contact databases, and the
 * services and activities started. deliver builds a RECEIVE intent with a unique
 * google.message_id, the title and content, and memberId when one is given. The test subscribes to
 * the bus before each test and unsubscribes after it, so each test's list holds only its own
 * pushes.
 */
package com.galviza.palmpay.push.service;

import app.teller.BillsTests;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;


import com.galviza.palmpay.core.bean.message.PushMessage;
import com.galviza.palmpay.core.db.NotificationDatabase;
import com.galviza.palmpay.core.db.RequestContactDB;
import com.galviza.palmpay.core.db.entity.NotificationBean;
import com.galviza.palmpay.ui.activity.NotificationListActivity;
import com.galviza.palmpay.core.service.RequestContactService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.account.ui.NotificationsFragment;
import app.base2.MainApplication;
import app.start.AppStart;
import stubs.server.State;
import stubs.server.WalletServer;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PalmPayInstanceIdServiceTest {
    /**
     * Every PushMessage posted while this instance is registered, in posting order.
     */
    private final List<PushMessage> posted = new ArrayList<>();

    @Subscribe
    public void onPush(PushMessage message) {
        posted.add(message);
    }

    @Before
    public void register() {
        // JUnit creates a new instance for each test, so each instance registers itself.
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * A push as FCM hands it to the app's messaging service; firebase-messaging turns it into a
     * RemoteMessage. It drops a message id it has seen, so each push gets its own.
     */
    private void deliver(String content) {
        deliver("PalmPartner", null, content);
    }

    private void deliver(String title, String memberId, String content) {
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("google.message_id", "m" + System.nanoTime())
                .putExtra("title", title).putExtra("content", content);
        // memberId is added only when one is given; the first test sends one push with it and one
        // without.
        if (memberId != null) push.putExtra("memberId", memberId);
        // handleIntent is called directly on the created service, so the push is handled on the
        // test thread before deliver returns.
        Robolectric.buildService(PalmPayInstanceIdService.class, push).create().get().handleIntent(push);
    }

    private static List<NotificationBean> stored() {
        // Reads the notifications stored for whoever is the app's current member.
        return NotificationDatabase.getInstance(RuntimeEnvironment.getApplication()).getNotificationDao()
                .queryLocalNotifications(MainApplication.getInstance().getCurrentUser().getMemberId());
    }

    @Test
    public void shownPushesAreKeptForTheMemberAndListed() throws Exception {
        WalletServer server = new WalletServer();
        server.start();
        try {
            State.Member member = BillsTests.signIn(server);
            // The stored pushes are queried by this member id, so it is set before delivery.
            MainApplication.getInstance().getCurrentUser().setMemberId(member.memberId);
            deliver("Cash in received", null,
                    "{\"messageType\":\"1100\",\"noticeMsg\":\"You received 1,000.00\"}");
            deliver("Withdrawal", member.memberId,
                    "{\"messageType\":\"1200\",\"noticeMsg\":\"You withdrew 500.00\"}");

            NotificationListActivity list = Robolectric.buildActivity(NotificationListActivity.class).setup().get();
            // Page 1 of the pager holds the messages list.
            NotificationsFragment messages = (NotificationsFragment) list.pagerAdapter.getItem(1);
            BillsTests.await(() -> messages.notifications.size() == 2);
            // Newest first: the withdrawal, delivered second, sits at index 0 and the cash-in at
            // index 1.
            assertEquals("Withdrawal", messages.adapter.dataList.get(0).getTitle());
            assertEquals("You received 1,000.00", messages.adapter.dataList.get(1).getContentText());
        } finally {
            // Stopping in finally keeps a failed assertion from leaving the server running.
            server.stop();
        }
    }

    @Test
    public void contactRequestStartsContactServiceAndNotifies() {
        String info = "{\"contactsMemberId\":\"m42\",\"memberId\":\"m1\"}";
        // JSONObject.quote turns info into an escaped string, so businessInfo reaches the service
        // as a string holding JSON rather than a nested object.
        deliver("{\"messageType\":\"1700\",\"noticeMsg\":\"New contact request\",\"businessInfo\":" + org.json.JSONObject.quote(info) + "}");

        assertEquals(1, posted.size());
        assertEquals("1700", posted.get(0).content.messageType);
        Application app = RuntimeEnvironment.getApplication();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(RequestContactService.class.getName(), started.getComponent().getClassName());
        // The contact info string is passed to RequestContactService unchanged, as contact_info.
        assertEquals(info, started.getStringExtra("contact_info"));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification is shown for the request.
        assertEquals(1, shadowOf(nm).size());

        // the service's work, as its worker thread runs it, stores the request in request_contact.db
        RequestContactDB.instance = null;
        // onHandleIntent is called directly, so the row already exists when the query below runs.
        Robolectric.buildService(RequestContactService.class, started).create().get().onHandleIntent(started);
        try (Cursor stored = RequestContactDB.getInstance(app).query("SELECT contact_member_id FROM request_contacts", null)) {
            assertEquals(true, stored.moveToFirst());
            assertEquals("m42", stored.getString(0));
        }
    }

    @Test
    public void acceptOrderPushOpensTheAcceptOrderScreenWhileTheAppIsShown() throws Exception {
        BillsTests.pointRouterAtThisApplication();
        // A started activity makes the app count as shown while the push arrives.
        ActivityController<Activity> shown = Robolectric.buildActivity(Activity.class).setup();
        try {
            // expireTime is set a minute ahead, so the order has not yet expired when the push is
            // handled.
            String info = "{\"orderId\":\"P2P7\",\"expireTime\":" + (System.currentTimeMillis() + 60000) + "}";
            deliver("{\"messageType\":\"1400\",\"noticeMsg\":\"New order\",\"businessInfo\":" + org.json.JSONObject.quote(info) + "}");

            // The screen is started from the push rather than by the test, so it is awaited
            // through AppStart.nextStarted.
            Intent started = AppStart.nextStarted(2000);
            assertEquals("com.galviza.palmpay.raldarel.ui.activity.AcceptOrderDialogActivity", started.getComponent().getClassName());
            assertEquals("P2P7", started.getStringExtra("orderNo"));
        } finally {
            // The activity is torn down in finally so that later tests do not see the app as
            // shown.
            shown.pause().stop().destroy();
        }
    }

    @Test
    public void silentAndHiddenTypesAreNotShown() {
        deliver("{\"messageType\":\"1001\",\"silence\":true}");
        deliver("{\"messageType\":\"2009\",\"noticeMsg\":\"bound\"}");

        // Both pushes are still posted on the bus; only showing and storing them are skipped.
        assertEquals(2, posted.size());
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(nm).size());
        // Nothing is stored for the current member either.
        assertEquals(0, stored().size());
    }
}
