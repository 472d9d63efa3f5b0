/*
 * Robolectric tests of WebViewActivity. A deep link's linkUrl query is loaded into the web view,
 * and its extra_Btn1Text labels a confirm button that closes the activity. A link on another host
 * loads AppConstants.getFaqUrl() instead. An activity started with the extras linkUrl and
 * extra_data true stays open on Back. Each test builds the activity through setup(), so onCreate
 * through onResume have run before any check.
 */
package com.galviza.palmpay.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config.AppConstants;

/**
 * /main/common_web_view: a link given in the deep link's query is loaded and its button closes the
 * page; a page opened for an agreement (extra_data) can't be left with Back.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void loadsTheDeepLinksPageWithItsButton() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .setData(Uri.parse("partner://main/common_web_view?linkUrl=https://h5.wallet.example/terms&extra_Btn1Text=Done"));
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();

        // getLastLoadedUrl reads the shadow's record of the last loadUrl call, so the check holds
        // without any page being fetched.
        assertEquals("https://h5.wallet.example/terms", shadowOf(activity.webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, activity.confirmTv.getVisibility());
        assertEquals("Done", activity.confirmTv.getText().toString());
        // performClick runs the button's listener at once; isFinishing then shows that finish()
        // was called.
        activity.confirmTv.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aLinkToAnotherSiteOpensTheFaqInstead() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .setData(Uri.parse("partner://main/common_web_view?linkUrl=https://elsewhere.example/terms"));
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();

        // Only the host differs from the first test's link, so the substitution depends on the
        // host and not on the path.
        assertEquals(AppConstants.getFaqUrl(), shadowOf(activity.webView).getLastLoadedUrl());
    }

    @Test
    public void anAgreementPageIgnoresBack() {
        // Here the link and the flag come as extras, not as a deep-link Uri, so both ways of
        // starting the activity are covered.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("linkUrl", "https://h5.wallet.example/agreement").putExtra("extra_data", true);
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();

        activity.onBackPressed();
        assertFalse(activity.isFinishing());
    }
}
