/*
 * Tests device management against a local WalletServer whose state gives the signed-in member two
 * devices, IMEI-A and IMEI-B. The list test drives DeviceListActivity's adapter and switch, hands
 * the activity results in by hand, and polls the server state for the suspension and the removal.
 * The detail test types names into DeviceDetailActivity's field and checks the layout's error text
 * and the nickname the server stores. The helpers read a device back through DeviceApi.find and
 * give -1 or null once the server no longer lists it.
 */
package com.galviza.palmpay.device.ui.activity;

import app.start.Screens;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.routes.ARouter$$Group$$device;
import com.galviza.palmpay.device.ui.adapter.DeviceListAdapter;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import android.content.Intent;

import app.dialog2.ConfirmAlertDialog;
import app.dialog2.ResultDialog;
import app.resources.strings.ViewIds;
import cashin.CashTests;
import stubs.server.DeviceApi;
import stubs.server.State;
import stubs.server.WalletServer;

/** Logged-in devices (/device/list from Settings) and the rename on the detail screen. */
@RunWith(RobolectricTestRunner.class)
public class DeviceListActivityTest {
    /**
     * A new server is started and stopped for each test.
     */
    private WalletServer server;
    private State.Member member;

    @Before
    public void setUp() throws Exception {
        server = new WalletServer();
        server.start();
        member = CashTests.signIn(server, "NG", 0L);
        // Both devices belong to this member, so the list shows at least two rows; IMEI-A is the
        // one renamed and IMEI-B the one suspended and removed.
        server.state.deviceOwners.put("IMEI-A", member.phone);
        server.state.deviceOwners.put("IMEI-B", member.phone);
        // Hands the device route group to CashTests.routes before any device screen is built.
        CashTests.routes(ARouter$$Group$$device.class);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void suspendsAndRemovesADeviceAfterAuthentication() throws Exception {
        DeviceListActivity activity = Robolectric.buildActivity(DeviceListActivity.class).setup().get();
        DeviceListAdapter adapter = activity.deviceAdapter;
        // Rows come from the server asynchronously, so the search below waits until both are
        // present.
        CashTests.await(() -> adapter.getItemCount() >= 2);
        RecyclerView list = activity.mDeviceList;
        Screens.frame(list.getRootView());
        // Linear search for IMEI-B's row, so the server's order is not assumed; if IMEI-B were not
        // listed, the loop would run past the end and throw.
        int b = 0;
        while (!adapter.dataList.get(b).getImei().equals("IMEI-B")) {
            b++;
        }
        // The values are copied to finals for the lambdas; rows is the count before removal, so
        // the last wait expects rows - 1.
        final int row = b;
        final int rows = adapter.getItemCount();
        // The row's holder exists only after the RecyclerView has laid that row out.
        CashTests.await(() -> list.findViewHolderForAdapterPosition(row) != null);

        // Switching IMEI-B off asks, then opens authentication; its OK result suspends the device.
        SwitchCompat toggle = ((DeviceListAdapter.ItemViewHolder) list.findViewHolderForAdapterPosition(row)).activeSwitch;
        Screens.tap(toggle);
        Screens.tap(((ConfirmAlertDialog) ShadowDialog.getLatestDialog()).okView);
        // Confirming records which device the pending authentication is for.
        assertEquals("IMEI-B", activity.selectedDevice.getImei());
        // The authentication result is delivered directly with request code 809 instead of running
        // that screen.
        activity.onActivityResult(809, Activity.RESULT_OK, null);
        // The server reports status 0 for the suspended device; -1 would mean the device is gone.
        CashTests.await(() -> deviceStatus("IMEI-B") == 0);

        // After the result with code 807, the server is expected to drop IMEI-B's owner and the
        // adapter to lose one row.
        activity.onActivityResult(807, Activity.RESULT_OK, null);
        CashTests.await(() -> !server.state.deviceOwners.containsKey("IMEI-B"));
        CashTests.await(() -> adapter.getItemCount() == rows - 1);
    }

    @Test
    public void renameRejectsEmptyAndUnchangedNamesAndFiltersSpecialCharacters() throws Exception {
        // The screen starts from the name Phone, which is what makes the second attempt the
        // unchanged case.
        Intent intent = new Intent().putExtra("name", "Phone").putExtra("imei", "IMEI-A");
        DeviceDetailActivity activity = Robolectric.buildActivity(DeviceDetailActivity.class, intent).setup().get();
        EditText name = activity.nameInput;
        TextInputLayout layout = activity.nameLayout;

        name.setText("");
        complete(activity);
        // An empty name stops at the layout error and never reaches the server.
        assertEquals("Nick name can't be null", layout.getError().toString());

        name.setText("Phone");
        complete(activity);
        assertEquals("Nothing changed", layout.getError().toString());

        // The field filters characters as the text is set, so "My <Phone>!" is stored in the field
        // as "My Phone".
        name.setText("My <Phone>!");
        assertEquals("My Phone", name.getText().toString());
        complete(activity);
        // The new nickname is polled from the server's list for IMEI-A.
        CashTests.await(() -> "My Phone".equals(nickName("IMEI-A")));
        // The success dialog closes the screen when it goes away.
        CashTests.await(() -> ShadowDialog.getLatestDialog() instanceof ResultDialog);
        ShadowDialog.getLatestDialog().dismiss();
        CashTests.await(activity::isFinishing);
    }

    /** Taps Complete once the debouncing of the previous tap has run out. */
    private static void complete(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        Screens.tap(activity.findViewById(ViewIds.textViewComplete));
    }

    private int deviceStatus(String imei) {
        JsonObject d = device(imei);
        // Gives -1 when the device is not listed, otherwise the server's deviceStatus.
        return d == null ? -1 : d.get("deviceStatus").getAsInt();
    }

    private String nickName(String imei) {
        JsonObject d = device(imei);
        return d == null ? null : d.get("nickName").getAsString();
    }

    /** The device as the stand-in lists it to this member. */
    private JsonObject device(String imei) {
        return DeviceApi.find(server, member, imei);
    }
}
