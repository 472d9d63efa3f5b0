/*
 * Follows an analytics event from a tracked click to the server. TrackOnClickListener passes the
 * click on and queues an AppClick event in EventsDatabase. AnalysisManager then uploads the queue
 * to /v2/events with a merchant bearer header and an HMAC signature, and the queued row goes once
 * the upload succeeds. With the server stopped, the event stays queued. The WalletServer records
 * each upload with its path, headers and body, and the helpers read that record and the queue off
 * the main thread.
 */
package com.galviza.analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.Button;

import com.galviza.analysis.data.bean.req.AnalysisReq;
import com.galviza.analysis.data.local.database.EventsDatabase;
import com.galviza.analysis.interfaces.TrackOnClickListener;
import com.galviza.analysis.utils.ConvertUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import stubs.server.WalletServer;

/** A tracked click is queued in the events database and uploaded, signed, to the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AnalysisManagerTest {
    private WalletServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        EventsDatabase.INSTANCE = null;
        server = new WalletServer();
        server.start();
        app = RuntimeEnvironment.getApplication();
        AnalysisManager.init(app, "app1", "user1", "merchant1", "secret-key", "NG", "https://analysis.adservice.example");
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private List<JsonObject> uploads(String path) {
        List<JsonObject> found = new ArrayList<>();
        // The server thread appends to this list, so it is read while holding the same state lock.
        synchronized (server.state) {
            for (JsonObject u : server.state.analysisUploads) {
                // Uploads are matched by path suffix, so the check does not depend on any prefix
                // of the base URL.
                if (u.get("path").getAsString().endsWith(path)) {
                    found.add(u);
                }
            }
        }
        return found;
    }

    /** Queued events of one type, read off the main thread as Room requires. */
    private int queued(int type) throws InterruptedException {
        int[] n = new int[1];
        // Room refuses main-thread queries by default, so the count is taken on a separate thread
        // and read after join.
        Thread t = new Thread(() -> n[0] = EventsDatabase.getInstance(app).eventsDao().query(type, 100).size());
        t.start();
        t.join();
        return n[0];
    }

    private interface Check {
        boolean done() throws Exception;
    }

    private static void await(Check check) throws Exception {
        // Runs up to 500 rounds of draining the main looper and sleeping 10 ms, about 5 seconds,
        // before the final assert fails the test.
        for (int i = 0; i < 500 && !check.done(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(check.done());
    }

    @Test
    public void clickIsQueuedThenUploadedSignedAndDequeued() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Button button = new Button(activity);
        button.setText("Pay now");
        activity.setContentView(button);
        List<View> clicked = new ArrayList<>();
        button.setOnClickListener(new TrackOnClickListener("app1", "merchant1", "secret-key") {
            @Override
            public void onClicked(View v) {
                clicked.add(v);
            }
        });
        button.performClick();

        // onClicked ran during performClick itself, since nothing is awaited before this check.
        assertEquals(1, clicked.size());
        await(() -> uploads("/v2/events").size() == 1);
        JsonObject upload = uploads("/v2/events").get(0);
        // The bearer value is the merchant id given to the listener.
        assertEquals("Bearer merchant1", upload.get("authorization").getAsString());
        AnalysisReq req = new Gson().fromJson(upload.get("body"), AnalysisReq.class);
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec("secret-key".getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        // The expected signature is recomputed here: the request is turned into a query string by
        // ConvertUtils.json2QueryString, signed with HMAC-SHA256 over the UTF-8 bytes of
        // "secret-key", then Base64-encoded without line breaks.
        String expected = Base64.encodeToString(mac.doFinal(ConvertUtils.json2QueryString(req)
                .getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        assertEquals(expected, upload.get("signature").getAsString());
        // bizInfo is a JSON string; the click element name is the button's text.
        assertTrue(req.bizInfo, req.bizInfo.contains("\"eventType\":\"AppClick\"")
                && req.bizInfo.contains("\"clickElementName\":\"Pay now\""));
        // The queue empties only after the upload, which shows the uploaded row was removed.
        await(() -> queued(1) == 0);
    }

    @Test
    public void failedUploadKeepsEventsQueued() throws Exception {
        // Stopping the server first makes every upload attempt fail.
        server.stop();

        AnalysisManager.trackCommonEvent("app1", "merchant1", "secret-key", "b1", "AppClick",
                "btn", "Pay", "Home", 1L, "", "", 0L);

        await(() -> queued(1) == 1);
        // Gives a failing upload time to run; the row must still be there afterwards.
        Thread.sleep(300);
        assertEquals(1, queued(1));
    }
}
