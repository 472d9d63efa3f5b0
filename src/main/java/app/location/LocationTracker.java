/*
 * Requests fused location updates while at least one activity is started and stops them when the
 * last one stops, by counting lifecycle starts and stops. LocationUpdateCallback stores each fix
 * in UserPrefs, and the next registration reads that stored fix to choose a slower update
 * interval. Registration happens only from onActivityStarted, and only while no callback is held.
 */
package app.location;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;

import app.prefs.UserPrefs;

public class LocationTracker implements Application.ActivityLifecycleCallbacks {

    public LocationCallback locationCallback;
    public FusedLocationProviderClient fusedClient;

    public Context context;

    /**
     * Number of started activities; it is never allowed below zero.
     */
    public int activeCount;
    public static final String TAG = LocationTracker.class.getSimpleName();

    public LocationTracker(Context context) {
        activeCount = 0;
        this.context = context;
        fusedClient = LocationServices.getFusedLocationProviderClient(context);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        activeCount++;
        // A non-null callback means updates are already running, so later starts only bump the
        // count and do not register twice.
        if (locationCallback == null) {

            // Either fine or coarse permission is enough. If both are missing, nothing is
            // registered and the callback stays null, so the next started activity checks again.
            boolean permission = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
            if (!permission) {
                permission = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
            }

            if (permission) {
                LatLng lastKnownLocation = UserPrefs.getInstance().getLastKnownLocation();
                try {
                    locationCallback = new LocationUpdateCallback(this);
                    // With no stored fix the interval is 300000 ms (5 minutes); once a fix exists
                    // it is 600000 ms (10 minutes). Looper.myLooper() is the main looper here
                    // because lifecycle callbacks run on the main thread.
                    fusedClient.requestLocationUpdates(new LocationRequest()
                                    .setInterval(lastKnownLocation == null ? 300000L : 600000L)
                                    .setFastestInterval(5000L)
                                    .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
                            , locationCallback, Looper.myLooper());
                } catch (Exception e) {
                    Log.e(TAG, "requestLocationUpdate: ", e);
                }
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The count is clamped at zero: a stop with no matching start leaves it at 0, not -1.
        activeCount = activeCount - 1 < 0 ? 0 : activeCount - 1;
        if (activeCount == 0) {
            try {
                if (locationCallback != null) {
                    fusedClient.removeLocationUpdates(locationCallback);
                    // Clearing the callback lets the next onActivityStarted register again from
                    // scratch.
                    locationCallback = null;
                }
            } catch (Exception e) {
                Log.e(TAG, "onActivityStopped: ", e);
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
