/*
 * Shows a Google map that the user cannot pan, with at most one marker, which callers place
 * through setCenterMarker. getTitleResId finds the map container and the info text. initViews then
 * attaches or reuses a child SupportMapFragment and requests the map asynchronously, and
 * onMapReady stores it. If Google Play services are not usable, the info text explains why and the
 * map container is hidden.
 */
package com.galviza.palmpay.core.ui.fragment;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;


import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import app.res2.DrawableIds;
import app.res2.LayoutRes;
import app.res2.StringResources;
import app.res2.ViewIds;
import app.base2.BaseFragment;

public class StaticMapFragment extends BaseFragment implements OnMapReadyCallback {

    /**
     * Null until onMapReady runs, and setCenterMarker does nothing before then.
     */
    public GoogleMap googleMap;
    /**
     * The zoom passed to newLatLngZoom each time a marker is set.
     */
    public int zoomLevel = 15;
    public View mapView;
    public TextView infoText;
    public Marker centerMarker;

    @Override
    public int getLayoutId() {
        return LayoutRes.core_fragment_static_map;
    }

    @Override
    public int getStyleResId() {
        return 0;
    }

    @SuppressLint("MissingPermission")
    @Override
    public void initViews() {
        // Reuses a map fragment already attached to the container, such as one restored by the
        // child fragment manager, so that a second one is not added.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(ViewIds.fragment_map);
        if (mapFragment == null) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            mapFragment = SupportMapFragment.newInstance();
            transaction.add(ViewIds.fragment_map, mapFragment, null);
            transaction.commit();
        }
        mapFragment.getMapAsync(this);

        // Needs mapView and infoText from getTitleResId. The first switch chooses the message and
        // the second sets the visibility: every code other than SUCCESS, including ones not
        // listed, shows the info text and hides the map.
        int errorCode = GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(getContext());
        switch (errorCode) {
            case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
                infoText.setText(StringResources.core_msg_update_google_service);
                break;
            case ConnectionResult.SERVICE_MISSING:
            case ConnectionResult.SERVICE_INVALID:
                infoText.setText(StringResources.core_msg_no_google_service);
                break;
            case ConnectionResult.SUCCESS:
                break;
            default:
                // Unlisted error codes get a formatted message that carries the library's own
                // error string for that code.
                infoText.setText(getString(StringResources.core_msg_google_service_error,
                        GoogleApiAvailability.getInstance().getErrorString(errorCode)));
                break;
        }

        switch (errorCode) {
            case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
            case ConnectionResult.SERVICE_INVALID:
            case ConnectionResult.SERVICE_MISSING:
            default:
                infoText.setVisibility(View.VISIBLE);
                mapView.setVisibility(View.GONE);
                break;
            case ConnectionResult.SUCCESS:
                break;
        }
    }

    @Override
    public int getTitleResId() {
        mapView = rootView.findViewById(ViewIds.fragment_map);
        infoText = rootView.findViewById(ViewIds.textViewInfo);
        return 0;
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the map's markers only if the map was ever delivered.
        if (googleMap != null) {
            googleMap.clear();
        }
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        // Panning and the my-location button are turned off; other gestures keep their defaults.
        googleMap.getUiSettings().setScrollGesturesEnabled(false);
        googleMap.getUiSettings().setMyLocationButtonEnabled(false);
    }

    public void setCenterMarker(LatLng latLng) {
        if (googleMap == null || latLng == null) {
            return;
        }

        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.icon(BitmapDescriptorFactory.fromResource(DrawableIds.core_marker_center_picker));

        // The previous marker is removed before the new one is added, which keeps at most one
        // marker on the map.
        if (centerMarker != null) {
            centerMarker.remove();
        }
        centerMarker = googleMap.addMarker(markerOptions);

        // Camera failures are logged rather than thrown, and the new marker stays in place.
        try {
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel));
        } catch (Exception e) {
            Log.e(tag, "setCenterMarker: ", e);
        }
    }
}
