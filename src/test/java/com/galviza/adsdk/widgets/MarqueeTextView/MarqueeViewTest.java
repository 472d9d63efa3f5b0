/*
 * Loads a MarqueeView against a WalletServer and counts the CommonAdListener callbacks. An ad the
 * server returns is shown and written to the Room cache with its show count, then shown again from
 * the cache once the server has none. With no ad, the view hides itself and reports one failure.
 * Both database singletons are cleared and AdManager is initialised anew before each test, so no
 * cache or event queue carries over.
 */
package com.galviza.adsdk.widgets.MarqueeTextView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;

import com.galviza.adsdk.AdManager;
import com.galviza.adsdk.data.local.database.AdDatabase;
import com.galviza.adsdk.data.local.entity.AdEntity;
import com.galviza.adsdk.interfaces.CommonAdListener;
import com.galviza.analysis.data.local.database.EventsDatabase;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.WalletServer;

/** The ad SDK shows and caches what the ad stand-in returns, and nothing by default. */
@RunWith(RobolectricTestRunner.class)
public class MarqueeViewTest {
    private static final String SLOT = "home_marquee";
    private WalletServer server;
    private Application app;
    private Activity activity;
    /**
     * Index 0 counts load successes and index 1 counts failures; an array lets the anonymous
     * listener and the lambdas below both update and read them.
     */
    private final int[] loaded = new int[2];
    private final CommonAdListener listener = new CommonAdListener() {
        @Override
        public void onLoadSuccess() {
            loaded[0]++;
        }

        @Override
        public void onLoadFailed() {
            loaded[1]++;
        }
    };

    /**
     * Unlike Supplier, done may throw, so checks can call cached, which joins a thread.
     */
    private interface Check {
        boolean done() throws Exception;
    }

    @Before
    public void setUp() throws Exception {
        AdDatabase.INSTANCE = null;
        EventsDatabase.INSTANCE = null;
        server = new WalletServer();
        server.start();
        app = RuntimeEnvironment.getApplication();
        AdManager.init(app, "app1", "user1", "merchant1", "secret-key", "NG",
                "https://ad.adservice.example", "google", false);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private static void await(Check check) throws Exception {
        // Runs up to 500 rounds of draining the main looper and sleeping 10 ms, about 5 seconds,
        // and stops as soon as the check holds; the final assert fails the test if it never did.
        for (int i = 0; i < 500 && !check.done(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(check.done());
    }

    /** The cached row of an ad, read off the main thread as Room requires. */
    private AdEntity cached(String adId) throws InterruptedException {
        AdEntity[] row = new AdEntity[1];
        // Room refuses main-thread queries by default; join makes row[0] visible here.
        Thread t = new Thread(() -> row[0] = AdDatabase.getInstance(app).adDao().queryByAdId(adId));
        t.start();
        t.join();
        return row[0];
    }

    private MarqueeView<String> load() {
        MarqueeView<String> view = new MarqueeView<>(activity, SLOT, listener);
        activity.setContentView(view);
        view.setSlotId(SLOT);
        return view;
    }

    @Test
    public void showsTheStandInsAdThenFromTheCache() throws Exception {
        JsonObject ad = new JsonObject();
        ad.addProperty("adId", "ad1");
        ad.addProperty("adSlotId", SLOT);
        ad.addProperty("textContent", "Cash out free today");
        ad.addProperty("textFontSize", "14");
        ad.addProperty("textFontColor", "#FF222222");
        ad.addProperty("backgroundColor", "#FFFFEEDD");
        // The ad stays valid for 24 hours from now (86,400,000 ms), so it cannot expire during the
        // test.
        ad.addProperty("validEndTime", System.currentTimeMillis() + 86400000L);
        ad.addProperty("showTimes", 5);
        server.state.ads.add(ad);

        MarqueeView<String> view = load();
        await(() -> loaded[0] == 1);
        assertEquals("Cash out free today", view.getText().toString());
        // The cache row is polled rather than read once after the success callback; hasShowTimes 1
        // records the single showing.
        await(() -> cached("ad1") != null && cached("ad1").hasShowTimes == 1);
        // The ad JSON has no country code, so "NG" comes from the country AdManager.init was
        // given.
        assertEquals("NG", cached("ad1").countryCode);

        // With the server returning nothing, the second view can only get its text from the cache
        // row.
        server.state.ads.clear();
        MarqueeView<String> again = load();
        await(() -> loaded[0] == 2);
        assertEquals("Cash out free today", again.getText().toString());
        // Neither load reported a failure.
        assertEquals(0, loaded[1]);
    }

    @Test
    public void noAdByDefault() throws Exception {
        MarqueeView<String> view = load();
        await(() -> loaded[1] == 1);
        assertEquals(View.GONE, view.getVisibility());
        assertEquals("", view.getText().toString());
        assertEquals(0, loaded[0]);
    }
}
