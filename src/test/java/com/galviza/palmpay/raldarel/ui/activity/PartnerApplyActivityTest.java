/*
 * Opens the partner-apply activity through a deep link whose linkUrl query parameter holds a
 * percent-encoded page address, then reads back the URL its web view last loaded. A link to the
 * expected host must load the decoded address, and a link to another host must load nothing.
 */
package com.galviza.palmpay.raldarel.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** /p2p/partner_apply opened by a link: the page named in its linkUrl loads beside the app's bridge. */
@RunWith(RobolectricTestRunner.class)
public class PartnerApplyActivityTest {

    @Test
    public void aLinkLoadsTheAppsOwnPageButNoOtherSite() {
        assertEquals("https://h5.wallet.example/#/onboarding/individual-v1?isPartner=1",
                open("https%3A%2F%2Fh5.wallet.example%2F%23%2Fonboarding%2Findividual-v1%3FisPartner%3D1"));
        assertNull(open("https%3A%2F%2Felsewhere.example%2Fonboarding"));
    }

    /**
     * Builds the deep-link intent and runs the activity through setup. Returns the web view's last
     * loaded URL, or null when it loaded none.
     */
    private static String open(String linkUrl) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PartnerApplyActivity.class)
                .setData(Uri.parse("partner://p2p/partner_apply?linkUrl=" + linkUrl));
        PartnerApplyActivity activity = Robolectric.buildActivity(PartnerApplyActivity.class, intent).setup().get();
        return shadowOf(activity.webView).getLastLoadedUrl();
    }
}
