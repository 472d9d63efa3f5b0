/*
 * Opens the share chooser with two share entries passed as a parcelable list, then clicks an
 * entry's content view. One test registers an activity that handles SENDTO with the smsto scheme,
 * so the first entry's intent resolves. The other test registers nothing for the second entry.
 * Both expect the chooser to finish after the click, whether or not an activity was started.
 */
package com.galviza.palmpay.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** The share chooser: SMS opens the messaging app with the text; WhatsApp, not installed, opens nothing. */
@RunWith(RobolectricTestRunner.class)
public class ShareChooseActivityTest {

    private static ShareChooseActivity open() {
        ArrayList<ShareItem> items = new ArrayList<>();
        items.add(new ShareItem(2, 0, "SMS", "Join me on the app"));
        items.add(new ShareItem(3, 0, "WhatsApp", "Join me on the app"));
        ShareChooseActivity chooser = Robolectric.buildActivity(ShareChooseActivity.class,
                new Intent().putParcelableArrayListExtra("share_list", items)).setup().get();
        // A RecyclerView creates no view holders until it is measured and laid out. Without this,
        // findViewHolderForAdapterPosition would find nothing in the tests.
        chooser.recyclerView.measure(0, 0);
        chooser.recyclerView.layout(0, 0, 1000, 500);
        shadowOf(Looper.getMainLooper()).idle();
        return chooser;
    }

    @Test
    public void smsSendsTheTextToTheMessagingApp() {
        ComponentName sms = new ComponentName("com.example.sms", "com.example.sms.Compose");
        // Robolectric's package manager resolves nothing by default; this activity and the filter
        // below give the SENDTO intent a target.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(sms);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SENDTO);
        filter.addDataScheme("smsto");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(sms, filter);
        ShareChooseActivity chooser = open();

        chooser.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(
                app.share.res.ViewIds.share_item_content).performClick();
        // getNextStartedActivity also removes the intent from the shadow's queue of started
        // activities.
        Intent sent = shadowOf(chooser).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sent.getAction());
        assertEquals("Join me on the app", sent.getStringExtra("sms_body"));
        assertTrue(chooser.isFinishing());
    }

    @Test
    public void whatsAppNotInstalledOpensNothingAndCloses() {
        ShareChooseActivity chooser = open();

        chooser.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(
                app.share.res.ViewIds.share_item_content).performClick();
        assertNull(shadowOf(chooser).getNextStartedActivity());
        assertTrue(chooser.isFinishing());
    }
}
