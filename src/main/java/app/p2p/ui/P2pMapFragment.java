/*
 * Shows a Google map that follows the device's position. Setup runs through the base-class hooks.
 * getTitleResId finds the views, getStyleResId creates the fused location and settings clients,
 * and initViews attaches the map and, if Play services are usable, either starts updates or asks
 * for fine location permission. requestLocationUpdates first checks the device's location
 * settings. If they pass, a WeakLocationCallback feeds each fix through updateLocation into
 * showLocation, which saves it, moves the camera and redraws a single marker. When no fix is
 * available the camera goes to defaultLatLng instead, and onDestroy unregisters the callback and
 * clears the map.
 */
package app.p2p.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.blankj.utilcode.util.PermissionUtils;

import app.res3.DrawableIds;
import app.res3.LayoutId;
import app.res3.StringResources;
import app.res3.ViewIds;
import app.base2.BaseFragment;
import app.base2.MainApplication;
import app.prefs.UserPrefs;

import java.lang.ref.WeakReference;

/**
 * Shows a map centred on the device location. Falls back to defaultLatLng when no location is
 * known, and stores every shown fix (not the fallback) as the user's last known location.
 */
public class P2pMapFragment extends BaseFragment implements OnMapReadyCallback, GoogleMap.OnMapClickListener, GoogleMap.OnCameraMoveListener, GoogleMap.OnMyLocationChangeListener, GoogleMap.OnCameraIdleListener, OnSuccessListener<Location>, GoogleMap.OnCameraMoveStartedListener {

    /**
     * Last point showLocation moved to, and null until the first one. onMapReady uses it when the
     * map arrives after a fix, and WeakLocationCallback uses null to tell that nothing has been
     * shown yet.
     */
    public LatLng currentLatLng;
    /**
     * Zoom used for every camera move in this class, in Google Maps zoom units.
     */
    public int zoomLevel = 15;
    public GoogleMap map;
    public View mapContainer;
    public CameraUpdate cameraUpdate;
    /**
     * Optional delegate. onMapClick forwards taps to it when it is set, and otherwise taps are
     * dropped.
     */
    public GoogleMap.OnMapClickListener mapClickListener;
    // shown when no location is known
    public static final LatLng defaultLatLng;
    static {
        // Chosen once, when the class loads, between two fixed points by
        // MainApplication.isNigeria(). It is also used in showLocation to tell a real fix from the
        // fallback, so no marker is drawn and nothing is saved for it.
        defaultLatLng = MainApplication.isNigeria()?new LatLng(6.5243793, 3.3792057):new LatLng(5.6037168, -0.1869644);
    }

    /**
     * Rebuilt on each requestLocationUpdates call. onDestroy checks that it is set before removing
     * updates.
     */
    public LocationRequest locationRequest;
    public TextView infoText;
    public SettingsClient settingsClient;
    public FusedLocationProviderClient fusedLocationClient;
    /**
     * Set only after the settings check succeeds. It is the same object that onDestroy passes to
     * removeLocationUpdates.
     */
    public LocationCallback locationCallback;
    /**
     * Marker for the latest real fix, kept so that showLocation can remove it before adding the
     * next one.
     */
    public Marker myLocationMarker;

    @Override
    public int getLayoutId() {
        return LayoutId.p2p_fragment_map;
    }

    @Override
    public int getStyleResId() {
        // Both clients are built from the application context rather than the fragment's.
        // requestLocationUpdates relies on settingsClient being created here. The method returns 0
        // as the style resource.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(MainApplication.getAppContext());
        settingsClient = LocationServices.getSettingsClient(MainApplication.getAppContext());
        return 0;
    }

    @SuppressLint("MissingPermission")
    @Override
    public void initViews() {
        // Reuses a map fragment already held by the child manager and only adds a new one when
        // none is found. getMapAsync then calls back into onMapReady on this fragment.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(ViewIds.fragment_map);
        if (null==mapFragment){
            FragmentManager manager = getChildFragmentManager();
            if (manager != null) {
                FragmentTransaction transaction = manager.beginTransaction();
                mapFragment = SupportMapFragment.newInstance();
                transaction.add(ViewIds.fragment_map, mapFragment, null);
                transaction.commit();
            }
        }
        mapFragment.getMapAsync(this);
        // The Play services status decides the path. On SUCCESS, updates start if fine location is
        // already granted. Otherwise permission is requested with code 763, which
        // onRequestPermissionsResult matches. Every other status hides the map container and shows
        // a message in infoText, and unlisted statuses include the library's error string for the
        // code.
        int status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getContext());
        switch (status){
            case ConnectionResult.SUCCESS:
                if (PermissionUtils.isGranted(new String[]{Manifest.permission.ACCESS_FINE_LOCATION})) {
                    requestLocationUpdates();
                } else {
                    requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 763);
                }
                break;
            case ConnectionResult.SERVICE_MISSING:
            case ConnectionResult.SERVICE_INVALID:
                infoText.setText(StringResources.p2p_msg_no_google_service);
                infoText.setVisibility(View.VISIBLE);
                mapContainer.setVisibility(View.GONE);
                break;
            case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
                infoText.setText(StringResources.p2p_msg_update_google_service);
                infoText.setVisibility(View.VISIBLE);
                mapContainer.setVisibility(View.GONE);
                break;
            default:
                infoText.setText(getString(StringResources.p2p_msg_google_service_error, GoogleApiAvailability.getInstance().getErrorString(status)));
                infoText.setVisibility(View.VISIBLE);
                mapContainer.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public int getTitleResId() {
        // The views are looked up here, so infoText and mapContainer are set only once this has
        // run. initViews uses them in its error branches.
        mapContainer = rootView.findViewById(ViewIds.fragment_map);
        infoText = rootView.findViewById(ViewIds.textViewInfo);
        return 0;
    }

    @SuppressLint("MissingPermission")
    public final void requestLocationUpdates(){
        // Falls back to the fragment's context when getStyleResId has not created the client.
        if (null==fusedLocationClient){
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(getContext());
        }

        locationRequest = LocationRequest.create();
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        LocationSettingsRequest locationSettingsRequest = builder.build();

        // settingsClient is not created in this method, so getStyleResId must have run before any
        // call here.
        Task<LocationSettingsResponse> task = settingsClient.checkLocationSettings(locationSettingsRequest);
        task.addOnSuccessListener( locationSettingsResponse ->{
            // A new callback is made for each successful check, and it holds this fragment only
            // weakly.
            locationCallback = new WeakLocationCallback(this);
            fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null);
        }).addOnFailureListener(e -> {
            int statusCode = ((ApiException) e).getStatusCode();
            switch (statusCode) {
                case CommonStatusCodes.RESOLUTION_REQUIRED:
                    // Location settings are not satisfied, but this can be fixed
                    // by showing the user a dialog.
                    try {
                        // Show the dialog from this fragment, so that its result
                        // comes back to this fragment's onActivityResult().
                        ResolvableApiException resolvable = (ResolvableApiException) e;
                        startIntentSenderForResult(resolvable.getResolution().getIntentSender(),
                                1, null, 0, 0, 0, null);
                    } catch (IntentSender.SendIntentException sendEx) {
                        // Ignore the error.
                    }
                    break;
                case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                    // Location settings are not satisfied. However, we have no way
                    // to fix the settings so we won't show the dialog.
                    Log.e(tag, "Location settings are inadequate, and cannot be " +
                            "fixed here. Fix in Settings.");
                    break;
                default:
                    break;
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result with RESULT_OK, whatever its request code, reruns the settings check and
        // starts updates. A cancelled dialog leaves updates off.
        if (resultCode == Activity.RESULT_OK){
            requestLocationUpdates();
        }
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onDestroy() {
        super.onDestroy();
        // locationCallback is non-null only if a settings check succeeded and updates were
        // registered, so this skips fragments that never started updates.
        if (null!=fusedLocationClient && null!=locationRequest && null!=locationCallback){
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
        if (null!=map){
            map.setMyLocationEnabled(false);
            map.clear();
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        if (null!=mapClickListener){
            mapClickListener.onMapClick(latLng);
        }
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Keeps the map for showLocation and onDestroy. The my-location layer is enabled only when
        // fine location is granted, and the built-in my-location button stays hidden either way.
        this.map = googleMap;
        this.map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        if (PermissionUtils.isGranted(new String[]{Manifest.permission.ACCESS_FINE_LOCATION})){
            this.map.setMyLocationEnabled(true);
        }
        this.map.setOnCameraMoveListener(this);
        this.map.setOnCameraIdleListener(this);
        this.map.setOnCameraMoveStartedListener(this);
        this.map.getUiSettings().setScrollGesturesEnabled(true);
        this.map.getUiSettings().setMyLocationButtonEnabled(false);
        this.map.setOnMapClickListener(this);
        // If a fix was shown before the map was ready, the camera catches up to it here. The
        // marker is not drawn until the next showLocation call.
        if (null!=currentLatLng){
            this.map.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, zoomLevel));
        }
    }

    @Override
    public void onCameraIdle() {

    }

    @Override
    public void onCameraMove() {

    }

    @Override
    public void onCameraMoveStarted(int reason) {

    }

    /**
     * When false, showLocation still saves real fixes but leaves the camera, currentLatLng and the
     * marker unchanged.
     */
    public boolean followMyLocation = true;
    @Override
    public void onMyLocationChange(Location location) {
        updateLocation(location);
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Acts only on request code 763 from initViews, and only when the first entry was granted.
        // A denial leaves the map without location updates.
        if (requestCode == 763 && grantResults.length>0 && grantResults[0]== PackageManager.PERMISSION_GRANTED){
            requestLocationUpdates();
        }
    }

    @Override
    public void onSuccess(Location location) {
        if (null==location){
            requestLocationUpdates();
        }
        else {
            updateLocation(location);
        }
    }

    /**
     * Converts a Location to a LatLng. Null maps to defaultLatLng, so the camera moves to the
     * fallback point without saving anything or drawing a marker.
     */
    public final void updateLocation(Location location){
        if (null==location){
            showLocation(defaultLatLng);
        }
        else{
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            showLocation(latLng);
        }
    }

    /**
     * Location callback that reaches the fragment only through a WeakReference, so the location
     * client's hold on the callback does not by itself keep the fragment alive. Once the fragment
     * has been collected, every event is dropped.
     */
    public static class WeakLocationCallback extends LocationCallback{
        public WeakReference<P2pMapFragment> fragmentRef;
        public WeakLocationCallback(P2pMapFragment fragment){
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onLocationAvailability(LocationAvailability locationAvailability) {
            super.onLocationAvailability(locationAvailability);
            P2pMapFragment fragment = null!=fragmentRef?fragmentRef.get():null;
            if(null!=fragment && !locationAvailability.isLocationAvailable() && null==fragment.currentLatLng){
                // Location is not available and none has been shown yet: moves to the fallback
                // point.
                fragment.showLocation(defaultLatLng);
            }
        }

        @Override
        public void onLocationResult(LocationResult locationResult) {
            super.onLocationResult(locationResult);
            P2pMapFragment fragment = null!=fragmentRef?fragmentRef.get():null;
            if (null!=fragment){
                if (null==locationResult){
                    return;
                }
                fragment.updateLocation(locationResult.getLastLocation());

                fragment.onSuccess(locationResult.getLastLocation());
            }
        }

    }

    /**
     * Example: a fix at (6.45, 3.40) is saved to UserPrefs, becomes currentLatLng, moves the
     * camera and replaces the marker. Passing defaultLatLng moves the camera but saves nothing and
     * draws no marker. A null argument returns at once.
     */
    public void showLocation(LatLng latLng) {
        if (null==latLng){
            return;
        }
        // A fix (not the fallback) is saved before the followMyLocation check, so the preference
        // updates even when the camera does not follow.
        if (!defaultLatLng.equals(latLng)) {
            UserPrefs.getInstance().setLastKnownLocation(latLng);
        }
        if (!followMyLocation){
            return;
        }
        currentLatLng = latLng;
        // Without a map yet, only currentLatLng changes, and onMapReady moves the camera to it
        // later.
        if (null!=this.map) {
            this.map.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, zoomLevel));
            // Each real fix replaces the previous location marker, so one marker shows at zoom 15.
            if (!defaultLatLng.equals(currentLatLng)){
                MarkerOptions options = new MarkerOptions();
                options.position(currentLatLng);
                options.icon(BitmapDescriptorFactory.fromResource(DrawableIds.p2p_marker_mylocation));
                if (null!=myLocationMarker){
                    myLocationMarker.remove();
                }
                myLocationMarker = this.map.addMarker(options);
            }
        }
    }
}
