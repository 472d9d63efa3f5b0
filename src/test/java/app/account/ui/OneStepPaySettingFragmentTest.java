/*
 * Opens SubSettingsActivity with pageId 1, which shows OneStepPaySettingFragment in
 * fragmentContainer, with a member signed in on a WalletServer. The test waits for the three
 * amounts the server offers, clicks the second one, and then checks that it becomes the selected
 * threshold of 1000000, is marked selected, and brings up the success toast.
 */
package app.account.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.galviza.palmpartner.R;
import com.galviza.palmpay.ui.activity.SubSettingsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.teller.BillsTests;
import stubs.server.WalletServer;

/** Payment settings: the one-step pay amounts the server offers, and one picked. */
@RunWith(RobolectricTestRunner.class)
public class OneStepPaySettingFragmentTest {
    private WalletServer server;

    @Before
    public void setUp() throws Exception {
        server = new WalletServer();
        server.start();
        BillsTests.signIn(server);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void picksAnOfferedAmount() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubSettingsActivity.class).putExtra("pageId", 1);
        SubSettingsActivity activity = Robolectric.buildActivity(SubSettingsActivity.class, intent).setup().get();
        OneStepPaySettingFragment page = (OneStepPaySettingFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        BillsTests.await(() -> page.thresholdList.getChildCount() == 3);

        page.thresholdList.getChildAt(1).performClick();
        // The selection is saved asynchronously, so the test waits for selectedThreshold before
        // checking the row and the toast.
        BillsTests.await(() -> page.selectedThreshold == 1000000);
        assertTrue(page.thresholdList.getChildAt(1).isSelected());
        assertEquals(activity.getString(R.string.core_success), BillsTests.toastText());
    }
}
