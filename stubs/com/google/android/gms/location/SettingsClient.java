package com.google.android.gms.location;

import com.google.android.gms.tasks.Task;

/**
 * Stand-in for Google Play services' settings client, which is not served here: the location
 * settings always satisfy the request.
 */
public class SettingsClient {
    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        return new Task<>(new LocationSettingsResponse(), null);
    }
}
