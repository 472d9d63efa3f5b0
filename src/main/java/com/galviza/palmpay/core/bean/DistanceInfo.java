package com.galviza.palmpay.core.bean;

/**
 * A search radius offered when looking for nearby agents.
 */
public class DistanceInfo {
    public int distance;

    public DistanceInfo(int distance) {
        this.distance = distance;
    }
}
