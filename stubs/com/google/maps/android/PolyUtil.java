package com.google.maps.android;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Google Maps utility library's polyline helper, which is not served here.
 */
public class PolyUtil {

    /** Decodes an encoded polyline (5 decimals, zig-zag varints of 5-bit chunks) into points. */
    public static List<LatLng> decode(String encoded) {
        List<LatLng> path = new ArrayList<>();
        int index = 0;
        int lat = 0;
        int lng = 0;
        while (index < encoded.length()) {
            int[] value = new int[2];
            for (int k = 0; k < 2; k++) {
                int result = 1;
                int shift = 0;
                int b;
                do {
                    b = encoded.charAt(index++) - 63 - 1;
                    result += b << shift;
                    shift += 5;
                } while (b >= 0x1f);
                value[k] = (result & 1) != 0 ? ~(result >> 1) : (result >> 1);
            }
            lat += value[0];
            lng += value[1];
            path.add(new LatLng(lat * 1e-5, lng * 1e-5));
        }
        return path;
    }
}
