/*
 * Binds a device to a shop, going from the device settings page to the list of unbound devices.
 * The test opens DeviceSettingsActivity for the member's shop, taps bind on its first fragment and
 * builds UnboundDeviceActivity from the intent that started. It waits for three devices from the
 * WalletServer, selects the first and binds it, then expects the success ResultDialog.
 */
package com.galviza.palmpromoter.shop.ui;

import app.start.Screens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.palmpartner.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.dialog2.ResultDialog;
import app.shop.device.BindDeviceFragment;
import cashin.CashTests;
import stubs.server.State;
import stubs.server.WalletServer;

/** A shop's devices: the bound QR codes' "bind" opens the unbound ones, and one is bound to the shop. */
@RunWith(RobolectricTestRunner.class)
public class UnboundDeviceActivityTest {
    private WalletServer server;

    @Before
    public void setUp() throws Exception {
        server = new WalletServer();
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void bindsTheSelectedCodeToTheShop() throws Exception {
        State.Member member = CashTests.signIn(server, "NG", 0L);
        DeviceSettingsActivity settings = Robolectric.buildActivity(DeviceSettingsActivity.class,
                new Intent().putExtra("shop_id", member.shopId)).setup().get();
        // The fragment and its view are created asynchronously, so the test waits for both before
        // looking up bind_btn.
        CashTests.await(() -> settings.fragments.get(0) != null && settings.fragments.get(0).getView() != null);
        Screens.tap(settings.fragments.get(0).getView().findViewById(R.id.bind_btn));
        UnboundDeviceActivity page = Robolectric.buildActivity(UnboundDeviceActivity.class, CashTests.nextStarted()).setup().get();
        // The bind fragment is found by the tag the activity adds it under.
        BindDeviceFragment bind = (BindDeviceFragment) page.getSupportFragmentManager().findFragmentByTag("fragment_tag");
        // Three is the number of unbound devices the server returns for this member.
        CashTests.await(() -> bind.deviceAdapter.getItemCount() == 3);
        RecyclerView list = bind.recyclerView.getRecyclerView();
        list.measure(0, 0);
        // A height of 2000 pixels leaves room for the rows; holders exist only after measure and
        // layout.
        list.layout(0, 0, 1000, 2000);
        CashTests.await(() -> list.findViewHolderForAdapterPosition(0) != null);
        Screens.tap(list.findViewHolderForAdapterPosition(0).itemView);
        // Selecting a row leaves the bind button enabled.
        assertTrue(bind.bindButton.isEnabled());

        Screens.tap(bind.bindButton);
        CashTests.await(() -> ShadowDialog.getLatestDialog() instanceof ResultDialog);
        assertEquals(page.getString(R.string.shop_bound_qrcode_success_desc),
                ((ResultDialog) ShadowDialog.getLatestDialog()).messageView.getText().toString());
    }
}
