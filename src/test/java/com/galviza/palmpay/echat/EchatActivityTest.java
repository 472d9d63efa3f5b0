/*
 * Opens EchatActivity under Robolectric and inspects its WebView through shadows: the last loaded
 * URL and its metadata parameter, the WebViewClient's handling of a tel: link, and the
 * WebChromeClient's file chooser. setUp signs a member in on a local WalletServer and copies the
 * memberId and full name onto the app's current user before the activity is built; tearDown stops
 * the server.
 */
package com.galviza.palmpay.echat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.base2.MainApplication;
import app.teller.BillsTests;
import stubs.server.State;
import stubs.server.WalletServer;

/**
 * /main/echat: the chat page opens with the member's metadata sealed (not in plain text); tel:
 * links go to the dialer; a file the page asks for comes from the photo screen.
 */
@RunWith(RobolectricTestRunner.class)
public class EchatActivityTest {
    private WalletServer server;
    private State.Member member;

    @Before
    public void setUp() throws Exception {
        server = new WalletServer();
        server.start();
        member = BillsTests.signIn(server);
        // as the home screen's member info leaves it
        MainApplication.getInstance().getCurrentUser().setMemberId(member.memberId);
        MainApplication.getInstance().getCurrentUser().setFullName(member.fullName());
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void opensTheChatWithSealedMetadataAndDialsTelLinks() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EchatActivity.class).putExtra("orderNo", "O123");
        EchatActivity activity = Robolectric.buildActivity(EchatActivity.class, intent).setup().get();

        // The URL must begin with CHAT_URL followed directly by the metadata query.
        String url = shadowOf(activity.webView).getLastLoadedUrl();
        assertTrue(url.startsWith(EchatActivity.CHAT_URL + "?metadata="));
        // Any #/ is removed first so that Uri can read the metadata parameter from the query.
        String metadata = Uri.parse(url.replace("#/", "")).getQueryParameter("metadata");
        assertFalse(metadata.isEmpty());
        // Neither the phone, the order number nor the name may appear in the metadata as plain
        // text.
        assertFalse(metadata.contains(member.phone) || metadata.contains("O123") || metadata.contains("Ada"));

        // The tel: link is handed to the client as if the page navigated to it; the expected
        // outcome is a dial intent for the same URI.
        shadowOf(activity.webView).getWebViewClient().shouldOverrideUrlLoading(activity.webView, "tel:0800123");
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0800123", dial.getDataString());
    }

    @Test
    public void aFileThePageAsksForComesFromThePhotoScreen() throws Exception {
        EchatActivity activity = Robolectric.buildActivity(EchatActivity.class).setup().get();
        // A one-slot array lets the lambda record the Uris that the page's callback receives.
        Uri[][] given = new Uri[1][];
        ValueCallback<Uri[]> callback = uris -> given[0] = uris;

        shadowOf(activity.webView).getWebChromeClient().onShowFileChooser(activity.webView, callback, null);
        ShadowActivity.IntentForResult photo = shadowOf(activity).getNextStartedActivityForResult();
        // The photo screen is started for a result with request code 254.
        assertEquals(254, photo.requestCode);
        Uri picked = Uri.parse("file:///tmp/receipt.jpg");
        shadowOf(activity).receiveResult(photo.intent, Activity.RESULT_OK, new Intent().setData(picked));
        // The picked Uri reaches the page's callback as a one-element array.
        assertArrayEquals(new Uri[]{picked}, given[0]);
    }
}
