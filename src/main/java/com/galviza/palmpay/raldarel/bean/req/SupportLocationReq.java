package com.galviza.palmpay.raldarel.bean.req;

/**
 * Asks for the supporters (agents) within a radius of a place.
 */
public class SupportLocationReq {
    private double latitude;
    private double longitude;
    private int radius;

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }
}
