/*
 * Saves the latest fix from each fused location result into UserPrefs as a LatLng. LocationTracker
 * reads that stored value to pick its update interval.
 */
package app.location;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.model.LatLng;

import app.prefs.UserPrefs;

public class LocationUpdateCallback extends LocationCallback {

    public LocationUpdateCallback(LocationTracker tracker) {
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        super.onLocationResult(locationResult);
        new StringBuilder("onLocationResult: ").append(locationResult.getLastLocation()).toString();
        // A result with no last location leaves the previously stored fix in place.
        if (locationResult.getLastLocation() != null) {
            UserPrefs.getInstance().setLastKnownLocation(new LatLng(locationResult.getLastLocation().getLatitude(),
                    locationResult.getLastLocation().getLongitude()));
        }
    }
}
