package com.galviza.palmpay.push.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;


import com.galviza.palmpay.core.bean.message.PushMessage;
import com.galviza.palmpay.core.service.RequestContactService;
import com.google.firebase.messaging.RemoteMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PalmPayInstanceIdServiceTest {
    private final List<PushMessage> posted = new ArrayList<>();

    @Subscribe
    public void onPush(PushMessage message) {
        posted.add(message);
    }

    @Before
    public void register() {
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    private void deliver(String content) {
        RemoteMessage message = new RemoteMessage.Builder("server")
                .setMessageId("m1").addData("title", "PalmPartner").addData("content", content).build();
        Robolectric.buildService(PalmPayInstanceIdService.class).create().get().onMessageReceived(message);
    }

    @Test
    public void contactRequestStartsContactServiceAndNotifies() {
        String info = "{\"contactsMemberId\":\"m42\"}";
        deliver("{\"messageType\":\"1700\",\"noticeMsg\":\"New contact request\",\"businessInfo\":" + org.json.JSONObject.quote(info) + "}");

        assertEquals(1, posted.size());
        assertEquals("1700", posted.get(0).content.messageType);
        Application app = RuntimeEnvironment.getApplication();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(RequestContactService.class.getName(), started.getComponent().getClassName());
        assertEquals(info, started.getStringExtra("contact_info"));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(nm).size());
    }

    @Test
    public void silentAndHiddenTypesAreNotShown() {
        deliver("{\"messageType\":\"1001\",\"silence\":true}");
        deliver("{\"messageType\":\"2009\",\"noticeMsg\":\"bound\"}");

        assertEquals(2, posted.size());
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(nm).size());
    }
}
