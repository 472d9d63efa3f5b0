/*
 * Puts a SingleAdView on an activity in two ways. With caching turned off, it fetches the slot's
 * ad from the WalletServer. With an entry in the static preload map, it shows that entry, and a
 * web ad is loaded into its WebView. The preload map is static, so it is cleared both before and
 * after each test. The ad and events databases are reset so each test starts with an empty cache.
 */
package com.galviza.adsdk.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.galviza.adsdk.AdManager;
import com.galviza.adsdk.R;
import com.galviza.adsdk.data.local.database.AdDatabase;
import com.galviza.adsdk.data.local.entity.AdEntity;
import com.galviza.adsdk.utils.SPUtils;
import com.galviza.analysis.data.local.database.EventsDatabase;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.teller.BillsTests;
import stubs.server.WalletServer;

/** A single-slot ad view shows the stand-in's ad, or the slot's preloaded one, in its own form. */
@RunWith(RobolectricTestRunner.class)
public class SingleAdViewTest {
    private static final String SLOT = "home_single";
    private WalletServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        AdDatabase.INSTANCE = null;
        EventsDatabase.INSTANCE = null;
        SingleAdView.clearPreloadData();
        server = new WalletServer();
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        AdManager.init(app, "app1", "user1", "merchant1", "secret-key", "NG",
                "https://ad.adservice.example", "google", false);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        SingleAdView.clearPreloadData();
        server.stop();
    }

    @Test
    public void withoutTheCacheTheAdIsFetchedWhileTheSlotIsUnexpired() throws Exception {
        JsonObject ad = new JsonObject();
        ad.addProperty("adId", "ad1");
        ad.addProperty("adSlotId", SLOT);
        ad.addProperty("imageUrl", "https://ad.adservice.example/ad1.png");
        ad.addProperty("validEndTime", System.currentTimeMillis() + 86400000L);
        ad.addProperty("showTimes", 5);
        server.state.ads.add(ad);
        // Stores an expiry for the slot ten minutes ahead (600,000 ms), so the slot counts as
        // unexpired.
        SPUtils.getInstance().put(SLOT, System.currentTimeMillis() + 600000L);

        // With use_cache set to "false", mAdData can only come from the server's answer.
        SingleAdView view = new SingleAdView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.slot_id, SLOT).addAttribute(R.attr.use_cache, "false").build());
        activity.setContentView(view);
        // The fetch completes asynchronously, so the view's mAdData is polled through
        // BillsTests.await.
        BillsTests.await(() -> "ad1".equals(view.mAdData.adId));
    }

    @Test
    public void aPreloadedWebAdOpensInTheWebView() throws Exception {
        AdEntity ad = new AdEntity();
        ad.adId = "ad2";
        ad.adSlotId = SLOT;
        ad.imageUrl = "https://ad.adservice.example/ad2.html";
        ad.adType = AdManager.AD_TYPE_WEB;
        // The entry is keyed by the same slot id the view is given below.
        SingleAdView.mPreAdEntity.put(SLOT, ad);

        SingleAdView view = new SingleAdView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.slot_id, SLOT).addAttribute(R.attr.ad_type, "web_ad").build());
        activity.setContentView(view);
        // Drains the main looper so that work the view posted when attached has run before the
        // WebView is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(view.mWebView);
        // For a web ad, imageUrl serves as the page address.
        assertEquals(ad.imageUrl, shadowOf(view.mWebView).getLastLoadedUrl());
    }
}
