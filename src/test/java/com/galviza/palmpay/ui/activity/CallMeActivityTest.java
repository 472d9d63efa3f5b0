/*
 * Robolectric tests for the contact web page, which run without a server. Each test sets the
 * country to GH before building the activity, finds the JavaScript interface registered on its
 * WebView, and posts an onBack message. The tests compare whether the activity finishes when the
 * loaded page is the country's contact page and when it is a page on another host.
 */
package com.galviza.palmpay.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.galviza.palmpay.core.viewmodel.ActivityWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.base2.MainApplication;

/** /main/callme: the contact page of the member's country; the page's "onBack" message closes it. */
@RunWith(RobolectricTestRunner.class)
public class CallMeActivityTest {

    @Test
    public void showsTheCountrysContactPageAndClosesOnThePagesBack() {
        // The country has to be set before the build, because the loaded page depends on it and
        // the expected path ends in /gh.
        MainApplication.updateCountryConfig("GH");
        CallMeActivity activity = Robolectric.buildActivity(CallMeActivity.class).setup().get();
        assertEquals("https://h5.mobilewallet.example/#/contact/gh", shadowOf(activity.webView).getLastLoadedUrl());

        ((ActivityWebView.Bridge) shadowOf(activity.webView).getJavascriptInterface("PalmPayJSBridge"))
                .postMessage("{\"fnName\":\"onBack\"}");
        // Runs the queued main-thread work so the message has reached the activity before
        // finishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPageOfAnotherHostCannotDriveTheBridge() {
        MainApplication.updateCountryConfig("GH");
        CallMeActivity activity = Robolectric.buildActivity(CallMeActivity.class).setup().get();
        // The WebView now shows a page on a different host, and the same onBack message then
        // leaves the activity open.
        activity.webView.loadUrl("https://pages.other.example/#/contact/gh");

        ((ActivityWebView.Bridge) shadowOf(activity.webView).getJavascriptInterface("PalmPayJSBridge"))
                .postMessage("{\"fnName\":\"onBack\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
    }
}
