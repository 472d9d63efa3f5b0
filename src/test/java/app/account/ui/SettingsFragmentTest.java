/*
 * Tests the notifications preference in SettingsFragment against a WalletServer. setUp stores the
 * preference locally as off, so a checked box on open can only come from the device record on the
 * server. open builds SettingsActivity and waits for notificationPref to become enabled, which
 * shows the server state has loaded. The tests then flip the box and check the server's device
 * record, the local preference, and the rollback after a failed request.
 */
package app.account.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galviza.palmpartner.R;
import com.galviza.palmpay.ui.activity.SettingsActivity;
import com.galviza.palmpay.util.PhoneUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.prefs.UserPrefs;
import app.teller.BillsTests;
import stubs.server.DeviceApi;
import stubs.server.State;
import stubs.server.WalletServer;

/** The notifications box in Settings: read from device/queryDevice, flipped through receiveNotifications. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    private WalletServer server;
    private State.Member member;

    @Before
    public void setUp() throws Exception {
        server = new WalletServer();
        server.start();
        member = BillsTests.signIn(server);
        // stored locally as off: the box must take the device's state from the server
        UserPrefs.getInstance().editor.putBoolean("key_notification", false).apply();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private SettingsFragment open() throws Exception {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SettingsFragment page = (SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        BillsTests.await(() -> page.notificationPref.isEnabled());
        return page;
    }

    @Test
    public void readsTheDeviceStateAndSendsTheFlip() throws Exception {
        SettingsFragment page = open();
        assertTrue(page.notificationPref.isChecked());

        page.notificationPref.performClick();
        assertFalse(page.notificationPref.isChecked());
        // The flip reaches the server: the device record found by member and PhoneUtils unique id
        // must end up with receiveNotificationsFlag 1 after unchecking.
        BillsTests.await(() -> DeviceApi.find(server, member, PhoneUtils.getUniqueId())
                .get("receiveNotificationsFlag").getAsInt() == 1);
        BillsTests.await(() -> !UserPrefs.getInstance().prefs.getBoolean("key_notification", true));

        // A fresh page reads the state from the server again and stays unchecked.
        assertFalse(open().notificationPref.isChecked());
    }

    @Test
    public void aFailedFlipIsUndone() throws Exception {
        SettingsFragment page = open();
        // With the server stopped the request fails, so the box goes back to checked while the
        // local preference keeps the false stored in setUp.
        server.stop();
        page.notificationPref.performClick();
        BillsTests.await(() -> page.notificationPref.isChecked());
        assertFalse(UserPrefs.getInstance().prefs.getBoolean("key_notification", true));
    }
}
