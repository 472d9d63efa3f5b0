/*
 * Holds one latitude/longitude fix together with the millisecond time it was taken, and converts
 * it to and from a Google Maps LatLng. toString writes "latitude,longitude,updateTime", which the
 * String constructor parses back, so a record can be stored as text and restored with its time
 * intact. isExpired compares updateTime with the current clock.
 */
package com.galviza.palmpay.core.bean;

import com.google.android.gms.maps.model.LatLng;

public class LocationRecord {
    public double latitude;
    public double longitude;
    public long updateTime;

    public LocationRecord(double latitude, double longitude, long updateTime) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.updateTime = updateTime;
    }

    public LocationRecord(LatLng location, long updateTime) {
        this(location.latitude,location.longitude,updateTime);
    }

    /**
     * Stamps the fix with the current time. A null location throws NullPointerException when the
     * chained constructor reads its fields.
     */
    public LocationRecord(LatLng location) {
        this(location, System.currentTimeMillis());
    }

    /**
     * Parses "latitude,longitude[,updateTime]".
     */
    public LocationRecord(String storeString) {
        // Any failure is rethrown as a bare IllegalArgumentException without the cause: null
        // input, fewer than two parts, or a non-numeric part. Example: "6.5,3.4" gets the current
        // time, "6.5,3.4,1000" gets updateTime 1000, and parts past the third are ignored.
        try {
            String[] locationInfo = storeString.split(",");
            this.latitude = Double.parseDouble(locationInfo[0]);
            this.longitude = Double.parseDouble(locationInfo[1]);
            this.updateTime = System.currentTimeMillis();
            if(locationInfo.length >= 3) {
                this.updateTime = Long.parseLong(locationInfo[2]);
            }
        } catch (Exception e) {
            throw new IllegalArgumentException();
        }
    }

    public double getLatitude() {
        return latitude;
    }

    public LatLng getLocation() {
        return new LatLng(latitude, longitude);
    }

    public double getLongitude() {
        return longitude;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    /**
     * True once 600000 ms (ten minutes) have passed since updateTime. For example, a fix taken at
     * t=0 counts as expired at t=600000 but not at t=599999.
     */
    public boolean isExpired() {
        return updateTime + 600000L <= System.currentTimeMillis();
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(latitude).append(',')
                .append(longitude).append(',')
                .append(updateTime);
        return sb.toString();
    }
}
