/*
 * A Robolectric test for the invite web page against a signed-in stub server. It checks the page
 * loaded into the WebView, then posts a share message through the page's JavaScript interface. It
 * expects a chooser to start whose wrapped send Intent has text with a short link from the server.
 */
package com.galviza.palmpay.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.galviza.palmpay.core.viewmodel.ActivityWebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.teller.BillsTests;
import stubs.server.WalletServer;

/** /main/invite: the invite page; its "share" message shares the invitation by a short link (sendMoney/generatorShortUrl). */
@RunWith(RobolectricTestRunner.class)
public class InviteActivityTest {
    private WalletServer server;

    @Before
    public void setUp() throws Exception {
        server = new WalletServer();
        server.start();
        // Signing in lets the short-link request reach the stub server.
        BillsTests.signIn(server);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void thePagesShareMessageSharesAShortLink() throws Exception {
        InviteActivity activity = Robolectric.buildActivity(InviteActivity.class).setup().get();
        assertEquals("https://h5.walletly.example/#/activity/invite", shadowOf(activity.webView).getLastLoadedUrl());

        ((ActivityWebView.Bridge) shadowOf(activity.webView).getJavascriptInterface("PalmPayJSBridge"))
                .postMessage("{\"fnName\":\"share\"}");
        Intent chooser = BillsTests.nextStarted(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send Intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://s.wallet.example/"));
    }
}
