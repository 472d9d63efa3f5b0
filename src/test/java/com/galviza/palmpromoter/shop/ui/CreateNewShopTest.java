/*
 * Drives the new-shop form against a local WalletServer: setUp starts the server, signs in a
 * Nigerian member who already has one shop, waits for the region list and fills every field except
 * the phone, and each test then taps confirm. A valid phone must append a second shop and show the
 * success ResultDialog. A phone one digit short must leave an error under the field and the
 * member's shops unchanged.
 */
package com.galviza.palmpromoter.shop.ui;

import app.start.Screens;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.galviza.palmpartner.R;
import com.google.android.gms.maps.model.LatLng;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.dialog2.ResultDialog;

import cashin.CashTests;
import sendmoney.SendTests;
import stubs.server.State;
import stubs.server.WalletServer;

/** A new shop (the shop home page's "add shop"): its checks, then addShop on the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CreateNewShopTest {
    private WalletServer server;
    private State.Member member;
    private CreateNewShopAvtivity page;

    @Before
    public void setUp() throws Exception {
        server = new WalletServer();
        server.start();
        member = CashTests.signIn(server, "NG", 0L);
        page = Robolectric.buildActivity(CreateNewShopAvtivity.class).setup().get();
        // The region list arrives from the server asynchronously, and regionList.get(0) below
        // would fail on an empty list, so setUp waits for it first.
        SendTests.await(() -> !page.regionList.isEmpty());
        page.shopNameEdit.editText.setText("Ada Stores");
        page.houseNumberEdit.editText.setText("12");
        // Feeds the map picker's result in directly; location_name becomes the new shop's
        // landmark, as confirmAddsTheShop checks.
        page.onActivityResult(page.locationRequestCode, Activity.RESULT_OK, new Intent()
                .putExtra("location_name", "Ikeja bus stop").putExtra("location", new LatLng(6.6, 3.35)));
        page.selectedRegion = page.regionList.get(0);
        page.selectedArea = page.selectedRegion.children.get(0);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void confirmAddsTheShop() throws Exception {
        page.phoneEdit.editText.setText("08031234567");
        Screens.tap(page.confirmButton);
        // signIn leaves the member with one shop, so a size of 2 means the new shop was appended
        // at index 1.
        SendTests.await(() -> member.shops.size() == 2);
        assertEquals("Ada Stores", member.shops.get(1).get("shopName").getAsString());
        assertEquals("Ikeja bus stop", member.shops.get(1).get("landmark").getAsString());
        SendTests.await(() -> ShadowDialog.getLatestDialog() instanceof ResultDialog);
        assertEquals(page.getString(R.string.core_add_shop_success),
                ((ResultDialog) ShadowDialog.getLatestDialog()).messageView.getText().toString());
    }

    @Test
    public void aNigerianPhoneMustHaveElevenDigits() {
        // Ten digits, one short of the eleven that a Nigerian number needs.
        page.phoneEdit.editText.setText("0803123456");
        Screens.tap(page.confirmButton);
        // Runs pending main-looper work so the error text is set before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(page.getString(R.string.please_enter_phone_number, "11"),
                page.phoneEdit.errorTextView.getText().toString());
        // Only the signed-in member's shop remains, so the invalid form sent no add request.
        assertEquals(1, member.shops.size());
    }
}
