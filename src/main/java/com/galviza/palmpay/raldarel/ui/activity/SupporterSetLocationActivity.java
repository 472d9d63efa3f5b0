/*
 * Lets a supporter choose a trading location on a map and shows its name or coordinates and its
 * address in the screen's two header lines. setupView binds the views and adds the map fragment,
 * and initData then shows the last stored device location. After that, map-centre moves and places
 * returned by the search screen replace the selection. Every one of these paths goes through
 * showLocation, which keeps selectedLocation in step with what the header shows. currentLocation
 * is filled once, from preferences or else from the first location fix the map reports.
 */
package com.galviza.palmpay.raldarel.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.raldarel.ui.fragment.MapFragment;
import com.google.android.gms.maps.model.LatLng;

import app.base2.BaseActivity;
import app.dialog2.ConfirmAlertDialog;
import app.prefs.UserPrefs;
import app.res3.StringResources;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The supporter's trading location: the map's centre or a place found by search (request 114),
 * sent to the server on confirm (SupporterSetLocationActivity_ViewBinding).
 */
@Route(path = "/p2p/set_trading_location")
public class SupporterSetLocationActivity extends BaseActivity implements MapFragment.OnActionListener {
    /** Where the device was when the screen opened. */
    public LatLng currentLocation;
    /** The location confirm sends; null until one is known. */
    public LatLng selectedLocation;
    public TextView locationNameText;
    public TextView locationAddressText;
    public MapFragment mapFragment;
    public Unbinder unbinder;

    @Override
    public int getLayoutId() {
        return R.layout.p2p_activity_set_trading_location;
    }

    @Override
    public void setupView() {
        // The returned Unbinder is kept so that onDestroy can release the bindings.
        unbinder = ButterKnife.bind(this);
        setTitle(StringResources.p2p_set_trading_location);
        locationNameText = findViewById(R.id.textViewHeaderLine1);
        locationAddressText = findViewById(R.id.textViewHeaderLine2);
        mapFragment = new MapFragment();
        // commit() is asynchronous, so the fragment may not be attached yet when setupView
        // returns; mapFragment is used only later, from onActivityResult.
        getSupportFragmentManager().beginTransaction().add(R.id.map_content, mapFragment, "map_fragment").commit();
    }

    @Override
    public void initData() {
        // Null when nothing is stored, and then the header stays empty until the map reports its
        // centre.
        currentLocation = UserPrefs.getInstance().getLastKnownLocation();
        if (currentLocation != null) {
            showLocation(currentLocation, null, null);
        }
    }

    @Override
    public void processLogic() {
    }

    /**
     * With no name, the header shows coordinates with five decimals, so location must be non-null.
     * For example, 6.524379, 3.379206 becomes "6.52438, 3.37921". Locale.ROOT keeps the dot as the
     * decimal sign whatever the device locale. A null address clears the second line so that an
     * earlier place's address does not linger.
     */
    public final void showLocation(LatLng location, String name, String address) {
        selectedLocation = location;
        locationNameText.setText(name != null ? name
                : String.format(java.util.Locale.ROOT, "%.5f, %.5f", location.latitude, location.longitude));
        locationAddressText.setText(address != null ? address : "");
    }

    @Override
    public void onMyLocationChange(LatLng location) {
        // Only the first fix is kept, and only when preferences had none; later fixes leave
        // currentLocation alone.
        if (currentLocation == null) {
            currentLocation = location;
        }
    }

    /** The map's centre moved: it becomes the location to set (a picked place keeps its name). */
    @Override
    public void onRequestSupportersUpdate(LatLng center, int radius) {
        // LatLng.equals compares exact coordinates, so a centre that differs even slightly from
        // the selection replaces it and drops its name.
        if (!center.equals(selectedLocation)) {
            showLocation(center, null, null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // a place picked on the search screen
        if (requestCode == 114 && resultCode == Activity.RESULT_OK && data != null) {
            // The search result carries the extras "location", "location_name" and
            // "location_address"; a missing name or address falls back to coordinates or to an
            // empty line.
            LatLng location = data.getParcelableExtra("location");
            if (location != null) {
                showLocation(location, data.getStringExtra("location_name"), data.getStringExtra("location_address"));
                // The camera moves after showLocation has stored the place, so the centre callback
                // this move triggers finds an equal location and keeps the place's name.
                mapFragment.moveCameraTo(location);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when setupView never ran, for example if the activity is destroyed before its views
        // were set up.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /** The server refused the location: its message, and the screen stays open. */
    public static void showErrorDialog(SupporterSetLocationActivity activity, String message) {
        // The message is assigned through the builder's public field, while the title and OK text
        // go through setters.
        ConfirmAlertDialog.ConfirmAlertDialogBuilder builder = new ConfirmAlertDialog.ConfirmAlertDialogBuilder(activity);
        builder.setTitle(StringResources.core_title_error_info);
        builder.message = message;
        builder.setOkText(StringResources.core_confirm);
        builder.show();
    }
}
