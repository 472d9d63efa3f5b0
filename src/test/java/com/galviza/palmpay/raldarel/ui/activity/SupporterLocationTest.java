/*
 * Exercises the supporter's set-location screen and its map fragment against a local WalletServer,
 * with the supporter signed in for each test. Idling the main looper after setup lets work posted
 * to the main thread run before the assertions. The tests cover where the map fragment is placed
 * and how the location-availability callback keeps the last known point in UserPrefs. They also
 * cover updates resuming after the settings prompt returns OK, there being a single location
 * marker, and a searched place being saved as the trading location, after which the supporter
 * entry opens the home page.
 */
package com.galviza.palmpay.raldarel.ui.activity;

import app.start.Screens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.p2p.ui.P2pMapFragment;
import app.prefs.UserPrefs;
import app.res3.ViewIds;
import cashin.CashTests;
import stubs.server.WalletServer;

/**
 * An approved supporter sets the trading location: a place found by search (the Places stand-in's
 * list) is saved on the server (setTradeAddress), and the entry then opens the supporter's home.
 */
@RunWith(RobolectricTestRunner.class)
public class SupporterLocationTest {
    private WalletServer server;

    @Before
    public void setUp() throws Exception {
        server = new WalletServer();
        server.start();
        CashTests.signIn(server, "NG", 500000L);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /** The map goes into the map fragment's own frame, where the fragment looks for it again. */
    @Test
    public void theMapSitsInTheMapFragmentsOwnFrame() throws Exception {
        SupporterSetLocationActivity location = Robolectric.buildActivity(SupporterSetLocationActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(location.mapFragment.getChildFragmentManager().findFragmentById(ViewIds.fragment_map) instanceof SupportMapFragment);
    }

    /** Location turning unavailable keeps the known location, on the map and in the preferences. */
    @Test
    public void anUnavailableLocationKeepsTheLastKnownOne() throws Exception {
        SupporterSetLocationActivity location = Robolectric.buildActivity(SupporterSetLocationActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // A WeakLocationCallback built around the screen's map fragment is driven by hand, so
        // availability changes can be fed to it without a location provider.
        P2pMapFragment.WeakLocationCallback callback = new P2pMapFragment.WeakLocationCallback(location.mapFragment);
        LatLng yaba = new LatLng(6.5095, 3.3711);
        UserPrefs.getInstance().setLastKnownLocation(yaba);
        // Fed a new LocationAvailability before any location is shown on the map, the callback
        // must leave the stored yaba point as it is.
        callback.onLocationAvailability(new LocationAvailability());
        assertEquals(yaba, UserPrefs.getInstance().getLastKnownLocation());

        LatLng ikeja = new LatLng(6.6018, 3.3515);
        // Once the fragment shows ikeja, the same callback must keep ikeja both as the fragment's
        // current point and in the preferences, replacing yaba.
        location.mapFragment.showLocation(ikeja);
        callback.onLocationAvailability(new LocationAvailability());
        assertEquals(ikeja, location.mapFragment.currentLatLng);
        assertEquals(ikeja, UserPrefs.getInstance().getLastKnownLocation());
    }

    /** Location is off: once the user turns it on from the settings prompt, the map goes to the fix. */
    @Test
    public void turningLocationOnFromThePromptStartsTheUpdates() throws Exception {
        // Fine-location permission is granted and both providers are disabled before the screen
        // starts. The screen therefore has permission but no provider on, and its prompt goes out
        // as an IntentSender request whose request code is read back.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        SupporterSetLocationActivity location = Robolectric.buildActivity(SupporterSetLocationActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentSenderRequest prompt = shadowOf(location).getLastIntentSenderRequest();

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(6.5095);
        fix.setLongitude(3.3711);
        fix.setTime(System.currentTimeMillis());
        // GPS is enabled with a fresh last-known fix before the prompt's result arrives, so that
        // fix is there when updates start.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // Returns RESULT_OK under the prompt's own request code.
        location.onActivityResult(prompt.requestCode, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new LatLng(6.5095, 3.3711), location.mapFragment.currentLatLng);
    }

    /** Each fix moves the one marker of the device's location; the earlier one goes. */
    @Test
    public void eachFixMovesTheOneLocationMarker() throws Exception {
        SupporterSetLocationActivity location = Robolectric.buildActivity(SupporterSetLocationActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        List<Marker> markers = new ArrayList<>();
        // Replaces the fragment's map with a GoogleMap that records every marker it adds, so
        // removed markers can be filtered out afterwards.
        location.mapFragment.map = new GoogleMap() {
            @Override
            public Marker addMarker(MarkerOptions options) {
                Marker marker = super.addMarker(options);
                markers.add(marker);
                return marker;
            }
        };
        location.mapFragment.showLocation(new LatLng(6.5095, 3.3711));
        LatLng ikeja = new LatLng(6.6018, 3.3515);
        location.mapFragment.showLocation(ikeja);
        // After two fixes, exactly one recorded marker must remain unremoved, and it must sit at
        // the second point.
        markers.removeIf(marker -> marker.removed);
        assertEquals(1, markers.size());
        assertEquals(ikeja, markers.get(0).getPosition());
    }

    @Test
    public void aPickedPlaceBecomesTheTradingLocationAndTheEntryOpensTheHome() throws Exception {
        SupporterSetLocationActivity location = Robolectric.buildActivity(SupporterSetLocationActivity.class).setup().get();
        Screens.tap(location.findViewById(ViewIds.textViewSearch));
        Intent search = CashTests.nextStarted();
        SearchPlaceActivity places = Robolectric.buildActivity(SearchPlaceActivity.class, search).setup().get();
        places.editTextSearch.setText("yaba");
        // Typing yaba starts a search whose results arrive asynchronously, so the test waits for
        // the single result.
        CashTests.await(() -> places.placeListAdapter.getItemCount() == 1);
        // Clicks the first place through its item-click handler, then passes the search screen's
        // result intent back to the location screen.
        places.OnItemViewOnClick(null, places.placeListAdapter.dataList.get(0), null);
        shadowOf(location).receiveResult(search, Activity.RESULT_OK, shadowOf(places).getResultIntent());
        assertEquals("Yaba Bus Stop", location.locationNameText.getText().toString());

        Screens.tap(location.findViewById(ViewIds.textViewConfirm));
        // The screen finishes after Confirm, so the test waits for isFinishing before reading its
        // result intent.
        CashTests.await(location::isFinishing);
        // the server names the saved point by its coordinates
        assertEquals("6.50950, 3.37110", shadowOf(location).getResultIntent().getStringExtra("location_name"));

        // the location screen's permission request is still queued
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // A new entry screen, now that a trading location is set, must start the supporter home
        // page.
        Robolectric.buildActivity(SupporterEntryActivity.class).setup();
        assertEquals(SupporterHomePage.class.getName(), CashTests.nextStarted().getComponent().getClassName());
    }
}
