package com.google.android.gms.maps;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for Google Maps' map fragment, which is not served here: it shows nothing and no map
 * ever becomes ready.
 */
public class SupportMapFragment extends Fragment {

    public static SupportMapFragment newInstance() {
        return new SupportMapFragment();
    }

    public void getMapAsync(OnMapReadyCallback callback) {
    }
}
