/*
 * Builds the bind screen for a signed-in member and posts push messages on the default EventBus,
 * checking that only the bind-result type starts the common result screen, with a success flag.
 */
package com.galviza.palmpay.raldarel.ui.activity.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.routes.ARouter$$Group$$core;
import com.galviza.palmpay.core.bean.message.PushMessage;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cashin.CashTests;
import stubs.server.WalletServer;

/** After installPosDevice the bind screen waits for push 2009, which the push service posts on EventBus. */
@RunWith(RobolectricTestRunner.class)
public class PosBindingActivityTest {

    /**
     * Only the content and its message type are filled in. That field is the one the test varies
     * between posts.
     */
    private static PushMessage push(String type) {
        PushMessage message = new PushMessage();
        message.content = new PushMessage.Content();
        message.content.messageType = type;
        return message;
    }

    @Test
    public void push2009OpensTheBindSuccessResult() throws Exception {
        // The server is started inside the test, and the finally block stops it even when an
        // assertion fails.
        WalletServer server = new WalletServer();
        server.start();
        try {
            CashTests.signIn(server, "NG", 0L);
            CashTests.routes(ARouter$$Group$$core.class);
            Robolectric.buildActivity(PosBindingActivity.class).setup();

            // Another push type is ignored: only the 2009 result opens a screen.
            EventBus.getDefault().post(push("3001"));
            EventBus.getDefault().post(push(PushMessage.MESSAGE_TYPE_BIND_POS_RESULT));
            Intent next = CashTests.nextStarted();
            assertEquals("com.galviza.palmpay.core.ui.activity.CommonResultActivity", next.getComponent().getClassName());
            // An extra_result of 1 is the success result the test name expects, and 0 is the
            // default returned when the extra is absent.
            assertEquals(1, next.getIntExtra("extra_result", 0));
            // After the looper drains, no second activity has been started, so neither the 3001
            // push nor any later posted work opened another screen.
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        } finally {
            server.stop();
        }
    }
}
